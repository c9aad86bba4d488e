/*
 * Native graphics mode makes Bitmap and Canvas draw real pixels, so the engine test can read
 * colours from a frame. A proxy SurfaceHolder hands the engine a canvas over that bitmap and
 * counts down when any other method is called on it, such as posting the frame. The test requires
 * the draw loop to start when the engine is constructed and to stop on onDestroy. The other tests
 * check ScreenScaler's fit rule and that widgets from QQ open StartActivity.
 */
package us.lanronex.tvremote.controller.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.SurfaceHolder;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperWidgetTest extends AppTest
{
	/** The host's surface: read by the engine's loop thread, set before the engine starts it. */
	static volatile SurfaceHolder surface;

	@Test
	public void engineDrawsWallpaperCentredOnBlack() throws Exception
	{
		Q service = Robolectric.setupService(Q.class);
		assertTrue(service.onCreateEngine() instanceof WallpaperEngine);

		ScreenScaler screen = new ScreenScaler(service, service.getResources());
		// The frame matches the screen size that ScreenScaler reports, so its centre is the screen
		// centre.
		Bitmap frame = Bitmap.createBitmap(screen.getScreenWidth(), screen.getScreenHeight(), Bitmap.Config.ARGB_8888);
		CountDownLatch posted = new CountDownLatch(1);
		Thread[] drawer = new Thread[1];
		surface = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					// Records the calling thread so the test can later join the engine's loop
					// thread.
					drawer[0] = Thread.currentThread();
					if (method.getName().equals("lockCanvas"))
						return new Canvas(frame);
					posted.countDown();
					return null;
				});
		WallpaperEngine engine = new WallpaperEngine(service)
		{
			@Override
			public SurfaceHolder getSurfaceHolder()
			{
				return surface;
			}
		};
		assertTrue(posted.await(5, TimeUnit.SECONDS));
		// The centre takes the wallpaper colour while a corner stays black, so the drawn image is
		// centred and does not reach the corner.
		assertEquals(Color.rgb(0x1E, 0x88, 0xE5), frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
		assertEquals(Color.BLACK, frame.getPixel(1, 1));
		engine.onDestroy();
		drawer[0].join(1000);
		assertFalse("destroy stops the draw loop", drawer[0].isAlive());
	}

	@Test
	public void fitToScreenShrinksOnlyOverflowingAxis()
	{
		ScreenScaler screen = new ScreenScaler(RuntimeEnvironment.getApplication(), null);
		int w = screen.getScreenWidth(), h = screen.getScreenHeight();
		// Each axis is scaled by screen over image only when the image is larger: 2w gives 0.5 in
		// x, 4h gives 0.25 in y, and a half-size image stays at 1.
		PointF fits = screen.computeScale("Fit to screen", w / 2, h / 2);
		PointF wide = screen.computeScale("Fit to screen", w * 2, h);
		PointF tall = screen.computeScale("Fit to screen", w, h * 4);
		assertEquals(new PointF(1, 1), fits);
		assertEquals(new PointF(0.5f, 1), wide);
		assertEquals(new PointF(1, 0.25f), tall);
	}

	@Test
	public void widgetsOpenStartActivity()
	{
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		// Two widgets are created; each click fires that widget's pending intent, which must open
		// StartActivity with the launcher category.
		for (int id : widgets.createWidgets(QQ.class, R.layout.activity_launcher, 2))
		{
			widgets.getViewFor(id).findViewById(R.id.remoteIcon).performClick();
			Intent intent = started();
			assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
			assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
		}
	}
}
