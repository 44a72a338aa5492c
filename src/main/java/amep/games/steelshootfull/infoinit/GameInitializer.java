/*
 * Runs the one-time setup of a game on its own thread once the surface, the game thread, the view
 * and the menu have all reported ready. Those components set the volatile flags and the surface
 * size on the shared instance, and run() polls them until all are set. It then copies the size
 * into GameInfo, initializes the input, screen, world and level subsystems in a fixed order,
 * starts gameThread and hides the loading screen. allReady becomes true only at the end of that
 * sequence, and resetInstance() makes the next getInstance() build a fresh instance with every
 * flag cleared.
 */
package amep.games.steelshootfull.infoinit;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.GameThread;
import amep.games.steelshootfull.GameView;
import amep.games.steelshootfull.GameViewHandler;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.input.GameInputHandler;
import amep.games.steelshootfull.level.Level;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

import android.view.View;

public class GameInitializer extends Thread{
	
	public static GameInitializer instance = null;
	
	public GameThread gameThread;
	public Game gameMenu;
	public GameView gameView;
	
	public static boolean allReady = false;
	
	/* Readiness flags set by the other components; volatile, as run() polls them from its thread */
	public volatile boolean isViewReady;
	public volatile int surfaceWidth;
	public volatile int surfaceHeight;
	public volatile boolean isSurfaceReady;
	public volatile boolean isThreadReady;
	public volatile boolean isGameMenuReady;
	
	private GameInitializer(){
		allReady = false;
	}
	
	/**
	 * Creates the single instance on first use and clears its readiness flags; later calls return
	 * that same object until resetInstance().
	 */
	public static GameInitializer getInstance(){
		if(instance == null){
			instance = new GameInitializer();
			initialize();
		}
		return instance;
	}
	
	private static void initialize(){
		instance.isGameMenuReady = false;
		instance.isSurfaceReady = false;
		instance.isThreadReady = false;
		instance.isViewReady = false;
		instance.surfaceHeight = 0;
		instance.surfaceWidth = 0;

	}
	
	@Override
	public void run(){
		/* Loading state until the level is built */
		GameHandler.mCurrGameState = GameHandler.LOADING_GAME;
		
		/* Wait until surface, thread, view and menu are ready */
		while(
				!isSurfaceReady
				|| !isThreadReady
				|| !isViewReady
				|| !isGameMenuReady
				|| surfaceHeight == 0
				|| surfaceWidth == 0){
			try {
				sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		// Reached only when all four flags are true and both dimensions are non-zero. The loop
		// rechecks every 10 ms, and an interrupt only prints its trace before waiting continues.
		GameInfo.surfaceHeight = surfaceHeight;
		GameInfo.surfaceWidth = surfaceWidth;
		
		DrawInputHandler.initialize();
		ScreenHandler.initialize();
		// The world is created before initFionda below, because initFionda takes a free bullet
		// from it.
		GameWorld.getInstance();
		
		GameInputHandler.initialize();
		GameViewHandler.initialize();

		GameHandler.initialize();
		DrawInputHandler.initFionda();
		
		// A level left over from an earlier game is reset before the new one is initialized.
		if(GameInfo.currLevel != null)
			Level.resetAll();
		
		Level.initialize();
		GameHandler.initializeNewLevel();

		// gameThread must already be assigned here, and it starts only after the level has been
		// built.
		getInstance().gameThread.start();
		
		/* Make the loading screen invisible */
		GameViewHandler.setVisibility(Game.loadingScreenHandler,
				View.GONE);
		
		allReady = true;
	}
	
	public void setSurfaceChange(int width, int height){
		this.surfaceWidth = width;
		this.surfaceHeight = height;
	}
	
	public boolean isSurfaceReady() {
		return isSurfaceReady;
	}

	public void setSurfaceReady(boolean isSurfaceReady) {
		this.isSurfaceReady = isSurfaceReady;
		// If the game thread is already paused waiting for a surface, a newly ready surface
		// triggers its first draw at once; with no thread assigned, only the flag changes.
		if(gameThread != null){
			/* Thread waiting for the surface */
			if(gameThread.getMCurrState() == GameThread.PAUSED){
				gameThread.firstDraw();
			}
		}
	}
	
	public void resetInstance(){
		instance = null;
		allReady = false;
	}
}
