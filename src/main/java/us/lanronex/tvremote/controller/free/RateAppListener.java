/*
 * Handles the "OK" button of the rating dialog. It opens this package's store page, shows an
 * interstitial if that fails, and then stores the rated flag.
 */
package us.lanronex.tvremote.controller.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener
{
	final RemoteActivity activity;

	RateAppListener(RemoteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			// NEW_TASK is set because the launch goes through activity.context rather than a
			// direct Activity call.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("market://details?id=" + activity.context.getPackageName()));
			activity.context.startActivity(intent);
		}
		catch (Exception e1)
		{
			activity.showInterstitial();
		}
		// The flag is written whether or not the store opened; once it is true,
		// RemoteActivity.onCreate skips the rating dialog and moves on to the more-apps check.
		SharedPreferences.Editor edit = RemoteActivity.prefs.edit();
		edit.putBoolean("RATEfefgsasD", true);
		edit.commit();
	}
}
