// Stand-in for the StartApp SDK's StartAppAd: it shows no ad and only logs what it is asked.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.model.AdPreferences;

public class StartAppAd {
	public StartAppAd(Context context) {}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i("StartApp", "showSplash");
	}

	public static void showSlider(Activity activity) {
		Log.i("StartApp", "showSlider");
	}

	public void loadAd(AdPreferences adPreferences) {
		Log.i("StartApp", "loadAd " + adPreferences);
	}

	public void onResume() {
		Log.i("StartApp", "onResume");
	}

	public void onPause() {
		Log.i("StartApp", "onPause");
	}
}
