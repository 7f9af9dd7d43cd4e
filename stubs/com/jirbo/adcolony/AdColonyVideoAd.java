// Stand-in for the AdColony SDK's AdColonyVideoAd: show plays nothing and tells its listener the
// ad started and finished.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd extends AdColonyAd {
	private final String zoneId;
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		Log.i("AdColony", "show " + zoneId);
		listener.onAdColonyAdStarted(this);
		shown = true;
		listener.onAdColonyAdAttemptFinished(this);
	}
}
