package us.lanronex.tvremote.controller.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UnsupportedAppListener implements DialogInterface.OnClickListener
{
	final RemoteActivity activity;

	UnsupportedAppListener(RemoteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Opens the store page of the app that supports the TV. No flag is stored.
		try
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse("market://details?id=" + activity.storePackage));
			activity.startActivity(intent);
		}
		catch (Exception e)
		{
			activity.showInterstitial();
		}
	}
}
