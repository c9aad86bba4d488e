/*
 * Walks the scan and selection screens. StartActivity's first remote button opens
 * ScanningActivity, whose scan button steps through four status lines on a timer. It shows an ad
 * on a tap during the scan and another after step two, then turns into a Done button that opens
 * SelectingActivity. SelectingActivity's buttons open RemoteActivity with remote 1 or 2, or open a
 * publisher store search.
 */
package us.lanronex.tvremote.controller.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScanSelectTest extends AppTest
{
	static ScanningActivity scanScreen() throws Exception
	{
		StartActivityTest.launch().findViewById(R.id.remote1Icon).performClick();
		return Robolectric.buildActivity(ScanningActivity.class, started()).setup().get();
	}

	static void idleUntil(ScanningActivity activity, int step) throws Exception
	{
		// Polls up to 200 times at 50 ms, about 10 s, and then requires the exact step, so
		// overshooting the step fails as well.
		for (int i = 0; i < 200 && activity.stepIndex < step; i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(step, activity.stepIndex);
	}

	@Test
	public void scanStepsThenDoneOpensSelection() throws Exception
	{
		ScanningActivity activity = scanScreen();
		ImageView scan = activity.findViewById(R.id.scannerIcon);
		scan.performClick();
		idleUntil(activity, 1);
		assertEquals(0, ads());
		scan.performClick();
		assertEquals("a tap while scanning", 1, ads());
		idleUntil(activity, 2);
		assertEquals("the ad after step two", 2, ads());
		idleUntil(activity, 4);
		// Each finished step appends one line, so the four steps give four lines.
		assertEquals("Installing drivers\nScanning for TVs\nConnecting\nFinished!\n", activity.statusText.getText().toString());
		assertEquals(R.drawable.button_done, shadowOf(scan.getDrawable()).getCreatedFromResId());
		scan.performClick();
		assertEquals(SelectingActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void closeShowsAdAndLeavingStopsScan() throws Exception
	{
		ActivityController<ScanningActivity> controller = Robolectric.buildActivity(ScanningActivity.class).setup();
		ScanningActivity activity = controller.get();
		activity.findViewById(R.id.remoteIcon).performClick();
		assertEquals(1, ads());
		activity.findViewById(R.id.scannerIcon).performClick();
		// Leaving the screen mid-scan clears scanning; 2.5 s later stepIndex is still 1, so no
		// step runs after destroy.
		controller.pause().stop().destroy();
		assertFalse(activity.scanning);
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.stepIndex);
	}

	@Test
	public void selectionButtons() throws Exception
	{
		SelectingActivity activity = Robolectric.buildActivity(SelectingActivity.class).setup().get();
		activity.findViewById(R.id.remoteIcon).performClick();
		assertEquals(1, ads());
		activity.findViewById(R.id.remote1Icon).performClick();
		Intent one = started();
		activity.findViewById(R.id.remote2Icon).performClick();
		Intent two = started();
		assertEquals(RemoteActivity.class.getName(), one.getComponent().getClassName());
		// The extra defaults to 0 here, so a missing extra would fail rather than pass as 1.
		assertEquals(1, one.getIntExtra("remote", 0));
		assertEquals(2, two.getIntExtra("remote", 0));
		activity.findViewById(R.id.scannerIcon).performClick();
		assertEquals("market://search?q=pub:" + SelectingActivity.developerName, started().getDataString());
	}
}
