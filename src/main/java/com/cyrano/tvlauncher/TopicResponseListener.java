/*
 * Binds one topicId to each request, so TopicActivity.handleTopicResponse learns which topic each
 * body belongs to even when several requests are in flight.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class TopicResponseListener implements Response.Listener<String> {

    final TopicActivity activity;

    final int topicId;

    TopicResponseListener(TopicActivity topicActivity, int topicId) {
        this.activity = topicActivity;
        this.topicId = topicId;
    }

    @Override
    public void onResponse(String response) {
        activity.handleTopicResponse(response, this.topicId);
    }
}
