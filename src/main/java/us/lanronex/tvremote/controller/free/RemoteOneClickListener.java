/*
 * Click handler on SelectingActivity that starts RemoteActivity with the integer extra "remote"
 * set to 1. The Intent is built on the application context.
 */
package us.lanronex.tvremote.controller.free;

import android.content.Intent;
import android.view.View;

class RemoteOneClickListener implements View.OnClickListener
{
	final SelectingActivity activity;

	RemoteOneClickListener(final SelectingActivity selectingActivity)
	{
		this.activity = selectingActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RemoteActivity.class).putExtra("remote", 1));
	}
}
