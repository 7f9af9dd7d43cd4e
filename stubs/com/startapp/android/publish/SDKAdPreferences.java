// Stand-in for the StartApp SDK's SDKAdPreferences: no targeting is sent anywhere, so it keeps none.
package com.startapp.android.publish;

public class SDKAdPreferences {
	public enum Gender { MALE }

	public SDKAdPreferences setAge(int age) {
		return this;
	}

	public SDKAdPreferences setGender(Gender gender) {
		return this;
	}
}
