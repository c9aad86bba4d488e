/*
 * Entry screen and shared configuration. Its static fields hold the package names, publisher name,
 * store URL prefix and ad placement id that the other screens and StoreCheckTask read. onCreate
 * loads an interstitial and attaches a listener to each of three icons; its menu and
 * openDeveloperStore open the store or fall back to an ad.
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

public class StartActivity extends Activity
{
	/**
	 * RemoteActivity compares the running package with this value to decide which package
	 * StoreCheckTask and checkSupportedApp look up.
	 */
	public static String ownPackage= "com.example.tvremote.controller.free";	
	public static String otherPackage = "com.example.decoderremote.controller.free";
	public static String publisherName = "ExamplePublisher";
	/**
	 * StoreCheckTask GETs this followed by the package it looks for.
	 */
	public static String storeDetailsUrl = "https://play.google.com/store/apps/details?id=";
	/**
	 * Passed to every Interstitial that the activities create.
	 */
	public static String placementId = "YOUR_APPNEXT_PLACEMENT_ID";

	private ImageView firstButton;

	private ImageView secondButton;

	private ImageView thirdButton;

	private boolean active = true;

	Interstitial interstitial;

	/**
	 * The interstitial is built in onCreate only on API 14 and later, and this guard matches that.
	 * A loaded ad is shown and then reloaded; otherwise loading begins.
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
	 * Store search for publisherName, with an interstitial as the fallback if the market URI
	 * cannot be opened.
	 */
	final void openDeveloperStore()
	{
		try
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse("market://search?q=pub:" + publisherName));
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

		setContentView(R.layout.start_activity);

		// Created before the listeners are attached so a tap can show the ad; below API 14 it
		// stays null and showInterstitial skips it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Load the advertisement
			interstitial = new Interstitial(this, placementId);
			interstitial.loadAd();
		}

		firstButton = findViewById(R.id.remoteIcon);
		secondButton = findViewById(R.id.remote1Icon);
		thirdButton = findViewById(R.id.selectionIcon);

		// Each icon gets its own listener: remoteIcon, remote1Icon (scan) and selectionIcon.
		firstButton.setOnClickListener(new StartPrimaryClickListener(this));
		secondButton.setOnClickListener(new StartScanClickListener(this));
		thirdButton.setOnClickListener(new StartSecondaryClickListener(this));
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
		// On failure it shows an interstitial and still returns true, so the superclass never sees
		// this item.
		if (id == R.id.other_tv_remotes)
		{
			try
			{
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("market://search?q=pub:" + publisherName));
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
				// Shares this package's store link as plain text through a chooser; an exception
				// leads to an interstitial.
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
