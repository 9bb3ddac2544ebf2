/*
 * Key listener that lets D-pad left and right cycle SettingPlayActivity's themeText through the
 * themes array with wrap-around, showing a success toast after each step. Arrow images switch to
 * the pressed drawable on key down and back on key up. Every path returns false, so the event is
 * never consumed.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;
import com.cyrano.tvlauncher.utils.ToastUtils;

class ThemeKeyListener
    implements android.view.View.OnKeyListener
{
    final SettingPlayActivity activity;

    ThemeKeyListener(SettingPlayActivity settingplayactivity)
    {
        activity = settingplayactivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        String theme = (String)activity.themeText.getText();
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            {
                // This finds the index of the theme shown; with no break the last duplicate wins,
                // and an unmatched text leaves j at 0, so left wraps to the last theme.
                int j = 0;
                for(int k = 0; k < activity.themes.length; k++)
                {
                    if(theme != null && theme.equals(activity.themes[k]))
                        j = k;
                }
                // 左键循环切换到上一个
                if(j == 0)
                    activity.themeText.setText(activity.themes[activity.themes.length - 1]);
                else
                    activity.themeText.setText(activity.themes[j - 1]);
                activity.leftArrow.setImageResource(R.drawable.select_left_arrows_f);
            } else
            if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            {
                // e.g. with themes X,Y,Z and Z shown, j is 2 and right wraps to X; from X it goes
                // to Y.
                int j = 0;
                for(int k = 0; k < activity.themes.length; k++)
                {
                    if(theme != null && theme.equals(activity.themes[k]))
                        j = k;
                }
                // 右键循环切换到下一个
                if(j == activity.themes.length - 1)
                    activity.themeText.setText(activity.themes[0]);
                else
                    activity.themeText.setText(activity.themes[j + 1]);
                activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
            } else
            {
                // Other keys return before the toast, so only left and right report a theme
                // change.
                return false;
            }
            // The toast is shown on key down only, once per step, after themeText has been
            // updated.
            ToastUtils.show(activity.context, R.string.Theme_successful, R.drawable.toast_smile);
        } else
        if(keyevent.getAction() == KeyEvent.ACTION_UP)
        {
            // On key up only the arrow images are reset, and other keys return false at once.
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                activity.leftArrow.setImageResource(R.drawable.select_left_arrows_n);
            else
            if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                activity.rightArrow.setImageResource(R.drawable.select_right_arrows_n);
            else
                return false;
        }
        return false;
    }
}
