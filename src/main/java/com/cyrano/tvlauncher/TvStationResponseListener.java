/*
 * Volley callback that receives a parsed TVStation and, when its code is the string 200, stores
 * its channel list on the activity and binds the list to stationListView through a new
 * TVStationAdapter that also gets the activity's handler.
 */
package com.cyrano.tvlauncher;

import com.cyrano.tvlauncher.adapter.TVStationAdapter;
import com.cyrano.tvlauncher.domain.TVStation;

class TvStationResponseListener
    implements com.android.volley.Response.Listener<TVStation>
{
    final TvStationActivity activity;

    TvStationResponseListener(TvStationActivity tvstationactivity)
    {
        activity = tvstationactivity;
    }

    @Override
    public void onResponse(TVStation tvstation)
    {
        // A null result or any other code leaves the current channel list and adapter unchanged.
        if(tvstation != null && "200".equals(tvstation.getCode()))
        {
            activity.channelList = tvstation.getData();
            activity.stationListView.setAdapter(new TVStationAdapter(activity.context, activity.channelList, activity.handler));
        }
    }
}
