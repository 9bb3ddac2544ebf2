/*
 * Dialog button handler that submits a registration through UserActivity.register, using the
 * username and password fields and a user_reg URL built on baseUrl.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;
import android.widget.EditText;

import com.cyrano.tvlauncher.utils.PrefUtil;

class RegisterDialogListener implements DialogInterface.OnClickListener {

	RegisterDialogListener(UserActivity activity, EditText usernameField, EditText passwordField, String baseUrl) {
		this.activity = activity;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
		this.baseUrl = baseUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A login_type of 2 also passes the activity's codeField; any other value, including the
		// default 0, passes null in its place.
		int type = PrefUtil.get(activity, "login_type", 0);
		if(type == 2){
		    // The app query parameter takes Api.defaultLimit, so the URL reads baseUrl +
		    // /api.php?app=<that value>&act=user_reg.
		    activity.register(usernameField, passwordField, activity.codeField, baseUrl + "/api.php?" + "app=" + Api.defaultLimit+ "&" + "act=user_reg");
		}else{
			activity.register(usernameField, passwordField, null, baseUrl + "/api.php?" + "app=" + Api.defaultLimit+ "&" + "act=user_reg");
		}	
	}

	final UserActivity activity;
	final EditText usernameField,passwordField;
	final String baseUrl;
}
