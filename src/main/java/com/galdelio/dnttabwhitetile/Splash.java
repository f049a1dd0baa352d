/*
 * Shows the splash layout, creates the banner ad controller and works out the banner height. After
 * SPLASH_TIME_OUT milliseconds it moves on and finishes itself. If a full-screen ad URL is already
 * known, it opens FulladdScreen marked as called from Splash; otherwise it opens the menu and asks
 * the full-screen ad controller for an ad.
 */
package com.galdelio.dnttabwhitetile;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

public class Splash extends Activity implements OnClickListener {
	
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 1000;
	public static int addHeight = 0;

	public static int currentActiveAvctivity = 0;
	public static BannerAdvertisment bannerAdvertisment;
	public static Splash splashActivity;

	public static String moreAppsURL = "https://play.google.com/store/apps/developer?id=Sample+Studio";

	private ProgressDialog progress;

	// initialize banner Ad
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashActivity = this;
		bannerAdvertisment = new BannerAdvertisment(this);
		setContentView(R.layout.splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
		final float scale = getResources().getDisplayMetrics().density;
		// Banner height is 51 dp in pixels, e.g. 102 px at density 2.0; Startgame sizes its bottom
		// web view with it.
		addHeight = (int) (51 * scale);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
		// getActionBar can return null when the theme has no action bar, and the catch lets the
		// splash carry on in that case.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// only for honeycomb and newer versions
				ActionBar actionBar = getActionBar();
				actionBar.hide();// to hide actionBar
			}
		} catch (Exception e) {
		}
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// This method will be executed once the timer is over

				if (FullScreenAdvertisment.AdsUrl != null) {
					Intent i = new Intent(Splash.this, FulladdScreen.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("Caller", "Splash");
					startActivity(i);
				} else {
					Intent i = new Intent(Splash.this, Startgame.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

					FullScreenAdvertisment fullAd = FullScreenAdvertisment
							.getFullAddController();
					fullAd.getFullScreenAdd();
				}
				// Finishing removes the splash from the back stack, so Back from the next screen
				// does not return here.
				finish();
			}
		}, SPLASH_TIME_OUT);
	}

	@Override
	public void onClick(View v) {
	}

}
