/*
 * Click handler that calls openDeveloperStore on StartActivity. It ignores which view was clicked.
 */
package us.lanronex.tvremote.controller.free;

import android.view.View;

class StartSecondaryClickListener implements View.OnClickListener
{
	final StartActivity activity;

	StartSecondaryClickListener(final StartActivity startActivity)
	{
		this.activity = startActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.openDeveloperStore();
	}
}
