package com.drasato.susanoo;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher does, with its log on standard output: mvn test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER)).setup();
	}
}
