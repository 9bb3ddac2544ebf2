/*
 * Opens the picked topic in TopicActivity when a user name is stored. Otherwise it sends message 8
 * to the activity's handler, which prompts for login and opens UserActivity.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final TopicActivity activity;

    TopicItemClickListener(TopicActivity topicActivity) {
        this.activity = topicActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        String userName = this.activity.prefs.getString("userName", null);
        if (userName != null) {
            // index is the list position, passed straight to showTopic.
            this.activity.showTopic(index);
        } else if (userName == null) {
            this.activity.handler.sendEmptyMessage(8);
            this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
