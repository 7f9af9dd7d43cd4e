// Stand-in for the device's wallpaper: Robolectric 4.18.1's own WallpaperManager shadow names an
// SDK 36 class and cannot load on SDK 35, so this one takes its place and keeps the id it is set to.
package com.drasato.susanoo;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class WallpaperShadow {
	int resource;

	@Implementation
	protected int setResource(int resource, int which) {
		this.resource = resource;
		return 1;
	}
}
