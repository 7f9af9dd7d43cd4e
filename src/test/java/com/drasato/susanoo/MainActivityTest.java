/*
 * Launches MainActivity as the launcher does and checks its category buttons, the rating lock on
 * categories 2 and 3, the camera-app prompt and the order of ad calls. Ad calls are read by tag
 * and position from the log lines each ad class writes. Dialogs are answered through answer, which
 * also checks the stored preference and any store intent; log and title are shared with
 * DetailActivityTest.
 */
package com.drasato.susanoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private ActivityController<MainActivity> launch() {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving the launcher intent from the package manager also proves that the manifest
		// makes MainActivity the launcher.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	private String clickCategory(MainActivity main, int id) {
		main.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so null means this click started
		// nothing, as when a category is locked.
		Intent next = shadowOf(main).getNextStartedActivity();
		if (next == null)
			return null;
		assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
		return next.getStringExtra("catname");
	}

	static String title() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	private void answer(MainActivity main, int button, String key, String storeApp) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Dialog buttons act through a main-thread message, so the looper is idled before the
		// preference and the started activity are read.
		shadowOf(Looper.getMainLooper()).idle();
		int value = main.getSharedPreferences("hairdata", Context.MODE_PRIVATE).getInt(key, 0);
		Intent store = shadowOf(main).getNextStartedActivity();
		if (storeApp == null) {
			assertEquals(0, value);
			assertNull(store);
			return;
		}
		// A yes stores 9 under the key and opens the store page whose id ends in storeApp; a no
		// leaves the key at its default 0 and starts nothing.
		assertEquals(9, value);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example." + storeApp,
				store.getDataString());
	}

	@Test
	public void startShowsBannersInPortraitAndTheVideoAd() {
		MainActivity main = launch().get();
		int[] buttons = {R.id.but1, R.id.but2, R.id.but3};
		for (int i = 0; i < 3; i++) {
			Bitmap shown = ((BitmapDrawable) ((ImageButton) main.findViewById(buttons[i]))
					.getDrawable()).getBitmap();
			assertEquals(main.getResources().getDisplayMetrics().widthPixels, shown.getWidth());
			assertEquals(204, shown.getHeight());
			// Each banner is scaled to the screen width and 204 pixels high, with button i showing
			// cc(i+1).
			assertTrue(shadowOf(shown).getDescription().contains("drawable/cc" + (i + 1) + " "));
		}
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		// Entry 0 is skipped; the splash must come before the slider, and the video ad's start
		// before its finish.
		assertEquals("[showSplash, showSlider]", log("StartApp").subList(1, 3).toString());
		assertEquals("[onAdColonyAdStarted, onAdColonyAdAttemptFinished]",
				log("AdColony").subList(1, 3).toString());
	}

	@Test
	public void adsFollowTheScreen() {
		launch().pause();
		// Entries 3 to 5 follow the launch lines, with the location written as latitude,longitude.
		assertEquals("[loadAd 31.776719,35.234508, onResume, onPause]",
				log("StartApp").subList(3, 6).toString());
		assertEquals("[resume, pause]", log("AdColony").subList(3, 5).toString());
	}

	@Test
	public void category1OpensWithoutCheck() {
		assertEquals("1", clickCategory(launch().get(), R.id.but1));
	}

	@Test
	public void categories2And3StayLockedUntilRated() {
		MainActivity main = launch().get();
		for (int id : new int[] {R.id.but2, R.id.but3}) {
			assertNull(clickCategory(main, id));
			assertEquals("Rate Review 5 star & G+", title());
			answer(main, AlertDialog.BUTTON_NEGATIVE, "allhair", null);
		}
		main.findViewById(R.id.but2).performClick();
		// One rating unlocks both categories because they share the allhair key; answer has
		// already taken the store intent, so the next started activity is the detail screen.
		answer(main, AlertDialog.BUTTON_POSITIVE, "allhair", "wallpapers");
		assertEquals("2", clickCategory(main, R.id.but2));
		assertEquals("3", clickCategory(main, R.id.but3));
	}

	@Test
	public void downloadMyAppOpensTheCameraAppOnYes() {
		MainActivity main = launch().get();
		main.downloadMyApp();
		assertEquals("Download & Review Ghost Camera App", title());
		answer(main, AlertDialog.BUTTON_NEGATIVE, "downhair", null);
		main.downloadMyApp();
		// The camera prompt stores its answer under downhair, apart from the category lock.
		answer(main, AlertDialog.BUTTON_POSITIVE, "downhair", "cameraapp");
	}
}
