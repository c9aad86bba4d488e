/*
 * Click handler that asks SelectingActivity to show its interstitial. It ignores which view was
 * clicked.
 */
package us.lanronex.tvremote.controller.free;

import android.view.View;

class SelectingPrimaryClickListener implements View.OnClickListener
{
	final SelectingActivity activity;

	SelectingPrimaryClickListener(final SelectingActivity selectingActivity)
	{
		this.activity = selectingActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.showInterstitial();
	}
}
