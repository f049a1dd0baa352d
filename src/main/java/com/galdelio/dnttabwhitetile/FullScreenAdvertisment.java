/*
 * Manages full-screen ads through one lazily created shared instance. getFullScreenAdd requests a
 * full-screen ad on the splash activity's UI thread, and AdsRecived stores the ad and click URLs
 * in static fields that FulladdScreen reads when it is created. The first received ad that has a
 * URL also launches FulladdScreen. onTopActivity reports the class name of the activity at the top
 * of the current task, which BannerAdvertisment uses to choose the screen that gets a banner.
 */
package com.galdelio.dnttabwhitetile;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sm.smadslib.SMAdsController;
import com.sm.smadslib.SMAdsControllerInterface;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class FullScreenAdvertisment implements SMAdsControllerInterface {

	private static FullScreenAdvertisment fullScreenAdvertisment;
	public static String AdsUrl = null;
	public static String ClickUrl = "";
	private String NetworkId = "";
	private SMAdsController smAdsController;
	/**
	 * Because only one instance is ever handed out, this flag lets AdsRecived launch FulladdScreen
	 * just once for that instance; later ads only refresh AdsUrl and ClickUrl.
	 */
	private boolean isFirstTime = true;

	private static Bitmap myBitmap = null;

	/** Disable constructer */
	private FullScreenAdvertisment() {
		if (smAdsController == null) {
			smAdsController = new SMAdsController("YOUR_SM_APP_ID", 0,
					"YOUR_SM_APP_NAME", null, this,
					Splash.splashActivity);
		}
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * there is one controller and one isFirstTime flag.
	 */
	public static FullScreenAdvertisment getFullAddController() {

		if (fullScreenAdvertisment == null)
			fullScreenAdvertisment = new FullScreenAdvertisment();

		return fullScreenAdvertisment;
	}

	public void getFullScreenAdd() {

		Splash.splashActivity.runOnUiThread(new Runnable() {
			public void run() {
				smAdsController.getAds(true);
			}
		});
	}

	@Override
	public void AdsError(int errorcode) {

	}

	@Override
	public void AdsRecived(HashMap<String, String> ads) {
		if (ads != null) {
			AdsUrl = ads.get("AdsUrl");
			ClickUrl = ads.get("ClickUrl");
			NetworkId = ads.get("NetworkId");

			// only the first received ad opens the full screen activity
			if (AdsUrl != null && isFirstTime) {
				isFirstTime = false;
				Intent i = new Intent(Splash.splashActivity,
						FulladdScreen.class);
				// CLEAR_TOP removes any activities above an existing FulladdScreen in the back
				// stack. The "Caller" value "FulladdScreen" sends its skip button to the branch
				// that does not open Startgame.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("Caller", "FulladdScreen");
				Splash.splashActivity.startActivity(i);
			}

		}
	}

	private static synchronized Bitmap getBitmapFromURL(final String src) {
		myBitmap = null;
		Thread download = new Thread(new Runnable() {
			public void run() {

				HttpURLConnection connection = null;
				try {
					System.out.println(" getBitmapFromURL src " + src);
					URL url = new URL(src);
					connection = (HttpURLConnection) url
							.openConnection();
					connection.setDoInput(true);
					connection.connect();
					InputStream input = connection.getInputStream();
					myBitmap = BitmapFactory.decodeStream(input);
					input.close();
				} catch (Exception e) {
					System.out.println(" getBitmapFromURL IOException " + e);
					e.printStackTrace();
				} finally {
					if (connection != null)
						connection.disconnect();
				}
			}
		}

		);
		download.start();
		// the caller gets this download's bitmap, or null when it failed
		try {
			download.join();
		} catch (InterruptedException e) {
		}

		return myBitmap;
	}

	public static String onTopActivity(Context context) {

		try {

			ActivityManager mActivityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Asks for one task only, the most recent one, whose top activity is the screen
			// currently in front.
			List<ActivityManager.RunningTaskInfo> task = mActivityManager
					.getRunningTasks(1);
			// An empty task list, like any exception caught below, falls through to the
			// empty-string result.
			if (!task.isEmpty()) {

				ComponentName componentInfo = task.get(0).topActivity;

				return componentInfo.getClassName();

			}
		} catch (Exception ex) {

		}
		return "";
	}

}
