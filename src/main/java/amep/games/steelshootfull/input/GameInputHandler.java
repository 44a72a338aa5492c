package amep.games.steelshootfull.input;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.concurrent.ArrayBlockingQueue;

public class GameInputHandler {

	
	/*
	 * Pool of reusable input objects, so that events received while
	 * processing the scene can be handled in a synchronized way
	 */
	public static ArrayBlockingQueue<InputObject> inputObjectPool;

	public static boolean isDown = false;
	public static boolean inputInPause = false;
	public static void initialize() {

		createInputObjectPool();
	}

	/**
	 * The pool holds exactly INPUT_QUEUE_SIZE (25) objects, all created up front.
	 */
	private static void createInputObjectPool() {

		inputObjectPool = new ArrayBlockingQueue<InputObject>(
				GameInfo.INPUT_QUEUE_SIZE);

		for (int i = 0; i < GameInfo.INPUT_QUEUE_SIZE; i++) {
			inputObjectPool.add(new InputObject(inputObjectPool));
		}

	}

	/*
	 * Process event received from View on the screen<br>
	 * Store them in an inputObject pool, extracted from pool when necessary<br>
	 * The input event are then inserted into a queue for further processing
	 */
	public static boolean processMotionEvent(MotionEvent event) {
		InputObject inputObject;
		
		/* Ignore input while the level loads */
		if(GameHandler.mCurrGameState != GameHandler.LOADING_GAME){
			try {
				// Blocks the calling thread while all 25 objects are out. Each object must come
				// back through returnToPool, or input stalls.
				inputObject = inputObjectPool.take();
				inputObject.useEvent(event);
				GameInitializer.getInstance().gameThread.feedInput(inputObject);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			try {
				// Sleeping 16 ms per event limits intake to about 60 events per second.
				Thread.sleep(16);
			} catch (InterruptedException e) {
			}
		}
		
		return true;
	}

	/**
	 * Returns false even for handled keys, so the platform still processes them.
	 */
	public static boolean processKeyDown(int code, KeyEvent event) {
		
		if(code == KeyEvent.KEYCODE_MENU){
			GameInitializer.getInstance().gameThread.pause();
		}
		
		if(code == KeyEvent.KEYCODE_HOME){
			GameInitializer.getInstance().gameMenu.finish();
		}
		
		return false;
	}

	public static boolean processKeyUp(int code, KeyEvent event) {
		
		return false;
	}
}
