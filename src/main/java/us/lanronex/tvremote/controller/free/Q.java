/*
 * Live wallpaper service: each call to onCreateEngine builds a new WallpaperEngine that draws and
 * cycles its frames.
 */
package us.lanronex.tvremote.controller.free;

import android.service.wallpaper.WallpaperService;

public class Q extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}
}
