/*
 * Shows the current full-screen ad and controls how the user leaves it. onCreate loads
 * FullScreenAdvertisment.AdsUrl into a web view, and any touch opens ClickUrl in WebViewActivity
 * and closes this screen. The skip button stays hidden until the page finishes loading. Skipping
 * requests the next full-screen ad and finishes, going on to Startgame first when Splash opened
 * this screen. Back presses are ignored.
 */
package com.galdelio.dnttabwhitetile;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

public class FulladdScreen extends Activity {

	/**
	 * Static, so other classes can reach the web view of the most recently created instance; each
	 * onCreate reassigns it.
	 */
	public static WebView fullscrn;
	private ImageView skip;
	private TextView textView;

	private String caller = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addvertise);

		// to change to full screen mode
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ActionBar actionBar = getActionBar();
		actionBar.hide();

		// Launchers must supply the "Caller" extra; only the value "Splash" (any case) selects the
		// branch that continues to Startgame.
		caller = getIntent().getExtras().getString("Caller");
		textView = (TextView) findViewById(R.id.textView1);
		skip = (ImageView) findViewById(R.id.imageskip);
		skip.setVisibility(View.GONE);
		skip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Both branches request the next full-screen ad and finish. Only a launch from
				// Splash also starts Startgame, with CLEAR_TOP dropping screens above an existing
				// Startgame.
				if(caller.equalsIgnoreCase("Splash")){// comes from splash
					Intent intent = new Intent(FulladdScreen.this,
							Startgame.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					
					FullScreenAdvertisment fullScreenAdvertisment = FullScreenAdvertisment
							.getFullAddController();
					fullScreenAdvertisment.getFullScreenAdd();
					finish();
				}else{
					FullScreenAdvertisment fullScreenAdvertisment = FullScreenAdvertisment
							.getFullAddController();
					fullScreenAdvertisment.getFullScreenAdd();
					finish();
				}

			}
		});

		fullscrn = (WebView) findViewById(R.id.fulladd);

		fullscrn.setBackgroundColor(Color.TRANSPARENT);

		if (FullScreenAdvertisment.AdsUrl != null) {
			fullscrn.loadUrl(FullScreenAdvertisment.AdsUrl);
		}

		fullscrn.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:

					StartWebView(FullScreenAdvertisment.ClickUrl);

					break;
				}
				// Returning true consumes every touch event, so the web view never handles
				// scrolling or its own links. Only the first press (ACTION_DOWN) opens the click
				// URL.
				return true;
			}
		});

		fullscrn.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// show the skip button once the ad has loaded
				skip.setVisibility(View.VISIBLE);
				textView.setVisibility(View.GONE);
				skip.invalidate();
				
				// A finished ad page also triggers an immediate banner request, outside the
				// banner's 10-second schedule.
				Splash.bannerAdvertisment.getBannerAdd();
			

			}
		});

	}

	/**
	 * Finishes after starting the viewer, so going back from the opened page does not return to
	 * this ad.
	 */
	public void StartWebView(String str) {
		Intent myIntent = new Intent(FulladdScreen.this, WebViewActivity.class);
		myIntent.putExtra("urlToOpen", str);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// back is disabled while the ad is shown
	}

}
