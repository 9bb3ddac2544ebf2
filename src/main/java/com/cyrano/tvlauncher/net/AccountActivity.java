/*
 * Builds the account page once and reuses its view afterwards. Every child of account_tiles is a
 * FrameLayout holding an image, a focusable tile and, from the fourth tile on, a title. A focused
 * tile is brought to the front and scaled up, and an unfocused one is scaled back. Clicking the
 * user or VIP tile first posts a signed check_token request, and ResponseStringListener hands the
 * reply to parseResponse. That method either opens UserActivity or EmpowerActivity, or passes the
 * refusal code to MessageHandler.
 */
package com.cyrano.tvlauncher.net;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.cyrano.tvlauncher.Api;
import com.cyrano.tvlauncher.EmpowerActivity;
import com.cyrano.tvlauncher.UserActivity;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.domain.Recommend;
import com.cyrano.tvlauncher.domain.RecommendInfo;
import com.cyrano.tvlauncher.utils.AnimationHelper;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The home's account page (a Fragment despite its name): user tile and VIP tile (both after a
 * token check), history tile, and the recommendation tiles (3 to 6) from the server.
 */
public class AccountActivity extends BaseSettingFragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Focusable child of each tile; index i matches layouts[i], images[i] and titleViews[i - 3].
     */
    public View[] leftItems;
    FrameLayout[] layouts;
    ImageView[] images;
    TextView[] titleViews;
    List<RecommendInfo> recommendList;
    SharedPreferences preferences;
    MessageHandler handler;
    AnimationHelper animHelper = new AnimationHelper();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is detached from its previous parent before it is returned, because a view
        // that already has a parent cannot be added to a new container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.layout_account, container, false);
        preferences = PrefUtil.prefs(context);
        handler = new MessageHandler(this);
        ViewGroup tiles = (ViewGroup) rootView.findViewById(R.id.account_tiles);
        int n = tiles.getChildCount();
        layouts = new FrameLayout[n];
        leftItems = new View[n];
        images = new ImageView[n];
        // Only tiles from index 3 on carry a title, so n tiles give n - 3 title views; for
        // example, 9 tiles give 6.
        titleViews = new TextView[n - 3];
        for (int i = 0; i < n; i++) {
            layouts[i] = (FrameLayout) tiles.getChildAt(i);
            images[i] = (ImageView) layouts[i].getChildAt(0);
            leftItems[i] = layouts[i].getChildAt(1);
            leftItems[i].setOnFocusChangeListener(this);
            // Each tile's image starts hidden, and it is hidden again whenever the tile loses
            // focus.
            images[i].setVisibility(View.GONE);
            if (i >= 3) {
                titleViews[i - 3] = (TextView) layouts[i].getChildAt(2);
            } else {
                // Tiles 0 to 2 first get this fragment as their click listener. Tile 1's listener
                // is replaced just below, so only tiles 0 and 2 ever reach onClick.
                leftItems[i].setOnClickListener(this);
            }
        }
        leftItems[1].setOnClickListener(new HistoryClickListener(this));
        // The recommendations are fetched only when the view is first built; a cached view that is
        // returned keeps what was already loaded.
        MyApplication.getRequestQueue(context).add(new RecommendRequest(this, Request.Method.POST,
                Api.url(context, "recommend"), Recommend.class, new RecommendCallback(this, 0), new VolleyErrorLogger(this)));
        return rootView;
    }

    /** User tile (0) and VIP tile (2): the token is checked first. */
    @Override
    public void onClick(View v) {
        // Any view other than tile 0 is treated as the VIP tile, position 2.
        int position = v == leftItems[0] ? 0 : 2;
        MyApplication.getRequestQueue(context).add(new SignedStringRequest(this, Request.Method.POST,
                Api.url(context, "check_token"), new ResponseStringListener(this, position), new RequestErrorListener(this),
                Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
    }

    /** A refused token goes to MessageHandler by its code; a valid one opens the tile's screen. */
    void parseResponse(String response, int position) {
        try {
            // A reply whose code is 200 goes on to open the screen. Any other code becomes the
            // message's what; a code of 401, for example, is sent as message 401.
            int code = new JSONObject(response).getInt("code");
            if (code != 200) {
                handler.sendEmptyMessage(code);
                return;
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed, or has no integer code, is sent as message 1.
            handler.sendEmptyMessage(1);
            return;
        }
        startActivity(new Intent(context, position == 0 ? UserActivity.class : EmpowerActivity.class));
    }

    static void loadTileImage(AccountActivity fragment, int index, String url) {
        // The focusable child of the tile at index must be an ImageView for this cast to hold.
        Glide.with(fragment.context).load(url).into((ImageView) fragment.leftItems[index]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Finds the tile by identity; v is expected to be one of leftItems.
        int idx = 0;
        while (leftItems[idx] != v) {
            idx++;
        }
        if (hasFocus) {
            // Bringing the frame to the front lets the scaled-up tile draw over its neighbours.
            layouts[idx].bringToFront();
            // animHelper is shared, so configure must run right before each createAnimation. Here
            // the tile grows from 1.0 to 1.1 in both axes over 200 ms.
            animHelper.configure(1.0f, 1.1f, 1.0f, 1.1f, 200L);
            Animation anim = animHelper.createAnimation();
            anim.setAnimationListener(new VisibilityAnimationListener(this, idx));
            v.startAnimation(anim);
        } else {
            // The reverse scale, from 1.1 back to 1.0 over 200 ms; the image is hidden at once,
            // before the shrink starts.
            animHelper.configure(1.1f, 1.0f, 1.1f, 1.0f, 200L);
            images[idx].setVisibility(View.GONE);
            v.startAnimation(animHelper.createAnimation());
        }
    }
}
