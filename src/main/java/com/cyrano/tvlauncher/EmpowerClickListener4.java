/*
 * Click listener that forwards any click on its view to the activity's handleActionClick, without
 * checking which view was clicked.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class EmpowerClickListener4 implements android.view.View.OnClickListener{
	private final EmpowerActivity activity;
	EmpowerClickListener4(final EmpowerActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		EmpowerClickListener4.this.activity.handleActionClick();
	}

}
