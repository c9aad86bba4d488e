/*
 * Start button on the scan screen. The first tap marks the scan as started and running and
 * launches one ScanProgressThread; later taps only show an interstitial.
 */
package us.lanronex.tvremote.controller.free;

import android.view.View;

class ScanStartListener implements View.OnClickListener
{
	final ScanningActivity activity;

	ScanStartListener(ScanningActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// scanStarted guards against starting a second progress thread on repeated taps.
		if (!activity.scanStarted)
		{
			activity.scanStarted = true;
			activity.scanning = true;
			new ScanProgressThread(this).start();
		}
		else
		{
			this.activity.showInterstitial();
		}
	}
}
