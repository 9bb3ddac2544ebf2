package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Turns any Volley error on a TopicActivity request into message 1 on the activity's handler,
 * which shows a request-failure toast.
 */
class TopicErrorListener implements Response.ErrorListener {
    final TopicActivity activity;

    TopicErrorListener(TopicActivity topicActivity) {
        this.activity = topicActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.handler.sendEmptyMessage(1);
    }
}
