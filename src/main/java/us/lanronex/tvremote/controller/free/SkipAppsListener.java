/*
 * Handles the "Not now" button of the more-apps dialog. It only shows an interstitial and leaves
 * the more-apps flag unset, so the dialog appears again on the next launch.
 */
package us.lanronex.tvremote.controller.free;

import android.content.DialogInterface;

class SkipAppsListener implements DialogInterface.OnClickListener
{
	final RemoteActivity activity;

	SkipAppsListener(RemoteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.showInterstitial();
	}
}
