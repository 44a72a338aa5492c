/*
 * Holds the game's shared state as static fields that the rest of the program reads and writes:
 * surface and screen sizes, the context for loading resources, the sound and resume flags, shot
 * and target counters, the current level and the background bitmap. Each counter method first
 * updates its tally and then redraws the three on-screen counters through GameViewHandler, so
 * every change shows straight away.
 */
package amep.games.steelshootfull.infoinit;

import amep.games.steelshootfull.GameViewHandler;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.level.Level;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

public class GameInfo {
	
	/*
	 * Size of the drawing surface
	 */
	public static int surfaceHeight;
	public static int surfaceWidth;
	
	/*
	 * Dimension of the device.
	 */
	public static int screenHeight;
	public static int screenWidth;
	
	/*
	 * Dimension of pixels not used
	 */
	public static int xPixelNotUsed;
	public static int yPixelNotUsed;
	
	/*
	 * Context used to load resources
	 */
	public static Context mContext;
	
	/*
	 * Whether the game state has to be resumed
	 */
	public static boolean isToResume;

	/*
	 * Handle sound effects
	 */
	public static boolean soundEnabled;
	
	public static final int DESTROYER_BULLET = 3;
	public static final int NORMAL_BULLET = 2;
	public static final int SPEED_BULLET = 1;
	
	/* Constant */
	public static final int INPUT_QUEUE_SIZE = 25;
	
	/* Bullets used by the user */
	public static int normalBulletUsed = 0;
	public static int destroyerBulletUsed = 0;
	
	public static int totTarget = 0;
	public static int totTargetHit = 0;
	public static int totObjectPutDown = 0;
	
	/* Variabile in cui salvere l'id dell'immagine di background */
	public static int idBackgroundImage;
	public static Level currLevel;
	public static int currLevelNumber;
	public static int targetValue = 100;
	public static int bulletType = NORMAL_BULLET;
	public static Bitmap mBackGroundImage;
	
	/* Saved game state */
	public static Bundle savedGame = null;
	
	public static void saveInstanceState(Bundle saveSavedGame){
		savedGame = saveSavedGame;
	}
	
	public static void restoreInstanceState(Bundle restoreSavedGame){
		
	}
	
	public static void setIdBackgroundImage(int resId){
		idBackgroundImage = resId;
		// mContext must be set before this call because the bitmap is decoded from it at once;
		// changing idBackgroundImage directly afterwards does not reload the bitmap.
		Resources res = mContext.getResources();
		mBackGroundImage = BitmapFactory.decodeResource(res, idBackgroundImage);

		
	}
	public static void setSound(boolean toSet){
		soundEnabled = toSet;
	}
	
	public static void addShot(){
		// Any type other than NORMAL_BULLET, SPEED_BULLET included, is counted as a destroyer
		// shot.
		if(bulletType == NORMAL_BULLET)
			normalBulletUsed++;
		else
			destroyerBulletUsed++;
		
		updateInfoOnScreen();
	}
	
	public static void addTargetHit(){
		totTargetHit++;
		updateInfoOnScreen();
	}
	
	/**
	 * Labels are built as plain strings. For example, 3 hits out of 10 targets gives "  3 / 10",
	 * and 2 destroyer shots give "x  2".
	 */
	public static void updateInfoOnScreen(){
		GameViewHandler.setText("  "+GameInfo.totTargetHit+" / "+GameInfo.totTarget,
				Game.targetTextViewHandler);
		GameViewHandler.setText("x  "+ GameInfo.destroyerBulletUsed,
				Game.bulletDestroyerViewHandler);
		GameViewHandler.setText("x  " + GameInfo.normalBulletUsed,
				Game.bulletNormalViewHandler);
	}
}
