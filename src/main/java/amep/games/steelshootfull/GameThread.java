package amep.games.steelshootfull;

import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.input.InputObject;
import amep.games.steelshootfull.input.ScrollHandler;
import amep.games.steelshootfull.world.GameWorld;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Game loop thread. The RUNNING state updates the world and draws a frame at a fixed pace. The
 * other states only drain input or wait, and every iteration checks whether the level is finished.
 */
public class GameThread extends Thread {

    /**
     * JUST_PAUSING sleeps PAUSING_TIME and then switches back to RUNNING. PAUSED, STARTING,
     * LEVEL_FINISHED and GAME_OVER only poll input every 50 ms.
     */
    public static final int RUNNING = 0;
    public static final int PAUSED = 1;
    public static final int STARTING = 2;
    public static final int JUST_PAUSING = 3;
    public static final int LEVEL_FINISHED = 4;
    public static final int GAME_OVER = 5;
    /**
     * Delay in milliseconds between an unpause and the next updated frame.
     */
    private static final int PAUSING_TIME = 200;
    private int mCurrState;
    private SurfaceHolder mSurfaceHolder;
    private boolean isFinished;

    /**
     * Holds at most 25 pending input events.
     */
    private final ArrayBlockingQueue<InputObject> inputQueue = new ArrayBlockingQueue<InputObject>(GameInfo.INPUT_QUEUE_SIZE);
    private final Object inputQueueMutex = new Object();
    public boolean started = false;
    private final Context mContext;

    public GameThread(SurfaceHolder surfaceHolder, Context context) {
        mSurfaceHolder = surfaceHolder;
        mContext = context;
        mCurrState = RUNNING;
        isFinished = false;

        // Registers this thread with the initializer so other parts can reach it.
        GameInitializer.getInstance().gameThread = this;
        GameInitializer.getInstance().isThreadReady = true;
    }

    @Override
    public void run() {

        started = true;
        long previousTimeInstant = System.currentTimeMillis();
        long curTimeInstant;

        while (!isFinished) {

            curTimeInstant = System.currentTimeMillis();

            if (mCurrState == RUNNING) {

                // A frame runs only when more than 40 ms have passed since the last one, which
                // gives at most about 25 frames per second.
                if(curTimeInstant - previousTimeInstant > 40L) {

                    processInput();
                    Canvas c = null;
                    try {
                        c = mSurfaceHolder.lockCanvas(null);

                        // State changes also lock the holder, so they wait for a frame in progress
                        // to finish its update and draw.
                        synchronized (mSurfaceHolder) {
                            update();
                            doDraw(c);
                            // This is reached only when update and draw did not throw. After an
                            // exception the next iteration retries at once instead of waiting.
                            previousTimeInstant = curTimeInstant;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // lockCanvas may return null, and only a locked canvas may be posted.
                        if (c != null) {
                            mSurfaceHolder.unlockCanvasAndPost(c);
                        }
                    }
                } else {

                    try {
                        // Sleeps for the rest of the 40 ms frame. For example, with 15 ms elapsed
                        // it sleeps 25 ms. Elapsed time is at most 40 here, so the argument is
                        // never negative.
                        Thread.sleep(40L - (curTimeInstant - previousTimeInstant));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else if (mCurrState == JUST_PAUSING) {

                try {
                    sleep(PAUSING_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Only a state still JUST_PAUSING becomes RUNNING; a pause, game over or level end
                // set during the sleep stays.
                synchronized (mSurfaceHolder) {
                    if (mCurrState == JUST_PAUSING) {
                        mCurrState = RUNNING;
                    }
                }

            } else if (mCurrState == PAUSED || mCurrState == STARTING || mCurrState == LEVEL_FINISHED
                    || mCurrState == GAME_OVER) {

                // Input is still drained while not running, so events do not pile up in the
                // bounded queue.
                processInput();
                try {
                    sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Checked in every state. finishLevel is called only while GameHandler.mCurrGameState
            // is not PAUSED.
            if (GameWorld.getInstance().checkLevelFinishedConditions()) {
                if (GameHandler.PAUSED != GameHandler.mCurrGameState) {
                    GameHandler.finishLevel();
                }
            }

        }
    }


    /**
     * Draws the first frame of the game, so that it doesn't have to wait for one more frame to draw the initial start interface
     */
    public Canvas firstDraw() {

        Canvas c = null;
        try {
            c = mSurfaceHolder.lockCanvas(null);
            synchronized (mSurfaceHolder) {
                GameHandler.draw(c);
            }
        } finally {
            // do this in a finally so that if an exception is thrown
            // during the above, we don't leave the Surface in an
            // inconsistent state
            if (c != null) {
                mSurfaceHolder.unlockCanvasAndPost(c);
            }
        }

        return c;
    }


    private void doDraw(Canvas canvas) {
        GameHandler.draw(canvas);
    }

    private void update() {
        GameWorld.getInstance().updateWorld();
    }

    /**
     * Only RUNNING, or JUST_PAUSING during its resume sleep, becomes PAUSED; every other state is
     * left unchanged.
     */
    public void pause() {
        synchronized (mSurfaceHolder) {
            if (mCurrState == RUNNING || mCurrState == JUST_PAUSING) {
                setMCurrState(PAUSED);
            }
        }
    }

    /**
     * Resumes through JUST_PAUSING so the game waits PAUSING_TIME before updating again. STARTING
     * is kept as it is. The finished flag is always cleared.
     */
    public void unpause() {
        if (mCurrState != STARTING) {
            synchronized (mSurfaceHolder) {
                setMCurrState(JUST_PAUSING);
            }
        }
        setFinished(false);
    }

    public void doRestart() {
        GameHandler.restartLevel();
    }

    /**
     * Ends the loop after its current iteration and wakes a caller blocked in doWait.
     */
    public void doStop() {
        synchronized (this) {
            isFinished = true;
            notify();
        }
    }

    /**
     * Pauses the game, then blocks the calling thread until doStop notifies this object.
     */
    public void doWait() {
        synchronized (this) {
            try {
                pause();
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    boolean doKeyDown(InputObject input) {
        return false;
    }

    public boolean doKeyUp(InputObject input) {
        return false;
    }

    /**
     * Waits for the holder lock, so the new state never takes effect in the middle of a frame.
     */
    public void setMCurrState(int mCurrState) {
        synchronized (mSurfaceHolder) {
            this.mCurrState = mCurrState;
        }
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public int getMCurrState() {
        return mCurrState;
    }

    public SurfaceHolder getMSurfaceHolder() {
        return mSurfaceHolder;
    }

    public void setMSurfaceHolder(SurfaceHolder mSurfaceHolder) {
        this.mSurfaceHolder = mSurfaceHolder;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public Context getMContext() {
        return mContext;
    }

    //INPUT MANAGEMENT

    public void feedInput(InputObject input) {
        // Blocks while 25 events are queued. If interrupted, the event is dropped.
        synchronized (inputQueueMutex) {
            try {
                inputQueue.put(input);

            } catch (InterruptedException ex) { /*nothing, JUST DISCARD the input event*/
            }
        }
    }

    private void processInput() {

        // The check without the lock avoids taking the mutex when nothing is queued.
        if (!inputQueue.isEmpty()) {

            synchronized (inputQueueMutex) {
                final ArrayBlockingQueue<InputObject> queue = inputQueue;
                InputObject input;

                // Drains every queued event in one call. Key events go to key handling, touch
                // events to motion handling, and any other type is only returned to the pool.
                while (!queue.isEmpty()) {
                    try {
                        input = queue.take();
                        if (input.eventType == InputObject.EVENT_TYPE_KEY) {
                            processKeyEvent(input);
                        } else if (input.eventType == InputObject.EVENT_TYPE_TOUCH) {
                            processMotionEvent(input);
                        }

                        // The object goes back to the pool for reuse, so handlers must not keep a
                        // reference to it.
                        input.returnToPool();

                    } catch (InterruptedException ex) { /*should not happen*/
                    }
                }
            }
        }
    }

    private void processMotionEvent(InputObject input) {
        boolean ok = false;

        // Motion input is ignored in game states PAUSED and LOADING_GAME and until the initializer
        // reports allReady. In state FLYING_SHOT the draw handler is skipped. The scroll handler
        // gets the event only if the draw handler did not consume it.
        if (GameHandler.PAUSED != GameHandler.mCurrGameState && GameHandler.LOADING_GAME != GameHandler.mCurrGameState && GameInitializer.allReady) {
            if(GameHandler.FLYING_SHOT != GameHandler.mCurrGameState) {
                ok = DrawInputHandler.handleEvent(input);
            }
            if (!ok) {
                ScrollHandler.handleEvent(input);
            }
        }

    }

    public void processKeyEvent(InputObject input) {
        // Only key down and key up are handled; other actions are ignored.
        if (input.action == InputObject.ACTION_KEY_DOWN) {
            doKeyDown(input);
        } else if (input.action == InputObject.ACTION_KEY_UP) {
            doKeyUp(input);
        }
    }

}
