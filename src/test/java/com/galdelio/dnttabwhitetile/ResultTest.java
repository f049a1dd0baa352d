/*
 * Checks the result screen: finished() sets the static fields a finished game leaves, calls
 * resulpage on a new Rectdraw and builds Gameresult from the intent that call started. Best scores
 * are stored per mode and persist across calls in a test, so each line depends on the ones before
 * it. A new best shows "Bestscore" in the score view and the plain score under it; otherwise the
 * two swap.
 */
package com.galdelio.dnttabwhitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 11 and 12: the result screen as a finished game opens it, its best scores and buttons. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/** A run of a mode ending with this score (Classic: whole seconds and its secs). */
	private static Gameresult finished(int mode, int score, int secs) {
		MainActivity.type = mode;
		// counter and xscore get the same value, so either one the result screen reads for a mode
		// gives the expected score.
		Rectdraw.counter = score;
		Rectdraw.xscore = score;
		Rectdraw.secs = secs;
		new Rectdraw(RuntimeEnvironment.getApplication()).resulpage();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(Gameresult.class, opened).setup().get();
	}

	private static String text(Gameresult result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	private static void assertShown(Gameresult result, String... lines) {
		// All three texts are compared as one string, so a failure shows the type, score and
		// previous lines together.
		assertEquals(String.join(" / ", lines), String.join(" / ", text(result, R.id.type), text(result, R.id.score), text(result, R.id.previous)));
	}

	@Test
	public void eachModeKeepsItsOwnBestScore() {
		assertShown(finished(2, 10, 0), "Arcade Mode", "Bestscore: 10", "score: 10");
		// 4 is below the stored 10, so the best moves to the lower line and stays 10.
		assertShown(finished(2, 4, 0), "Arcade Mode", "score: 4", "Bestscore: 10");
		assertShown(finished(2, 15, 0), "Arcade Mode", "Bestscore: 15", "score: 15");
		assertShown(finished(3, 3, 0), "Zen Mode", "Bestscore: 3", "score: 3");
		assertShown(finished(4, 2, 0), "Rush Mode", "Bestscore: 2", "score: 2");
		assertShown(finished(6, 1, 0), "Bomb Mode", "Bestscore: 1", "score: 1");
		// Arcade's 15 is still held after the Zen, Rush and Bomb runs: each mode keeps its own
		// best.
		assertShown(finished(2, 1, 0), "Arcade Mode", "score: 1", "Bestscore: 15");
		assertShown(finished(3, 1, 0), "Zen Mode", "score: 1", "Bestscore: 3");

		// Classic shows score and secs as "5.7's"; the 3.2 run after it is below 5.7.
		assertShown(finished(1, 5, 7), "Classic Mode", "Bestscore: 5.7's", "score: 5.7's");
		assertShown(finished(1, 3, 2), "Classic Mode", "score: 3.2's", "Bestscore: 5.7's");

		// Relay always shows "Game score:" with two spaces before the number, and keeps its best
		// on the lower line.
		assertShown(finished(5, 9, 0), "Relay Mode", "Game score:  9", "score: 9");
		assertShown(finished(5, 4, 0), "Relay Mode", "Game score:  4", "Bestscore: 9");
	}

	@Test
	public void againBackAndShare() {
		FullScreenAdvertisment.AdsUrl = null;
		Gamestart.bomb = false;
		Gameresult bomb = finished(6, 3, 0);
		// Again restarts the same mode: gametype 6 sets the bomb flag again, clears counter and
		// finishes the result screen.
		bomb.findViewById(R.id.again).performClick();
		Intent again = shadowOf(bomb).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
		assertEquals(6, again.getIntExtra("gametype", 0));
		assertTrue(Gamestart.bomb);
		assertEquals(0, Rectdraw.counter);
		assertTrue(bomb.isFinishing());

		FullScreenAdvertisment.AdsUrl = "http://localhost/full";
		Gameresult zen = finished(3, 3, 0);
		zen.findViewById(R.id.again).performClick();
		// the most recent start comes first: the ad screen after the game
		assertEquals("Gameresult", shadowOf(zen).getNextStartedActivity().getStringExtra("Caller"));
		assertEquals(3, shadowOf(zen).getNextStartedActivity().getIntExtra("gametype", 0));

		// Back opens the menu and clears the bomb flag that the Bomb result left set.
		Gameresult back = finished(6, 3, 0);
		back.findViewById(R.id.back).performClick();
		assertEquals(Startgame.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
		assertFalse(Gamestart.bomb);

		Gameresult share = finished(2, 3, 0);
		share.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share starts a chooser wrapping a text/plain send intent whose text opens with
		// "Download" and the app name.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"Download " + share.getString(R.string.app_name) + " "));
	}
}
