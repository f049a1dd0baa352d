/*
 * Checks the menu screen: the labels its Gamestart view draws, the intent each of its six mode
 * cells starts, the sound cell's stored switch, the More Apps cell and what the back key does on
 * the game, result and menu screens. Setup clears the held full-screen URL and the bomb flag, so
 * no ad screen stands in for the menu's own starts.
 */
package com.galdelio.dnttabwhitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.ViewGroup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2, 9, 10 and 13: the menu's cells, the sound switch, More Apps and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Startgame menu;
	private Gamestart cells;

	@Before
	public void openMenu() {
		FullScreenAdvertisment.AdsUrl = null;
		Gamestart.bomb = false;
		menu = Robolectric.buildActivity(Startgame.class).setup().get();
		cells = (Gamestart) menu.findViewById(R.id.game);
	}

	private Intent touched(int x, int y) {
		GameplayTest.touch(cells, x, y);
		// Null when the touch started nothing, as for the sound cell.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private String drawn() {
		Canvas canvas = new Canvas();
		cells.onDraw(canvas);
		String texts = "";
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++)
			texts += shadowOf(canvas).getDrawnTextEvent(i).text + "|";
		return texts;
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
	}

	@Test
	public void eachCellStartsItsMode() {
		String labels = drawn();
		for (String label : new String[] { "Classic", "Arcade", "Zen", "Rush", "Relay", "Bomb", "Sound ON", "More Apps" })
			assertTrue(label, labels.contains(label + "|"));

		// Row mode - 1 holds the cell centre for modes 1 to 6.
		int[][] centres = { { 80, 58 }, { 240, 58 }, { 80, 175 }, { 240, 175 }, { 80, 292 }, { 240, 292 } };
		for (int mode = 1; mode <= 6; mode++) {
			Intent game = touched(centres[mode - 1][0], centres[mode - 1][1]);
			assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
			assertEquals(mode, game.getIntExtra("gametype", 0));
			// The bomb flag stays false for modes 1 to 5 and turns true only with cell 6.
			assertEquals(mode == 6, Gamestart.bomb);
		}
	}

	@Test
	public void soundCellFlipsTheStoredSetting() {
		Gamestart.counter = 0;
		assertNull(touched(240, 409));
		// The default true means an unset switch counts as on, so the first touch turns sound off.
		assertFalse(prefs().getBoolean("soundState", true));
		assertTrue(drawn().contains("Sound OFF|"));
		touched(240, 409);
		assertTrue(prefs().getBoolean("soundState", false));
		assertTrue(drawn().contains("Sound ON|"));

		// a new start of the app with the sound left off
		Gamestart.counter = 0;
		// With counter cleared and the stored switch already off, one touch turns it back on.
		prefs().edit().putBoolean("soundState", false).commit();
		touched(240, 409);
		assertTrue(prefs().getBoolean("soundState", false));
	}

	@Test
	public void moreAppsOpensTheStorePage() {
		Intent view = touched(80, 409);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Splash.moreAppsURL, view.getDataString());
	}

	@Test
	public void backKeyLeavesGameAndMenuButNotTheResult() {
		Rectdraw.counter = 7;
		Rectdraw.checktimer = true;
		Gamestart.bomb = true;
		MainActivity game = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("gametype", 6)).setup().get();
		game.onBackPressed();
		assertTrue(game.isFinishing());
		assertEquals(Startgame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// Back from a game clears counter, checktimer and the bomb flag, resets zenx to 100 and
		// opens the menu.
		assertEquals(0, Rectdraw.counter);
		assertFalse(Rectdraw.checktimer);
		assertFalse(Gamestart.bomb);
		assertEquals(100, Rectdraw.zenx);

		Gameresult result = Robolectric.buildActivity(Gameresult.class, new Intent().putExtra("type", 2)).setup().get();
		result.onBackPressed();
		// The result screen ignores back: it does not finish and starts nothing.
		assertFalse(result.isFinishing());
		assertNull(shadowOf(result).getNextStartedActivity());

		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// With a full-screen ad held, back on the menu starts the ad screen with Caller
		// "Startgame" as it finishes.
		FullScreenAdvertisment.AdsUrl = "http://localhost/full";
		Activity again = Robolectric.buildActivity(Startgame.class).setup().get();
		again.onBackPressed();
		assertTrue(again.isFinishing());
		Intent ad = shadowOf(again).getNextStartedActivity();
		assertEquals(FulladdScreen.class.getName(), ad.getComponent().getClassName());
		assertEquals("Startgame", ad.getStringExtra("Caller"));
	}
}
