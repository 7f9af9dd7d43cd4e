/*
 * Drives DetailActivity under Robolectric with a category passed as the "catname" string extra,
 * then checks the thumbnail strip, the preview, setting the wallpaper, ad calls, the menu and
 * back. Screens are read back through strip and preview, and ad calls through the log lines
 * collected by MainActivityTest.log.
 */
package com.drasato.susanoo;

import static com.drasato.susanoo.MainActivityTest.log;
import static com.drasato.susanoo.MainActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	/**
	 * Returns the controller before create, so a test can step the lifecycle itself.
	 */
	private ActivityController<DetailActivity> build(String catname) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
		return Robolectric.buildActivity(DetailActivity.class, intent.putExtra("catname", catname));
	}

	private DetailActivity open(String catname) {
		return build(catname).setup().get();
	}

	private ViewGroup strip(DetailActivity detail) {
		// The thumbnails are the children of smallView's first child's first child; changing that
		// nesting breaks every test that uses strip.
		ViewGroup smallView = (ViewGroup) detail.findViewById(R.id.smallView);
		return (ViewGroup) ((ViewGroup) smallView.getChildAt(0)).getChildAt(0);
	}

	private int preview(DetailActivity detail) {
		// Relies on the preview being set from a drawable resource, whose id Robolectric records.
		return shadowOf(((ImageView) detail.findViewById(R.id.centerImageView)).getDrawable())
				.getCreatedFromResId();
	}

	@Test
	public void browseShowsTenThumbnailsAndTheFirstInThePreview() {
		DetailActivity detail = open("2");
		ViewGroup strip = strip(detail);
		assertEquals(10, strip.getChildCount());
		for (int i = 0; i < 10; i++) {
			ImageView thumbnail = (ImageView) ((ViewGroup) strip.getChildAt(i)).getChildAt(0);
			Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
			assertEquals(180, shown.getWidth());
			assertEquals(230, shown.getHeight());
			assertEquals(180, thumbnail.getLayoutParams().width);
			assertEquals(230, thumbnail.getLayoutParams().height);
			// Category "2" gives the sb prefix, so child i shows sb(i+1); the trailing space stops
			// sb1 from also matching sb10.
			assertTrue(shadowOf(shown).getDescription().contains("drawable/sb" + (i + 1) + " "));
		}
		assertEquals(R.drawable.sb1, preview(detail));
	}

	@Test
	public void eachCategoryHasItsOwnPrefix() {
		int[] first = {R.drawable.sa1, R.drawable.sb1, R.drawable.sc1, R.drawable.sd1, R.drawable.se1};
		// Category n previews the nth prefix first, so "3" gives sc1.
		for (int cat = 1; cat <= 5; cat++)
			assertEquals(first[cat - 1], preview(open(String.valueOf(cat))));
	}

	@Test
	public void tappingAThumbnailPreviewsIt() {
		DetailActivity detail = open("2");
		strip(detail).getChildAt(4).performClick();
		assertEquals(R.drawable.sb5, preview(detail));
	}

	@Test
	public void setButtonSetsThePreviewedWallpaper() {
		DetailActivity detail = open("2");
		strip(detail).getChildAt(4).performClick();
		detail.findViewById(R.id.setButton).performClick();
		// WallpaperShadow keeps the id given to setResource, so the wallpaper must be set from the
		// previewed resource.
		assertEquals("Set Wallpaper Complete", title());
		WallpaperShadow wallpaper = Shadow.extract(WallpaperManager.getInstance(detail));
		assertEquals(R.drawable.sb5, wallpaper.resource);
	}

	@Test
	public void adsFollowTheScreenAndTheInterstitialShowsTwoSecondsAfterLoading() {
		ActivityController<DetailActivity> detail = build("1").create();
		// After create alone, the interstitial must show exactly 2000 ms later: no line at 1999
		// ms, and one line after one more millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertEquals(0, log("InterstitialAd").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, log("InterstitialAd").size());
		detail.start().resume().pause();
		// This is the whole StartApp log, so this screen may make no other StartApp call; the text
		// after loadAd is latitude,longitude from AdPreferences.toString.
		assertEquals("[loadAd 31.776719,35.234508, onResume, onPause]", log("StartApp").toString());
	}

	@Test
	public void optionsMenusHoldSettingsAndConsumeIt() {
		Activity[] screens = {Robolectric.setupActivity(MainActivity.class), open("1")};
		for (Activity screen : screens) {
			Menu menu = new RoboMenu(screen);
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
			// Returning true marks the Settings selection as handled on both screens.
			assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		}
	}

	@Test
	public void backFinishes() {
		DetailActivity detail = open("1");
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}
}
