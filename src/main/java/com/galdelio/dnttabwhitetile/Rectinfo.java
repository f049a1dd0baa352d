/*
 * Holds one tile's position, size and style code, and paints it onto a canvas the caller supplies.
 * draw first paints the tile body chosen by type. It then draws the current mode's score or timer
 * text near the top centre, reading and sometimes resetting timer strings held statically in
 * Rectdraw. x, y and type are public so the caller can move or restyle a tile between draws, while
 * width and height stay fixed after construction.
 */
package com.galdelio.dnttabwhitetile;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Rectinfo {
	public int x;
	public int y;
	private int width;
	private int height;

	public int type;// selects how the rect is drawn

	public Rectinfo(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		width = w;
		height = h;

	}

	/**
	 * Each style paints a full rect in one colour, then the same rect one pixel shorter in
	 * another. With a filling paint, this leaves a 1 px strip of the first colour on the right and
	 * bottom edges. A type with no branch here, such as 3, paints no tile but still gets the text
	 * below.
	 */
	public void draw(Canvas canvas, Paint paint) {

		paint.setStrokeWidth(2);
		if (type == 0)// this will draw orange , button to play next note
		{

			paint.setColor(Color.parseColor("#ee6800"));
			canvas.drawRect(x, y, x + width, y + height, paint);
			paint.setColor(Color.parseColor("#f18632"));
			paint.setStrokeWidth(2);
			canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
			paint.setColor(Color.BLACK);

			// While the timer is idle, the prompt in Rectdraw.go is drawn at x 20, three and a
			// half rows down; with heighty 320 that is y 1120.
			if (Rectdraw.checktimer == false) {

				paint.setColor(Color.WHITE);
				canvas.drawText(Rectdraw.go, 20,

				(Rectdraw.heighty * 4 - (Rectdraw.heighty / 2)), paint);

			}

		} else if (type == 1)// this will draw orange rect with white fill
		{
			paint.setColor(Color.parseColor("#f18632"));
			canvas.drawRect(x, y, x + width, y + height, paint);
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(2);
			canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
		} else if (type == 2)// this will draw light rect
		{
			paint.setColor(Color.parseColor("#f18632"));
			canvas.drawRect(x, y, x + width, y + height, paint);
			paint.setColor(Color.parseColor("#d6c9bd"));
			paint.setStrokeWidth(2);
			canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
		} else if (type == 4) {
			paint.setColor(Color.parseColor("#f18632"));
			canvas.drawRect(x, y, x + width, y + height, paint);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(2);
			canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);

			// Inset 10 px on each side, as type 5, so it stays inside the tile.
			canvas.drawRect(x + 10, y + 10, x + width - 10, y + height - 10,
					paint);
		} else if (type == 5)// this will draw red rect with black inner rect
		{
			paint.setColor(Color.parseColor("#ee6800"));
			canvas.drawRect(x, y, x + width, y + height, paint);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(2);
			canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
			paint.setColor(Color.BLACK);
			canvas.drawRect(x + 10, y + 10, x + width - 10, y + height - 10,
					paint);
		}
		// draw the score or timer of the current game type
		if (MainActivity.type == 2)
		{

			paint.setColor(Color.parseColor("#773400"));
			canvas.drawText("" + Rectdraw.counter, Rectdraw.Screenwidth / 2 + 10, 50,
					paint);
			// The size set after drawText applies to later text drawn with this paint, not to the
			// line just drawn.
			paint.setTextSize(40);

		} else if (MainActivity.type == 1) {
			paint.setColor(Color.BLACK);
			// With the timer idle, the shown time is forced to "000.000".
			if(Rectdraw.checktimer == false)
			Rectdraw.countdown = "0"+String.format("%02d", 0) + "."
					+ String.format("%03d", 0);

			canvas.drawText(Rectdraw.countdown, Rectdraw.Screenwidth / 2 + 10,
					50, paint);
			paint.setTextSize(40);
		} else if (MainActivity.type == 3) {

			paint.setColor(Color.parseColor("#773400"));
			// countdown1 is built from zenx and secs; for example, zenx 30 and secs 5 give
			// "030.005".
			if(Rectdraw.checktimer == false)
			Rectdraw.countdown1 = "0"+String.format("%02d", Rectdraw.zenx) + "."
					+ String.format("%03d", Rectdraw.secs);

			canvas.drawText(Rectdraw.countdown1, Rectdraw.Screenwidth / 2 + 10,
					50, paint);
			paint.setTextSize(40);
		} else if (MainActivity.type == 1) {
			paint.setColor(Color.parseColor("#773400"));
			if(Rectdraw.checktimer == false)
			Rectdraw.countdown = "0"+String.format("%02d", 0) + "."
					+ String.format("%03d", 0);

			canvas.drawText(Rectdraw.countdown, Rectdraw.Screenwidth / 2 + 10,
					50, paint);
			paint.setTextSize(40);
		}

		else if (MainActivity.type == 4) {

			paint.setColor(Color.parseColor("#773400"));
			if(Rectdraw.checktimer == false)
			Rectdraw.countdown = "0"+String.format("%02d", 0) + "."
					+ String.format("%03d", 0);

			canvas.drawText(Rectdraw.countdown, Rectdraw.Screenwidth / 2 + 10,
					50, paint);
			paint.setTextSize(40);
		} else if (MainActivity.type == 5) {
			paint.setColor(Color.parseColor("#773400"));
			if(Rectdraw.checktimer == false)
			Rectdraw.countdown1 = "0"+String.format("%02d", Rectdraw.zenx) + "."
					+ String.format("%03d", Rectdraw.secs);

			canvas.drawText(Rectdraw.countdown1, Rectdraw.Screenwidth / 2 + 10,
					50, paint);
			paint.setTextSize(40);
		}

		else if (MainActivity.type == 6) {

			paint.setColor(Color.parseColor("#773400"));
			canvas.drawText("" + Rectdraw.counter, Rectdraw.Screenwidth / 2 + 10,
					50, paint);
			paint.setTextSize(40);
		}

	}
}
