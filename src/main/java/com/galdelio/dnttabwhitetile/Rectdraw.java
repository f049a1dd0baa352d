/*
 * Runs a falling-tile tapping game inside one custom view: a grid of 6 rows by 4 columns of
 * Rectinfo tiles, where each row holds one type 0 tile (type 5 in row 0 when Gamestart.bomb is
 * set) and type 1 tiles in the other columns. onDraw calls invalidate() every pass, so it repeats
 * endlessly. Each pass draws the fixed bottom band, then moves and draws the tiles in drawBlocks
 * according to MainActivity.type, drops tiles that pass the screen bottom and rebuilds emptied
 * rows just above the top. Touches go through recttouch, whose first press in the start zone sets
 * GAMEstart and starts two handler loops: a 20 ms one that builds the countdown strings and a 1 s
 * one that counts x up or zenx down. Static fields hold the shared state, and checktimer is the
 * switch both loops stop on. Each game-ending path shown ends in resultwait, which opens
 * Gameresult.
 */
package com.galdelio.dnttabwhitetile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class Rectdraw extends View {
    /**
     * Static, and overwritten by every constructor call with the whole display's pixel size, which
     * can be larger than the view itself. The box sizes, the start zone and every off-screen test
     * derive from these two values.
     */
    public static int Screenwidth;
    public static int Screenheight;
    /**
     * Pixels each tile moves per frame in modes 2, 4, 5 and 6. drawBlocks assigns it per tile from
     * counter and the screen size. Once counter reaches 70, neither counter band assigns it, so it
     * keeps the value set while counter was 25 to 69.
     */
    public int speed;
    public int randomvalue;
    public int colorcode;
    /**
     * Rebuilt every 20 ms by updateTimerThread while checktimer is set. Each pairs a two-digit
     * whole part taken from a per-second counter with the millisecond part of the elapsed time.
     */
    public static String countdown = "";
    public static String countdown1 = "";
    /**
     * Shared run flag for both timer loops: recttouch sets it at game start and the end-of-game
     * branches clear it. Each loop then removes its own pending post on its next tick.
     */
    public static boolean checktimer = false;
    public static boolean checktimer1 = false;
    /**
     * Elapsed-time bookkeeping for the 20 ms loop: updatedTime is timeSwapBuff plus the uptime
     * since startTime, which recttouch records at the start press.
     */
    public static long startTime = 0;
    public static long timeInMilliseconds = 0;
    public static long timeSwapBuff = 0;
    public static long updatedTime = 0;

    public static int secs = 0;
    public static int milliseconds = 0;
    public static int mins = 0;
    public static String go = "play";


    /**
     * Step flag for modes 1 and 3: a scoring tap sets it, and every drawBlocks pass that sees it
     * true moves all tiles down one step. delay() posts its reset to false.
     */
    public static boolean statecheck = false;


    public int zenx2;
    public static int x = 0;
    public static int xscore = 0;
    /**
     * Starts at 100 and drops by one per timer tick in modes 3 and 5. zenxscore copies it so
     * countdown1 can show the remaining count.
     */
    public static int zenx = 100;
    public static int zenxscore;


    public Bitmap play;


    float density;
    public boolean gameover = false;

    public boolean finish = false;

    public int xcord;
    public int ycord;
    public int yvalue;


    public int yyyy;
    public int moovy;

    public static int i;
    public int check1, check2, check3, check4, check5;
    public int index;

    public static int timecounter;
    public static int heighty;
    /**
     * Number of scoring taps; drawBlocks picks the fall speed from it, with one band below 25 and
     * one from 25 to 69. score grows by 5 for each such tap.
     */
    public static int counter = 0;
    public static int score = 0;
    public Context contextactivity;
    Handler customHandler;

    int s;

    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {

            // Posting again before any work keeps the loop at about 20 ms even when this tick
            // changes nothing; the removeCallbacks below is what drops this fresh post and ends
            // the loop.
            h.postDelayed(updateTimerThread, 20);

            if (checktimer) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

                updatedTime = timeSwapBuff + timeInMilliseconds;

                // Example: updatedTime 65432 gives secs 65, then mins 1 and secs 5, and
                // milliseconds 432. With xscore 3, countdown becomes "03.432", since its whole
                // part comes from xscore rather than secs.
                secs = (int) (updatedTime / 1000);
                mins = secs / 60;
                secs = secs % 60;
                milliseconds = (int) (updatedTime % 1000);


                // Only modes 3 and 5 fill countdown1, because only they count zenx down.
                if (MainActivity.type == 3 || MainActivity.type == 5) {
                    countdown1 = String.format("%02d", zenxscore) + "."
                            + String.format("%03d", milliseconds);

                }
                countdown = String.format("%02d", xscore) + "."
                        + String.format("%03d", milliseconds);


            }

            // Reached on the first 20 ms tick after checktimer is cleared, so the strings keep the
            // last values written while it was set.
            if (checktimer == false) {


                h.removeCallbacks(updateTimerThread);


            }


        }
    };

    Paint paint;

    private SoundPool soundPool;
    private int soundID;

    private int soundID1;
    private int soundID2;
    private int soundID3;
    private int soundID4;

    private int soundID5;
    private int soundID6;
    private int soundID7;
    private int soundID8;
    private int soundID9;
    private int soundID10;
    private int soundID11;
    private int soundID12;
    private int soundID13;
    private int soundID14;
    private int soundID15;
    private int soundID16;
    private int soundID17;
    private int soundID18;
    private int soundID19;
    private int soundID20;
    private int soundID21;
    private int soundidgameover;

    boolean loaded = false;
    /**
     * Set by the start press in recttouch. Until then, modes 2, 4, 5 and 6 keep the tiles still,
     * and no tap scores or loses.
     */
    public boolean GAMEstart = false;
    public boolean statecheck1 = false;
    public boolean soundstate;

    /**
     * maxBox 5 gives the grid maxBox + 1 = 6 rows and maxBox - 1 = 4 columns; the column count
     * matches the divisor used for boxWidth.
     */
    int maxBox = 5;
    /**
     * Rows are filled and emptied as units, because every tile in a row shares one y and moves by
     * the same amount. Once onDraw starts rebuilding rows at the top, a row's array index no
     * longer tells its place on screen.
     */
    private Rectinfo[][] rectinfos = new Rectinfo[maxBox + 1][maxBox - 1];
    private int boxWidth;
    private int boxHeight;
    public int randomsound;
    /**
     * h drives the 20 ms string loop and h1 the one-second counter loop; both are created in the
     * constructor before either runnable can be posted.
     */
    Handler h;

    private Runnable updateTimerThread1 = new Runnable() {

        public void run() {
            // Runs once a second. Stopping works as in updateTimerThread: removeCallbacks clears
            // the post made just above.
            h1.postDelayed(updateTimerThread1, 1000);


            // Mode 2 and 6 ticks match no branch while checktimer is set, so the loop keeps
            // re-posting without changing anything until checktimer is cleared.
            if (checktimer == true && MainActivity.type == 1) {

                // The first tick runs 20 ms after recttouch posts it, so x reads 1 almost at once
                // and 2 at about 1.02 s.
                x = x + 1;
                xscore = x;

            } else if (checktimer == true && MainActivity.type == 3) {

                // Starting from 100, tick k leaves zenx at 100 - k and runs about 20 + (k - 1) ×
                // 1000 ms after the start, so zenx reaches 1 on tick 99, about 98.02 s in.
                zenx = zenx - 1;
                zenx2 = zenx;
                if (zenx <= 1) {
                    gameover = true;
                    resultwait();
                    // Clearing checktimer makes the next tick take the checktimer == false branch,
                    // which resets the counters and removes the loop's pending post.
                    checktimer = false;

                }

                zenxscore = zenx;
            } else if (checktimer == true && MainActivity.type == 5) {

                zenx = zenx - 1;


                if (zenx <= 1) {
                    gameover = true;
                    resultwait();
                    checktimer = false;
                }

                zenxscore = zenx;
            } else if (checktimer == true && MainActivity.type == 4) {
                x = x + 1;
                xscore = x;
            } else if (checktimer == false) {

                // Resets the per-second count and the shown remaining count before the loop stops.
                x = 0;
                zenxscore = 0;
                h1.removeCallbacks(updateTimerThread1);


            }

            else if (checktimer == false) {

                x = 0;
                zenxscore = 0;
                h1.removeCallbacks(updateTimerThread1);


            }


        }

    };
    Handler h1;

    /**
     * Must run on a thread with a Looper, normally the UI thread, because the no-argument Handler
     * constructors used below bind h and h1 to the constructing thread's queue.
     */
    public Rectdraw(Context context) {
        super(context);

        contextactivity = context;
        // Up to 10 sounds can play at once, on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Fires per finished sample whatever its status, so loaded becomes true after the
                // first of the 22 loads completes.
                loaded = true;
            }
        });

        soundID1 = soundPool.load(context, R.raw.note1, 1);
        soundID2 = soundPool.load(context, R.raw.note2, 1);
        soundID3 = soundPool.load(context, R.raw.note3, 1);
        soundID4 = soundPool.load(context, R.raw.note4, 1);


        soundID5 = soundPool.load(context, R.raw.note5, 1);
        soundID6 = soundPool.load(context, R.raw.note6, 1);
        soundID7 = soundPool.load(context, R.raw.note7, 1);
        soundID8 = soundPool.load(context, R.raw.note8, 1);
        soundID9 = soundPool.load(context, R.raw.note9, 1);
        soundID10 = soundPool.load(context, R.raw.note10, 1);
        soundID11 = soundPool.load(context, R.raw.note11, 1);
        soundID12 = soundPool.load(context, R.raw.note12, 1);
        soundID13 = soundPool.load(context, R.raw.note13, 1);
        soundID14 = soundPool.load(context, R.raw.note14, 1);
        soundID15 = soundPool.load(context, R.raw.note15, 1);
        soundID16 = soundPool.load(context, R.raw.note16, 1);
        soundID17 = soundPool.load(context, R.raw.note17, 1);
        soundID18 = soundPool.load(context, R.raw.note18, 1);
        soundID19 = soundPool.load(context, R.raw.note19, 1);
        soundID20 = soundPool.load(context, R.raw.note20, 1);
        soundID21 = soundPool.load(context, R.raw.note21, 1);

        soundidgameover = soundPool.load(context, R.raw.gameover, 1);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Rectdraw.Screenwidth = metrics.widthPixels;
        Rectdraw.Screenheight = metrics.heightPixels;

        density = metrics.density;

        // For a 480 × 800 display, each box is 120 × 160; heighty exports the box height as a
        // static value.
        boxWidth = Screenwidth / 4;

        boxHeight = Screenheight / 5;


        heighty = boxHeight;

        System.out.println("screen width" + Screenwidth);


        System.out.println("screen hidth divide" + Screenheight);

        // initilizeBlocks places tiles from boxWidth and boxHeight, so it has to run after both
        // are computed.
        initilizeBlocks();

        paint = new Paint();
        h = new Handler();
        h1 = new Handler();


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // the view leaves with its game, and each game loads its own samples
        soundPool.release();
    }

    /**
     * Lays out the starting board with row i at y = (i - 2) × boxHeight, so rows 0 and 1 start
     * above the screen. With a height of 800 (boxHeight 160), row 0 starts at -320, row 5 spans
     * 480 to 640, and the fixed band from yellowrect spans 640 to 800.
     */
    private void initilizeBlocks() {


        int x = 0;
        int y = 0 - boxHeight * 2;


        for (int i = 0; i < maxBox + 1; i++) {
            int index = randomcolor(0, 4);


            randomvalue = index;


            // Row 5's type 0 tile is always in column 0, the column whose lower part recttouch
            // accepts as the start press.
            if (i == 5) {
                index = 0;

            }


            for (int j = 0; j < maxBox - 1; j++) {


                // Only empty cells are filled, so existing tiles are never replaced; on a new view
                // every cell starts empty.
                if (rectinfos[i][j] == null) {

                    if (index == j) {


                        rectinfos[i][index] = new Rectinfo(x, y,
                                boxWidth, boxHeight);
                        // Only row 0 can get the type 5 tile, and only while Gamestart.bomb is set
                        // at layout time.
                        if (i == 0 && Gamestart.bomb) {
                            rectinfos[i][index].type = 5;
                        } else {
                            rectinfos[i][index].type = 0;
                        }

                    } else {
                        rectinfos[i][j] = new Rectinfo(x, y, boxWidth,
                                boxHeight);
                        rectinfos[i][j].type = 1;
                    }
                }


                x += boxWidth;
            }


            // Each row starts again at the left edge and sits one box lower than the row before.
            x = 0;

            y += boxHeight;
        }

    }


    /**
     * Only ACTION_DOWN is handled. Since getAction() is not masked, a second finger arrives as a
     * pointer-down action and is ignored. Returning true keeps the view receiving the rest of each
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int xcoardtouch = (int) event.getX();
        int ycoardtouch = (int) event.getY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                recttouch(xcoardtouch, ycoardtouch);
                break;


        }

        return true;
    }


    /**
     * Drawing order matters: the fixed band is painted first, and tiles drawn afterwards cover it
     * as they pass through.
     */
    @Override
    public void onDraw(Canvas canvas) {

        yellowrect(canvas);

        // Resets the colour that yellowrect left on the shared paint before the tiles are drawn
        // with it.
        paint.setColor(Color.CYAN);

        System.out.println("here value" + moovy);
        // Requesting another frame on every pass is what keeps tiles falling in modes 2, 4, 5 and
        // 6 with no touch input.
        invalidate();
        drawBlocks(canvas, paint);


        int x = 0;
        int y = 0 - boxHeight;

        // Rebuilds every row that drawBlocks emptied in this pass: each empty cell gets a new tile
        // at y = -boxHeight, one box above the top edge. Because a row empties all at once, each
        // rebuilt row gets exactly one type 0 tile (type 5 in row 0 under Gamestart.bomb), and
        // type 1 tiles fill its other columns.
        for (int i = 0; i < maxBox + 1; i++) {
            // index is 0 to 3, one of the four columns, as in initilizeBlocks.
            int index = randomcolor(0, 4);

            for (int j = 0; j < maxBox - 1; j++) {

                if (rectinfos[i][j] == null) {

                    if (index == j) {

                        rectinfos[i][index] = new Rectinfo(x, -boxHeight,
                                boxWidth, boxHeight);


                        if (i == 0 && Gamestart.bomb) {
                            rectinfos[i][index].type = 5;
                        } else {
                            rectinfos[i][index].type = 0;
                        }
                    } else {
                        rectinfos[i][j] = new Rectinfo(x, -boxHeight,
                                boxWidth, boxHeight);
                        rectinfos[i][j].type = 1;
                    }

                }


                x += boxWidth;
            }


            x = 0;

            y += boxHeight;
        }
    }

    /**
     * Each tile is drawn before it moves, so the screen shows the position from before this pass's
     * move. Modes 1 and 3 move only while statecheck is set, one step per pass. Modes 2, 4, 5 and
     * 6 move every pass by speed once GAMEstart is set. Any other mode value only draws.
     */
    private void drawBlocks(Canvas canvas, Paint paint) {
        for (int i = 0; i < maxBox + 1; i++) {
            for (int j = 0; j < maxBox - 1; j++) {

                if (rectinfos[i][j] != null) {
                    rectinfos[i][j].draw(canvas, paint);

                    if (MainActivity.type == 1) {
                        if (statecheck) {

                            System.out.println("state check");
                            // On an 854-pixel-tall screen, boxHeight is 170, so each step moves
                            // 188 pixels; elsewhere a step is exactly one box.
                            if (Screenheight == 854) {

                                rectinfos[i][j].y += (boxHeight + 18);
                            } else {
                                rectinfos[i][j].y += (boxHeight);
                            }
                        }

                        // A top edge at or past Screenheight means the tile is fully off screen.
                        // Only an untapped type 0 tile ends the game there; tiles of other types
                        // just leave.
                        if (rectinfos[i][j].y >= Screenheight) {
                            if (rectinfos[i][j].type == 0) {

                                gameover = true;
                                resultwait();
                                checktimer = false;

                            }
                        }
                    }


                    // Mode 3 steps like mode 1 and can also end on zenx, checked below.
                    if (MainActivity.type == 3) {
                        if (statecheck) {


                            if (Screenheight == 854) {

                                rectinfos[i][j].y += (boxHeight + 18);
                            } else {
                                rectinfos[i][j].y += (boxHeight);
                            }
                        }

                        if (rectinfos[i][j].y >= Screenheight) {
                            if (rectinfos[i][j].type == 0) {

                                gameover = true;
                                resultwait();
                                checktimer = false;

                            }
                        }
                        // In type 3 this check ends the game at zenx 2, one second before the
                        // timer's own check at 1. It fires once, as it stops the timer.
                        if (zenx <= 2 && checktimer) {

                            gameover = true;
                            resultwait();
                            checktimer = false;
                        }
                    } else if (MainActivity.type == 2) {


                        if (GAMEstart == true) {

                            // speed is in pixels per frame and is picked from the exact screen
                            // size. An unlisted size gets one in proportion to its height, as
                            // 480 x 800 has.
                            if (counter < 25) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 5;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 8;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 5;
                                } else {
                                    speed = Screenheight / 160;
                                }

                                if (Screenwidth < 480 && Screenheight < 800) {


                                    speed = 4;


                                }

                            }

                            // From 25 to 69 scoring taps the speed rises: 5 to 10 on 480 × 800, 8
                            // to 12 on 540 × 960, and Screenheight / 160 to Screenheight / 80
                            // otherwise, so a 1920-pixel-tall screen goes from 12 to 24 pixels per
                            // frame.
                            if (counter >= 25 && counter < 70) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 10;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 12;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 10;
                                } else {
                                    speed = Screenheight / 80;
                                }
                            }

                            if (Screenwidth < 480 && Screenheight < 800) {


                                speed = 8;

                            }


                            // With boxHeight 160 and speed 5, a tile takes 32 frames to fall one
                            // box height.
                            rectinfos[i][j].y += speed;


                            if (rectinfos[i][j].y >= Screenheight) {

                                if (rectinfos[i][j].type == 0) {


                                    statecheck1 = true;

                                    gameover = true;
                                    resultwait();
                                    checktimer = false;
                                }
                            }
                        }
                    } else if (MainActivity.type == 5) {


                        // Mode 5 falls like mode 2 and also ends on zenx, checked at the end of
                        // this branch.
                        if (GAMEstart == true) {

                            if (counter < 25) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 5;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 8;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 5;
                                } else {
                                    speed = Screenheight / 160;
                                }


                                if (Screenwidth < 480 && Screenheight < 800) {


                                    speed = 4;


                                }

                            }

                            if (counter >= 25 && counter < 70) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 10;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 12;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 10;
                                } else {
                                    speed = Screenheight / 80;
                                }


                                if (Screenwidth < 480 && Screenheight < 800) {


                                    speed = 8;

                                }
                            }


                            rectinfos[i][j].y += speed;


                            if (rectinfos[i][j].y >= Screenheight) {

                                if (rectinfos[i][j].type == 0) {


                                    gameover = true;
                                    resultwait();
                                    checktimer = false;
                                }
                            }
                            // Ends mode 5 when zenx reaches 0. This branch calls resultwait on
                            // every tile it checks and leaves checktimer as it is.
                            if (zenx <= 0) {

                                gameover = true;
                                resultwait();
                            }
                        }
                    } else if (MainActivity.type == 6) {


                        // Mode 6 falls like mode 2, with nothing ending the game except a type 0
                        // tile leaving the screen.
                        if (GAMEstart == true) {


                            if (counter < 25) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 5;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 8;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 5;
                                } else {
                                    speed = Screenheight / 160;
                                }


                                if (Screenwidth < 480 && Screenheight < 800) {


                                    speed = 4;


                                }

                            }

                            if (counter >= 25 && counter < 70) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 10;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 12;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 10;
                                } else {
                                    speed = Screenheight / 80;
                                }


                                if (Screenwidth < 480 && Screenheight < 800) {


                                    speed = 8;


                                }
                            }


                            rectinfos[i][j].y += speed;


                            if (rectinfos[i][j].y >= Screenheight) {

                                if (rectinfos[i][j].type == 0) {


                                    gameover = true;
                                    resultwait();
                                    checktimer = false;
                                }
                            }
                        }
                    } else if (MainActivity.type == 4) {


                        // Mode 4 falls like mode 2; its per-second count is kept in x by the
                        // one-second loop.
                        if (GAMEstart == true) {


                            if (counter < 25) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 5;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 8;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 5;
                                } else {
                                    speed = Screenheight / 160;
                                }


                                if (Screenwidth < 480 && Screenheight < 800) {


                                    speed = 4;


                                }

                            }

                            if (counter >= 25 && counter < 70) {


                                if (Screenwidth == 480 && Screenheight == 800) {
                                    speed = 10;
                                } else if (Screenwidth == 540 && Screenheight == 960) {
                                    speed = 12;
                                } else if (Screenwidth == 480 && Screenheight == 854) {

                                    System.out.println("tabs" + Screenheight);
                                    speed = 10;
                                } else {
                                    speed = Screenheight / 80;
                                }


                                if (Screenwidth < 480 && Screenheight < 800) {


                                    speed = 8;


                                }
                            }


                            rectinfos[i][j].y += speed;


                            if (rectinfos[i][j].y >= Screenheight) {

                                if (rectinfos[i][j].type == 0) {


                                    gameover = true;
                                    resultwait();
                                    checktimer = false;
                                }
                            }
                        }
                    }
                    // Removal comes after the mode's own bottom check, so a type 0 tile ends the
                    // game in the same pass it is dropped. The rebuild loop in onDraw then
                    // respawns the emptied row.
                    if (rectinfos[i][j].y >= Screenheight) {

                        rectinfos[i][j] = null;
                    }
                }

            }
        }


    }


    /**
     * Returns a value from min up to min + count - 1: randomcolor(0, 4) gives 0 to 3.
     */
    public int randomcolor(int min, int count) {

        int randomNum = min + (int) (Math.random() * count);
        return randomNum;
    }

    public int randomcolor1(int min, int count) {

        int randomNum = min + (int) (Math.random() * count);
        return randomNum;
    }


    /**
     * Handles one press at (x1, y1) in view pixels. The start test accepts only column 0 with y1
     * above Screenheight - 2 × boxHeight; its upper bound lies below the screen, so it never
     * rejects a press. With a height of 800, that means any press with x 1 to 119 and y over 480,
     * which covers row 5's forced tile and the band under it.
     */
    public void recttouch(int x1, int y1) {
        int x = 0;
        int y = 0;

        if (x1 > x && x1 < x + boxWidth) {
            // Only the touch that starts the game starts the timers.
            if (y1 > (y - boxHeight * 2) + Screenheight
                    && y1 < Screenheight + boxHeight && !GAMEstart) {
                GAMEstart = true;
                checktimer = true;
                startTime = SystemClock.uptimeMillis();

                // Both loops start from this press, and each first runs 20 ms later.
                h.postDelayed(updateTimerThread, 20);
                h1.postDelayed(updateTimerThread1, 20);


            }
        }


        // The hit test runs in this same call with GAMEstart already true, so the press that
        // starts the game on row 5's type 0 tile also scores as the first tap. Bounds are strict,
        // so a press exactly on a tile edge hits nothing.
        x = 0;
        y = 0 - boxHeight;
        for (int i = 0; i < maxBox + 1; i++) {
            for (int j = 0; j < maxBox - 1; j++) {


                if (rectinfos[i][j] != null) {

                    if (x1 > rectinfos[i][j].x
                            && x1 < rectinfos[i][j].x + boxWidth) {


                        if (y1 > rectinfos[i][j].y
                                && y1 < rectinfos[i][j].y + boxHeight) {

                            // A new Gamestart is built on every hit to read getSoundState, and
                            // randomsound(1, 20) then picks a note number from 1 to 20.
                            Gamestart soundobj = new Gamestart(contextactivity);
                            soundstate=soundobj.getSoundState();
                            if(soundstate) {
                                randomsound = randomsound(1, 20);
                            }

                                // A scoring tap plays the note, sets statecheck so modes 1 and 3
                                // step down, adds 5 to score and 1 to counter, and marks the tile
                                // type 2. A second tap on that tile then matches neither branch
                                // and does nothing.
                                if (rectinfos[i][j].type == 0 && GAMEstart == true) {


                                    if(soundstate) {
                                        sound(randomsound, 0);
                                    }

                                    statecheck = true;
                                    score = score + 5;
                                    rectinfos[i][j].type = 2;
                                    counter = counter + 1;

                                    if (rectinfos[i][j].type == 2) {

                                        delay();


                                    }


                                } else if ((rectinfos[i][j].type == 1 || rectinfos[i][j].type == 5) && GAMEstart == true) {

                                // A press on a type 1 or type 5 tile after the start loses. The
                                // tile becomes type 4, and sound(1000, 0) matches no note number,
                                // so it plays the game-over sample; both loops are then told to
                                // stop.
                                rectinfos[i][j].type = 4;

                                if(soundstate) {
                                    sound(1000, 0);
                                }



                                checktimer = false;
                                gameover = true;

                                resultwait();


                            }


                        }


                    }
                }
                x += boxWidth;
            }
            y += boxHeight;
            x = 0;
        }


    }


    /**
     * Clears go and posts resulpage with no delay on a Handler for the calling thread, so the
     * screen change runs after the current touch or draw pass returns rather than inside it. Each
     * call posts its own resulpage.
     */
    public void resultwait() {
        Rectdraw.go = "";
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                resulpage();

            }

        }, 0);

    }

    /**
     * Posts the reset instead of clearing statecheck now, so it stays true until the queue reaches
     * this runnable; every drawBlocks pass before then steps the tiles in modes 1 and 3.
     */
    public void delay() {
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                statecheck = false;


            }

        }, 0);
    }

    public void delayyy() {
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                statecheck = true;


            }

        }, 0);
    }

    /**
     * Starts Gameresult from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
     * FLAG_ACTIVITY_CLEAR_TASK also finishes the activities already in that task, the game screen
     * among them. The mode travels as the "type" extra.
     */
    public void resulpage() {


        Intent myIntent = new Intent(contextactivity.getApplicationContext(),
                Gameresult.class);
        myIntent.putExtra("type", MainActivity.type);

        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contextactivity.getApplicationContext().startActivity(myIntent);


    }


    /**
     * Plays on both channels at the music stream's current volume as a fraction of its maximum;
     * for example, volume 7 of 15 gives about 0.467. Numbers 1 to 21 pick a note. Any other number
     * plays the game-over sample when the gameover parameter, which shadows the field, is 0, and
     * plays nothing otherwise. Each sound plays once, at normal rate, with priority 1.
     */
    public void sound(int randomsound, int gameover) {
        AudioManager audioManager = (AudioManager) contextactivity.getSystemService(Context.AUDIO_SERVICE);
        // Getting the user sound settings
        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = actualVolume / maxVolume;
        if (randomsound == 1) {
            soundPool.play(soundID1, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 2) {
            soundPool.play(soundID2, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 3) {
            soundPool.play(soundID3, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 4) {
            soundPool.play(soundID4, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 5) {
            soundPool.play(soundID5, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 6) {
            soundPool.play(soundID6, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 7) {
            soundPool.play(soundID7, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 8) {
            soundPool.play(soundID8, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 9) {
            soundPool.play(soundID9, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 10) {
            soundPool.play(soundID10, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 11) {
            soundPool.play(soundID11, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 12) {
            soundPool.play(soundID12, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 13) {
            soundPool.play(soundID13, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 14) {
            soundPool.play(soundID14, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 15) {
            soundPool.play(soundID15, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 16) {
            soundPool.play(soundID16, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 17) {
            soundPool.play(soundID17, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 18) {
            soundPool.play(soundID18, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 19) {
            soundPool.play(soundID19, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 20) {
            soundPool.play(soundID20, volume, volume, 1, 0, 1.0f);
        } else if (randomsound == 21) {
            soundPool.play(soundID21, volume, volume, 1, 0, 1.0f);
        } else if ( gameover == 0) {
            soundPool.play(soundidgameover, volume, volume, 1, 0, 1.0f);
        }

    }


    /**
     * Same formula as randomcolor: randomsound(1, 20) returns 1 to 20.
     */
    public int randomsound(int min, int count) {
        int randomNum = min + (int) (Math.random() * count);
        return randomNum;
    }


    /**
     * Draws the fixed band at y = 4 × boxHeight, the lowest fifth of the screen, as four boxes
     * each one box wide.
     */
    public void yellowrect(Canvas canvas) {

        // the bottom row is offset horizontally by the static field x
        int y = boxHeight * 4;
        // Each box is painted twice: full size in the first colour, then one pixel narrower and
        // shorter in the second, so with a fill style the first colour stays visible as a
        // one-pixel edge along the right and bottom.
        paint.setColor(Color.parseColor("#ee6800"));
        canvas.drawRect(x, y, x + boxWidth, y + boxHeight, paint);
        paint.setColor(Color.parseColor("#f8c299"));
        paint.setStrokeWidth(2);
        canvas.drawRect(x, y, x + boxWidth - 1, y + boxHeight - 1, paint);
        paint.setColor(Color.parseColor("#ee6800"));
        canvas.drawRect(x + boxWidth, y, x + boxWidth * 2, y + boxHeight,
                paint);
        paint.setColor(Color.parseColor("#f8c299"));
        paint.setStrokeWidth(2);
        canvas.drawRect(x + boxWidth, y, x + boxWidth * 2 - 1, y + boxHeight
                - 1, paint);

        paint.setColor(Color.parseColor("#ee6800"));
        canvas.drawRect(x + boxWidth * 2, y, x + boxWidth * 3, y + boxHeight,
                paint);
        paint.setColor(Color.parseColor("#f8c299"));
        paint.setStrokeWidth(2);
        canvas.drawRect(x + boxWidth * 2, y, x + boxWidth * 3 - 1, y
                + boxHeight - 1, paint);
        paint.setColor(Color.parseColor("#ee6800"));
        canvas.drawRect(x + boxWidth * 3, y, x + boxWidth * 4, y + boxHeight,
                paint);
        paint.setColor(Color.parseColor("#f8c299"));
        paint.setStrokeWidth(2);
        canvas.drawRect(x + boxWidth * 3, y, x + boxWidth * 4 - 1, y
                + boxHeight - 1, paint);
    }
}
