/*
 * Hosts the main menu and a banner ad strip along its bottom edge. The banner web view gets the
 * full width and Splash.addHeight pixels, and it shows BannerAdvertisment.AdsUrl when that URL is
 * set. On touch-down it opens WebViewActivity at the ad's click URL. Back either shows the
 * full-screen ad, tagged as called from Startgame, or just closes.
 */
package com.galdelio.dnttabwhitetile;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class Startgame extends Activity {

	public Gamestart gameScreen;// gamestart is the menu view
	public static Startgame startgame;
	public static WebView bottamAdd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menuscreenlayout);
		startgame = this;
		// initialise game view
		gameScreen = new Gamestart(getApplicationContext());
		// hide status bar with flag
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar

		// As in Splash, the catch covers an action bar that is null.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// only for honeycomb and newer versions
				ActionBar actionBar = getActionBar();
				actionBar.hide();
			}
		} catch (Exception e) {
		}
		bottamAdd = (WebView) findViewById(R.id.bottomadd);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			bottamAdd.setBackgroundColor(Color.TRANSPARENT);
		} else {
			bottamAdd.setBackgroundColor(Color.TRANSPARENT);
		}
		// setting web view height as per advertisement
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, Splash.addHeight);
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, bottamAdd.getId());
		bottamAdd.setLayoutParams(params1);
		if (BannerAdvertisment.AdsUrl != null)
			bottamAdd.loadUrl(BannerAdvertisment.AdsUrl);
		// Returning true consumes every event, so the web view itself never scrolls or follows
		// links; only the down event acts.
		bottamAdd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					StartWebView(BannerAdvertisment.ClickUrl);
					break;
				}
				return true;
			}
		});

	}

	public void StartWebView(String url) {
		Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
		intent.putExtra("urlToOpen", url);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// finish runs on both paths, so the menu is not left below the ad screen on the back
		// stack.
		if (FullScreenAdvertisment.AdsUrl != null) {
			Intent i = new Intent(getApplicationContext(), FulladdScreen.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("Caller", "Startgame");
			startActivity(i);
			finish();
		} else {
			finish();
		}

	}
}
