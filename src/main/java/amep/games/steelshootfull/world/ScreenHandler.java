/*
 * Keeps one static camera over a game field four screens wide and four screens high, and maps
 * world and physics coordinates onto the canvas through it. The view is a scale factor plus an X
 * and Y translation in screen pixels. goTo, scrollX, scrollY and zoomIn only set targets and
 * per-call steps; update moves the live values toward those targets, clamps them and recomputes
 * the derived fields that the recalculate and draw methods read. initialize must run before update
 * or zoomIn, since both read SCALES. The Y and physics mappings use values cached by the last
 * update, so changes made by setScreen or reset reach them only after the next update.
 */
package amep.games.steelshootfull.world;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.util.Geometry;
import amep.games.steelshootfull.world.object.Bullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.jbox2d.common.Vec2;

public class ScreenHandler {

	/**
	 * Screen size is read from GameInfo once, when the class is loaded; everything below that
	 * derives from it is fixed at that moment.
	 */
	public static final int gameScreenWidth = GameInfo.surfaceWidth;
	public static final int gameScreenHeight = GameInfo.surfaceHeight;
	public static final int gameScreenHalfWidth = gameScreenWidth / 2;
	public static final int gameScreenHalfHeight = gameScreenHeight / 2;
	public static final int gameScreenThirdWidth = gameScreenWidth / 3;
	public static final int gameScreenThirdHeight = gameScreenHeight / 3;
	public static final int gameScreenFourthWidth = gameScreenWidth / 4;
	public static final int gameScreenFourthHeight = gameScreenHeight / 4;
	
	/**
	 * The field spans 4 by 4 screens, matching the 16 entries of screenBottomLeftCoordinate, and
	 * the caches size their rows by these values.
	 */
	public static int MAX_X_GAME_FIELD = 4 * gameScreenWidth;
	public static int MAX_Y_GAME_FIELD = 4 * gameScreenHeight;
	
	/**
	 * Screen x is world x * scaleFactor - XtranslateFactor, so translations are in already-scaled
	 * screen pixels; a larger YtranslateFactor moves content down, revealing rows of the field
	 * above the first screen.
	 */
	public static float scaleFactor = 1;
	public static float XtranslateFactor = 0;
	public static float YtranslateFactor = 0;
	/**
	 * Filled by initialize with 1/4, 1/3, 1/2 and 1, so index 3 is full size.
	 */
	public static float[] SCALES; 
	public static final float MIN_SCALE = (float)1/4;
	public static final float MAX_SCALE = 1;
	public static final float MIN_CAMERA_SCALE = (float)1/3;
	public static final float MIN_X_TRANSLATE = 0;
	public static final float MAX_X_TRANSLATE = MAX_X_GAME_FIELD - gameScreenWidth;
	public static final float MIN_Y_TRANSLATE = 0;
	public static final float MAX_Y_TRANSLATE = MAX_Y_GAME_FIELD - gameScreenHeight;

	/**
	 * Largest X translation once the view is at MIN_CAMERA_SCALE: with an 800-pixel screen, 3200 -
	 * 800 * 3 = 800.
	 */
	public static float maxTransCameraXT = MAX_X_GAME_FIELD - gameScreenWidth / MIN_CAMERA_SCALE;

	/**
	 * Number of update calls an animation takes: each goTo divides the remaining distance by this,
	 * so 300 pixels becomes 30 per update.
	 */
	public static float NUMBER_UPDATES_FOR_TRANSSCALE = 10;
	public static float toScale = 1;
	public static float toTranslateX = 0;
	public static float toTranslateY = 0;
	public static boolean isToTranslateX = false;
	public static boolean isToScale = false;
	public static boolean isToTranslateY = false;
	public static int currIndexScale = 0;
	/**
	 * Step sizes set by goTo, scrollX and scrollY; update advances one step per call and snaps to
	 * the target once less than one step remains.
	 */
	public static float INC_SCALE;
	public static float INC_X_TRANSLATE;
	public static float INC_Y_TRANSLATE;
	
	public static Object syncUpdate = new Object();
	
	public static final int NUM_SCREEN = 4;
	public static final int FIONDA_SCREEN_NUM = 0;
	
	/**
	 * Bullet position, in meters, past which modifyScaleAndTranslate starts following the shot:
	 * 85% of the screen width and 70% of its height, divided by REL_METER_PIXEL.
	 */
	public static final float X_START_SHOOTING = (float)(0.85*gameScreenWidth) / GameWorld.REL_METER_PIXEL;  
	public static final float Y_START_SHOOTING = (float)(0.7*gameScreenHeight) / GameWorld.REL_METER_PIXEL;  
	
	/**
	 * Bottom-left corner of each of the 16 screens, filled by initialize; entry 4*i + j is column
	 * j of row i, and rows go toward smaller y, so row 0 spans y from 0 to the screen height and
	 * row 1 the height above it.
	 */
	public static Vec2[] screenBottomLeftCoordinate = new Vec2[NUM_SCREEN * NUM_SCREEN];
	
	// CALCULATED CONSTANTS TO SPEED UP MODIFYSCALEANDTRANSLATE
	
	public static final float transConstX = gameScreenFourthWidth / GameWorld.REL_METER_PIXEL;
	/**
	 * transConstX above and this value are the bullet offsets, in meters, subtracted before
	 * scaling into a translation: a quarter of the screen width and 4.7 thirds of the screen
	 * height.
	 */
	public static final float transConstY = 4.7f * gameScreenThirdHeight / GameWorld.REL_METER_PIXEL;
	
	/**
	 * Upper cap on the X translation set by modifyScaleAndTranslate; it starts at 0.
	 */
	public static float transConst3 = 0;
	
	/**
	 * Derived by update. The two image indexes and currIndexScaledRelPhysics turn the scale into a
	 * cache column (0.25 gives 0, 1 gives 75 or 750), ratioRelPixelScaleFactor converts meters to
	 * screen pixels, and screenMinusYTrans is the screen y of world y equal to the surface height.
	 */
	public static int currIndexScaled100Images;
	public static int currIndexScaled1000Images;
	public static float ratioRelPixelScaleFactor;
	public static int currIndexScaledRelPhysics;
	public static int screenMinusYTrans;
	

	/**
	 * Inizializza le scale e le coordinate di inizio dei 16 schermi
	 */
	public static void initialize() {
		SCALES = new float[NUM_SCREEN];
		
		// Starts at index 3, the full-size scale 1.
		currIndexScale = 3;
		
		for (int i=0; i<NUM_SCREEN; i++) {
			// i = 0..3 gives 1/4, 1/3, 1/2, 1, so SCALES ascends and zoomIn moves toward index 3.
			SCALES[i] = ((float)1/(NUM_SCREEN - i));
		}	
		
		for (int i=0; i<NUM_SCREEN; i++) {
			for (int j=0; j<NUM_SCREEN; j++) {
				// x steps right one screen width per column; y drops one screen height per row, so
				// row 2 has bottom y = -height.
				screenBottomLeftCoordinate[NUM_SCREEN*i + j] = new Vec2( j * gameScreenWidth, gameScreenHeight - i * gameScreenHeight );
			}
		}				
	}

	/** Cache delle coordinate x per i livelli di scala a partire da 0.25 con incrementi di 0.01 */
	public static int[][] x_recalculation;
	
	/** Cache delle coordinate y per i livelli di scala a partire da 0.25 con incrementi di 0.01 */
	public static int[][] y_recalculation;

	/**
	 * Inizializza le cache delle coordinate.
	 * Le cache vengono calcolate per tutta l'area x y scrollabile, per i livelli di scala
	 * a partire da 0.25 con incrementi di 0.01 (85 livelli per la x, 76 per la y).
	 */
	public static void initializeCache() {
		// Rows are pixels across the field and columns are scales 0.25 + j*0.01; x has 85 columns
		// (up to 1.09) while y has 76 (up to 1.00).
		x_recalculation = new int[ MAX_X_GAME_FIELD ][ 85 ];		
		y_recalculation = new int[ MAX_Y_GAME_FIELD ][ (int) ((MAX_SCALE - MIN_SCALE) * 100) + 1 ];
		
		for (int i=0; i<MAX_X_GAME_FIELD; i++) {			
			for (int j=0; j<85; j++) {
				float currScale = MIN_SCALE + j*0.01f;
				// Each entry is the pixel scaled and truncated: i = 400, j = 25 (scale 0.5) gives
				// 200.
				x_recalculation[i][j] = (int)(i * currScale);
			}
		}
		
		for (int i=0; i<MAX_Y_GAME_FIELD; i++) {			
			// currY is surfaceHeight - i, so surfaceHeight - currY is i again, and each y entry
			// equals the matching x formula.
			int currY = GameInfo.surfaceHeight-i;
			for (int j=0; j<((int) ((MAX_SCALE - MIN_SCALE) * 100) + 1); j++) {
				
				float currScale = MIN_SCALE + j*0.01f;
				y_recalculation[i][j] = (int)((GameInfo.surfaceHeight-currY) * currScale);
				
			}
		}
		
	}
	
	public static void initializeCache_For_Physic() {
		// Replaces the arrays built by initializeCache, since both methods share the same two
		// fields; whichever runs last decides what the caches hold.
		x_recalculation = new int[ MAX_X_GAME_FIELD ][ (int) ((MAX_SCALE - MIN_SCALE) * 100) + 1 ];		
		y_recalculation = new int[ MAX_Y_GAME_FIELD ][ (int) ((MAX_SCALE - MIN_SCALE) * 100) + 1 ];
		
		// Rows here are tenths of a meter, up to the field length in meters times 10; only rows
		// below these limits are written.
		int limitX = (int) (MAX_X_GAME_FIELD / GameWorld.REL_METER_PIXEL * 10);
		int limitY = (int) (MAX_Y_GAME_FIELD / GameWorld.REL_METER_PIXEL * 10);
		
		for (int i=0; i<limitX; i++) {			
			for (int j=0; j<((int) ((MAX_SCALE - MIN_SCALE) * 100) + 1); j++) {
				float currScale = MIN_SCALE + j*0.01f;
				// Converts tenths of a meter to screen pixels at that scale: i / 10 *
				// REL_METER_PIXEL * scale, truncated.
				x_recalculation[i][j] = (int)(i * currScale * GameWorld.REL_METER_PIXEL/10);
			}
		}
		
		for (int i=0; i<limitY; i++) {			
			for (int j=0; j<((int) ((MAX_SCALE - MIN_SCALE) * 100) + 1); j++) {
				
				float currScale = MIN_SCALE + j*0.01f;
				y_recalculation[i][j] = (int)(i * currScale * GameWorld.REL_METER_PIXEL/10);
				
			}
		}
		
	}

	
	/** Cancella le cache del gioco per liberare la memoria */
	public static void resetCache() {
		// Each row is dropped before the array itself; the null checks let this run when no cache
		// was built or it was already cleared.
		if (x_recalculation != null) {
			for (int i=0; i<MAX_X_GAME_FIELD; i++) {
				x_recalculation[i] = null;
			}
			x_recalculation = null;
		}

		if (y_recalculation != null) {
			for (int i=0; i<MAX_Y_GAME_FIELD; i++) {
				y_recalculation[i] = null;
			}
			y_recalculation = null;
		}
	}

	/** Resetta gli ultimi livelli di zoom e traslamento */
	public static void reset() {
		// Puts the camera at full scale at the origin with no animation pending; the fields
		// derived by update keep their old values until update runs again.
		ScreenHandler.scaleFactor = 1;
		currIndexScale = 3;
		XtranslateFactor = 0;
		YtranslateFactor = 0;
		toScale = 1;
		toTranslateX = 0;
		toTranslateY = 0;
		isToTranslateX = false;
		isToTranslateY = false;
		isToScale = false;
	}

	/** Aggiornamente relativo allo scrolling, viene fatto in maniera lineare!!!! */
	public static void update (boolean fromModifyAndTranslate) {
		
		// stato 3: simulazione
		if (GameHandler.mCurrGameState == GameHandler.FLYING_SHOT && !fromModifyAndTranslate)
			return;

		// During FLYING_SHOT only a call passing true gets this far. Each axis moves one step per
		// call: from 0 toward 100 with step 10 it reaches 100 on the tenth call and clears the
		// flag on the next, when the values are equal. A negative target stops the animation where
		// it is.
		if (isToTranslateX) {				
			if (XtranslateFactor < toTranslateX && toTranslateX >= MIN_X_TRANSLATE) {
				float diff = toTranslateX - XtranslateFactor;
				if (diff < INC_X_TRANSLATE) {
					XtranslateFactor = toTranslateX;
					isToTranslateX = false;
				}
				else 
					XtranslateFactor += INC_X_TRANSLATE;	
			} else if (XtranslateFactor > toTranslateX && toTranslateX >= MIN_X_TRANSLATE){
				float diff = XtranslateFactor - toTranslateX;
				if (diff < INC_X_TRANSLATE) {
					XtranslateFactor = toTranslateX;
					isToTranslateX = false;
				}
				else 
					XtranslateFactor -= INC_X_TRANSLATE;			
			}
			else {
				isToTranslateX = false;
			}
		}

		if (isToTranslateY) {				
			if (YtranslateFactor < toTranslateY && toTranslateY >= MIN_Y_TRANSLATE) {
				float diff = toTranslateY - YtranslateFactor;
				if (diff < INC_Y_TRANSLATE) {
					YtranslateFactor = toTranslateY;
					isToTranslateY = false;
				}
				else 
					YtranslateFactor += INC_Y_TRANSLATE;	
			} else if (YtranslateFactor > toTranslateY && toTranslateY >= MIN_Y_TRANSLATE){
				float diff = YtranslateFactor - toTranslateY;
				if (diff < INC_Y_TRANSLATE) {
					YtranslateFactor = toTranslateY;
					isToTranslateY = false;
				}
				else 
					YtranslateFactor -= INC_Y_TRANSLATE;			
			}
			else {
				isToTranslateY = false;
			}
		}
		
		// Scale eases the same way; a target below MIN_SCALE ends the animation.
		if (isToScale) {
			if (scaleFactor < toScale && toScale >= MIN_SCALE) {
				float diff = toScale - scaleFactor;
				if (diff < INC_SCALE) {
					scaleFactor = toScale;
					isToScale = false;
				}
				else
					scaleFactor += INC_SCALE;
			} else if (scaleFactor > toScale && toScale >= MIN_SCALE) {
				float diff = scaleFactor - toScale;
				if (diff < INC_SCALE) {
					scaleFactor = toScale;
					isToScale = false;
				}
				else
					scaleFactor -= INC_SCALE;
			}
			else
				isToScale = false;
		}

		// Clamped to [1/4, 1] whatever set it, including the direct assignment in
		// modifyScaleAndTranslate.
		if (scaleFactor > MAX_SCALE) {
			scaleFactor = MAX_SCALE;
		} else if (scaleFactor < MIN_SCALE) {
			scaleFactor = MIN_SCALE;
		}

		// Largest X translation in EXPLORING: field width minus screen width over scale, so 3200 -
		// 800 / 0.5 = 1600 on an 800-pixel screen. During FLYING_SHOT the level's camera target
		// translation caps X instead.
		float xT = MAX_X_GAME_FIELD - gameScreenWidth / scaleFactor;
		
		// stato 3: simulazione, stato 0: fionda
		if (GameHandler.mCurrGameState == GameHandler.FLYING_SHOT && XtranslateFactor > GameInfo.currLevel.cameraTargetTranslation.x)
			XtranslateFactor = GameInfo.currLevel.cameraTargetTranslation.x;
		else if (GameHandler.mCurrGameState == GameHandler.EXPLORING && XtranslateFactor > xT)
			XtranslateFactor = xT;
		
		// The lower bound holds in every state and comes after the upper cap, so it wins when the
		// cap is negative.
		if (XtranslateFactor < MIN_X_TRANSLATE) {
			XtranslateFactor = MIN_X_TRANSLATE;
		}
		float yT = MAX_Y_GAME_FIELD - gameScreenHeight / scaleFactor;
		// The Y upper cap applies only in state EXPLORING.
		if ( GameHandler.mCurrGameState == GameHandler.EXPLORING ) {
			if ( YtranslateFactor > yT ) {
				YtranslateFactor = yT;
			}
		}		
		if (YtranslateFactor < MIN_Y_TRANSLATE) {
			YtranslateFactor = MIN_Y_TRANSLATE;
		}

		// Picks the SCALES entry nearest the live scale, the lower index on a tie: 0.4 is 0.067
		// from 1/3 and 0.1 from 1/2, giving index 1.
		int index = 0;
		float minDiff = Math.abs(SCALES[0] - scaleFactor); 
		for (int i=1; i<SCALES.length; i++) {
			float diff = Math.abs(SCALES[i] - scaleFactor);
			if ( diff < minDiff ) {
				minDiff = diff;
				index = i;
			}
		}
		currIndexScale = index;
		
		// Cache column indexes: scale 0.5 gives 25 and 250; the float product is truncated, not
		// rounded.
		currIndexScaled100Images = (int)(scaleFactor * 100 - 25);
		currIndexScaled1000Images =(int)(scaleFactor * 1000 - 250);
		ratioRelPixelScaleFactor = GameWorld.REL_METER_PIXEL * scaleFactor;
		currIndexScaledRelPhysics = (int)(scaleFactor * 100 - 25);
		screenMinusYTrans = (int) (GameInfo.surfaceHeight + YtranslateFactor);
	}
	
	/**
	 * Only in FLYING_SHOT, and once the bullet is right of X_START_SHOOTING or its y is under
	 * Y_START_SHOOTING, sets the view straight from the bullet. The scale shrinks with distance to
	 * the level's camera target, s = 1 - 0.75 * distance / level distance, so half the level
	 * distance gives 0.625. update(true) then clamps and refreshes derived values even in
	 * FLYING_SHOT.
	 */
	public static void modifyScaleAndTranslate_old( Bullet b ) {		
		
		if (GameHandler.mCurrGameState == GameHandler.FLYING_SHOT) {
		
			float target_x = GameInfo.currLevel.cameraTarget.x;
			float target_y = GameInfo.currLevel.cameraTarget.y;
			
			float distance = Geometry.getLineLength(
					new int[]{(int)b.circle_center.x, (int)b.circle_center.y},
					new int[]{(int)target_x, (int)target_y}
				);
				
				if (b.circle_center.x > X_START_SHOOTING || b.circle_center.y < Y_START_SHOOTING) {
					
					float s = 1 - distance*0.75f / GameInfo.currLevel.distance;
					
					// The fill-all scale is checked first as the upper bound, then
					// cameraMaximumScale as the lower one.
					if (s > GameInfo.currLevel.scaleThatFillAllTargets)
						s = GameInfo.currLevel.scaleThatFillAllTargets;
					else if ( s < GameInfo.currLevel.cameraMaximumScale )
						s = GameInfo.currLevel.cameraMaximumScale;
					
					// Places the bullet a quarter screen in from the left, scaled by s, and is
					// capped at the level's target translation times s.
					float x_t = (b.circle_center.x - gameScreenFourthWidth) * s;
					
					float y_t = (Math.abs(b.circle_center.y - gameScreenHeight) - gameScreenHeight / s + gameScreenThirdHeight) * s;
					
					if (x_t > GameInfo.currLevel.cameraTargetTranslation.x * s) 
						x_t =GameInfo.currLevel.cameraTargetTranslation.x * s;
					
					scaleFactor = s;
					XtranslateFactor = x_t;
					YtranslateFactor = y_t;
				
				}
			
		}
		
		update(true);
	
	}

	/**
	 * In FLYING_SHOT, once the bullet passes either start coordinate, sets the fill-all scale and
	 * a translation proportional to the bullet's offset from transConstX and transConstY, with X
	 * capped at transConst3. These assignments bypass the easing. update(true) runs in every
	 * state, so clamps and derived fields catch up and any queued animation also advances.
	 */
	public static void modifyScaleAndTranslate( Bullet b ) {		
		
		if (GameHandler.mCurrGameState == GameHandler.FLYING_SHOT) {
			if (b.circle_center.x > X_START_SHOOTING || b.circle_center.y > Y_START_SHOOTING) {	
				float s = GameInfo.currLevel.scaleThatFillAllTargets;
				float x_t = (b.circle_center.x - transConstX) * GameInfo.currLevel.scaleFillPerRelPixel;
				float y_t = (b.circle_center.y - transConstY) * GameInfo.currLevel.scaleFillPerRelPixel;
				
				if (x_t > transConst3)
					x_t = transConst3;
					
				scaleFactor = s;
				XtranslateFactor = x_t;
				YtranslateFactor = y_t;
				
			}
		} 
		
		update(true);
	
	}
	
	public static void scrollX(int new_x) {
		// The target moves and the step is set for it as goTo does, so a zero step left by reset
		// or by an earlier goTo cannot hold the view still.
		isToTranslateX = true;
		toTranslateX += new_x;
		INC_X_TRANSLATE = Math.abs(XtranslateFactor - toTranslateX) / NUMBER_UPDATES_FOR_TRANSSCALE;
	}
	
	/**
	 * Adds to the pending target rather than the live position, so quick successive scrolls
	 * accumulate, and each call restarts a ten-step glide from where the view is.
	 */
	public static void scrollY(int new_y) {
		isToTranslateY = true;
		toTranslateY += new_y;
		INC_Y_TRANSLATE = Math.abs(YtranslateFactor - toTranslateY) / NUMBER_UPDATES_FOR_TRANSSCALE;
	}
	
	/**
	 * Freezes translation where it is; a pending scale animation keeps running.
	 */
	public static void stopScroll() {
		isToTranslateX = false;
		isToTranslateY = false;
	}
	
	/**
	 * Meters times REL_METER_PIXEL and scale, minus translation; uses ratioRelPixelScaleFactor
	 * from the last update.
	 */
	public static float recalculateX_from_physic(float x) {
		return ratioRelPixelScaleFactor * x  - XtranslateFactor;
	}

	/**
	 * Physics y grows upward: 0 meters maps to screenMinusYTrans, the screen y of world y equal to
	 * the surface height.
	 */
	public static float recalculateY_from_physic(float y) {
		return  screenMinusYTrans - ratioRelPixelScaleFactor * y;
	}
	
	/**
	 * Uses the live scaleFactor, so unlike the physics versions it reflects changes before update
	 * runs.
	 */
	public static float recalculateX(float x) {
		return x * scaleFactor  - XtranslateFactor;
	}

	/**
	 * Scales the distance from world y = surfaceHeight: with height 480, scale 0.5 and no Y
	 * translation, world y 0 maps to 480 - 240 = 240.
	 */
	public static float recalculateY(float y) {
		return  screenMinusYTrans - (GameInfo.surfaceHeight - y)* scaleFactor;
	}
	
	/**
	 * Lengths are only scaled; no REL_METER_PIXEL factor is applied.
	 */
	public static float recalculateDimension(float dim) {
		return dim * scaleFactor;
	}
	
	/** Disegna la linea sullo schermo con la sua giusta scala e traslamento */
	public static void drawLine(Canvas canvas, float x_1, float y_1, float x_2, float y_2, Paint paint, boolean directlyFromPhysic) {
		
		// directlyFromPhysic picks meters or world pixels as the input unit for both endpoints.
		float x_1_ToDraw, y_1_ToDraw, x_2_ToDraw, y_2_ToDraw;
		if (directlyFromPhysic) {
			x_1_ToDraw = recalculateX_from_physic(x_1);
			y_1_ToDraw = recalculateY_from_physic(y_1);
			x_2_ToDraw = recalculateX_from_physic(x_2);
			y_2_ToDraw = recalculateY_from_physic(y_2);
		} else {		
			x_1_ToDraw = recalculateX(x_1);
			y_1_ToDraw = recalculateY(y_1);
			x_2_ToDraw = recalculateX(x_2);
			y_2_ToDraw = recalculateY(y_2);
		}
		
		canvas.drawLine(
				x_1_ToDraw, y_1_ToDraw,
				x_2_ToDraw, y_2_ToDraw,
				paint);
	}
	
	public static void drawText(Canvas canvas, String text, float x, float y, Paint paint, boolean directlyFromPhysic) {			
		
		float x_1_ToDraw, y_1_ToDraw;
		if (directlyFromPhysic) {
			x_1_ToDraw = recalculateX_from_physic(x);
			y_1_ToDraw = recalculateY_from_physic(y);
		} else {
			x_1_ToDraw = recalculateX(x);
			y_1_ToDraw = recalculateY(y);
		}
	
		canvas.drawText(
				text,
				x_1_ToDraw, y_1_ToDraw,
				paint);	
	}
	
	/** Disegna il cerchio sullo schermo con la sua giusta scala e traslamento */
	public static void drawCircle(Canvas canvas, float x_center, float y_center, float radius, Paint paint, boolean directlyFromPhysic) {
		
		float xToDraw, yToDraw;
		if (directlyFromPhysic) {
			xToDraw = recalculateX_from_physic(x_center);
			yToDraw = recalculateY_from_physic(y_center);
		} else {
			xToDraw = recalculateX(x_center);
			yToDraw = recalculateY(y_center);
		}
		
		// The radius is scaled by scaleFactor alone in both modes.
		float r = recalculateDimension(radius);

		// Sets antialiasing on the caller's Paint, so it stays on for later uses of that object.
		paint.setAntiAlias(true);
		
		canvas.drawCircle(xToDraw, yToDraw, r, paint);
	}
	
	/** Disegna una figura sullo schermo tenendo in considerazione la sua scala e traslamento */
	public static void drawFigureUsingLines(Vec2[] coord, Canvas c, Paint paint, boolean directlyFromPhysic) {
		// Draws a closed outline: each point joins the next and the last joins the first; one
		// point gives a zero-length line and an empty array draws nothing.
		for (int i=0; i<coord.length; i++) {
			if (i != coord.length-1) {
				drawLine(	c,
							coord[i].x, coord[i].y,
							coord[i+1].x, coord[i+1].y,
							paint,
							directlyFromPhysic);
			} else {
				drawLine(c,
						coord[i].x, coord[i].y, 
						coord[0].x, coord[0].y,
						paint,
						directlyFromPhysic);
			}
		}
	}
	
	/**
	 * Dice se il punto si trova nello schermo indicato.
	 * 
	 * Viene prevista una fascia di tolleranza di 30 pixels!
	 * */
	public static boolean isInScreen(int screenNum, float x, float y) {
		// The 30-pixel margin makes neighbouring screens overlap, so a point near a border is
		// inside more than one screen.
		boolean isInside = false;
		
		if (	x >= screenBottomLeftCoordinate[screenNum].x - 30 && x <= screenBottomLeftCoordinate[screenNum].x + gameScreenWidth + 30 &&
				y <= screenBottomLeftCoordinate[screenNum].y + 30 && y >= screenBottomLeftCoordinate[screenNum].y - gameScreenHeight - 30) {
			
			isInside = true;
			
		}
		
		return isInside;
	}
	
	/** Dice in quale schermo bisogna andare, alla fine imposta la scala e di conseguenza la traslazioe giusta!!! */
	public static void setScreen(float x, float y) {
		
		// Scale resets to 1 whether or not a screen matches; the first matching index wins, and
		// with no match the translation is unchanged. Row 2's bottom is -height, giving a Y
		// translation of 2 * height.
		scaleFactor = 1;
		currIndexScale = 3;
		
		for (int i=0; i<screenBottomLeftCoordinate.length; i++) {
			if (isInScreen(i, x, y)) {
				XtranslateFactor = screenBottomLeftCoordinate[i].x;
				YtranslateFactor = Math.abs(screenBottomLeftCoordinate[i].y - gameScreenHeight);
				break;
			}
		}
		
	}
	
	/** Imposta in numero dello screen a partire da 0, e di conseguenza tutti i parametri */
	public static void setScreen(int numScreen) {
		
		scaleFactor = 1;
		currIndexScale = 3;
		// The index is not checked and must be 0..15.
		XtranslateFactor = screenBottomLeftCoordinate[numScreen].x;
		YtranslateFactor = Math.abs(screenBottomLeftCoordinate[numScreen].y - gameScreenHeight);
		
	}
	
	public static void zoomIn(int x, int y) {
		
		// The tapped point is converted to world coordinates with the old scale and translation,
		// before the index changes.
		int index = currIndexScale + 1;
		int realXFromScreen = getRealXFromScreen(x);
		int realYFromScreen = getRealYFromScreen(y);
		
		// Stops at index 3, so zooming in at full size only re-centres.
		if (index <= SCALES.length-1) {
			currIndexScale++;
		}
		
		index = currIndexScale;
		
		float halfWidth = gameScreenHalfWidth/SCALES[index];
		float halfHeight = gameScreenHalfHeight/SCALES[index];		
		// Puts the tapped world point at screen centre: with an 800-pixel screen, realX 1000 and
		// scale 0.5, halfWidth is 800, x_trans is (1000 - 800) * 0.5 = 100, and recalculateX(1000)
		// = 500 - 100 = 400.
		int x_trans = (int) ((realXFromScreen - halfWidth) * SCALES[index]);
		int y_trans = (int) ((gameScreenHeight - realYFromScreen - halfHeight) * SCALES[index]);
		goTo(x_trans, y_trans);
		goTo(SCALES[index]);
		
	}
	
	public static void zoomOut() {
		goTo(0, 0);
		goTo(MIN_SCALE);
		// The index is set at once while the scale still eases toward 1/4; update recomputes it
		// from the live scale.
		currIndexScale = 0;
		
	}
	
	/**
	 * Inverse of recalculateX, truncated to int.
	 */
	public static int getRealXFromScreen(int x) {
		return (int) ((x + XtranslateFactor) / scaleFactor);		
	}
	
	public static int getRealYFromScreen(int y) {
		// Inverse of recalculateY: world y = (screen y - Ytranslate - height) / scale + height.
		return (int) ((y - YtranslateFactor - GameInfo.surfaceHeight) / scaleFactor) + GameInfo.surfaceHeight;		
	}
	
	/**
	 * Both axes use the same step count, so they finish together after about
	 * NUMBER_UPDATES_FOR_TRANSSCALE updates; a target equal to the live value gives step 0, and
	 * update just clears the flag.
	 */
	public static void goTo(int x, int y) {
		isToTranslateY = true;
		toTranslateY = y;
		INC_Y_TRANSLATE = Math.abs(YtranslateFactor - y) / NUMBER_UPDATES_FOR_TRANSSCALE; 
		isToTranslateX = true;
		toTranslateX = x;
		INC_X_TRANSLATE = Math.abs(XtranslateFactor - x) / NUMBER_UPDATES_FOR_TRANSSCALE; 
	}
	
	public static void goTo(float scale) {
		isToScale = true;
		toScale = scale;
		INC_SCALE = Math.abs(scaleFactor - scale) / NUMBER_UPDATES_FOR_TRANSSCALE;
	}

	/**
	 * Full scale at the origin.
	 */
	public static void goToFionda() {
		goTo(1);
		goTo(0, 0);
	}
	
	/**
	 * Only positions are mapped; the bitmap is drawn at its own pixel size. A non-zero angle
	 * rotates the canvas in degrees about the mapped pivot, and save/restore keeps the rotation
	 * from affecting later draws.
	 */
	public static void drawBitmap(Canvas c, float topLeft_x, float topLeft_y, float rotate_x, float rotate_y, Bitmap bitmap, float angle, Paint paint) {
		
		float recalculateX = recalculateX(topLeft_x);
		float recalculateY = recalculateY(topLeft_y);
		
		float recalculateX1 = recalculateX(rotate_x);
		float recalculateY1 = recalculateY(rotate_y);

		if (angle == 0) {		
			c.drawBitmap(bitmap, recalculateX, recalculateY, paint);			
		} else {
			c.save();
			
			c.rotate(angle, recalculateX1, recalculateY1);
			
			c.drawBitmap(bitmap, recalculateX, recalculateY, paint);			
						
			c.restore();
		}
	}
	
	public static void drawBitmap_from_physic(Canvas c, float topLeft_x, float topLeft_y, float rotate_x, float rotate_y, Bitmap bitmap, float angle, Paint paint) {
		
		float recalculateX_from_physic;
		float recalculateX_from_physic1;
		
		// When the pivot equals the corner, the mapped corner is reused rather than computed
		// twice.
		if (topLeft_x == rotate_x) {
			recalculateX_from_physic = recalculateX_from_physic(topLeft_x);
			
			recalculateX_from_physic1 = recalculateX_from_physic;
		} else {
			recalculateX_from_physic = recalculateX_from_physic(topLeft_x);
			
			recalculateX_from_physic1 = recalculateX_from_physic(rotate_x);
		}
			
		float recalculateY_from_physic;
		float recalculateY_from_physic1;
		
		if (topLeft_y == rotate_y) {	
			recalculateY_from_physic = recalculateY_from_physic(topLeft_y);
			
			recalculateY_from_physic1 = recalculateY_from_physic;
		} else {
			recalculateY_from_physic = recalculateY_from_physic(topLeft_y);
			
			recalculateY_from_physic1 = recalculateY_from_physic(rotate_y);
		}
		
		if (angle == 0) {
			c.drawBitmap(bitmap, recalculateX_from_physic, recalculateY_from_physic, paint);			
		} else {
			c.save();
			
			c.rotate(angle, recalculateX_from_physic1, recalculateY_from_physic1);
			
			c.drawBitmap(bitmap, recalculateX_from_physic, recalculateY_from_physic, paint);			
						
			c.restore();
		}
	}
	
	/** Mostra il campo alla scala massima della camera, attende e poi torna alla fionda */
	public static void startLevelVisualization(final int timeOnTarget, final int timeAllField) {
		// On its own thread, targets the origin at the level's camera maximum scale, waits
		// timeAllField milliseconds, then heads back to scale 1 at the origin. An interrupt prints
		// its trace and ends the wait early, and the return still happens.
		new Thread() {
			@Override
			public void run() {
				ScreenHandler.goTo(GameInfo.currLevel.cameraMaximumScale);
				ScreenHandler.goTo(0, 0);
				try {
					Thread.sleep(timeAllField);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ScreenHandler.goToFionda();
			}
		}.start();
	}
	
	/**
	 * Translation only, without scale; Y adds the translation, matching its sign in recalculateY.
	 */
	public static int translateX(int x) {
		return 	(int)(x - XtranslateFactor);	
	}
	
	public static int translateY(int y) {
		return 	(int)(y + YtranslateFactor);	
	}
	
}
