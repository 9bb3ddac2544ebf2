/*
 * Reloads the user screen's data through refreshData whenever the attached view is clicked,
 * whichever view it is.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class UserClickListener implements View.OnClickListener {
    private final UserActivity activity;

    UserClickListener(UserActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onClick(View v) {

            activity.refreshData() ;
        }
    }
