/*
 * Click handler on SelectingActivity that starts RemoteActivity with the integer extra "remote"
 * set to 2. It differs from RemoteOneClickListener only in that value.
 */
package us.lanronex.tvremote.controller.free;

import android.content.Intent;
import android.view.View;

class RemoteTwoClickListener implements View.OnClickListener
{
	final SelectingActivity activity;

	RemoteTwoClickListener(final SelectingActivity selectingActivity)
	{
		this.activity = selectingActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RemoteActivity.class).putExtra("remote", 2));
	}
}
