/*
 * Click handler that calls openDeveloperStore on SelectingActivity. It ignores which view was
 * clicked.
 */
package us.lanronex.tvremote.controller.free;

import android.view.View;

class SelectingSecondaryClickListener implements View.OnClickListener
{
	final SelectingActivity activity;

	SelectingSecondaryClickListener(final SelectingActivity selectingActivity)
	{
		this.activity = selectingActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.openDeveloperStore();
	}
}
