/*
 * Turns touches outside the slingshot into panning and tap zooms. A drag of more than 15 px shifts
 * ScreenHandler's translate factors away from the values they had at touch down. A tap starts a
 * timer thread that waits 500 ms, then zooms out if a second tap arrived in time, or zooms in at
 * the first tap's position. The tap flags are shared between the input thread and the timer, and a
 * timer that has been replaced sees t no longer pointing to itself and does nothing.
 */
package amep.games.steelshootfull.input;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

public class ScrollHandler {

	public static final int deltaMove = 15;
	public static final int DOUBLE_TOUCHING_TIME = 500;
	public static final float CONST_SCROLL = 1.5f;
	
	public static final int deltaTouch = 150;
	
	public static float Xtrans;
	public static float Ytrans;

	public static int lastStartX;
	public static int lastStartY;
	public static int lastStartDoubleTouchedX;
	public static int lastStartDoubleTouchedY;
	
	private static boolean isDown = false;
	
	public static boolean threadStarted = false;
	public static boolean doubleTap = false;
	public static boolean hasMoved = false;
	public static boolean wrongDoubleTouch = false;
	public static volatile Thread t;
	
	public static Object sync = new Object();
	
	public static boolean justStoppedMovement = false;
	
	/**
	 * Clears the tap state but leaves isDown and any running timer thread as they are.
	 */
	public static void reset(){
		threadStarted = false;
		doubleTap = false;
		hasMoved = false;

		wrongDoubleTouch = false;
		
		justStoppedMovement = false;
	}
	
	public static boolean handleEvent(InputObject ioObj){

		boolean somethingDone = false;
		
		if(isDown == false){
			if(ioObj.action == InputObject.ACTION_TOUCH_DOWN){
				
				lastStartX = ioObj.moveLastX;
				lastStartY = ioObj.moveLastY;
				
				// While a timer is waiting, the first tap's position is kept so a second tap can
				// be compared with it.
				if(!threadStarted){
					lastStartDoubleTouchedX = ioObj.moveLastX;
					lastStartDoubleTouchedY = ioObj.moveLastY;
				}
				
				Xtrans = ScreenHandler.XtranslateFactor;
				Ytrans = ScreenHandler.YtranslateFactor;
				
				isDown = true;

				/* Zooming state */
				GameHandler.mCurrGameState = GameHandler.EXPLORING;
						
				// A touch that interrupts a zoom or pan animation stops it and is not counted as a
				// tap.
				if(ScreenHandler.isToScale
						|| ScreenHandler.isToTranslateX
						|| ScreenHandler.isToTranslateY){
					
					justStoppedMovement = true;
					GameWorld.getInstance().resetBulletFocus();
				}
				
				ScreenHandler.isToScale = false;
				ScreenHandler.isToTranslateX = false;
				ScreenHandler.isToTranslateY = false;

			}
		}else{
			
			if(ioObj.action == InputObject.ACTION_TOUCH_UP){
				somethingDone = true;
				GameHandler.mCurrGameState = GameHandler.EXPLORING;
				
				isDown = false;

				// Measured from the first tap of a possible double tap, not from this touch's own
				// start.
				int deltaX = (lastStartDoubleTouchedX - ioObj.moveLastX);
				int deltaY = (lastStartDoubleTouchedY - ioObj.moveLastY);
				
				// No tap is counted after a drag, after stopping an animation, or when a second
				// tap lands 150 px or more from the first; in those cases a waiting timer is told
				// not to zoom in.
				if(hasMoved || justStoppedMovement ||
						((deltaX <= -deltaTouch
						|| deltaX >= deltaTouch
						|| deltaY <= -deltaTouch
						|| deltaY >= deltaTouch)
								&& threadStarted)){
					if(threadStarted){
						wrongDoubleTouch = true;
					}
					threadStarted = false;
				}else{
				
					/* Start a thread or stop it for performing double touch */
					if(threadStarted){
						// Signals the waiting timer and then joins it, so this thread blocks for
						// the rest of the 500 ms and the zoom out finishes before this returns.
						synchronized (sync) {
							doubleTap = true;
						}
						try {
							t.join();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						t = null;
					}else{
						threadStarted = true;
						doubleTap = false;
						// A cancelled timer still sleeping no longer reads or clears the flags.
						wrongDoubleTouch = false;
						t = new Thread(){
							@Override
							public void run(){
								try {
									sleep(DOUBLE_TOUCHING_TIME);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								// A later tap's timer replaced this cancelled one, and the flags
								// are that timer's now.
								if (t != this) {
									return;
								}
								boolean isDoubleTouch = false;
								synchronized (sync) {
									isDoubleTouch = doubleTap;
								}
								
								if(isDoubleTouch){
									ScreenHandler.zoomOut();
								}else{
									if(!wrongDoubleTouch){
										ScreenHandler.zoomIn(lastStartDoubleTouchedX,
												lastStartDoubleTouchedY);
									}
								}
								wrongDoubleTouch = false;
								threadStarted = false;
							}
						};
						t.start();
					}
				}
				
				hasMoved = false;
				justStoppedMovement = false;
				
			}else if(ioObj.action == InputObject.ACTION_TOUCH_MOVE){
				
				/* Traslate all object */
				float deltaX = (lastStartX - ioObj.moveLastX);
				float deltaY = (lastStartY - ioObj.moveLastY);
				
				// Moves within 15 px on both axes are ignored. Beyond that, the view follows at
				// 1.5 times the finger with y inverted, so a drag of 20 px to the left adds 30 to
				// the x translation.
				if(deltaX < -deltaMove
						|| deltaX > deltaMove
						|| deltaY < -deltaMove
						|| deltaY > deltaMove){
					
					hasMoved = true;
					float newTranX = Xtrans + deltaX*CONST_SCROLL;
					float newTranY = Ytrans - deltaY*CONST_SCROLL;
					
					ScreenHandler.XtranslateFactor = newTranX;
					ScreenHandler.YtranslateFactor = newTranY;
					
				}
					
			}
		}
		
		return somethingDone;
	}
}
