/*
 * On click, hides the home screen's notice view with INVISIBLE, which keeps its layout space
 * rather than collapsing it as GONE would.
 */
package com.cyrano.tvlauncher;

import android.view.View;

import cn.ikumiao.xlm.R;

class HomeHideNoticeClickListener implements View.OnClickListener {
	final HomeActivity activity;
	HomeHideNoticeClickListener(HomeActivity homeActivity) {this.activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.notice).setVisibility(View.INVISIBLE);
	}

}
