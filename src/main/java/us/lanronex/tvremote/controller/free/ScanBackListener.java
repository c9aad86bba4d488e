/*
 * Handles taps on the scanning screen's close icon; the only action is RemoteActivity-style
 * showInterstitial on ScanningActivity.
 */
package us.lanronex.tvremote.controller.free;

import android.view.View;

class ScanBackListener implements View.OnClickListener
{
	final ScanningActivity activity;

	ScanBackListener(ScanningActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.showInterstitial();
	}
}
