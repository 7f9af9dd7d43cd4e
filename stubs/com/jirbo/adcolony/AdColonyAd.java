// Stand-in for the AdColony SDK's AdColonyAd.
package com.jirbo.adcolony;

public class AdColonyAd {
	boolean shown;

	public boolean shown() {
		return shown;
	}
}
