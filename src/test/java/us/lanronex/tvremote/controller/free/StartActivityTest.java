/*
 * Checks the launcher screen and the options menu shared by all four screens. launch resolves the
 * launcher activity from the manifest rather than naming the class, so the cast fails if any
 * activity other than StartActivity is the launcher. The menu test inflates each screen's options
 * into a fresh Menu and checks the intents that both items start.
 */
package us.lanronex.tvremote.controller.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartActivityTest extends AppTest
{
	static StartActivity launch() throws Exception
	{
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The lookup uses the main action with the launcher category, limited to this app's
		// package, so it finds the activity the home screen would open.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Class<?> launcher = Class.forName(info.activityInfo.name);
		return (StartActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup().get();
	}

	@Test
	public void launcherStartsFullScreenWithLayoutAndLoadsAnAd() throws Exception
	{
		StartActivity activity = launch();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(activity.findViewById(R.id.selectionIcon));
		// The ad is loaded during setup, so one is ready before any tap.
		assertTrue(activity.interstitial.isAdLoaded());
	}

	@Test
	public void buttonsShowAdOpenScanAndSearchStore() throws Exception
	{
		StartActivity activity = launch();
		activity.findViewById(R.id.remoteIcon).performClick();
		assertEquals(1, ads());
		activity.findViewById(R.id.remote1Icon).performClick();
		assertEquals(ScanningActivity.class.getName(), started().getComponent().getClassName());
		activity.findViewById(R.id.selectionIcon).performClick();
		assertEquals("market://search?q=pub:" + StartActivity.publisherName, started().getDataString());
	}

	@Test
	public void menuOnEveryScreenSearchesStoreAndShares()
	{
		for (Class<? extends Activity> screen : new Class[] { StartActivity.class, ScanningActivity.class,
				SelectingActivity.class, RemoteActivity.class })
		{
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			// PopupMenu serves only as a source of an empty Menu to pass to onCreateOptionsMenu.
			Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
			assertTrue(activity.onCreateOptionsMenu(menu));

			assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.other_tv_remotes)));
			assertEquals("market://search?q=pub:" + StartActivity.publisherName, started().getDataString());

			assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_share)));
			// Share wraps an ACTION_SEND intent in a chooser titled "How to share?", and the sent
			// text is the app's own store link.
			Intent chooser = started();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("How to share?", chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals(activity.getString(R.string.message_share), send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals("market://details?id=" + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}
}
