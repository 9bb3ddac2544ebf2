package com.cyrano.tvlauncher;

import com.android.volley.Response;

class TopicResponseListener implements Response.Listener<String> {

    final TopicActivity activity;

    /**
     * Each listener keeps its own id, so every response is handled with the id given at
     * construction.
     */
    final int topicId;

    TopicResponseListener(TopicActivity topicActivity, int i) {
        this.activity = topicActivity;
        this.topicId = i;
    }

    @Override
    public void onResponse(String str) {
        activity.handleTopicResponse(str, this.topicId);
    }
}
