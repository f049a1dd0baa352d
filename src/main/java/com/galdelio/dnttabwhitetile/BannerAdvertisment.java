/*
 * Fetches banner ads on a fixed schedule and loads them into the bottom web view of whichever
 * screen is in front. The constructor builds an ad controller with this object as its listener and
 * starts a timer whose task calls getBannerAdd every 10 seconds. Each request is posted to the
 * splash activity's UI thread, and ad data arriving in AdsRecived is stored in static fields
 * before updateUI picks the target screen by the top activity's class name. getBitmapFromURL
 * downloads an image on a separate thread and blocks its caller until the download ends.
 */
package com.galdelio.dnttabwhitetile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sm.smadslib.SMAdsController;
import com.sm.smadslib.SMAdsControllerInterface;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BannerAdvertisment implements SMAdsControllerInterface {

	private SMAdsController smAdsController;
	public static String AdsUrl = null;
	public static String ClickUrl = "";
	/**
	 * Static, so one timer is shared by all instances: a new instance's startTimer cancels the
	 * timer started by an earlier one, and only one refresh schedule runs at a time.
	 */
	private static Timer timer;
	private String NetworkId = "";
	private String onTopClassName = "";
	String adType;
	private static Bitmap myBitmap = null;

	public BannerAdvertisment(Activity context) {

		if (smAdsController == null) {
			smAdsController = new SMAdsController("YOUR_SM_APP_ID", 0,
					"YOUR_SM_APP_NAME", null, this,
					context);
		}
		startTimer();
	}

	private void startTimer() {
		if (timer != null) {
			endTimer();
		}
		timer = new Timer();
		// request a new banner immediately and then every 10 seconds
		timer.schedule(new RefreshAds(), 0, 10000);

	}

	private void endTimer() {
		System.out.println("call logo");
		timer.cancel();
		timer = null;
	}

	/**
	 * Runs on the timer's background thread, which is why getBannerAdd hands the request to the UI
	 * thread instead of calling the controller directly.
	 */
	class RefreshAds extends TimerTask {
		public RefreshAds() {
		}

		@Override
		public void run() {
			getBannerAdd();
		}
	};

	public void getBannerAdd() {
		// Needs Splash.splashActivity to be set, because every request is posted through that
		// activity's UI thread.
		Splash.splashActivity.runOnUiThread(new Runnable() {
			public void run() {
				smAdsController.getAds(false);
			}
		});
	}

	@Override
	public void AdsError(int errorcode) {

	}

	@Override
	public void AdsRecived(HashMap<String, String> ads) {
		// A null map is ignored; a map that lacks a key leaves the matching field null, and AdsUrl
		// is then passed to loadUrl as it is.
		if (ads != null) {
			AdsUrl = ads.get("AdsUrl");
			ClickUrl = ads.get("ClickUrl");
			NetworkId = ads.get("NetworkId");
			adType = ads.get("AdsType");
			updateUI();
		}
	}

	private void updateUI() {
		// onTopActivity returns an empty string when the top activity can't be read, so neither
		// branch below matches and no ad is loaded.
		onTopClassName = FullScreenAdvertisment.onTopActivity(Splash.splashActivity);
		System.out.println("onTopClassName  " + this.onTopClassName);
		Splash.splashActivity.runOnUiThread(new Runnable() {
			public void run() {

				// show ad in game result

				if (onTopClassName
						.equalsIgnoreCase("com.galdelio.dnttabwhitetile.Gameresult")) {
					if (Gameresult.bottamAdd != null) {
						Gameresult.bottamAdd.loadUrl(AdsUrl);
					}

				}

				// show ad in start screen

				else if (onTopClassName
						.equalsIgnoreCase("com.galdelio.dnttabwhitetile.Startgame")) {
					if (Startgame.bottamAdd != null) {
						Startgame.bottamAdd.loadUrl(AdsUrl);
					}

				}
			}
		});
	}

	/**
	 * Synchronized on the class so that two callers can't overwrite the shared myBitmap during
	 * each other's downloads; join makes the calling thread wait for the whole download.
	 */
	static synchronized Bitmap getBitmapFromURL(final String src) {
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
			// If the wait is interrupted, the method returns whatever myBitmap holds at that
			// moment, which may still be null.
			download.join();
		} catch (InterruptedException e) {
		}

		return myBitmap;
	}

}
