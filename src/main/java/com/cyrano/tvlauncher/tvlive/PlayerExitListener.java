/*
 * Dialog button handler that dismisses the dialog and then calls finish on the live player.
 */
package com.cyrano.tvlauncher.tvlive;

import android.content.DialogInterface;

/**
 * 电视直播模块 退出当前播放器
 * 
 */
class PlayerExitListener implements DialogInterface.OnClickListener
{
	final TVLivePlayer player;

	PlayerExitListener(TVLivePlayer player)
	{
		this.player = player;

	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		player.finish();
	}
}
