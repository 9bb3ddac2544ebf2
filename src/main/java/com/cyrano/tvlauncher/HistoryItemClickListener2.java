/*
 * Item-click listener for the history list. A user with a stored userName opens the clicked entry.
 * Otherwise the activity's handler receives message 8 and a fade transition is applied.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener2 implements AdapterView.OnItemClickListener{

	final private HistoryActivity activity;

	HistoryItemClickListener2(HistoryActivity activity){this.activity=activity;}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String userName=activity.userPrefs.getString("userName", null);
			if(userName!=null){
				activity.openHistoryItem(position);
			}
			// The two checks are exclusive, so exactly one branch runs per click.
			if(userName==null){
				activity.handler.sendEmptyMessage(8);
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
}
