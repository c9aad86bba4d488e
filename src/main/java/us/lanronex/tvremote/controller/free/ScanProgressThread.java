/*
 * Background ticker for the scan screen: every 2000 ms it posts a ScanTicker to the UI thread
 * while the activity is scanning and stepIndex is still inside steps.
 */
package us.lanronex.tvremote.controller.free;

class ScanProgressThread extends Thread
{
	final ScanStartListener listener;

	ScanProgressThread(ScanStartListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		try
		{
			// Both fields are read from this thread without synchronization. onDestroy clears
			// scanning, and the loop then exits within one 2 s sleep; with four steps it stops
			// once stepIndex reaches 4.
			while (listener.activity.scanning
					&& (listener.activity.stepIndex < listener.activity.steps.length))
			{
				this.listener.activity.runOnUiThread(new ScanTicker(this));
				Thread.sleep(2000);
			}
		}
		catch (InterruptedException e)
		{
			// An interrupt during sleep ends the loop and shows an ad.
			this.listener.activity.showInterstitial();
		}
	}
}
