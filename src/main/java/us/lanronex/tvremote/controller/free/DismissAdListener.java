/*
 * Handles the "Not now" button of the rating dialog. A tap only calls
 * RemoteActivity.showInterstitial, so the rating flag stays unset and the prompt returns on the
 * next launch.
 */
package us.lanronex.tvremote.controller.free;

import android.content.DialogInterface;

class DismissAdListener implements DialogInterface.OnClickListener
{
	final RemoteActivity activity;

	DismissAdListener(RemoteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.showInterstitial();
	}
}
