/*
 * Drives RemoteActivity and StoreCheckTask through Robolectric: it launches with or without a
 * "remote" extra, answers the launch prompts in turn, taps the remote image, and runs the store
 * check against the loopback server. State left by earlier launches within one test decides what
 * later launches show, so the steps in launchPromptsUntilBothFlagsThenAd must stay in their order.
 */
package us.lanronex.tvremote.controller.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RemoteActivityTest extends AppTest
{
	static RemoteActivity launch(Intent intent)
	{
		return Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
	}

	/** The launch's own store check, answered 200 by the loopback store. */
	static RemoteActivity launchFound() throws Exception
	{
		RemoteActivity activity = launch(null);
		// The store check finishes off the main thread; this polls up to 100 times at 50 ms, about
		// 5 s, idling the main looper so the result can reach appFound.
		for (int i = 0; i < 100 && !activity.appFound; i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.appFound);
		return activity;
	}

	static AlertDialog prompt(String title)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	static int image(Intent intent)
	{
		ImageView remote = launch(intent).findViewById(R.id.remoteIcon);
		return shadowOf(remote.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void remoteImageFollowsExtra()
	{
		Intent remote = new Intent(Intent.ACTION_MAIN);
		// No intent and remote 1 both give remote_on, and only 2 switches the image; the same
		// intent is reused, with putExtra replacing the value.
		assertEquals(R.drawable.remote_on, image(null));
		assertEquals(R.drawable.remote_on, image(remote.putExtra("remote", 1)));
		assertEquals(R.drawable.remote_second_on, image(remote.putExtra("remote", 2)));
	}

	@Test
	public void launchPromptsUntilBothFlagsThenAd()
	{
		launch(null);
		// Declining the first prompt shows one ad and leaves the same prompt for the next launch.
		prompt("Can you help?").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ads());

		RemoteActivity activity = launch(null);
		prompt("Can you help?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Accepting it opens the app's own store page, and later launches move on to the second
		// prompt.
		assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());

		launch(null);
		prompt("Get more apps!").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ads());

		launch(null);
		AlertDialog last = prompt("Get more apps!");
		last.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("market://search?q=pub:" + StartActivity.publisherName, started().getDataString());

		launch(null);
		// With both prompts accepted, the fifth launch opens no new dialog and shows the third ad
		// instead.
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(3, ads());
	}

	@Test
	public void tapsVibrateShowAdThenUnsupportedDialog() throws Exception
	{
		// Waits for the store check to report the app as found before tapping.
		RemoteActivity activity = launchFound();
		ImageView remote = activity.findViewById(R.id.remoteIcon);
		remote.performClick();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		assertEquals(1, ads());

		// A second tap shows no further ad but the Unsupported dialog, whose positive button opens
		// the store page for storePackage.
		remote.performClick();
		assertEquals(1, ads());
		prompt("Unsupported").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("market://details?id=" + activity.storePackage, started().getDataString());
	}

	@Test
	public void storeCheckSetsFoundOnlyFor200() throws Exception
	{
		RemoteActivity activity = launchFound();
		activity.appFound = false;
		activity.storePackage = "not.listed";
		// get waits for the background lookup, and the idle that follows runs the result step on
		// the main looper.
		new StoreCheckTask(activity).execute().get(5, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("404", activity.appFound);

		// With the server stopped the request fails, so even a listed package leaves appFound
		// false.
		store.stop(0);
		activity.storePackage = StartActivity.ownPackage;
		new StoreCheckTask(activity).execute().get(5, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("no server", activity.appFound);
	}
}
