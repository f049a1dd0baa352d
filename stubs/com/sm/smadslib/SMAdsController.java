/*
 * Stand-in for the ad network SDK's controller (the SDK and its network can't be had here). It
 * serves no ads: every request is answered as a network with nothing to serve would, through
 * AdsError. An ad reaches the app only when something calls the listener's AdsRecived itself.
 */
package com.sm.smadslib;

import android.content.Context;

public class SMAdsController {

	private final SMAdsControllerInterface listener;

	public SMAdsController(String appId, int appVersion, String appName,
			Object options, SMAdsControllerInterface listener, Context context) {
		this.listener = listener;
	}

	public void getAds(boolean fullScreen) {
		// 1: no ad to serve
		listener.AdsError(1);
	}
}
