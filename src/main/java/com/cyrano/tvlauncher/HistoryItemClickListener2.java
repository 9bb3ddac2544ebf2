package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener2 implements AdapterView.OnItemClickListener{

	final private HistoryActivity activity;

	HistoryItemClickListener2(HistoryActivity activity){this.activity=activity;}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String userName=HistoryItemClickListener2.this.activity.userPrefs.getString("userName", null);
			if(userName!=null){
				HistoryItemClickListener2.this.activity.openHistoryItem(position);
			}
			if(userName==null){
				HistoryItemClickListener2.this.activity.handler.sendEmptyMessage(8);
				HistoryItemClickListener2.this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
}
