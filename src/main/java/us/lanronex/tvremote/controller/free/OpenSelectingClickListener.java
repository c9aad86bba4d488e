/*
 * Click handler that opens SelectingActivity. It holds no activity of its own and reaches the
 * launching activity through the ticker's owner and listener chain.
 */
package us.lanronex.tvremote.controller.free;

import android.content.Intent;
import android.view.View;

class OpenSelectingClickListener implements View.OnClickListener
{
	final ScanTicker ticker;

	OpenSelectingClickListener(final ScanTicker scanTicker)
	{
		this.ticker = scanTicker;
	}

	@Override
	public void onClick(View view)
	{
		this.ticker.owner.listener.activity.startActivity(new Intent(this.ticker.owner.listener.activity.getApplicationContext(), SelectingActivity.class));
	}
}
