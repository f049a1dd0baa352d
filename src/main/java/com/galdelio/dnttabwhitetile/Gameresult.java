/*
 * Shows the result screen after a round of one of six game modes, picked by the integer extra
 * "type" (1 Classic, 2 Arcade, 3 Zen, 4 Rush, 5 Relay, 6 Bomb). onCreate loads the stored bests
 * from the private preferences file "PROJECT_NAME" through getScore and getsecs, then takes the
 * finished round's score from static fields of Rectdraw. bestgamescore compares the two, writes
 * both lines of text and saves all six mode scores again through saveScore. Classic also saves its
 * fraction through saveSecs. The again and back buttons reset the shared Rectdraw state before
 * starting the next screen. A bottom WebView shows a banner whose taps open WebViewActivity.
 */
package com.galdelio.dnttabwhitetile;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Gameresult extends Activity {
	int secs;
	/**
	 * Stored best per mode, filled in onCreate only for the mode just played; the others stay 0.
	 */
	public int arcadepreviousgamescore = 0;
	public int classicpreviousgamescore = 0;
	public int classicpreviousgamescoresecs = 0;
	public int zenpreviousgamescore = 0;
	public int rushpreviousgamescore = 0;
	public int relaypreviousgamescore = 0;
	public int bombpreviousgamescore = 0;
	/**
	 * getScore first fills every one of these from preferences, then onCreate overwrites only the
	 * played mode with the new round's result. The rest then carry the stored bests into saveScore
	 * unchanged.
	 */
	public int arcadecurrentgamescore;
	public int classiccurrentgamescore;
	public int classiccurrentgamescoresecs;
	public int zencurrentgamescore;
	public int rushcurrentgamescore;
	public int relaycurrentgamescore;
	public int bombcurrentgamescore;
	public int arcadevalue;
	public int rushcurrentgamescoresecs;
	/**
	 * bestgamescore swaps these two label texts when the round ties or beats the stored best.
	 */
	public String pastscorelabel = "Bestscore: ";
	public String gamescorelabel = "score: ";
	public String temp = "";
	public static WebView bottamAdd;
	TextView gamescore, pastscore, again, back, share;
	TextView typegame;
	TranslateAnimation translation;
	public int type;
	Animation scorevalue;
	int x = 0;
	int y = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameresult);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// getActionBar() may return null when the theme has no action bar, so hide() would then
		// throw.
		ActionBar actionBar = getActionBar();
		actionBar.hide();
		gamescore = (TextView) findViewById(R.id.score);
		pastscore = (TextView) findViewById(R.id.previous);
		typegame = (TextView) findViewById(R.id.type);
		back = (TextView) findViewById(R.id.back);
		share = (TextView) findViewById(R.id.share);
		again = (TextView) findViewById(R.id.again);
		// getExtras() is dereferenced directly, so launching this activity without extras throws.
		type = getIntent().getExtras().getInt("type");
		share.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View view) {
			        // The shared text is the app name plus a store link built from this app's
			        // package name, so it follows the package id.
			        String shareBody = "Download "+getString(R.string.app_name)+" http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
			        Intent shareIntent = new Intent(Intent.ACTION_SEND);
			        shareIntent.setType("text/plain");
			        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); //Subject
			        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody); //Content
			        startActivity(Intent.createChooser(shareIntent,getString(R.string.app_name)));


			    }
				});
		// bottomAdd

		bottamAdd = (WebView) findViewById(R.id.bottomadd);
		// Both branches set the same transparent background, so the WebView looks the same on
		// every API level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			bottamAdd.setBackgroundColor(Color.TRANSPARENT);
		} else {
			bottamAdd.setBackgroundColor(Color.TRANSPARENT);
		}
		// Full width, with a height taken from Splash.addHeight, so the banner keeps the size set
		// by the splash screen.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, Splash.addHeight);
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, bottamAdd.getId());
		bottamAdd.setLayoutParams(params1);
		// With no banner URL the WebView stays empty but still takes up its space.
		if (BannerAdvertisment.AdsUrl != null)
			bottamAdd.loadUrl(BannerAdvertisment.AdsUrl);

		bottamAdd.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN opens the click URL, so a single tap launches it once, not once
				// per move or up event.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					StartWebView(BannerAdvertisment.ClickUrl);
				}
				// Returning true for every event keeps all touches away from the WebView itself,
				// so the banner page never scrolls or follows its own links.
				return true; // The listener has consumed the event

			}
		});
		// Bottom Add
		again.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// These static resets put Rectdraw back to its start values before MainActivity
				// reads them, since nothing carries the reset through the intent.
				Rectdraw.go = "Play";
				Rectdraw.checktimer = false;
				Rectdraw.score = 0;
				Rectdraw.x = 0;
				Rectdraw.zenx = 100;
				Rectdraw.zenxscore = 100;
				Intent myIntent = new Intent(getApplicationContext(),
						MainActivity.class);
				myIntent.putExtra("gametype", type);
				startActivity(myIntent);
				// Only Bomb sets the flag here. Replaying any other mode leaves Gamestart.bomb as
				// it was.
				if (type == 6)
					Gamestart.bomb = true;

				// Builds "00:000", the zeroed countdown text.
				Rectdraw.countdown = String.format("%02d", 0) + ":"
						+ String.format("%03d", 0);
				Rectdraw.xscore = 0;
				Rectdraw.counter = 0;
				overridePendingTransition(R.anim.pushin, R.anim.right);
				finish();
				// Started after MainActivity, so the full-screen ad is the last activity launched.
				// The "Caller" extra tells it which screen opened it.
				if(FullScreenAdvertisment.AdsUrl!=null)
				{
				Intent i=new Intent(getApplicationContext(),FulladdScreen.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				i.putExtra("Caller", "Gameresult");
				startActivity(i);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same reset as the again button, and it also clears the bomb flag, because the
				// menu may start any mode next.
				Rectdraw.score = 0;
				Rectdraw.x = 0;
				Rectdraw.zenx = 100;
				Rectdraw.zenxscore = 100;
				Rectdraw.go = "Play";
				Rectdraw.checktimer = false;
				Gamestart.bomb = false;
				Rectdraw.countdown = String.format("%02d", 0) + ":"
						+ String.format("%03d", 0);
				Rectdraw.xscore = 0;
				Rectdraw.counter = 0;
				Intent i = new Intent(getApplicationContext(), Startgame.class);
                // CLEAR_TOP finishes whatever sits above an existing Startgame in the task instead
                // of stacking a second menu.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);                         
				startActivity(i);
				overridePendingTransition(R.anim.pushin, R.anim.right);
				finish();

			}
		});
		// Loading must come before the assignments below, because getScore overwrites every
		// current-score field with stored values. The fresh Rectdraw result for the played mode
		// then replaces only its own field.
		if (type == 2)
			arcadepreviousgamescore = getScore(type);
		if (type == 5)
			relaypreviousgamescore = getScore(type);
		if (type == 6)
			bombpreviousgamescore = getScore(type);
		if (type == 1) {
			classicpreviousgamescore = getScore(type);
			classicpreviousgamescoresecs = getsecs(type);
		}
		if (type == 4)
			rushpreviousgamescore = getScore(type);
		if (type == 3)
			zenpreviousgamescore = getScore(type);
		// Arcade uses its own if, so after it the else-if chain below still runs. Only one branch
		// matches any given type.
		if (type == 2) {
			arcadecurrentgamescore = Rectdraw.counter;
			bestgamescore(classiccurrentgamescore, arcadecurrentgamescore,
					zencurrentgamescore, rushcurrentgamescore,
					relaycurrentgamescore, bombcurrentgamescore, type,
					classiccurrentgamescoresecs, rushcurrentgamescoresecs);

		}
		if (type == 5) {
			relaycurrentgamescore = Rectdraw.counter;
			bestgamescore(classiccurrentgamescore, arcadecurrentgamescore,
					zencurrentgamescore, rushcurrentgamescore,
					relaycurrentgamescore, bombcurrentgamescore, type,
					classiccurrentgamescoresecs, rushcurrentgamescoresecs);

		} else if (type == 6) {
			bombcurrentgamescore = Rectdraw.counter;
			bestgamescore(classiccurrentgamescore, arcadecurrentgamescore,
					zencurrentgamescore, rushcurrentgamescore,
					relaycurrentgamescore, bombcurrentgamescore, type,
					classiccurrentgamescoresecs, rushcurrentgamescoresecs);

		} else if (type == 3) {
			zencurrentgamescore = Rectdraw.counter;
			bestgamescore(classiccurrentgamescore, arcadecurrentgamescore,
					zencurrentgamescore, rushcurrentgamescore,
					relaycurrentgamescore, bombcurrentgamescore, type,
					classiccurrentgamescoresecs, rushcurrentgamescoresecs);

		} else if (type == 1) {
			// Classic keeps a whole part from Rectdraw.xscore and a fraction from Rectdraw.secs.
			// The other modes use Rectdraw.counter.
			classiccurrentgamescore = Rectdraw.xscore;
			classiccurrentgamescoresecs = Rectdraw.secs;
			bestgamescore(classiccurrentgamescore, arcadecurrentgamescore,
					zencurrentgamescore, rushcurrentgamescore,
					relaycurrentgamescore, bombcurrentgamescore, type,
					classiccurrentgamescoresecs, rushcurrentgamescoresecs);

		} else if (type == 4) {
			rushcurrentgamescore = Rectdraw.counter;
			bestgamescore(classiccurrentgamescore, arcadecurrentgamescore,
					zencurrentgamescore, rushcurrentgamescore,
					relaycurrentgamescore, bombcurrentgamescore, type,
					classiccurrentgamescoresecs, rushcurrentgamescoresecs);

		}
		// Runs after bestgamescore, so for Relay the score line written there is replaced by the
		// "Game score:" text.
		gamescoreanimation(type);

	}
	/**
	 * The back key does nothing, so leaving this screen goes through the again or back buttons.
	 */
	@Override
	public void onBackPressed() {
		// Intentionally left empty.
	}
	/**
	 * Sets the custom font on every text view and writes the mode name. For Classic it also
	 * rewrites Rectdraw.countdown; for Relay, the score line.
	 */
	public void gamescoreanimation(int type) {
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/Amperzand.ttf");
		gamescore.setTypeface(tf);
		typegame.setTypeface(tf);
		pastscore.setTypeface(tf);
		share.setTypeface(tf);
		again.setTypeface(tf);
		back.setTypeface(tf);
		// Moves a view 300 pixels down over 5000 ms with a bounce, and keeps the end position
		// because fill-after is on.
		translation = new TranslateAnimation(0, 0, 0, 300);
		translation.setStartOffset(10);
		translation.setDuration(5000);
		translation.setFillAfter(true);
		translation.setInterpolator(new BounceInterpolator());
		if (type == 1) {
			// Pads the two parts: xscore 7 and secs 45 give "07.045".
			Rectdraw.countdown = String.format("%02d", Rectdraw.xscore) + "."
					+ String.format("%03d", Rectdraw.secs);
			typegame.setText("Classic Mode");
		} else if (type == 2)
			typegame.setText("Arcade Mode");
		else if (type == 6)
			typegame.setText("Bomb Mode");
		else if (type == 5) {
			typegame.setText("Relay Mode");
			gamescore.setText("Game score:  " + Rectdraw.counter);
		} else if (type == 3)
			typegame.setText("Zen Mode");
		else if (type == 4) {
			typegame.setText("Rush Mode");
		}
	}

	/**
	 * Writes all six mode scores in one commit, so each call must pass the stored value for every
	 * mode it isn't updating. Arcade's key is "previousscore" with no digit.
	 */
	public void saveScore(int Classic, int Arcade, int zen, int Rush,
			int Relay, int Bomb) {
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putInt("previousscore1", Classic);
		editor.putInt("previousscore", Arcade);
		editor.putInt("previousscore3", zen);
		editor.putInt("previousscore4", Rush);
		editor.putInt("previousscore5", Relay);
		editor.putInt("previousscore6", Bomb);

		// commit() writes synchronously and returns whether it succeeded. The result is ignored
		// here.
		editor.commit(); // Commit the edits!
	}

	/**
	 * Besides returning the stored score for the given type, this sets all six current-score
	 * fields as a side effect. Defaults come from the previous-score fields, which are still 0
	 * when onCreate calls this, so a first run reads 0 for every mode.
	 */
	public int getScore(int type) {
		int score = 0;
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		classiccurrentgamescore = pref.getInt("previousscore1",
				classicpreviousgamescore);
		arcadecurrentgamescore = pref.getInt("previousscore", arcadepreviousgamescore);
		zencurrentgamescore = pref.getInt("previousscore3", zenpreviousgamescore);
		rushcurrentgamescore = pref.getInt("previousscore4",
				rushpreviousgamescore);
		relaycurrentgamescore = pref.getInt("previousscore5",
				relaypreviousgamescore);
		bombcurrentgamescore = pref.getInt("previousscore6",
				bombpreviousgamescore);
		if (type == 1)
			score = classiccurrentgamescore;
		else if (type == 2)
			score = arcadecurrentgamescore;
		else if (type == 3)
			score = zencurrentgamescore;
		else if (type == 4)
			score = rushcurrentgamescore;
		else if (type == 5)
			score = relaycurrentgamescore;
		else if (type == 6)
			score = bombcurrentgamescore;

		// A type outside 1 to 6 returns 0.
		return score;
	}

	/**
	 * Three cases per mode. When the stored best is higher, the round shows as "score: " and the
	 * best as "Bestscore: ", and the old best is saved again. On a tie or a new best, the labels
	 * swap and both lines show the round's value. Example: stored Arcade 40, round 30 gives
	 * "score: 30" / "Bestscore: 40"; a round of 55 gives "Bestscore: 55" / "score: 55" and saves
	 * 55.
	 */
	public void bestgamescore(int classic, int arcade, int zen, int rush,
			int relay, int bomb, int type, int clasicsecs, int rushsecs) {
		// Arcade
		if (type == 2) {
			if (arcadepreviousgamescore > arcade) {
				gamescore.setText(gamescorelabel + arcade);
				pastscore.setText(pastscorelabel + arcadepreviousgamescore);
				saveScore(classic, arcadepreviousgamescore, zen, rush, relay, bomb);
			}
		 else if (arcade > arcadepreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + arcade);
				pastscore.setText(pastscorelabel + arcade);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			} else if (arcade == arcadepreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + arcade);
				pastscore.setText(pastscorelabel + arcade);

				saveScore(classic, arcade, zen, rush, relay, bomb);
			}
		} // Relay
		if (type == 5) {
			if (relaypreviousgamescore > relay) {
				gamescore.setText(gamescorelabel + relay);
				pastscore.setText(pastscorelabel + relaypreviousgamescore);
				saveScore(classic, arcade, zen, rush,
						relaypreviousgamescore, bomb);
			} else if (relay > relaypreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + relay);
				pastscore.setText(pastscorelabel + relay);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			} else if (relay == relaypreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + relay);
				pastscore.setText(pastscorelabel + relay);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			}
		}
		// Rush
		if (type == 4) {
			if (rushpreviousgamescore > rush) {
				gamescore.setText(gamescorelabel + rush);
				pastscore.setText(pastscorelabel + rushpreviousgamescore);
				saveScore(classic, arcade, zen,
						rushpreviousgamescore, relay, bomb);
			} else if (rush > rushpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + rush);
				pastscore.setText(pastscorelabel + rush);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			} else if (rush == rushpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + rush);
				pastscore.setText(pastscorelabel + rush);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			}
		} else if (type == 6) {// Bomb
			if (bombpreviousgamescore > bomb) {
				gamescore.setText(gamescorelabel + bomb);
				pastscore.setText(pastscorelabel + bombpreviousgamescore);
				saveScore(classic, arcade, zen, rush, relay,
						bombpreviousgamescore);
			} else if (bomb > bombpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + bomb);
				pastscore.setText(pastscorelabel + bomb);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			} else if (bomb == bombpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + bomb);
				pastscore.setText(pastscorelabel + bomb);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			}
		} else if (type == 3) {// Zen
			if (zenpreviousgamescore > zen) {
				gamescore.setText(gamescorelabel + zen);
				pastscore.setText(pastscorelabel + zenpreviousgamescore);
				saveScore(classic, arcade, zenpreviousgamescore, rush, relay,
						bomb);
			} else if (zen > zenpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + zen);
				pastscore.setText(pastscorelabel + zen);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			} else if (zen == zenpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + zen);
				pastscore.setText(pastscorelabel + zen);
				saveScore(classic, arcade, zen, rush, relay, bomb);
			}
		} else if (type == 1) {
			// The whole part is compared first, then the seconds: stored 12 and 340 stay the best
			// against a run of 12 and 100.
			if (classicpreviousgamescore > classic || (classicpreviousgamescore == classic
					&& classicpreviousgamescoresecs > Rectdraw.secs)) {
				// The fraction is printed unpadded: xscore 12 and secs 45 show "12.45's", while
				// the countdown text shows "12.045".
				gamescore.setText(gamescorelabel + classic + "." + Rectdraw.secs + "'s");
				pastscore.setText(pastscorelabel + classicpreviousgamescore + "."
						+ classicpreviousgamescoresecs + "'s");
				saveScore(classicpreviousgamescore, arcade, zen, rush, relay,
						bomb);
				// The stored fraction is written back with the stored whole part, so the pair
				// stays matched.
				saveSecs(classicpreviousgamescoresecs, rushsecs);
			} else if (classic > classicpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + classic + "." + Rectdraw.secs + "'s");
				pastscore.setText(pastscorelabel + classic + "." + Rectdraw.secs + "'s");
				saveScore(classic, arcade, zen, rush, relay, bomb);
				saveSecs(Rectdraw.secs, rushsecs);
			} else if (classic == classicpreviousgamescore) {
				gamescorelabel = "Bestscore: ";
				pastscorelabel = "score: ";
				gamescore.setText(gamescorelabel + classic + "." + Rectdraw.secs + "'s");
				pastscore.setText(pastscorelabel + classic + "." + Rectdraw.secs + "'s");
				saveScore(classic, arcade, zen, rush, relay, bomb);
				saveSecs(Rectdraw.secs, rushsecs);
			}

		}
	}

	/**
	 * Only the Classic fraction is persisted, under "previousscore10".
	 */
	public void saveSecs(int classicsecs, int rushsecs) {
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putInt("previousscore10", classicsecs);
		editor.commit(); // Commit the edits!
	}

	/**
	 * Reads the stored Classic fraction into classiccurrentgamescoresecs for any type, but returns
	 * it only for type 1; other types get 0.
	 */
	public int getsecs(int type) {
		int score = 0;
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		classiccurrentgamescoresecs = pref.getInt("previousscore10",
				classicpreviousgamescoresecs);

		if (type == 1)
			score = classiccurrentgamescoresecs;
		return score;

	}

	/**
	 * Opens the given URL in WebViewActivity through the "urlToOpen" extra. The URL is passed on
	 * as given, even when null.
	 */
	public void StartWebView(String url) {
		Intent myIntent = new Intent(getApplicationContext(),
				WebViewActivity.class);
		myIntent.putExtra("urlToOpen", url);
		startActivity(myIntent);
	}
}
