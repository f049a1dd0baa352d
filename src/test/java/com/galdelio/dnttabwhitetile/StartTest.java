/*
 * Checks the launcher: the splash screen is shown, and after one second of virtual time it starts
 * the menu, or the full-screen ad screen when one is held, and finishes. The menu built from that
 * intent has its Gamestart view and a visible bottom WebView strip of height Splash.addHeight.
 */
package com.galdelio.dnttabwhitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher screen, then the menu it opens. Run alone, this is the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensTheMenuAfterOneSecond() {
		// With no full-screen ad held, the splash goes straight to the menu.
		FullScreenAdvertisment.AdsUrl = null;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(splash.getWindow().getDecorView().isShown());
		assertTrue(!splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Startgame.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Startgame menu = Robolectric.buildActivity(Startgame.class, next).setup().get();
		assertTrue(menu.findViewById(R.id.game) instanceof Gamestart);
		WebView strip = (WebView) menu.findViewById(R.id.bottomadd);
		assertEquals(Splash.addHeight, strip.getLayoutParams().height);
		assertTrue(strip.isShown());
	}

	@Test
	public void aHeldFullScreenAdOpensInsteadOfTheMenu() {
		// A held ad URL sends the splash to FulladdScreen with Caller "Splash" in place of the
		// menu.
		FullScreenAdvertisment.AdsUrl = "http://localhost/full";
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FulladdScreen.class.getName(), next.getComponent().getClassName());
		assertEquals("Splash", next.getStringExtra("Caller"));
		assertTrue(splash.isFinishing());
	}
}
