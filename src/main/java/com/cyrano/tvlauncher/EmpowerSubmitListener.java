/*
 * Click listener that reads the typed code from the activity's input field, along with the stored
 * userName, and passes both to submitCode.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class EmpowerSubmitListener implements android.view.View.OnClickListener{
	private final EmpowerActivity activity;
	EmpowerSubmitListener(final EmpowerActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		String submit_userInputStr = EmpowerSubmitListener.this.activity.inputEdit.getText().toString();
		// Because the default is null, a user with no saved name reaches submitCode with a null
		// userName.
		String textUserName = EmpowerSubmitListener.this.activity.sharedPreferences.getString("userName", null);

		EmpowerSubmitListener.this.activity.submitCode(textUserName, submit_userInputStr);
	}

}
