/*
 * Dialog button listener that stops the activity's player if one exists, finishes the BaseActivity
 * and then dismisses the dialog.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class ExitDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final BaseActivity activity;

    ExitDialogClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(activity.player != null)
            activity.player.stop();
        activity.finish();
        dialog.dismiss();
    }
}
