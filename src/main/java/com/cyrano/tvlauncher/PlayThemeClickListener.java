/*
 * Moves the SettingPlayActivity theme label to the previous entry in themes, wrapping from first
 * to last. A success toast shows on every click.
 */
package com.cyrano.tvlauncher;

import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class PlayThemeClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    PlayThemeClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View v) {
        // getText must return a String here, since its result is cast to one.
        String playTheme = (String) this.activity.themeText.getText();
        int k = 0;
        for (int i = 0; i < this.activity.themes.length; i++) {
            if (playTheme != null && playTheme.equals(this.activity.themes[i])) {
                k = i;
            }
        }
        // An unmatched label also leaves k at 0 and moves to the last theme. For example, with
        // four themes and index 2 shown, index 1 is shown next.
        if (k == 0) {
            this.activity.themeText.setText(this.activity.themes[this.activity.themes.length - 1]);
        } else {
            this.activity.themeText.setText(this.activity.themes[k - 1]);
        }
        ToastUtils.show(this.activity.context, R.string.Theme_successful, R.drawable.toast_smile);
    }
}
