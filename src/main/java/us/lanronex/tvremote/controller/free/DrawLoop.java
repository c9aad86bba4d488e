/*
 * Runs the live wallpaper's render loop on its own thread: draw the current frame, advance to the
 * next one, then sleep frameDelay milliseconds.
 */
package us.lanronex.tvremote.controller.free;

class DrawLoop implements Runnable
{
	final WallpaperEngine engine;

	DrawLoop(WallpaperEngine engine)
	{
		this.engine = engine;
	}

	@Override
	public void run () {
	    try {
	        while(true) {
	            engine.drawToSurface();
	            engine.nextFrame();
	            Thread.sleep(engine.frameDelay);
	        }
	    } catch (Exception e) {
	       return;
	    }
	 }	
}
