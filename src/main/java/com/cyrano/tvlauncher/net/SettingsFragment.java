/*
 * Shows a settings grid of eight icon tiles and reacts to focus and clicks on them; each tile is
 * an ImageView inside a FrameLayout with its own background image. onCreateView inflates one of
 * two layouts depending on the "Settings_page" preference. init then fills three parallel arrays
 * by index and registers this fragment as both click and focus listener on every icon. Gaining
 * focus enlarges the tile, brings its frame to the front and moves the host activity's shared
 * focus frame to fixed coordinates; losing focus shrinks it back and hides its background. A click
 * opens a settings activity chosen by the view id and the same preference.
 */
package com.cyrano.tvlauncher.net;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.AboutActivity;
import com.cyrano.tvlauncher.ClearActivity;
import com.cyrano.tvlauncher.OtherActivity;
import com.cyrano.tvlauncher.SettingActActvity;
import com.cyrano.tvlauncher.SettingInvActivity;
import com.cyrano.tvlauncher.SettingPlayActivity;
import com.cyrano.tvlauncher.SettingRemoteActivity;
import com.cyrano.tvlauncher.SettingWallpaperActivity;
import com.cyrano.tvlauncher.utils.AnimationHelper;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

import java.lang.reflect.Field;

public class SettingsFragment extends BaseSettingFragment implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Parallel arrays: index n in frameLayouts, iconViews and bgImages is the same tile, in the
     * order assigned by findViews and mirrored in onFocusChange.
     */
    private FrameLayout[] frameLayouts;
    public ImageView[] iconViews;
    ImageView[] bgImages;
    /**
     * Shared by both focus animations; each one reconfigures it right before creating its
     * Animation, so only the latest configure call counts.
     */
    AnimationHelper animHelper;
    private View rootView;

    /**
     * Scales the icon from 1.1 back to 1.0 over 200 ms and hides the tile's background at once,
     * without waiting for the animation to finish.
     */
    private void animateFocusOut(int idx) {
        animHelper.configure(1.1f, 1.0f, 1.1f, 1.0f, 200L);
        Animation anim = animHelper.createAnimation();
        bgImages[idx].setVisibility(View.GONE);
        iconViews[idx].startAnimation(anim);
    }

    /**
     * Sizes and places the host's focus frame for a tile. The on-screen location and size read
     * first are kept only for an index outside 0..7, since every listed tile overrides the
     * position with fixed coordinates. Example: on a 1280x720 screen tile 2 gets its width and
     * height plus 15 and is placed at (503, 205).
     */
    private void positionFocusFrame(int idx) {
        int[] loc = new int[2];
        iconViews[idx].getLocationOnScreen(loc);
        int w = iconViews[idx].getWidth();
        int h = iconViews[idx].getHeight();
        float x = loc[0];
        float y = loc[1];

        // Fixed focus-frame coordinates for small and large screen layouts
        if(screenWidth <= 1000 || screenHeight <= 1000) {
            // The small branch applies when either dimension is at most 1000, so 1280x720 lands
            // here and 1920x1080 takes the large branch. Columns step by 195 here and by about 292
            // in the large branch; even indexes share the upper y value and odd ones the lower.
            switch(idx) {
                case 0: w += 15; h += 15; x = 308; y = 205;break;
                case 1: w += 15; h += 15; x = 308; y = 402;break;
                case 2: w += 15; h += 15; x = 503; y = 205;break;
                case 3: w += 15; h += 15; x = 503; y = 402;break;
                case 4: w += 15; h += 15; x = 698; y = 205;break;
                case 5: w += 15; h += 15; x = 698; y = 402;break;
                case 6: w += 15; h += 15; x = 893; y = 205;break;
                case 7: w += 15; h += 15; x = 893; y = 402;break;
                default:break;
            }
        } else {
            switch(idx) {
                case 0: w += 23; h += 23; x = 495; y = 340;break;
                case 1: w += 23; h += 23; x = 495; y = 636;break;
                case 2: w += 23; h += 23; x = 787; y = 340;break;
                case 3: w += 23; h += 23; x = 787; y = 636;break;
                case 4: w += 23; h += 23; x = 1080; y = 340;break;
                case 5: w += 23; h += 23; x = 1080; y = 636;break;
                case 6: w += 23; h += 23; x = 1372; y = 340;break;
                case 7: w += 23; h += 23; x = 1372; y = 636;break;
                default:break;
            }
        }

        hostActivity.moveFocusFrame(w, h, x, y);
    }

    /**
     * bringToFront runs before the scale-up so the enlarged tile draws above its neighbours. The
     * index goes to ShowOnAnimationEnd so the end callback refers to the same tile.
     */
    private void animateFocusIn(int idx) {
        frameLayouts[idx].bringToFront();
        animHelper.configure(1.0f, 1.1f, 1.0f, 1.1f, 200L);
        Animation anim = animHelper.createAnimation();
        anim.setAnimationListener(new ShowOnAnimationEnd(this, idx));
        iconViews[idx].startAnimation(anim);
    }

    /**
     * Order matters: the arrays must exist before findViews stores into them, and the views must
     * be found before setListeners touches them.
     */
    void init() {
        initArrays();
        findViews();
        setListeners();
    }

    protected void setListeners() {
        // Loops over iconViews.length but also indexes bgImages, so both arrays must keep the same
        // length of 8.
        for (int i = 0; i < iconViews.length; i++) {
            // Backgrounds start hidden; animateFocusOut hides them again whenever a tile loses
            // focus.
            bgImages[i].setVisibility(View.GONE);
            iconViews[i].setOnClickListener(this);
            iconViews[i].setOnFocusChangeListener(this);
        }
    }

    /**
     * Requires rootView to be inflated first. The index order here defines the tile numbering used
     * by onFocusChange and positionFocusFrame.
     */
    protected void findViews() {
        frameLayouts[0] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_0);
        frameLayouts[1] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_1);
        frameLayouts[2] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_2);
        frameLayouts[3] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_3);
        frameLayouts[4] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_4);
        frameLayouts[5] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_5);
        frameLayouts[6] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_6);
        frameLayouts[7] = (FrameLayout) this.rootView.findViewById(R.id.setting_fl_re_7);

        iconViews[0] = (ImageView) this.rootView.findViewById(R.id.setting_iv_remote);
        iconViews[1] = (ImageView) this.rootView.findViewById(R.id.setting_iv_network);
        iconViews[2] = (ImageView) this.rootView.findViewById(R.id.setting_iv_play);
        iconViews[3] = (ImageView) this.rootView.findViewById(R.id.setting_iv_clean);
        iconViews[4] = (ImageView) this.rootView.findViewById(R.id.setting_iv_wallpaper);
        iconViews[5] = (ImageView) this.rootView.findViewById(R.id.setting_iv_other);
        iconViews[6] = (ImageView) this.rootView.findViewById(R.id.setting_iv_act);
        iconViews[7] = (ImageView) this.rootView.findViewById(R.id.setting_iv_about);

        bgImages[0] = (ImageView) this.rootView.findViewById(R.id.setting_bg_0);
        bgImages[1] = (ImageView) this.rootView.findViewById(R.id.setting_bg_1);
        bgImages[2] = (ImageView) this.rootView.findViewById(R.id.setting_bg_2);
        bgImages[3] = (ImageView) this.rootView.findViewById(R.id.setting_bg_3);
        bgImages[4] = (ImageView) this.rootView.findViewById(R.id.setting_bg_4);
        bgImages[5] = (ImageView) this.rootView.findViewById(R.id.setting_bg_5);
        bgImages[6] = (ImageView) this.rootView.findViewById(R.id.setting_bg_6);
        bgImages[7] = (ImageView) this.rootView.findViewById(R.id.setting_bg_7);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // A "Settings_page" value of 0 uses the eight-entry mapping. Any other value uses a
        // shifted mapping in which, for example, the remote icon opens the play settings.
        if(PrefUtil.get(getActivity(), "Settings_page", 0) == 0) {
            switch (view.getId()) {
                case R.id.setting_iv_remote:
                    intent.setClass(context, SettingRemoteActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_network:
                    // Network settings open only when "login_type" is 2. Any other value,
                    // including the default 0, only shows a not-activated toast.
                    if(PrefUtil.get(getActivity(), "login_type", 0) == 2) {
                        intent.setClass(context, SettingInvActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(context, R.string.Not_yet_activated, R.drawable.toast_shut);
                    }
                    break;
                case R.id.setting_iv_play:
                    intent.setClass(getActivity(), SettingPlayActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_clean:
                    intent.setClass(getActivity(), ClearActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_wallpaper:
                    intent.setClass(getActivity(), SettingWallpaperActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_other:
                    intent.setClass(getActivity(), OtherActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_act:
                    intent.setClass(getActivity(), SettingActActvity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_about:
                    intent.setClass(getActivity(), AboutActivity.class);
                    startActivity(intent);
                    break;
            }
        } else {
            // Only four ids are handled here. A click on any other id starts nothing but still
            // gets the fade transition below.
            switch (view.getId()) {
                case R.id.setting_iv_remote:
                    intent.setClass(getActivity(), SettingPlayActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_play:
                    intent.setClass(getActivity(), ClearActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_wallpaper:
                    intent.setClass(getActivity(), SettingActActvity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_iv_act:
                    intent.setClass(getActivity(), AboutActivity.class);
                    startActivity(intent);
                    break;
            }
        }
        
        // Runs after every click, whether or not an activity was started.
        hostActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is inflated and init is not run.
        if (container == null)
            return null;
        // The inflated view is cached and reused when the view is recreated. On reuse it is first
        // removed from its old parent, because a view that still has a parent cannot be added to
        // another one.
        if (rootView == null) {
            // The layout is chosen only at first inflation, so a later change to "Settings_page"
            // keeps the cached layout, while onClick reads the preference anew on every click.
            if(PrefUtil.get(getActivity(), "Settings_page", 0) == 0) {
                rootView = inflater.inflate(R.layout.layout_setting, container, false);
            } else {
                rootView = inflater.inflate(R.layout.layout_settings, container, false);
            }
            init();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset the support library's child fragment manager so it is not reused after detach
        try {
            // Sets a private field of the support Fragment by reflection. If the field name does
            // not exist, the NoSuchFieldException is rethrown as an unchecked exception from
            // onDetach.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Maps the view id back to its tile index, matching the array order set in findViews.
        int idx = -1;
        switch (v.getId()) {
            case R.id.setting_iv_remote:
                idx = 0;
                break;
            case R.id.setting_iv_network:
                idx = 1;
                break;
            case R.id.setting_iv_play:
                idx = 2;
                break;
            case R.id.setting_iv_clean:
                idx = 3;
                break;
            case R.id.setting_iv_wallpaper:
                idx = 4;
                break;
            case R.id.setting_iv_other:
                idx = 5;
                break;
            case R.id.setting_iv_act:
                idx = 6;
                break;
            case R.id.setting_iv_about:
                idx = 7;
                break;
        }
        if (hasFocus) {
            animateFocusIn(idx);
            // When the host has no focus frame the visibility change is skipped, but
            // positionFocusFrame still asks the host to move it.
            ImageView focusFrame = hostActivity.focusFrame;
            if (focusFrame != null) {
                focusFrame.setVisibility(View.VISIBLE);
            }
            positionFocusFrame(idx);
        } else {
            animateFocusOut(idx);
        }
    }

    protected void initArrays() {
        // The size of 8 matches the eight tiles wired up in findViews.
        frameLayouts = new FrameLayout[8];
        iconViews = new ImageView[8];
        bgImages = new ImageView[8];
        animHelper = new AnimationHelper();
    }
}
