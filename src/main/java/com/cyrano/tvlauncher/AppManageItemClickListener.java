/*
 * Handles item clicks in the app-management menu of AppManageActivity, always acting on the
 * package the activity currently holds in packageName. Position 0 flips that app's hidden or
 * visible mark and refreshes the list and count. Position 1 opens the system uninstall screen
 * unless the app is a system app.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class AppManageItemClickListener implements AdapterView.OnItemClickListener{

	final AppManageActivity activity;
	AppManageItemClickListener(AppManageActivity appManageActivity) {
		activity = appManageActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		switch(position)
    	{
	    	case 0:
	    		// menuType 1002 means the click hides the package; any other menu type makes it
	    		// visible again.
	    		if(activity.menuType == 1002)
	            	activity.appManager.markHidden(activity.packageName);
	            else
	            	activity.appManager.markVisible(activity.packageName);
	            activity.refreshList();
	            activity.refreshCount();
	    		break;
	    	case 1:
	    		if(activity.packageName != null) {
	    			if(activity.isSystemApp(activity.packageName)){
	    	    		ToastUtils.show(activity.context, "\u7cfb\u7edf\u5e94\u7528,\u4e0d\u80fd\u5378\u8f7d!", R.drawable.toast_err);
	    	    		// System apps stop here after the error toast, so no uninstall intent is
	    	    		// ever started for them.
	    	    		return;
	    	    	}
		    		Uri packageUri = Uri.parse("package:" + activity.packageName);
		    		Intent uninstallIntent =
		    		    new Intent(Intent.ACTION_DELETE, packageUri);
		    		activity.startActivity(uninstallIntent);
	    		}
	    		// This refresh runs as soon as the uninstall screen is launched, so it cannot yet
	    		// reflect the user's choice there.
	    		activity.refreshList();
	    		break;
    	}
    }

}
