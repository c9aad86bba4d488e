/*
 * Computes scale factors and centring offsets for drawing a bitmap on the default display, whose
 * size is read once in the constructor. WallpaperEngine calls draw to clear the canvas,
 * computeScale to get per-axis factors, and centerPoint to place the bitmap.
 */
package us.lanronex.tvremote.controller.free;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.Display;
import android.view.WindowManager;

class ScreenScaler
{

	private Resources resources;

	private Context context;

	private Point screenSize = new Point();

	private Bitmap background;

	private Point backgroundOffset = new Point(0, 0);

	public ScreenScaler(Context context, Resources resources)
	{
		this.context = context;
		this.resources = resources;
		
		Display display = ((WindowManager) context.getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		// The size is sampled once, so later rotation or display changes are not reflected in
		// screenSize.
		screenSize.x = display.getWidth();
		screenSize.y = display.getHeight();
	}

	public int getScreenWidth()
	{
		return screenSize.x;
	}

	/**
	 * Offsets for centring a scaled image. For example, screen width 1080, width 2160 and scale
	 * 0.5 give (1080 - 1080) / 2 = 0. When an axis is unscaled and larger, the offset is negative:
	 * height 3000 on a 1920 screen gives (1920 - 3000) / 2 = -540.
	 */
	public Point centerPoint(PointF scale, int width, int height)
	{
		Point point = new Point();
		point.x = (int) (getScreenWidth() - (width * scale.x)) / 2;
		point.y = (int) (getScreenHeight() - (height * scale.y)) / 2;
		
		return point;
	}

	/**
	 * Only the exact string "Stretch to   screen" stretches each axis to fill the screen. Any
	 * other mode shrinks just the axes that exceed the screen and leaves smaller images at 1.0.
	 */
	public PointF computeScale(String scaleMode, int viewWidth, int viewHeight)
	{
		PointF scale = new PointF(1.0f, 1.0f);
		
		if (scaleMode.equals("Stretch to   screen"))
		{
			scale.x = getScreenWidth() / (viewWidth * 1.0f);
			scale.y = getScreenHeight() / (viewHeight * 1.0f);
		}
		else
		{
			boolean wideView = getScreenWidth() < viewWidth;
			boolean tallView = getScreenHeight() < viewHeight;
			
			if (wideView && tallView)
			{
				// Integer division compares truncated ratios. On a 1080x1920 screen with a
				// 2160x3000 bitmap, 2160/1080 = 2 > 3000/1920 = 1, so only x shrinks, to 0.5, and
				// y stays at 1.
				if (viewWidth / getScreenWidth() > viewHeight / getScreenHeight())
				{
					scale.x = getScreenWidth() / (viewWidth * 1.0f);
					scale.y = 1f;
				}
				else
				{
					scale.x = 1f;
					scale.y = getScreenHeight() / (viewHeight * 1.0f);
				}
			}
			else if (wideView)
			{
				scale.x = getScreenWidth() / (viewWidth * 1.0f);
				scale.y = 1.0f;
			}
			else if (tallView)
			{
				scale.x = 1.0f;
				scale.y = getScreenHeight() / (viewHeight * 1.0f);
			}
		}
		
		return scale;
	}

	/**
	 * Paints the background bitmap at its offset when one is present; otherwise it fills the
	 * canvas black. Either way the previous frame is wiped before a new one is drawn.
	 */
	public void draw(Canvas canvas)
	{
		if (background != null)
		{
			canvas.drawBitmap(background, backgroundOffset.x, backgroundOffset.y,
					null);
		}
		else
		{
			canvas.drawColor(Color.BLACK);
		}
	}

	public int getScreenHeight()
	{
		return screenSize.y;
	}

}
