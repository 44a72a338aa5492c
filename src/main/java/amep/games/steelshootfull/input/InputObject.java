/*
 * Carries one key or touch event, converted into the game's own action codes and coordinates, and
 * is reused through the bounded pool it keeps a reference to. Whoever takes it fills it with
 * useEvent, passes it on, and hands it back with returnToPool once it has been handled. Touch
 * positions are stored twice: as screen positions minus the unused border pixels, and as real
 * coordinates mapped by ScreenHandler.
 */
package amep.games.steelshootfull.input;

import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.world.ScreenHandler;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.concurrent.ArrayBlockingQueue;

/* Bean to store the input motion event type */
public class InputObject {

	public static final byte EVENT_TYPE_KEY = 0x01;
	public static final byte EVENT_TYPE_TOUCH = 0x02;

	public static final int ACTION_KEY_DOWN = 0x01;
	public static final int ACTION_KEY_UP = 0x02;
	public static final int ACTION_TOUCH_DOWN = 0x03;
	public static final int ACTION_TOUCH_MOVE = 0x04;
	public static final int ACTION_TOUCH_UP = 0x05;

	/* Used for pooling input objects */
	public ArrayBlockingQueue<InputObject> pool;

	/* Common data */
	public byte eventType;
	public int action;

	/* Touch specific data */
	public int moveLastX;
	public int moveLastY;
	public int realMoveLastX;
	public int realMoveLastY;
	public long moveLastTime;
	public int moveStartX;
	public int moveStartY;
	public long moveStartTime;
	public int historySize;

	/* Key event specific data */
	public int keyCode;

	public InputObject(ArrayBlockingQueue<InputObject> pool) {
		this.pool = pool;
	}

	public void useEvent(KeyEvent event) {
		
		eventType = EVENT_TYPE_KEY;
		int eventAction = event.getAction();
		
		switch (eventAction) {
		case KeyEvent.ACTION_DOWN:
			action = ACTION_KEY_DOWN;	
			break;
		case KeyEvent.ACTION_UP:
			action = ACTION_KEY_UP;
			break;
		// Any other key action is stored as 0, which matches none of the action constants.
		default:
			action = 0;
			break;
		}
		
		keyCode = event.getKeyCode();
	}

	public void useEvent(MotionEvent event) {
		
		eventType = EVENT_TYPE_TOUCH;
		int eventAction = event.getAction();
		
		switch (eventAction) {
		case MotionEvent.ACTION_DOWN:
			action = ACTION_TOUCH_DOWN;	
			break;
		case MotionEvent.ACTION_UP:
			action = ACTION_TOUCH_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			action = ACTION_TOUCH_MOVE;
			break;
		default:
			action = 0;
			break;
		}
		
		// For moves that carry history, last is the newest historical sample and start is the
		// oldest; the event's current position is not read in that case.
		if(action == ACTION_TOUCH_MOVE){
			historySize = event.getHistorySize();
			if(historySize > 0){
				moveLastX = (int) event.getHistoricalX(historySize - 1) - GameInfo.xPixelNotUsed;
				moveLastY = (int) event.getHistoricalY(historySize - 1) - GameInfo.yPixelNotUsed;
				moveLastTime = event.getHistoricalEventTime(historySize - 1);
				moveStartX = (int) event.getHistoricalX(0) - GameInfo.xPixelNotUsed;
				moveStartY = (int) event.getHistoricalY(0) - GameInfo.yPixelNotUsed;
				moveStartTime = event.getHistoricalEventTime(0);
			}else{
				/* No batched points: use the current position */
				moveLastX = (int) event.getX() - GameInfo.xPixelNotUsed;
				moveLastY = (int) event.getY() - GameInfo.yPixelNotUsed;
				moveLastTime = event.getEventTime();
				moveStartX = moveLastX;
				moveStartY = moveLastY;
				moveStartTime = moveLastTime;
			}
		}else if(action == ACTION_TOUCH_DOWN){
			moveLastX = (int) event.getX() - GameInfo.xPixelNotUsed;
			moveLastY = (int) event.getY() - GameInfo.yPixelNotUsed;
			moveLastTime = event.getEventTime();
		}else if(action == ACTION_TOUCH_UP){
			moveLastX = (int) event.getX() - GameInfo.xPixelNotUsed;
			moveLastY = (int) event.getY() - GameInfo.yPixelNotUsed;
			moveLastTime = event.getEventTime();
		}
		
		// Recomputed for every touch event; for an unrecognised action, stored as 0, it reuses the
		// previous screen position.
		realMoveLastX = ScreenHandler.getRealXFromScreen(moveLastX);
		realMoveLastY = ScreenHandler.getRealYFromScreen(moveLastY);
	}	

	/* Return the object to the queue, to be reused */
	public void returnToPool() {
		// add throws IllegalStateException when the queue is already full, so each object must be
		// returned only once per take.
		pool.add(this);
	}

}
