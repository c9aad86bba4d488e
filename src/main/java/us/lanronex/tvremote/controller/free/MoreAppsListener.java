/*
 * Handles the "OK" button of the more-apps dialog. It opens a store search for the publisher,
 * falls back to an interstitial if that fails, and then records that the dialog was answered.
 */
package us.lanronex.tvremote.controller.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class MoreAppsListener implements DialogInterface.OnClickListener
{
	final RemoteActivity activity;

	MoreAppsListener(RemoteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse("market://search?q=pub:" + StartActivity.publisherName));
			activity.startActivity(intent);
		}
		catch (Exception e)
		{
			activity.showInterstitial();
		}
		// This runs after the try/catch, so the flag is set even when the store could not be
		// opened; RemoteActivity.onCreate checks the same key and stops offering this dialog once
		// it is set.
		SharedPreferences.Editor edit = RemoteActivity.prefs.edit();
		edit.putBoolean("RATfegaasED2", true);
		edit.commit();
	}
}
