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
        TopicActivity topicActivity;
        if (userName != null) {
            topicActivity = this.activity;
            topicActivity.showTopic(index);
        } else if (userName == null) {
            this.activity.handler.sendEmptyMessage(8);
            this.activity.overridePendingTransition(17432576, 17432577);
        }
    }
}
