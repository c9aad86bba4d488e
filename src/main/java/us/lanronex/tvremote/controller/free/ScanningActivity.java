/*
 * Scan screen. It loads an interstitial, wires the close icon to ScanBackListener and the scan
 * icon to ScanStartListener, and holds the state that ScanStartListener and ScanProgressThread
 * share. scanning and stepIndex are read by the progress thread and bound its loop; onDestroy
 * clears scanning to end it.
 */
package us.lanronex.tvremote.controller.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;

public class ScanningActivity extends Activity
{
	TextView statusText;

	private ImageView closeButton;

	ImageView scanButton;

	/**
	 * Set once by the first tap in ScanStartListener so that later taps show an ad instead of
	 * starting another thread.
	 */
	boolean scanStarted = false;

	/**
	 * Loop condition for ScanProgressThread. It is set true when the scan starts and false in
	 * onDestroy.
	 */
	boolean scanning = false;

	/**
	 * Index into steps; ScanProgressThread stops ticking once it reaches steps.length.
	 */
	int stepIndex = 0;

	/**
	 * Status messages for the scan; their count (4) bounds ScanProgressThread's loop.
	 */
	String[] steps = { "Installing drivers", "Scanning for TVs", "Connecting", "Finished!" };

	private boolean active = false;

	Interstitial interstitial;

	/**
	 * The interstitial exists only on API 14 and later, matching the guard. A loaded ad is shown
	 * followed by a reload; otherwise a load is started.
	 */
	final void showInterstitial()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			if (interstitial.isAdLoaded())
			{
				interstitial.showAd();
				interstitial.loadAd();
			}
			else
			{
				interstitial.loadAd();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_scan);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Load the advertisement
			interstitial = new Interstitial(this, StartActivity.placementId);
			interstitial.loadAd();
		}

		// The close icon reuses the remoteIcon view id from the activity_scan layout.
		closeButton = findViewById(R.id.remoteIcon);
		scanButton = findViewById(R.id.scannerIcon);
		statusText = findViewById(R.id.tv_scanner_status);

		closeButton.setOnClickListener(new ScanBackListener(this));
		scanButton.setOnClickListener(new ScanStartListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.remote, menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
		// Cleared before the superclass call so the progress thread leaves its loop at its next
		// check instead of posting to a destroyed activity.
		scanning = false;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// Store search by publisher, or an interstitial if no activity can open the market URI.
		if (id == R.id.other_tv_remotes)
		{
			try
			{
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("market://search?q=pub:" + StartActivity.publisherName));
				startActivity(intent);
			}
			catch (Exception e1)
			{
				showInterstitial();
			}
			return true;
		}
		else if (id == R.id.action_share)
		{
			try
			{
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.message_share));
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "market://details?id=" + getPackageName());
				startActivity(Intent.createChooser(sharingIntent, "How to share?"));
			}
			catch (Exception e)
			{
				showInterstitial();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
