// Stand-in for the StartApp SDK's AdPreferences: it keeps the location that an ad is loaded with.
package com.startapp.android.publish.model;

public class AdPreferences {
	private double latitude, longitude;

	public AdPreferences setLatitude(double latitude) {
		this.latitude = latitude;
		return this;
	}

	public AdPreferences setLongitude(double longitude) {
		this.longitude = longitude;
		return this;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
