/*
 * Draws a two-column, four-row menu of tiles in an orange and white checkerboard and maps a
 * touch-down point to one of those tiles. Six mode tiles start MainActivity with a "gametype"
 * extra from 1 to 6, and some of them first reset static fields in Rectdraw. The sound tile flips
 * a boolean kept in SharedPreferences, which onDraw reads back on every frame to choose its label.
 * The last tile opens Splash.moreAppsURL, and init captures the grid once so drawing and
 * hit-testing share the same bounds.
 */
package com.galdelio.dnttabwhitetile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("DrawAllocation")
public class Gamestart extends View {
	int screenwidth;// to get screen dimensions
	int screenHeight;// to get screen dimensions
	/**
	 * Half the screen width in pixels, which is the width of each of the two tile columns.
	 */
	public int widthdevide;// to make relative widths
	/**
	 * A quarter of the screen height, which is the height of each of the four tile rows.
	 */
	public int heightdivide;// to make relative height
	/**
	 * Grid origin; both stay 0, so every rect and hit-test is measured from the view's top-left
	 * corner.
	 */
	int x = 0, y = 0;// screen left top corner
	Paint paint = new Paint();
	Context contexactivity;// local reference of activity
	Bitmap ring;// logo
	public static int starter;
	public boolean soundstate = true;
	private Bitmap play;
	public static int counter = 0;
	private boolean soundStatus1;
	/**
	 * Raised by the bomb tile just before MainActivity starts; MainActivity.onBackPressed sets it
	 * back to false.
	 */
	public static boolean bomb = false;

	public Gamestart(Context context) {
		super(context);

		init(context);
	}

	public Gamestart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Both constructors call this, so the view gets the same grid however it is built. A 720 x
	 * 1280 display gives widthdevide 360 and heightdivide 320; on an odd width, integer division
	 * drops the remainder and the grid stops one pixel short of the right edge.
	 */
	private void init(Context context) {
		contexactivity = context;
		// get screen height and width
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		screenwidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		widthdevide = screenwidth / 2;
		heightdivide = screenHeight / 4;// make 4 vertical division
		ring = BitmapFactory.decodeResource(getResources(), R.drawable.ring);
	}

	@Override
	// Methord call by touch event
	public boolean onTouchEvent(MotionEvent event) {

		int xcoardtouch = (int) event.getX();
		int ycoardtouch = (int) event.getY();

		// Only ACTION_DOWN acts; returning true keeps the rest of the gesture coming to this view.
		switch (event.getAction()) {// case touch down
		case MotionEvent.ACTION_DOWN:

			chechtouchpoint(xcoardtouch, ycoardtouch);
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:

			break;
		}

		return true;
	}

	/**
	 * Orange tiles are painted first, then white ones, each with the ring bitmap 10 px in from its
	 * corner, except the bottom-left tile. White labels sit on orange tiles and orange labels on
	 * white ones. Each label starts a quarter column in and half a row down, e.g. "Rush" at (450,
	 * 480) on a 360 x 320 grid.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// draw orange rects
		paint.setColor(Color.parseColor("#ee6800"));
		paint.setStrokeWidth(2);
		canvas.drawRect(x, y, widthdevide, heightdivide, paint);
		canvas.drawBitmap(ring, x + 10, y + 10, paint);
		canvas.drawRect(x + widthdevide, y + heightdivide, widthdevide * 2,
				heightdivide * 2, paint);
		canvas.drawBitmap(ring, widthdevide + 10, heightdivide + 10, paint);
		canvas.drawRect(x, y + heightdivide * 2, widthdevide, heightdivide * 3,
				paint);
		canvas.drawBitmap(ring, x + 10, heightdivide * 2 + 10, paint);
		canvas.drawRect(x + widthdevide, y + heightdivide * 3, widthdevide * 2,
				y + heightdivide * 4, paint);
		canvas.drawBitmap(ring, x + 10 + widthdevide, heightdivide * 3 + 10,
				paint);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
		canvas.drawRect(x + widthdevide, y, x + widthdevide * 2, y
				+ heightdivide, paint);
		canvas.drawBitmap(ring, x + 10 + widthdevide, y + 10, paint);
		canvas.drawRect(x, y + heightdivide, widthdevide, heightdivide * 2,
				paint);
		canvas.drawBitmap(ring, x + 10, heightdivide + 10, paint);
		canvas.drawRect(x + widthdevide, y + heightdivide * 2, x + widthdevide
				* 2, y + heightdivide * 3, paint);
		canvas.drawBitmap(ring, x + 10 + widthdevide, heightdivide * 2 + 10,
				paint);
		canvas.drawRect(x, y + heightdivide * 3, widthdevide, y + heightdivide
				* 4, paint);
		paint.setTextSize(35);
		canvas.drawText("Classic", widthdevide / 4, heightdivide / 2, paint);
		canvas.drawText("Rush", widthdevide + widthdevide / 4, heightdivide
				+ heightdivide / 2, paint);
		canvas.drawText("Relay", widthdevide / 4, heightdivide * 2
				+ heightdivide / 2, paint);

		// The label follows the stored preference, so a tap on the sound tile shows up on the next
		// frame.
		soundstate = getSoundState();
		if (soundstate)
			canvas.drawText("Sound ON", widthdevide + widthdevide / 4,
					heightdivide * 3 + heightdivide / 2, paint);
		if (!soundstate)
			canvas.drawText("Sound OFF", widthdevide + widthdevide / 4,
					heightdivide * 3 + heightdivide / 2, paint);

		paint.setColor(Color.parseColor("#ee6800"));
		paint.setTextSize(35);
		canvas.drawText("Arcade", (widthdevide / 4) + widthdevide,
				(heightdivide / 2), paint);
		canvas.drawText("Zen", (widthdevide / 4), (heightdivide / 2)
				+ heightdivide, paint);
		canvas.drawText("Bomb", (widthdevide / 4) + widthdevide,
				(heightdivide / 2) + heightdivide * 2, paint);
		canvas.drawText("More Apps", (widthdevide / 4),
				(heightdivide / 2) + heightdivide * 3, paint);

		// Requesting another draw from inside onDraw keeps the menu redrawing continuously, which
		// is how the sound label changes after a tap.
		invalidate();
	}

	// methord to check which rect has been touched
	public void chechtouchpoint(int x1, int y1) {
		// if user touches first rect it will call main activity with type 1
		if (x1 > x && x1 < (x + widthdevide) && y1 > y && y1 < (heightdivide))
		{
			// Bounds are strict, so a touch exactly on a grid line, such as x1 equal to
			// widthdevide, matches no tile. This top-left tile clears the Rectdraw timer fields
			// and sets the countdown text to "00:000" before launching.
			Rectdraw.go = "Play";
			starter = 10;
			Intent myIntent = new Intent(
					contexactivity.getApplicationContext(), MainActivity.class);
			myIntent.putExtra("gametype", 1);
			Rectdraw.checktimer = false;
			Rectdraw.startTime = 0L;
			Rectdraw.timeInMilliseconds = 0L;
			Rectdraw.timeSwapBuff = 0L;
			Rectdraw.updatedTime = 0L;
			Rectdraw.secs = 0;
			Rectdraw.milliseconds = 0;
			Rectdraw.mins = 0;

			Rectdraw.timeSwapBuff = 0L;
			Rectdraw.countdown = String.format("%02d", 0) + ":"
					+ String.format("%03d", 0);
			// NEW_TASK is needed because the start comes from the application context, not from an
			// Activity; CLEAR_TASK empties any existing task for MainActivity first.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			contexactivity.getApplicationContext().startActivity(myIntent);
		} else if (x1 > x + widthdevide && x1 < (x + widthdevide * 2) && y1 > y
				&& y1 < (heightdivide))// checking second rect
		{
			Intent myIntent = new Intent(
					contexactivity.getApplicationContext(), MainActivity.class);

			myIntent.putExtra("gametype", 2);
			myIntent.putExtra("typegame", "Classic");
			Rectdraw.go = "play";
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			contexactivity.getApplicationContext().startActivity(myIntent);

		} else if (x1 > x && x1 < (x + widthdevide) && y1 > y + heightdivide
				&& y1 < (heightdivide * 2)) {
			Rectdraw.go = "play";
			Intent myIntent = new Intent(
					contexactivity.getApplicationContext(), MainActivity.class);
			myIntent.putExtra("gametype", 3);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			contexactivity.getApplicationContext().startActivity(myIntent);

		} else if (x1 > x + widthdevide && x1 < (x + widthdevide * 2)
				&& y1 > y + heightdivide && y1 < (heightdivide * 2)) {
			Intent myIntent = new Intent(
					contexactivity.getApplicationContext(), MainActivity.class);

			myIntent.putExtra("gametype", 4);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			Rectdraw.go = "Play";
			contexactivity.getApplicationContext().startActivity(myIntent);

		} else if (x1 > x && x1 < (x + widthdevide) && y1 > y + heightdivide
				* 2 && y1 < (heightdivide * 3)) {
			Rectdraw.go = "Play";
			Intent myIntent = new Intent(
					contexactivity.getApplicationContext(), MainActivity.class);

			myIntent.putExtra("gametype", 5);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			contexactivity.getApplicationContext().startActivity(myIntent);

		}

		else if (x1 > x + widthdevide && x1 < (x + widthdevide * 2)
				&& y1 > y + heightdivide && y1 < (heightdivide * 3)) {
			// This y range also covers the second row, but an earlier branch already takes that
			// row, so only the third row reaches here. On a 360 x 320 grid, a touch at (500, 700)
			// lands here.
			Rectdraw.go = "Play";
			Intent myIntent = new Intent(
					contexactivity.getApplicationContext(), MainActivity.class);
			bomb = true;

			myIntent.putExtra("gametype", 6);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			contexactivity.getApplicationContext().startActivity(myIntent);

		} else if (x1 > x + widthdevide && x1 < (x + widthdevide * 2)
				&& y1 > y + heightdivide && y1 < (heightdivide * 4)) {

			// Only the bottom-right tile reaches this branch, because earlier branches take the
			// right column's upper rows.
			Rectdraw.go = "Play";

			// toggle sound on every touch, counting from the stored state
			counter = getSoundState() ? 0 : 1;
			// Each tap flips the stored value: a stored ON gives counter 1 and saves OFF, while a
			// stored OFF gives counter 2, saves ON and resets counter to 0.
			counter++;
			if (counter == 1) {
				soundstate = false;
				saveSoundState(soundstate);
			}
			if (counter == 2) {

				soundstate = true;
				saveSoundState(soundstate);
				counter = 0;

			}

		} else if (x1 > x && x1 < (x + widthdevide) && y1 > y + heightdivide
				&& y1 < (heightdivide * 4)) {
			// Bottom-left tile, the only one left in the left column after the branches above.
			System.out.println("Click on more apps");
			callMoreApps();

		}

	}

	/**
	 * commit writes synchronously, so the next frame's getSoundState already sees the new value.
	 */
	public void saveSoundState(boolean soundState) {
		soundStatus1 = soundState;
		SharedPreferences soundStatusPref = contexactivity.getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = soundStatusPref.edit();
		editor.putBoolean("soundState", soundState);
		editor.commit();
	}

	public boolean getSoundState() {
		SharedPreferences soundStatusPref = contexactivity.getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		// A missing key reads as true, so sound starts ON before any toggle has been saved.
		boolean sound = soundStatusPref.getBoolean("soundState", true);
		return sound;
	}

	private void callMoreApps() {
		// Any exception from parsing or starting the view intent, such as no app able to open the
		// URL, is printed and the menu stays as it was.
		try {
			String url = Splash.moreAppsURL;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			contexactivity.getApplicationContext().startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
