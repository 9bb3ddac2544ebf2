/*
 * Saves the tapped channel as a favourite and then closes the station picker. The name and picture
 * come from the activity's channelList at the clicked position, and the slot comes from the
 * launching intent. The intent's isUpdate flag decides whether that slot is replaced or a new
 * entry is added.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

import com.cyrano.tvlauncher.collect.CollectDao;
import com.cyrano.tvlauncher.dao.bean.TVSCollect;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final TvStationActivity activity;

    ChannelItemClickListener(TvStationActivity tvStationActivity) {
        this.activity = tvStationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TVSCollect tVSCollect = new TVSCollect();
        tVSCollect.setChannelname(activity.channelList.get(position).getChannelname());
        tVSCollect.setChannelpic(activity.channelList.get(position).getChannelpic());
        // If the launching intent has no index extra, the slot is -1.
        tVSCollect.setTvindex(activity.getIntent().getIntExtra("index", -1));
        if (activity.getIntent().getBooleanExtra("isUpdate", false)) {
            CollectDao.getInstance(activity.context).updateIndex(tVSCollect.getTvindex(), tVSCollect);
        } else {
            CollectDao.getInstance(activity.context).saveCollect(tVSCollect);
        }
        activity.finish();
    }
}
