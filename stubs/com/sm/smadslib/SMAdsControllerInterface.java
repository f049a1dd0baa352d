/*
 * Stand-in for the ad network SDK's listener type (the SDK can't be had here). Only the two
 * callbacks the app implements.
 */
package com.sm.smadslib;

import java.util.HashMap;

public interface SMAdsControllerInterface {

	void AdsError(int errorcode);

	void AdsRecived(HashMap<String, String> ads);
}
