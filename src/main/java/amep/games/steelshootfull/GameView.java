/*
 * Hosts the game surface. The constructor registers this view as its own SurfaceHolder callback,
 * builds the GameThread on that holder, and registers the view and context with GameInitializer.
 * The surface callbacks then pass readiness and size to the initializer, and losing window focus
 * or the surface pauses the game through GameHandler.
 */
package amep.games.steelshootfull;

import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.input.GameInputHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	private GameThread thread;
	
	private final Context mContext;
	
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		mContext = context;
        
        requestFocus();
        setFocusable(true);
        setFocusableInTouchMode(true);
        
        if (thread != null) {
        	thread.setFinished(true);
			notify(); // in case the thread is waiting
			try {
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
        // The thread is built here but not started; its constructor registers it with
        // GameInitializer.
        thread = new GameThread(holder, mContext);
        GameInfo.mContext = context;
        GameInitializer.getInstance().gameView = this;
        GameInitializer.getInstance().isViewReady = true;
    }

	

    /**
     * Key-down events go to GameInputHandler, whose result tells Android whether the key was
     * consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	return GameInputHandler.processKeyDown(keyCode, event);
    }

    /**
     * Every key-up is reported as not handled.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	return false;
    }
      
    
 
    
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    	// Losing focus pauses only while the thread is not finished; regaining focus does nothing
    	// here.
    	if (!hasWindowFocus && !thread.isFinished()) {
        	GameHandler.pause();    		
        }
    }
	
	/* Callback invoked when the surface dimensions change. */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		GameInitializer.getInstance().setSurfaceChange(width, height);
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {		
		GameInitializer.getInstance().setSurfaceReady(true);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Pauses unless the game state is PAUSED or the thread is finished.
		if(thread != null && GameHandler.PAUSED != GameHandler.mCurrGameState && !thread.isFinished()) {
			GameHandler.pause();
		}
		
		// Readiness and size are cleared together; the next surfaceCreated and surfaceChanged set
		// them again.
		GameInitializer.getInstance().setSurfaceReady(false);
		GameInitializer.getInstance().setSurfaceChange(0, 0);
	}
	
	

}
