/*
 * Routes a home entry click using mode, the entry type, shared preferences and HomeActivity
 * fields. A user counts as logged in when the "userName" preference is non-empty. LIVE also needs
 * a "vip" preference, read as epoch seconds, that has not yet passed, and an activationStatus of
 * 1. Only VodTypeActivity receives the TYPE/TYPENAME bundle; other screens are started with plain
 * intents.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.LivePlayerActivity;
import com.cyrano.tvlauncher.vod.VodTypeActivity;

/**
 * Opens the screen for one home entry. In mode 1, LIVE, USER and EMPOWER are routed specially and
 * every other type goes to VodTypeActivity. Other modes record the type first, then branch on
 * passwordState.
 */
class HomeEntryClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;
    final String type;
    final String typeName;
    final int mode;

    HomeEntryClickListener(HomeActivity homeActivity, String type, String typeName, int mode) {
        this.homeActivity = homeActivity;
        this.type = type;
        this.typeName = typeName;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The bundle is built on every click but is passed on only in the VodTypeActivity paths.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", this.type);
        bundle.putString("TYPENAME", this.typeName);
        Class<?> targetClass = null;

        if (mode == 1) {
            // LIVE needs a login first; without one the user is sent to UserActivity.
            if (this.type.equals("LIVE")) {
                if (TextUtils.isEmpty(this.homeActivity.sharedPreferences.getString("userName", null))) {
                    targetClass = UserActivity.class;
                } else {
                    // Milliseconds are divided by 1000 to match vip in seconds; the test uses <=,
                    // so at a currentTime of 500 a vip of "500" still counts as valid.
                    long currentTime = System.currentTimeMillis() / 1000;
                    long vipTime = Long.parseLong(this.homeActivity.sharedPreferences.getString("vip", ""));
                    // "999999999" is exempt from the expiry check
                    boolean hasVip = currentTime <= vipTime || this.homeActivity.sharedPreferences.getString("vip", "").equals("999999999");
                    // A logged-in user without valid vip opens EmpowerActivity; valid vip opens
                    // the live player only when activationStatus is 1.
                    if (!hasVip) {
                        targetClass = EmpowerActivity.class;
                    } else if (this.homeActivity.activationStatus == 1) {
                        targetClass = LivePlayerActivity.class;
                    } else {
                        // An inactive user gets a toast and no navigation, because the return
                        // skips the intent below.
                        ToastUtils.show(this.homeActivity.context, R.string.Not_yet_activated, R.drawable.toast_shut);
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.setClass(this.homeActivity.context, targetClass);
                this.homeActivity.startActivity(intent);
                return;
            }

            if (this.type.equals("USER")) {
                Intent intent = new Intent();
                intent.setClass(this.homeActivity.context, UserActivity.class);
                this.homeActivity.startActivity(intent);
                return;
            }

            if (this.type.equals("EMPOWER")) {
                // Without a login, EMPOWER sends the user to UserActivity instead of
                // EmpowerActivity.
                if (TextUtils.isEmpty(this.homeActivity.sharedPreferences.getString("userName", null))) {
                    targetClass = UserActivity.class;
                } else {
                    targetClass = EmpowerActivity.class;
                }
                Intent intent = new Intent();
                intent.setClass(this.homeActivity.context, targetClass);
                this.homeActivity.startActivity(intent);
                return;
            }

            this.homeActivity.startActivityWithBundle(VodTypeActivity.class, bundle);
            return;
        }

        // Outside mode 1 the type and name are saved on the activity before any routing, so they
        // are set even when the click ends in a toast.
        this.homeActivity.currentType = this.type;
        this.homeActivity.currentTypeName = this.typeName;

        // While passwordState is non-null, only LIVE is routed specially; USER, EMPOWER and every
        // other type go to VodTypeActivity with the bundle.
        if (this.homeActivity.passwordState != null) {
            if (this.type.equals("LIVE")) {
                if (TextUtils.isEmpty(this.homeActivity.sharedPreferences.getString("userName", null))) {
                    targetClass = UserActivity.class;
                } else {
                    // Same vip and activation rules as the mode 1 LIVE path.
                    long currentTime = System.currentTimeMillis() / 1000;
                    long vipTime = Long.parseLong(this.homeActivity.sharedPreferences.getString("vip", ""));
                    // "999999999" is exempt from the expiry check
                    boolean hasVip = currentTime <= vipTime || this.homeActivity.sharedPreferences.getString("vip", "").equals("999999999");
                    if (!hasVip) {
                        targetClass = EmpowerActivity.class;
                    } else if (this.homeActivity.activationStatus == 1) {
                        targetClass = LivePlayerActivity.class;
                    } else {
                        ToastUtils.show(this.homeActivity.context, R.string.Not_yet_activated, R.drawable.toast_shut);
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.setClass(this.homeActivity.context, targetClass);
                this.homeActivity.startActivity(intent);
                return;
            }

            this.homeActivity.startActivityWithBundle(VodTypeActivity.class, bundle);
            return;
        }

        // With passwordState null, USER and EMPOWER follow the same rules as in mode 1.
        if (this.type.equals("USER")) {
            Intent intent = new Intent();
            intent.setClass(this.homeActivity.context, UserActivity.class);
            this.homeActivity.startActivity(intent);
            return;
        }

        if (this.type.equals("EMPOWER")) {
            if (TextUtils.isEmpty(this.homeActivity.sharedPreferences.getString("userName", null))) {
                targetClass = UserActivity.class;
            } else {
                targetClass = EmpowerActivity.class;
            }
            Intent intent = new Intent();
            intent.setClass(this.homeActivity.context, targetClass);
            this.homeActivity.startActivity(intent);
            return;
        }

        // openDefaultEntry takes no arguments, so currentType and currentTypeName saved above are
        // the only entry data set for it here.
        this.homeActivity.openDefaultEntry();
    }
}
