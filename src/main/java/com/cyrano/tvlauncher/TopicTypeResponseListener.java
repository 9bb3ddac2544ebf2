/*
 * Turns a fetched VodTypeInfo into the topic list: its data becomes the activity's typeList, which
 * is wrapped in a new TopicTypeAdapter and set on listView. A null response only logs a failure
 * and leaves the current list and adapter in place.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.cyrano.tvlauncher.adapter.TopicTypeAdapter;
import com.cyrano.tvlauncher.utils.LogUtil;
import com.cyrano.tvlauncher.vod.domain.VodTypeInfo;

import java.util.ArrayList;

class TopicTypeResponseListener implements Response.Listener<VodTypeInfo> {
    final TopicActivity activity;

    TopicTypeResponseListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(VodTypeInfo info) {
        if (info != null) {
            // The raw cast requires getData to return an ArrayList; typeList is shared with the
            // activity and the new adapter.
            activity.typeList = (ArrayList) info.getData();
            activity.adapter = new TopicTypeAdapter(activity.context, activity.typeList);
            activity.listView.setAdapter(activity.adapter);
        } else {
            LogUtil.log("sampledev", "获取数据失败!");
        }
    }
}
