/*
 * Click handler that asks StartActivity to show its interstitial. It ignores the clicked view.
 */
package us.lanronex.tvremote.controller.free;

import android.view.View;

class StartPrimaryClickListener implements View.OnClickListener
{
	final StartActivity activity;

	StartPrimaryClickListener(final StartActivity startActivity)
	{
		this.activity = startActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.showInterstitial();
	}
}
