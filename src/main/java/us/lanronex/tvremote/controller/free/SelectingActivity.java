/*
 * Remote selection screen. It loads an interstitial and attaches a separate click listener to each
 * of four icons, offers the same store-search and share menu as the other screens, and falls back
 * to an interstitial whenever a store or share intent cannot start.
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

import com.appnext.ads.interstitial.Interstitial;

public class SelectingActivity extends Activity
{
	private ImageView firstButton;

	private ImageView secondButton;

	private ImageView thirdButton;

	private ImageView fourthButton;
	
	/**
	 * Publisher name used only by openDeveloperStore; the options menu searches with
	 * StartActivity.publisherName instead.
	 */
	public static String developerName = "ExamplePublisher";

	Interstitial interstitial;

	/**
	 * Same guard as onCreate: the interstitial exists only on API 14 and later. A loaded ad is
	 * shown and then reloaded; otherwise a load starts.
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
	
	/**
	 * Opens a store search for developerName and shows an interstitial if no activity handles the
	 * market URI.
	 */
	final void openDeveloperStore()
	{
		try
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse("market://search?q=pub:" + developerName));
			startActivity(intent);
		}
		catch (Exception e1)
		{
			showInterstitial();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.selection_activity);

		// The interstitial must be created before any listener can call showInterstitial; on API
		// levels below 14 it stays null, and showInterstitial skips it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Load the advertisement
			interstitial = new Interstitial(this, StartActivity.placementId);
			interstitial.loadAd();
		}

		firstButton = findViewById(R.id.remoteIcon);
		secondButton = findViewById(R.id.remote1Icon);
		thirdButton = findViewById(R.id.remote2Icon);
		fourthButton = findViewById(R.id.scannerIcon);

		// The icons are wired in a different order from their lookup: remoteIcon and scannerIcon
		// get the primary and secondary listeners, while remote1Icon and remote2Icon get the
		// numbered remote listeners.
		firstButton.setOnClickListener(new SelectingPrimaryClickListener(this));
		fourthButton.setOnClickListener(new SelectingSecondaryClickListener(this));
		secondButton.setOnClickListener(new RemoteOneClickListener(this));
		thirdButton.setOnClickListener(new RemoteTwoClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.remote, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// Searches the store by StartActivity.publisherName; on failure it shows an interstitial
		// and still reports the item as handled.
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
				// Plain-text share of this package's store link, offered through a chooser.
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
