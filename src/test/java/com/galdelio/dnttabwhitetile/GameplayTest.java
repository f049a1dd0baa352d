/*
 * Plays each game mode as a user would: play() touches a menu cell, feeds the intent it started to
 * a new MainActivity and keeps the Rectdraw view found in its content frame. Frames are produced
 * by calling onDraw directly, timers by running the paused main looper on virtual time, and tiles
 * are found by reading the view's private rectinfos grid by reflection. Rectdraw and Gamestart
 * keep their state in static fields that outlive a test, so each test first puts them back to a
 * fresh game's values. Results are read from the intent the game starts for Gameresult.
 */
package com.galdelio.dnttabwhitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 3 to 8: each mode opened from its menu cell and played on its Rectdraw view (320x470). */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	/**
	 * Set by play(); every helper below works on this view.
	 */
	private Rectdraw view;

	@Before
	public void afterAnEarlierGame() {
		// what the back key resets when a game is left
		Rectdraw.score = 0;
		Rectdraw.x = 0;
		Rectdraw.xscore = 0;
		// Static fields keep their values between tests in the same JVM, so the Zen and Relay
		// clocks restart from 100 only because of this reset.
		Rectdraw.zenx = 100;
		Rectdraw.checktimer = false;
		Rectdraw.counter = 0;
		Gamestart.bomb = false;
	}

	/**
	 * A single ACTION_DOWN with no ACTION_UP, at coordinates local to the view; shared with
	 * AdsTest and MenuTest.
	 */
	static void touch(View v, int x, int y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static void idleFor(int millis) {
		// Advances the paused main looper's virtual clock and runs every message due in that span,
		// timed ones included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Touches a menu cell and opens the game it starts. */
	private void play(int cellX, int cellY) {
		touch(Robolectric.buildActivity(Startgame.class).setup().get().findViewById(R.id.game), cellX, cellY);
		Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, game).setup().get();
		view = (Rectdraw) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void frame() {
		// A Canvas with no bitmap draws nowhere; what matters is the game step that onDraw
		// performs, such as moving falling tiles.
		view.onDraw(new Canvas());
	}

	/** One frame, then the messages that it and the taps before it left. */
	private void step() {
		frame();
		// idle() runs only messages already due at the current virtual time and does not move the
		// clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Object field(String name) throws Exception {
		Field f = Rectdraw.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(view);
	}

	/** The lowest tile of a type whose centre is on the screen, or null. */
	private Rectinfo lowest(int type) throws Exception {
		// A tile counts only if its centre, y plus half a row, lies strictly inside the screen; a
		// refilled row at y = -heighty has its centre at -heighty/2 and is skipped. Among those
		// left, the largest y is the lowest.
		Rectinfo found = null;
		for (Rectinfo[] row : (Rectinfo[][]) field("rectinfos")) {
			for (Rectinfo t : row) {
				int centre = t.y + Rectdraw.heighty / 2;
				if (t.type == type && centre > 0 && centre < Rectdraw.Screenheight && (found == null || t.y > found.y))
					found = t;
			}
		}
		return found;
	}

	private void tap(Rectinfo t) {
		// Screenwidth/8 is half of a quarter width, the centre of a column when rows are four
		// columns wide: at 320 wide, column 0 spans 0 to 80 and is tapped at x = 40.
		touch(view, t.x + Rectdraw.Screenwidth / 8, t.y + Rectdraw.heighty / 2);
	}

	private void startTile() {
		// Column 0 of the second row from the bottom: its centre is one and a half rows above the
		// bottom edge.
		touch(view, Rectdraw.Screenwidth / 8, Rectdraw.Screenheight - Rectdraw.heighty * 3 / 2);
	}

	/** Starts a falling mode: one frame moves the next target down by the mode's speed. */
	private Rectinfo startFalling(int speed) throws Exception {
		// The tile returned is the one object in the grid, moved in place, so reading next.y after
		// the frame shows the new position.
		startTile();
		Rectinfo next = lowest(0);
		int y = next.y;
		frame();
		assertEquals(y + speed, next.y);
		return next;
	}

	/** A screen that the game started and no check has read yet, or null. */
	private static Intent opened() {
		// peek leaves the intent in place, unlike getNextStartedActivity, so a later resultType()
		// still finds it.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** Draws at most this many frames, with no tap, until the game opens a screen. */
	private void playOnUntilItEnds(int frames) {
		// Stops early as soon as the game has started any screen.
		for (int i = 0; i < frames && opened() == null; i++)
			step();
	}

	/** The mode that the result screen was opened with. */
	private int resultType() {
		// Runs any start already posted to the looper before the intent is taken.
		shadowOf(Looper.getMainLooper()).idle();
		Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Gameresult.class.getName(), result.getComponent().getClassName());
		// getIntExtra falls back to 0 when the extra is missing.
		return result.getIntExtra("type", 0);
	}

	@Test
	public void classicStepsOneRowPerTapAndTimesTheRun() throws Exception {
		play(80, 58);
		// Five seconds pass before the start tile, yet secs reads 2 later, so the run is timed
		// only from the start tile.
		idleFor(5000); // the player looks before starting
		startTile();
		step();
		for (int i = 0; i < 3; i++) {
			Rectinfo next = lowest(0);
			int y = next.y;
			tap(next);
			step();
			assertEquals(y + Rectdraw.heighty, next.y);
		}
		idleFor(2500);
		// counter 4 is the start tile plus the three taps; the other modes match this rule, e.g.
		// Arcade's start plus one tap gives 2.
		assertEquals(4, Rectdraw.counter);
		assertEquals(20, Rectdraw.score);
		assertEquals(3, Rectdraw.xscore);
		assertEquals(2, Rectdraw.secs);
		assertTrue(Rectdraw.countdown.startsWith("03."));
		tap(lowest(1));
		assertEquals(1, resultType());
	}

	@Test
	public void arcadeTilesFallAndAMissedOneEndsIt() throws Exception {
		play(240, 58);
		Rectinfo next = startFalling(8);
		tap(next);
		// No more taps: the next target falls past the bottom and the game opens a result within
		// 100 frames.
		playOnUntilItEnds(100);
		assertEquals(2, resultType());
		assertEquals(2, Rectdraw.counter);
	}

	@Test
	public void zenOpensOneResultWhenTheClockRunsOutDuringPlay() {
		play(80, 175);
		startTile();
		step();
		idleFor(98000);
		// After 98 seconds one more frame is drawn; resultType() takes the one result and opened()
		// then finds no second screen.
		step();
		assertEquals(3, resultType());
		assertNull(opened());
	}

	@Test
	public void zenCountsDownFromOneHundredUntilTimeIsUp() throws Exception {
		play(80, 175);
		startTile();
		step();
		tap(lowest(0));
		step();
		idleFor(10000);
		// From 100, ten seconds of virtual time leave 90: one unit per second.
		assertEquals(90, Rectdraw.zenx);
		assertNull(opened());
		// The result opens on the clock alone, with no frame drawn.
		idleFor(90000);
		assertEquals(3, resultType());
		assertEquals(2, Rectdraw.counter);
	}

	@Test
	@Config(qualifiers = "w1080dp-h1920dp")
	public void tilesFallOnOtherScreenSizesToo() throws Exception {
		// On this larger screen the cell at (700, 100) starts a mode whose target moves 12 per
		// frame, against 8 for Arcade at 320x470.
		play(700, 100);
		startFalling(12);
	}

	@Test
	public void rushFallsWhileItsTimerCountsUp() throws Exception {
		play(240, 175);
		startFalling(4);
		idleFor(2500);
		assertEquals(3, Rectdraw.xscore);
		tap(lowest(1));
		assertEquals(4, resultType());
		assertEquals(1, Rectdraw.counter);
	}

	@Test
	public void relayFallsWhileTheCountdownRuns() throws Exception {
		play(80, 292);
		Rectinfo next = startFalling(4);
		idleFor(2500);
		// 2.5 seconds take 100 down to 97: whole seconds only, plus one at the start.
		assertEquals(97, Rectdraw.zenx);
		tap(next);
		tap(lowest(1));
		assertEquals(5, resultType());
		assertEquals(2, Rectdraw.counter);
	}

	@Test
	public void aMissedTileStopsTheClock() throws Exception {
		play(80, 292);
		startFalling(4);
		playOnUntilItEnds(300);
		assertEquals(5, resultType());
		// Once a miss has opened the result, another 100 seconds open no second one.
		idleFor(100000);
		assertNull(opened());
	}

	@Test
	public void bombTileEndsTheGame() throws Exception {
		play(240, 292);
		assertTrue(Gamestart.bomb);
		startTile();
		// Bomb tiles (type 5) are not on screen at the start, so frames are drawn, up to 100,
		// until one has its centre on screen.
		for (int i = 0; i < 100 && lowest(5) == null; i++)
			step();
		tap(lowest(5));
		assertEquals(6, resultType());
		assertEquals(1, Rectdraw.counter);
	}

	@Test
	public void laterTapsInTheStartZoneDoNotSpeedUpTheClock() {
		play(80, 58);
		startTile();
		step();
		// the start tile now lies on the bottom row, still in the start zone
		touch(view, 40, Rectdraw.Screenheight - Rectdraw.heighty / 2);
		touch(view, 40, Rectdraw.Screenheight - Rectdraw.heighty / 2);
		idleFor(2500);
		assertEquals(3, Rectdraw.xscore);
	}

	@Test
	public void refilledRowsPutTheTargetInAnyOfTheFourColumns() throws Exception {
		play(240, 58);
		startTile();
		Set<Integer> columns = new HashSet<Integer>();
		// Without taps, each frame is checked for the row just refilled above the screen, at y =
		// -heighty, and the column of its type-0 tile is recorded.
		for (int i = 0; i < 1500; i++) {
			frame();
			for (Rectinfo[] row : (Rectinfo[][]) field("rectinfos"))
				for (int j = 0; j < row.length; j++)
					if (row[j].y == -Rectdraw.heighty && row[j].type == 0)
						columns.add(j);
		}
		assertEquals(4, columns.size());
	}

	@Test
	public void correctTapsPlayNotesOnlyWithSoundOn() throws Exception {
		play(80, 58);
		ShadowSoundPool sounds = shadowOf((SoundPool) field("soundPool"));
		startTile();
		assertTrue(notePlayed(sounds));
		assertFalse(sounds.wasResourcePlayed(R.raw.gameover));

		// The switch is read from these shared preferences on each tap; the game need not be
		// reopened for it to take effect.
		RuntimeEnvironment.getApplication().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit()
				.putBoolean("soundState", false).commit();
		sounds.clearPlayed();
		step();
		tap(lowest(0));
		tap(lowest(1));
		assertFalse(notePlayed(sounds));
		assertFalse(sounds.wasResourcePlayed(R.raw.gameover));
	}

	private static boolean notePlayed(ShadowSoundPool sounds) throws Exception {
		// Scans the generated R.raw ids, counting any resource whose name starts with "note" as a
		// note.
		for (Field note : R.raw.class.getFields())
			if (note.getName().startsWith("note") && sounds.wasResourcePlayed(note.getInt(null)))
				return true;
		return false;
	}
}
