// Stand-in for the StartApp SDK's StartAppSDK: init only logs its ids.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, SDKAdPreferences prefs) {
		Log.i("StartApp", "init " + developerId + " " + appId);
	}
}
