/*
 * Shows the start screen with three category buttons, each opening DetailActivity with "catname"
 * set to "1", "2" or "3". Categories 2 and 3 open only when the private preferences file
 * "hairdata" has key "allhair" equal to 9; otherwise the rating dialog runs, and accepting it
 * writes that value. onCreate initialises StartApp and shows its splash and slider ads, configures
 * AdColony, then binds and wires the buttons. sp and editor are set in bindWidGet and used later
 * by the click handlers and dialogs. Lifecycle calls are forwarded to both ad SDKs, and AdColony
 * availability callbacks show a video ad as soon as one is ready.
 */
package com.drasato.susanoo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.model.AdPreferences;

public class MainActivity extends ActionBarActivity implements 
AdColonyAdAvailabilityListener, AdColonyAdListener{
	
	private ImageButton but1,but2,but3;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Passed to AdColony.configure and used again as the zone when the video ad is built.
	 */
	static final String
    APP_ID = "YOUR_ADCOLONY_APP_ID",
    ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The SDK is initialised before the splash and slider calls, with fixed age and gender
		// targeting.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", new 
				SDKAdPreferences().setAge(23).setGender(SDKAdPreferences.Gender.MALE));
		// show the splash ad
		StartAppAd.showSplash(this, savedInstanceState);
		// show the slider ad
		StartAppAd.showSlider(this);
		
		// The layout must be inflated before bindWidGet, because its findViewById calls need these
		// views.
		setContentView(R.layout.activity_main);
		
		setUpAdColony();
		
		bindWidGet();
		
		setWidGet();
	}
	
	private void setUpAdColony() {
		// Configuration comes before the availability listener is added; the listener then
		// receives onAdColonyAdAvailabilityChange.
		AdColony.configure( this, "version:1.0,store:google", APP_ID, ZONE_ID);

		// Set up ad availability listener
		AdColony.addAdAvailabilityListener( this );
		// Lock phones to portrait
		if ( !AdColony.isTablet() )
		    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
	}
	
	/**
	 * Assigned in bindWidGet; the dialogs write through editor and the button handlers read
	 * through sp.
	 */
	SharedPreferences sp;
	SharedPreferences.Editor editor; 
	
	public void rateMyApp() {
		new AlertDialog.Builder(this)
	    .setTitle("Rate Review 5 star & G+")
	    .setMessage("for unlock all wallpaper")
	    .setPositiveButton(android.R.string.yes, 
	    new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int which) {
	    // "allhair" == 9 unlocks the locked catalogs
	    editor.putInt("allhair", 9);
	    // commit writes synchronously, so the unlock is stored before the store page opens; it is
	    // stored as soon as "yes" is tapped.
	    editor.commit();
	    String myUrl = "https://play.google.com/store/apps/details?id=com.example.wallpapers";
	    
	    startActivity(new Intent(Intent.ACTION_VIEW, 
	    Uri.parse(myUrl)));
	        }})
	    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	    // Tapping "no" only dismisses the dialog, so the categories stay locked.
	    public void onClick(DialogInterface dialog, 
	    int which) {
	    	
	     
	        }})
	    .show();
	}

	public void downloadMyApp() {
		new AlertDialog.Builder(this)
	    .setTitle("Download & Review Ghost Camera App")
	    .setMessage("for unlock 6-9 hairstyles catalog")
	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	// Stores "downhair" as 9, then opens the store page in the same way as rateMyApp.
	        	editor.putInt("downhair", 9);
	        	editor.commit();
    			String myUrl = "https://play.google.com/store/apps/details?id=com.example.cameraapp";
    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
	        }
	     })
	    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	            // do nothing
	        }
	     })
	    .show();
	}
	
	private void setWidGet() {
		
		// Category 1 opens with no check on the preferences.
		but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),DetailActivity.class);
				i.putExtra("catname", "1");
				startActivity(i);
			}
		});
		but2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getInt defaults to 0, so until the rating dialog has been accepted this tap
				// shows rateMyApp instead.
				if (sp.getInt("allhair", 0)==9) {
					Intent i = new Intent(getApplicationContext(),DetailActivity.class);
					i.putExtra("catname", "2");
					startActivity(i);
				}
				else {
					rateMyApp();
				}
			}
		});
		but3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (sp.getInt("allhair", 0)==9) {
					Intent i = new Intent(getApplicationContext(),DetailActivity.class);
					i.putExtra("catname", "3");
					startActivity(i);
				}
				else {
					rateMyApp();
				}
			}
		});
	}
	
	private void bindWidGet() {
		// Opens the private preferences file that holds the unlock flags.
		sp = getSharedPreferences("hairdata", Context.MODE_PRIVATE);
		editor = sp.edit();
		
		but1 = (ImageButton)findViewById(R.id.but1);
		but2 = (ImageButton)findViewById(R.id.but2);
		but3 = (ImageButton)findViewById(R.id.but3);
		
		// Decodes cc1 to cc3 and scales each to the screen width and 204 pixels high; on a
		// 1080-pixel screen a 540 by 408 image scales by 2.0 and 0.5.
		for (int i=1;i<=3;i++)  {
			String subEffectName = "cc" + i;
			int subEffectId = getResources().getIdentifier(subEffectName, "drawable", 
					getPackageName());
			Bitmap image = BitmapFactory.decodeResource
					(getResources(), subEffectId);
			int width = image.getWidth();
			int height = image.getHeight();
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			float scaleWidth =  (float) screenWidth / width;
			float scaleHeight = (float) 204 / height;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
			// The loop index picks the button that receives the scaled image.
			switch (i) {
				case 1 :
					but1.setImageBitmap(resizedBitmap);
					break;
				case 2 :
					but2.setImageBitmap(resizedBitmap);
					break;
				case 3 :
					but3.setImageBitmap(resizedBitmap);
					break;
				default :
					break;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();

		
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	public void onResume() {
		super.onResume();
		startAppAd.loadAd(new AdPreferences().setLatitude(31.776719)
				.setLongitude(35.234508));
		startAppAd.onResume();
		// AdColony is resumed and paused along with the activity.
		AdColony.resume( this );
	}
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
		AdColony.pause();
	}
	public void onDestroy() {
		super.onDestroy();
		// Removes the listener that setUpAdColony registered.
		AdColony.removeAdAvailabilityListener( this );
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
		Log.d("AdColony","onAdColonyAdAttemptFinished");
		// Runs when an ad attempt ends; it logs and calls shown() on that ad.
		adColonyAd.shown();
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
		Log.d("AdColony","onAdColonyAdStarted");
	}
	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id ) {
		Log.i("tatty", String.valueOf(available));
		// Each time the zone becomes available, a new video ad is built with this activity as its
		// listener and shown at once, without any user action.
		if ( available ) {
		    AdColonyVideoAd ad = new AdColonyVideoAd( ZONE_ID ).withListener( MainActivity.this );
			ad.show();
		}
	}

}
