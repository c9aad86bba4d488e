/*
 * Click handler on StartActivity that opens ScanningActivity. It builds the Intent on the
 * application context but launches it through the activity.
 */
package us.lanronex.tvremote.controller.free;

import android.content.Intent;
import android.view.View;

class StartScanClickListener implements View.OnClickListener
{
	final StartActivity activity;

	StartScanClickListener(final StartActivity startActivity)
	{
		this.activity = startActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ScanningActivity.class));
	}
}
