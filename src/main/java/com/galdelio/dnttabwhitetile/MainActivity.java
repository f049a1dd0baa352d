package com.galdelio.dnttabwhitetile;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Hosts the Rectdraw game view. The mode comes from the "gametype" extra set by the menu.
 */
public class MainActivity extends Activity {
	public static int type = 0;// set type (easy and difficult for playing
								// game)
	public static int typegame = 0;// to set game mode
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Rectdraw(getApplicationContext()));
		// hide status bar with flag
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
		ActionBar actionBar = getActionBar();
		actionBar.hide();// hide the actionbar
		Bundle bundle = getIntent().getExtras();
		// Kept in a static so Rectinfo.draw can choose which score or timer to show.
		type = bundle.getInt("gametype");
		typegame = bundle.getInt("typegame");//set typegame from extra
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Rectdraw statics and the bomb flag outlive this activity. They are reset here so the
		// next game starts clean before the menu reopens.
		Rectdraw.score = 0;
		
		Rectdraw.x = 0;
		Rectdraw.zenx = 100;

		Rectdraw.zenxscore = 100;
		Rectdraw.checktimer = false;
		Intent myIntent = new Intent(getApplicationContext(), Startgame.class);
		Gamestart.bomb = false;
		Rectdraw.countdown = String.format("%02d", 0) + ":"
				+ String.format("%03d", 0);
		Rectdraw.xscore = 0;
		Rectdraw.go = "";
		Rectdraw.counter = 0;// to again set counter value to zero

		startActivity(myIntent);
	}

}
