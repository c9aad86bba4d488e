/*
 * Live wallpaper engine. Its constructor sets the frame list and a ScreenScaler and immediately
 * starts a DrawLoop thread, which calls drawToSurface and nextFrame every frameDelay ms. drawFrame
 * clears the canvas, scales it to fit the bitmap and draws the bitmap centred. onDestroy
 * interrupts the thread, which ends the loop.
 */
package us.lanronex.tvremote.controller.free;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

class WallpaperEngine extends WallpaperService.Engine
{
    final Q service;
	final int frameDelay;
	private String scaleMode = "Fit to screen";
	private int frameIndex;
	private int[] frames;
	private ScreenScaler screenScaler;
	private Thread drawThread;

	public WallpaperEngine(Q service)
	{
		// Engine is an inner class of WallpaperService, so its constructor needs the enclosing
		// service instance through this qualified super call.
		service.super();
		this.service = service;
		// 3000 ms between frames, which DrawLoop uses as its sleep time.
		this.frameDelay = 3000;
		this.frameIndex = 0;
		this.scaleMode = "Fit to screen";
		
		screenScaler = new ScreenScaler(service.getApplicationContext(), service.getResources());
		
		// Drawable ids cycled by nextFrame; with a single entry, the index goes 0 to 1 and wraps
		// back to 0 every frame.
		frames = new int[] { R.drawable.wallpaper };
		
		// Drawing starts as soon as the engine is built, before a surface exists; drawToSurface
		// skips frames while lockCanvas returns null.
		drawThread = new Thread(new DrawLoop(this));
		drawThread.start();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The interrupt ends DrawLoop, which holds this engine and its service.
		drawThread.interrupt();
	}

    /**
     * Wraps to 0 once the index reaches frames.length. For example, with 3 frames the sequence is
     * 0, 1, 2, 0.
     */
    final void nextFrame() {
    	this.frameIndex++;
    	if (this.frameIndex>= this.frames.length)
    	{
    		this.frameIndex = 0;
    	}
    }
 
    private void drawFrame(Canvas canvas)
    {
		// The bitmap is decoded again on every frame, and its size drives the scale and centring
		// calls below.
		Bitmap bitmap = BitmapFactory.decodeResource(service.getResources(), frames[frameIndex]);
		screenScaler.draw(canvas);
		PointF scale = screenScaler.computeScale(scaleMode, bitmap.getWidth(), bitmap.getHeight());
		// The canvas is scaled after the background is drawn, so the background is unscaled; the
		// bitmap's offset and size are then multiplied by scale.
		canvas.scale(scale.x, scale.y);
		Point point = screenScaler.centerPoint(scale, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawBitmap(bitmap, point.x, point.y, null);
    }
    
    final void drawToSurface()
    {
		final SurfaceHolder holder = getSurfaceHolder();
	    Canvas canvas = null;
	    try {
	        // lockCanvas returns null when the surface is not ready, and that frame is skipped.
	        // The finally block posts a locked canvas even if drawFrame throws, before DrawLoop
	        // ends.
	        canvas = holder.lockCanvas();
	        if (canvas != null) {
	        	drawFrame(canvas);
	        }
	    } finally {
	        if (canvas != null)
	            holder.unlockCanvasAndPost(canvas);
	    }    	
    }
}
