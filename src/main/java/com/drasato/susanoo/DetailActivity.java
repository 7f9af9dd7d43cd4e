/*
 * Shows one wallpaper catalog, picked by the "catname" extra, as a horizontal strip of thumbnails
 * above a large preview, and sets the previewed image as the device wallpaper. onCreate finds the
 * views, attaches the set-wallpaper handler, builds the strip and preview, then starts loading an
 * interstitial ad. The thumbnail click handler and the set button share currentWallpaperNum, the
 * drawable id of the image now in the preview. bindWidGet must run before the other setup steps
 * because they use the views it looks up.
 */
package com.drasato.susanoo;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.model.AdPreferences;

import java.io.IOException;

public class DetailActivity extends ActionBarActivity implements View.OnClickListener{

	private HorizontalScrollView smallView;
	/**
	 * currentEffectName is the drawable name prefix for the catalog, for example "sb" for category
	 * 2; image names are built by appending a number from 1 up.
	 */
	private String currentCat,currentEffectName;
	private ImageView centerImageView;
	private Button setwallpaperBut;
	private InterstitialAd intAd;  
	/**
	 * Created with the activity as context during field initialisation; it is loaded again on
	 * every onResume.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		bindWidGet();
		setWidget();
		firstGetData();
		// Loading is asynchronous, so the interstitial appears later, from the listener's
		// callbacks.
		setUpAdMob();
		
	}

	/**
	 * The dialog has an empty message, and its only button just dismisses it.
	 */
	private void completeSetWallpaper() {
		new AlertDialog.Builder(this)
	    .setTitle("Set Wallpaper Complete")
	    .setMessage("")
	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, 
	        		int which) {}
	        })
	    .show();
	}
	/**
	 * Holds a drawable resource id, not an image number; it is 0 until firstGetData points it at
	 * the first image.
	 */
	int currentWallpaperNum = 0;
	private void setWidget() {
		setwallpaperBut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WallpaperManager myWallpaperManager 
				= WallpaperManager.getInstance(getApplicationContext());
				try {
					// setResource takes the resource id directly; on IOException the stack trace
					// is printed and no confirmation dialog is shown.
					myWallpaperManager.setResource(currentWallpaperNum);
					completeSetWallpaper();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void showAdmobs() {
		// Called only from the timer started in onAdLoaded, so the ad has finished loading when it
		// is shown.
		intAd.show();
	}
	
	private void setUpAdMob() {
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		AdRequest adRequest = adBuilder.build();
		intAd = new InterstitialAd(this);
        intAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        intAd.setAdListener(new AdListener() {
        	@Override
        	public void onAdLoaded() {
        		// wait two seconds before showing the loaded interstitial
        		new CountDownTimer(2000,1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {	
					// onFinish runs once, 2000 ms after start; the 1000 ms ticks do nothing.
					showAdmobs();
				}
        			
        		}.start();            		
        	}
        	@Override
        	public void onAdClosed() {}
        	@Override
        	public void onAdFailedToLoad(int errorCode) {}
        	@Override
        	public void onAdLeftApplication() {}
        	@Override
        	public void onAdOpened() {}
        });
        intAd.loadAd(adRequest);
	}

	private void bindWidGet() {
		smallView = (HorizontalScrollView)findViewById(R.id.smallView);
		centerImageView = (ImageView)findViewById(R.id.centerImageView);
		setwallpaperBut = (Button)findViewById(R.id.setButton);
	}

	private void firstGetData() {
		// The extra is a string that is parsed as an int below; a non-numeric value throws
		// NumberFormatException.
		currentCat = getIntent().getStringExtra("catname");
		
		String effectName = "";
		int effectCount = 0;
		// For example, "3" selects prefix "sc" and 10 images, sc1 to sc10; any value outside 1 to
		// 5 leaves the prefix empty and the count 0, so no thumbnails are built.
		switch (Integer.parseInt(currentCat)) {
			case 1:
				effectName = "sa";
				effectCount =10; 
				break;
			case 2:
				effectName = "sb";
				effectCount = 10;
				break;
			case 3:
				effectName = "sc";
				effectCount = 10;
				break;
			case 4:
				effectName = "sd";
				effectCount = 10;
				break;
			case 5:
				effectName = "se";
				effectCount = 10;
				break;
			default :
				break;
		}
		currentEffectName = effectName;
		// This scroll view is nested inside smallView, which is itself a HorizontalScrollView.
		HorizontalScrollView hsv = new HorizontalScrollView(this);
		hsv.setBackgroundColor(Color.TRANSPARENT);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		hsv.addView(ll);
		Boolean smallScreen = true;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
	
			for (int i=1;i<=effectCount;i++)  {
				LinearLayout ll1 = new LinearLayout(this);
				ll1.setOrientation(LinearLayout.VERTICAL);
				ll.addView(ll1);
				ImageView iv1 = new ImageView(this);
				iv1.setPadding(0, 0, 0, 0);
				LinearLayout.LayoutParams layoutParams2;
				// Every thumbnail is laid out at 180 by 230 pixels.
				if (smallScreen)
					layoutParams2 = new LinearLayout.LayoutParams(180,230);
				else
					layoutParams2 = new LinearLayout.LayoutParams(180,230);
				iv1.setLayoutParams(layoutParams2);
				String subEffectName = effectName + i;
				// Looks up a drawable by name, such as "sa3", and returns its resource id; 0 means
				// no drawable has that name.
				int subEffectId = getResources().
						getIdentifier(subEffectName, "drawable", 
								getPackageName());
				Bitmap image = BitmapFactory.decodeResource
						(getResources(), subEffectId);
				int width = image.getWidth();
				int height = image.getHeight();
				// The two factors are separate, so the image is stretched to exactly 180 by 230
				// whatever its aspect ratio; a 720 by 920 source gives 0.25 on both axes.
				float scaleWidth =  (float) 180 / width;
				float scaleHeight = (float) 230 / height;
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				// Produces a scaled copy of the whole source, with filtering turned off.
				Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
				iv1.setImageBitmap(resizedBitmap);
				ll1.addView(iv1);
				// the thumbnail's number is read back in onClick
				ll1.setTag(i);
				// The activity is the listener for every thumbnail, so all taps go to onClick
				// below.
				ll1.setOnClickListener(this);
			}
			hsv.bringToFront();
			smallView.addView(hsv);
			
			// The preview starts on image 1 of the catalog, and currentWallpaperNum is set to
			// match, so the set button works before any thumbnail is tapped.
			String subEffectName = currentEffectName + 1;
			int subEffectId = getResources().getIdentifier
					(subEffectName, "drawable", 
					getPackageName());
			centerImageView.setImageResource(subEffectId);
			currentWallpaperNum = subEffectId;
		
	}

	@Override
	public void onClick(View v) {
		// Only thumbnail containers register this listener, and each one was tagged with a boxed
		// Integer, so the cast holds.
		int i = (Integer)v.getTag();
		Log.d("Valueon",String.valueOf(i));
		String subEffectName = currentEffectName + 
				i;
		int subEffectId = getResources().
				getIdentifier(subEffectName, 
						"drawable", getPackageName());
		centerImageView.setImageResource(subEffectId);
		// Updating the shared id makes the set button apply whatever the preview now shows.
		currentWallpaperNum = subEffectId; 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.menu_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();

		
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	public void onResume() {
		super.onResume();
		// Each resume reloads the ad with fixed latitude and longitude preferences.
		startAppAd.loadAd(new AdPreferences().setLatitude(31.776719)
				.setLongitude(35.234508));
		startAppAd.onResume();
	}
	public void onPause() {
		super.onPause();
		// Mirrors the onResume forwarding so the ad SDK tracks the activity's lifecycle.
		startAppAd.onPause();
	}
	
	public void onBackPressed () {
		// Closes this activity and returns to the screen that started it.
		finish();
	}

}
