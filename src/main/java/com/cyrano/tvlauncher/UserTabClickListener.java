/*
 * Switches the user screen between its tabs. The user-info tab shows login status and either loads
 * user info or asks for login. The reminder, favorites and history tabs query stored albums by
 * type 0, 1 or 2, and the authorization tab opens the empower screen. Every tab except user info
 * needs a stored userName, and otherwise shows an error toast and asks for login. When
 * showUserInfo ends up false, the list section either shows the album count with a fresh adapter
 * or an empty tip.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.adapter.AppAlbumAdapter;
import com.cyrano.tvlauncher.utils.ToastUtils;

class UserTabClickListener implements View.OnClickListener {
    private final UserActivity activity;

    UserTabClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingFlag = false;
        // A null or empty stored userName counts as logged out for every tab.
        String userName = activity.prefs.getString("userName", null);
        switch (view.getId()) {
            case R.id.rb_user://用户信息
                activity.showUserInfo = true;
                // The info tab drops the album list and empties any existing adapter, so the grid
                // no longer shows the previous tab's albums.
                activity.albums = null;
                activity.tipView.setVisibility(View.VISIBLE);
                activity.countView.setVisibility(View.GONE);
                if (activity.albumAdapter != null) {
                    activity.albumAdapter.clear();
                    activity.albumAdapter.notifyDataSetChanged();
                }
                if (TextUtils.isEmpty(userName)) {
                    activity.tipView.setText(R.string.not_logged_on);
                    activity.requireLogin();
                } else {
                    activity.tipView.setText(activity.getString(R.string.user) + ":"
                            + userName + activity.getString(R.string.Logged_in));
                    activity.loadUserInfo();
                }
                break;
            case R.id.rb_user_alert:// 追剧提醒
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.show(activity, R.string.Please_log_in_to_your_account_first,
                            R.drawable.toast_err);
                    activity.requireLogin();
                } else {
                    activity.showUserInfo = false;
                    //设置类型  0 追剧提醒  1 收藏 2 历史
                    activity.listType = 0;
                    activity.tipView.setText(R.string.no_follow_up_drama);
                    // The albums saved under this type are what the list section below displays.
                    activity.albums = activity.albumDao.queryByType(0);
                }
                break;
            case R.id.rb_user_collect:// 我的收藏
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.show(activity, R.string.Please_log_in_to_your_account_first,
                            R.drawable.toast_err);
                    activity.requireLogin();
                } else {
                    activity.showUserInfo = false;
                    activity.listType = 1;
                    activity.tipView.setText(R.string.No_favorites);
                    activity.albums = activity.albumDao.queryByType(1);
                }
                break;
            case R.id.rb_user_history:// 播放历史
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.show(activity, R.string.Please_log_in_to_your_account_first,
                            R.drawable.toast_err);
                    activity.requireLogin();
                } else {
                    activity.showUserInfo = false;
                    activity.listType = 2;
                    activity.tipView.setText(R.string.No_record);
                    activity.albums = activity.albumDao.queryByType(2);
                }
                break;
            case R.id.rb_user_app:// 应用授权
                 if (TextUtils.isEmpty(userName)) {

                    ToastUtils.show(activity, R.string.Please_log_in_to_your_account_first,
                            R.drawable.toast_err);
                    activity.requireLogin();

                } else {

                    Intent intent = new Intent(activity,
                            EmpowerActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);


                }

                break;
            default:
                break;
        }

        // A refused tab or the authorization tab leaves showUserInfo, listType and albums as they
        // were, so this section then acts on whatever the last successful tab set.
        if (!activity.showUserInfo) {

            // Example: 3 albums gives the count text common + " 3 " + Film, hides the tip and
            // binds a new adapter built from the current albums and listType.
            if (activity.albums != null && activity.albums.size() > 0) {
                activity.countView.setText(activity.getString(R.string.common) + " " + activity.albums.size()
                        + " " + activity.getString(R.string.Film));
                activity.countView.setVisibility(View.VISIBLE);
                activity.tipView.setVisibility(View.GONE);
                activity.albumAdapter = new AppAlbumAdapter<>(activity, activity.albums,
                        activity.listType, activity.showUserInfo);
                if (activity.gridView.getVisibility() != View.VISIBLE) {
                    activity.gridView.setVisibility(View.VISIBLE);
                }
                activity.gridView.setAdapter(activity.albumAdapter);
            } else {
                // A null or empty list shows the tab's tip text and the films_in_total label and
                // clears any old adapter; the grid itself stays visible.
                activity.tipView.setVisibility(View.VISIBLE);
                activity.countView.setText(R.string.films_in_total);
                activity.countView.setVisibility(View.VISIBLE);
                if (activity.albumAdapter != null) {
                    activity.albumAdapter.clear();
                    activity.albumAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
