/*
 * Forwards taps on the remote image to RemoteActivity.toggleRemote, which alternates between an ad
 * and the installed-app check.
 */
package us.lanronex.tvremote.controller.free;

import android.view.View;

class RemoteClickListener implements View.OnClickListener
{
	final RemoteActivity activity;

	RemoteClickListener(RemoteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.toggleRemote();
	}
}
