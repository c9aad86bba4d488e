/*
 * Runnable that advances the scan display by one step each time it runs. Each run appends the
 * current step's text and a newline to the status text. When the last step is shown, the scan
 * button changes to a done image that opens the selecting screen.
 */
package us.lanronex.tvremote.controller.free;

class ScanTicker implements Runnable
{
	final ScanProgressThread owner;

	ScanTicker(final ScanProgressThread owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		this.owner.listener.activity.statusText.setText(
			this.owner.listener.activity.statusText.getText()
			+
			this.owner.listener.activity.steps[this.owner.listener.activity.stepIndex]
			+
			"\n"
		);

		// Each run uses up one step, so the scan ends after steps.length runs, and the ticker must
		// run at most that many times.
		this.owner.listener.activity.stepIndex++;

		if (this.owner.listener.activity.stepIndex >= this.owner.listener.activity.steps.length)
		{
			this.owner.listener.activity.scanButton.setImageResource(R.drawable.button_done);
			this.owner.listener.activity.scanButton.setOnClickListener(new OpenSelectingClickListener(this));
		}

		// Integer halving: with 4 steps, 4 / 2 = 2, so the interstitial shows right after the
		// second step.
		if(this.owner.listener.activity.stepIndex == (this.owner.listener.activity.steps.length / 2))
			this.owner.listener.activity.showInterstitial();
	}
}
