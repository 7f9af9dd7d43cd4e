// Stand-in for the AdColony SDK: every configured zone is available at once, and nothing is fetched.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {
	private static String[] zoneIds = {};

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.zoneIds = zoneIds;
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		for (String zoneId : zoneIds)
			listener.onAdColonyAdAvailabilityChange(true, zoneId);
	}

	// Nothing keeps a listener here, so there is none to drop.
	public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
	}

	public static boolean isTablet() {
		return false;
	}

	public static void resume(Activity activity) {
		Log.i("AdColony", "resume");
	}

	public static void pause() {
		Log.i("AdColony", "pause");
	}
}
