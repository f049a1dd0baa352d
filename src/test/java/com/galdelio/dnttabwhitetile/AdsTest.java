/*
 * Checks the ad paths without a network: each ad is a map from ad() passed straight to a
 * controller's AdsRecived. Before each test the held full-screen URL and the full-screen
 * controller singleton are cleared, and a Splash activity is launched. Tests then drive the rest
 * with Robolectric shadows: banners landing in whichever screen the ActivityManager reports on
 * top, a picture fetched from a local HTTP server, the full-screen ad screen's skip, back and
 * touch handling, and WebViewActivity loading its extra.
 */
package com.galdelio.dnttabwhitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 14 to 16. No ad network is reachable: an ad comes in as the network would hand it over,
 * through the app's own listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Launched fresh for each test; the full-screen test reads the screen it starts from this
	 * activity's shadow.
	 */
	private Splash splash;

	@Before
	public void launch() throws Exception {
		FullScreenAdvertisment.AdsUrl = null;
		// The singleton field is private and static, so it is cleared by reflection; without this
		// a controller built by an earlier test in the same JVM would be reused by
		// getFullAddController.
		Field single = FullScreenAdvertisment.class.getDeclaredField("fullScreenAdvertisment");
		single.setAccessible(true);
		single.set(null, null);
		splash = Robolectric.buildActivity(Splash.class).setup().get();
	}

	/**
	 * Every ad gets NetworkId "1" and AdsType "banner", full-screen ones included; only the
	 * picture and click URLs vary.
	 */
	private static HashMap<String, String> ad(String url, String click) {
		HashMap<String, String> ad = new HashMap<String, String>();
		ad.put("AdsUrl", url);
		ad.put("ClickUrl", click);
		ad.put("NetworkId", "1");
		ad.put("AdsType", "banner");
		return ad;
	}

	/** What the host answers as the screen on top. */
	private static void onTop(Class<? extends Activity> screen) {
		// setTasks replaces the shadow ActivityManager's task list with this single task, so any
		// code asking for running tasks sees this screen as the top activity.
		Context app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, screen);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	private static Intent started(Activity from, Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so a second call sees the next one
		// or null; if nothing was started, next is null and the assertion line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void bannerLoadsIntoTheScreenOnTopAndOpensItsClickUrl() {
		Startgame menu = Robolectric.buildActivity(Startgame.class).setup().get();
		onTop(Startgame.class);
		// The same banner listener serves both screens: with the menu on top its strip loads the
		// ad, and after onTop switches to the result screen the next ad goes to that screen's
		// strip.
		Splash.bannerAdvertisment.AdsRecived(ad("http://localhost/menu-ad", "http://localhost/menu-click"));
		assertEquals("http://localhost/menu-ad", shadowOf(Startgame.bottamAdd).getLastLoadedUrl());

		Robolectric.buildActivity(Gameresult.class, new Intent().putExtra("type", 2)).setup();
		onTop(Gameresult.class);
		Splash.bannerAdvertisment.AdsRecived(ad("http://localhost/result-ad", "http://localhost/result-click"));
		assertEquals("http://localhost/result-ad", shadowOf(Gameresult.bottamAdd).getLastLoadedUrl());

		// The menu's strip still shows menu-ad, yet the touch opens result-click: the click URL
		// used is the last ad received, not the one that strip loaded.
		GameplayTest.touch(menu.findViewById(R.id.bottomadd), 10, 10);
		assertEquals("http://localhost/result-click", started(menu, WebViewActivity.class).getStringExtra("urlToOpen"));
	}

	@Test
	public void adPictureIsReturnedOnceDownloaded() throws Exception {
		// The path is relative to the working directory, and the 96x40 size asserted below is that
		// file's own size.
		final byte[] png = Files.readAllBytes(Paths.get("res/drawable/skip.png"));
		// Port 0 lets the system pick a free port, read back through getAddress().getPort() when
		// building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ad.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			Bitmap picture = BannerAdvertisment.getBitmapFromURL("http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png");
			assertEquals(96, picture.getWidth());
			assertEquals(40, picture.getHeight());
		} finally {
			// Stopped in finally with no delay, so a failed assertion still frees the port.
			server.stop(0);
		}
	}

	@Test
	public void onlyTheFirstFullScreenAdOpensTheAdScreen() {
		FullScreenAdvertisment full = FullScreenAdvertisment.getFullAddController();
		full.AdsRecived(ad("http://localhost/full1", "http://localhost/click1"));
		// The first ad starts FulladdScreen with Caller "FulladdScreen"; the second starts nothing
		// but still replaces ClickUrl.
		assertEquals("FulladdScreen", started(splash, FulladdScreen.class).getStringExtra("Caller"));
		full.AdsRecived(ad("http://localhost/full2", "http://localhost/click2"));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertEquals("http://localhost/click2", FullScreenAdvertisment.ClickUrl);
	}

	private FulladdScreen adScreen(String caller) {
		// The screen loads the static AdsUrl and opens the static ClickUrl on touch, so both are
		// set before it is built; the Caller extra decides where skip leads.
		FullScreenAdvertisment.AdsUrl = "http://localhost/full";
		FullScreenAdvertisment.ClickUrl = "http://localhost/click";
		return Robolectric.buildActivity(FulladdScreen.class, new Intent().putExtra("Caller", caller)).setup().get();
	}

	@Test
	public void adScreenShowsSkipOnceLoadedAndLeavesByCaller() {
		FulladdScreen fromSplash = adScreen("Splash");
		WebView page = (WebView) fromSplash.findViewById(R.id.fulladd);
		View skip = fromSplash.findViewById(R.id.imageskip);
		assertEquals("http://localhost/full", shadowOf(page).getLastLoadedUrl());
		assertEquals(View.GONE, skip.getVisibility());
		// The shadow WebView loads no page, so the screen's own WebViewClient is called by hand;
		// only after it does skip become visible and textView1 hidden.
		shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost/full");
		assertEquals(View.VISIBLE, skip.getVisibility());
		assertEquals(View.GONE, fromSplash.findViewById(R.id.textView1).getVisibility());

		// Back is ignored on the ad screen; the activity is left only through skip or a touch.
		fromSplash.onBackPressed();
		assertFalse(fromSplash.isFinishing());
		skip.performClick();
		started(fromSplash, Startgame.class);
		assertTrue(fromSplash.isFinishing());

		// Skipping from "Gameresult" finishes the ad screen without starting anything, unlike
		// "Splash", which goes on to the menu.
		FulladdScreen fromGame = adScreen("Gameresult");
		fromGame.findViewById(R.id.imageskip).performClick();
		assertNull(shadowOf(fromGame).getNextStartedActivity());
		assertTrue(fromGame.isFinishing());
	}

	@Test
	public void touchingTheAdOpensItsClickUrl() {
		FulladdScreen screen = adScreen("Splash");
		GameplayTest.touch(screen.findViewById(R.id.fulladd), 100, 100);
		assertEquals("http://localhost/click", started(screen, WebViewActivity.class).getStringExtra("urlToOpen"));
		// Opening the click URL also finishes the ad screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void webViewOpensItsUrl() {
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
				new Intent().putExtra("urlToOpen", "http://localhost/page")).setup().get();
		assertEquals("http://localhost/page", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
