/*
 * Spinner listener that stores the selected position in the activity's selectedPosition. When the
 * selection is cleared, onNothingSelected does nothing, so the last stored position stays in
 * place.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class UserSpinnerSelectListener implements AdapterView.OnItemSelectedListener{

	private final UserActivity activity;
	UserSpinnerSelectListener(final UserActivity activity){this.activity=activity;}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
