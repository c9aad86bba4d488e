/*
 * Runs a local HTTP server on loopback before each test and points StartActivity.storeDetailsUrl
 * at it, so the app's store lookups get 200 for listed package ids and 404 for all others without
 * leaving the machine. Subclasses count shown ads through the log and read back the activities the
 * app started.
 */
package us.lanronex.tvremote.controller.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Shared by the tests: a loopback store that lists some packages, and what the app started. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	static final List<String> LISTED = Arrays.asList(StartActivity.ownPackage);

	HttpServer store;

	@Before
	public void startStore() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		store.createContext("/", exchange -> {
			// A query of "id=x" becomes "x"; the length of -1 sends the status with no body.
			String id = exchange.getRequestURI().getQuery().replace("id=", "");
			exchange.sendResponseHeaders(LISTED.contains(id) ? 200 : 404, -1);
			exchange.close();
		});
		store.start();
		StartActivity.storeDetailsUrl = "http://127.0.0.1:" + store.getAddress().getPort() + "/details?id=";
	}

	@After
	public void stopStore()
	{
		store.stop(0);
	}

	static int ads()
	{
		// Each showAd writes one log line with this tag, so the count equals the number of ads
		// shown.
		return ShadowLog.getLogsForTag("Interstitial").size();
	}

	static Intent started()
	{
		// Idles the main looper first so that starts posted from callbacks are recorded; each call
		// takes the next recorded intent, so consecutive calls see successive starts.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
