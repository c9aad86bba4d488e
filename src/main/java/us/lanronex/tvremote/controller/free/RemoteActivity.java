/*
 * Remote screen. onCreate picks the counterpart package, starts StoreCheckTask to see whether the
 * store lists it, and shows one launch prompt in order: rating, then more apps, then an
 * interstitial, depending on two preference flags. Taps on the remote image alternate between
 * showing an ad and checking whether the counterpart app is installed. The dialog listeners call
 * back into showInterstitial and write the static prefs, so prefs must be assigned in onCreate
 * before any dialog button can be pressed.
 */
package us.lanronex.tvremote.controller.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.appnext.ads.interstitial.Interstitial;

public class RemoteActivity extends Activity {
	/**
	 * Package checked both in the store and on the device; set in onCreate before StoreCheckTask
	 * starts.
	 */
	String storePackage = "";
	/**
	 * Set to true by StoreCheckTask.onPostExecute only when the store page returned HTTP 200; it
	 * stays false until that task finishes.
	 */
	boolean appFound = false;
	/**
	 * Static so the dialog listeners can reach it without an instance; it is null until the first
	 * onCreate.
	 */
	static SharedPreferences prefs;
	private Vibrator vibrator;
	private ImageView remoteImage;	
	/**
	 * Starts false, so the first tap shows an ad and the second runs checkSupportedApp.
	 */
	private boolean remoteOn = false;
    Interstitial interstitial;
	/**
	 * Used as the dialog context and by RateAppListener to start the store activity.
	 */
	Context context = this;
	private boolean firstLaunch = true;
	
	/**
	 * Reports whether a package is installed: getPackageInfo throws NameNotFoundException when the
	 * package is absent, and that exception becomes false.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
	    PackageManager pm = context.getPackageManager();
	    try {
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	}
	
	/**
	 * interstitial is only created on API 14 and later, and this guard matches that, so older
	 * devices never touch the null field. A loaded ad is shown and then a reload starts for the
	 * next call; otherwise a load starts so that a later call can show it.
	 */
	final void showInterstitial() { 		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{ 
			if (interstitial.isAdLoaded()) {
				interstitial.showAd();
				interstitial.loadAd();
			} else {
				interstitial.loadAd();
			}
		}
   }
	
	/**
	 * Vibrates for 300 ms and then branches on the state before flipping it. For example, tap 1
	 * (off) shows an ad and turns on, and tap 2 (on) runs checkSupportedApp and turns off.
	 */
	final void toggleRemote() {
		vibrator.vibrate(300);
		if (remoteOn) {
			checkSupportedApp();
		} else {			
			showInterstitial();
		}
		remoteOn = !remoteOn;
	}
	
	private void checkSupportedApp() {		
		boolean supported = isPackageInstalled(storePackage, getApplicationContext());
		// The warning dialog needs both conditions: the store listed storePackage (appFound) and
		// it is not installed. Before StoreCheckTask finishes, appFound is false, so this falls
		// through to an ad.
		if (!supported && appFound) {
	        AlertDialog.Builder builder = new AlertDialog.Builder(context)
	        .setTitle("Unsupported")
	        .setCancelable(false)
	        .setMessage("Please check other app, which supports your TV");
	        builder.setPositiveButton(android.R.string.yes, new UnsupportedAppListener(this));
	        builder.setIcon(android.R.drawable.ic_dialog_alert);
	        builder.show();
		} else {
			showInterstitial();
		}
	}
	
	/**
	 * Neither button lets the dialog close silently (setCancelable(false)). "Not now" only shows
	 * an ad, while "OK" opens the store and sets the rated flag.
	 */
	public void showRatingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle("Can you help?")
        .setMessage("Please rate this app if you like it")
        .setCancelable(false)
        .setNegativeButton("Not now", new DismissAdListener(this))
        .setPositiveButton("OK", new RateAppListener(this));        
	    builder.show();
	}
	
	/**
	 * Shown only after the rated flag is set. "OK" sets the second flag through MoreAppsListener,
	 * while "Not now" leaves it unset, so the dialog returns next time.
	 */
	public void showMoreAppsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle("Get more apps!")
        .setMessage("Please download our other apps")
        .setCancelable(false)
        .setNegativeButton("Not now", new SkipAppsListener(this))
        .setPositiveButton("OK", new MoreAppsListener(this));        
	    builder.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		
		setContentView(R.layout.activity_remote);
		
        // Load the advertisement
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
	        interstitial = new Interstitial(this, StartActivity.placementId);
	        interstitial.loadAd();
		}
        
		// Picks the counterpart of the running package. If this is ownPackage, it checks
		// otherPackage; any other package name checks ownPackage.
		if (getPackageName().equals(StartActivity.ownPackage)) {
			storePackage = StartActivity.otherPackage;
		} else {
			storePackage = StartActivity.ownPackage;
		}
		
		// Check whether the other app is listed in the store
		// The task reads storePackage, which is already assigned above.
		new StoreCheckTask(this).execute();		
		
		// Get shared preferences
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		
		// With no extras the default remote 1 is used. If extras exist but lack "remote", getInt
		// returns 0, which selects the second image.
		Bundle extras = getIntent().getExtras();
		int remoteNumber = 1;
		if (extras != null) {
			remoteNumber = extras.getInt("remote");
		}
		
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		remoteImage = findViewById(R.id.remoteIcon);
		if (remoteNumber == 1)
		{
			remoteImage.setImageResource(R.drawable.remote_on);
		} else 
		{
			remoteImage.setImageResource(R.drawable.remote_second_on);
		}
		remoteImage.setOnClickListener(new RemoteClickListener(this));
		
		// Launch prompt order: while the rating flag is unset, show the rating dialog; after that,
		// show the more-apps dialog until its flag is set; once both are set, show only an
		// interstitial.
		if (!prefs.getBoolean("RATEfefgsasD", false))
		{
			showRatingDialog();			
		} else {
			if (!prefs.getBoolean("RATfegaasED2", false))
			{
				showMoreAppsDialog();
			} else {
				showInterstitial();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.remote, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Store search by publisher; if no activity handles the market URI, the exception falls
		// back to an interstitial.
		if (id == R.id.other_tv_remotes) {
			try {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("market://search?q=pub:" + StartActivity.publisherName));
				startActivity(intent);
			} catch (Exception e1) {
				showInterstitial();
			}			
			return true;
		} else if (id == R.id.action_share) {
			// Shares the store link as plain text through a chooser. Any failure to start it leads
			// to an interstitial.
			try {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			    sharingIntent.setType("text/plain");
			    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.message_share));
			    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "market://details?id=" + getPackageName());
			    startActivity(Intent.createChooser(sharingIntent,"How to share?"));
			} catch (Exception e) {
				showInterstitial();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
