/*
 * Runs the slingshot: it places a bullet at its rest point, lets touch moves drag it, and launches
 * it into the world on release. drawMode turns touch down, move and up into those steps, using
 * isDown and shootingPhase to track the gesture. initFionda loads a bullet and brings the two band
 * lines back to it, while update() and updateBullet() keep the bands' free ends on the far side of
 * the bullet every frame. All state is static and shared with GameHandler, GameWorld and
 * ScreenHandler. initialize() must run after GameInfo's screen size is set and before initFionda.
 */
package amep.games.steelshootfull.input;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.util.Geometry;
import amep.games.steelshootfull.world.FiondaLine;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;
import amep.games.steelshootfull.world.object.Bullet;

public class DrawInputHandler {
	
	
	

	public static final float offsetTouchMin = 1.4f;
	public static final float offsetTouchMax = 3;
	
	public static final float X_LINE1_COORD = 400;
	public static final float Y_LINE1_COORD = 160;
	
	public static final float X_LINE2_COORD = 480;
	public static final float Y_LINE2_COORD = 160;
	
	public static final float X_BULLET_COORD = 440;
	public static final float Y_BULLET_COORD = 160;
	
	public static final float DEFAULT_RADIUS = 25;
	
	/* Change this to increase or decrease the area in which you have to touch to drag a bullet */
	public static final float DELTA_GET_FIONDA = 80;
	
	/* Control if the user is in shooting phase */
	public static boolean shootingPhase;
	
	/* radius of the bullet in the fionda */
	public static float radius;
	public static float x_bullet;
	public static float y_bullet;
	
	public static Bullet bullet;
	
	/* When true, initFionda takes a new free bullet */
	public static boolean shot = true;
	
	public static int lastStartX;
	public static int lastStartY;
	
	private static boolean isDown = false;
	
	/* The two lines of the fionda */
	public static FiondaLine line1 = new FiondaLine();
	public static FiondaLine line2 = new FiondaLine();
	
	public static boolean handleEvent(InputObject ioObj){
		return drawMode(ioObj);
	}
	
	/**
	 * On an 854×480 screen these fractions put line1 at x 400, line2 at x 480 and the bullet at x
	 * 440, all at y 160, with a radius of 25; these are the same values as the fixed coordinate
	 * constants above.
	 */
	public static void initialize(){
		/* Positions proportional to the screen size */
		line1.line_x_1 = 0.4683841f * GameInfo.screenWidth;
		line1.line_y_1 = GameInfo.screenHeight * 0.33333334f;
		
		line2.line_x_1 = 0.5620609f * GameInfo.screenWidth;
		line2.line_y_1 = GameInfo.screenHeight * 0.33333334f;
		
		x_bullet = 0.5152225f * GameInfo.screenWidth;
		y_bullet = GameInfo.screenHeight * 0.33333334f;
		
		radius = 0.052083332f * GameInfo.screenHeight;
		
		// Makes the next initFionda take a new bullet from the world.
		shot = true;
	}
	
	/* Places the bullet in the fionda, taking a new one if the last was shot */
	public static void initFionda(){
		
		// When nothing was shot, the same bullet is reused and only moved back to rest, as happens
		// after a pull too weak to fire.
		if(shot){
			bullet = GameWorld.getInstance().getFreeBullet();
			shot = false;
		}
		bullet.setCircle(x_bullet, y_bullet, radius);
		// The loaded bullet is drawn but stays out of the physics until it is launched.
		bullet.physicalActive = false;
		bullet.toDraw = true;
		
		/* Top of next bullet */
		line1.line_x_2 = x_bullet;
		line1.line_y_2 = y_bullet;
		/* Other side of next bullet */
		line2.line_x_2 = x_bullet;
		line2.line_y_2 = y_bullet;
		
		/* We are in shooting phase */
		shootingPhase = true;
	}
	
	private static boolean drawMode(InputObject ioObj){
		
		boolean somethingDone = false;
		
		// A gesture starts only with a touch down inside the box around the slingshot; every other
		// event is ignored until then.
		if(isDown == false){
			if(ioObj.action == InputObject.ACTION_TOUCH_DOWN){
				int currPosX = ioObj.realMoveLastX;
				int currPosY = ioObj.realMoveLastY;
				
				// The box runs from 80 px left of line1's anchor to 80 px right of line2's, and
				// from 80 px above to 80 px below their shared height. It is tested in real
				// coordinates, while the drags below use screen coordinates.
				if(currPosX >= (line1.line_x_1 - DELTA_GET_FIONDA) && 
						currPosX <= (line2.line_x_1 + DELTA_GET_FIONDA) &&
						currPosY >= (line1.line_y_1 - DELTA_GET_FIONDA) &&
						currPosY <= (line2.line_y_1 + DELTA_GET_FIONDA)){
					somethingDone = true;
					isDown = true;
					
					// A bullet is loaded only at scale factor 1. Otherwise the touch is still
					// captured and the view moves to the slingshot, but drags do nothing until the
					// next touch.
					if(ScreenHandler.scaleFactor == 1){
						/* Drawing state */
						GameHandler.mCurrGameState = GameHandler.LOADING_SHOT;
						shootingPhase = true;
						initFionda();
					}else{
						/* ScaleFactor is not ok so you cannot draw it now */
						shootingPhase = false;
					}
					ScreenHandler.goToFionda();
				}
			}
		}else{
			if(ioObj.action == InputObject.ACTION_TOUCH_UP){
				somethingDone = true;
				if(shootingPhase){
					int startFion[] = new int[2];
					startFion[0] = (int)bullet.circle_center.x;
					startFion[1] = (int)bullet.circle_center.y;
					
					int origin[] = new int[2];
					origin[0] = (int)DrawInputHandler.x_bullet;
					origin[1] = (int)DrawInputHandler.y_bullet;
					
					/* measure in pixel of the line */
					float forza = Geometry.getLineLength(startFion, origin);
					
					/* Too weak pulls put the bullet back in the fionda */
					if(forza > GameWorld.MAX_SHOT_POWER * 0.15f){
						// The reference point 100 px to the right of the bullet measures the angle
						// against the horizontal, and the angle is negated when the bullet sits
						// above the rest point.
						int orientationVect[] = new int[2];
						orientationVect[0] = (int)bullet.circle_center.x
								+ 100;
						orientationVect[1] = (int)bullet.circle_center.y;
						
						float angle = Geometry.getRadAngle(origin, startFion, orientationVect);
						
						if(bullet.circle_center.y < DrawInputHandler.y_bullet){
							angle = angle * -1;
						}
						GameHandler.enableWorldUpdate = true;
						
						bullet.hasFocus = true;
						GameWorld.getInstance()
								.addWorldObject(bullet, forza, angle, 1);
						/* Running state */
						GameHandler.mCurrGameState = GameHandler.FLYING_SHOT;
						GameInfo.addShot();
						// Marks the bullet as fired, so update() releases the bands and the next
						// initFionda takes a fresh bullet.
						shot = true;
					}else{
						initFionda();
					}
				}
				// Every touch up ends the gesture, whether or not a shot was fired.
				isDown = false;
			}else if(ioObj.action == InputObject.ACTION_TOUCH_MOVE){
				if(shootingPhase){
					somethingDone = true;
					
					float movePosX = bullet.circle_center.x;
					float movePosY = bullet.circle_center.y;
					
					int startFion[] = new int[2];
					startFion[0] = ioObj.moveLastX;
					startFion[1] = ioObj.moveLastY;
					
					int origin[] = new int[2];
					origin[0] = (int)DrawInputHandler.x_bullet;
					origin[1] = (int)DrawInputHandler.y_bullet;
					
					/* measure in pixel of the line */
					float forza = Geometry.getLineLength(startFion, origin);
					
					// This divisor shrinks the finger's offset so the bullet lags behind the
					// finger. A pull equal to MAX_SHOT_POWER gives 1, which is raised to 1.4; a
					// pull of a quarter of it gives 4, which is lowered to 3.
					float offsetT = GameWorld.MAX_SHOT_POWER / forza;
					if(offsetT > offsetTouchMax){
						offsetT = offsetTouchMax;
					}else if(offsetT < offsetTouchMin){
						offsetT = offsetTouchMin;
					}
					
					// The bullet follows horizontally only while the finger is left of the rest
					// point; otherwise it keeps its current x.
					if(ioObj.moveLastX < DrawInputHandler.x_bullet){
						movePosX = DrawInputHandler.x_bullet - 
								(DrawInputHandler.x_bullet -
										ioObj.moveLastX)
								/ offsetT;
					}
					
					// Both branches produce the same y: the rest height plus the finger's vertical
					// offset divided by offsetT.
					if(movePosY < DrawInputHandler.y_bullet){
						movePosY = DrawInputHandler.y_bullet - 
								(DrawInputHandler.y_bullet - 
								ioObj.moveLastY)
								/ offsetT;
					}else{
						movePosY = DrawInputHandler.y_bullet +
								(ioObj.moveLastY -
										DrawInputHandler.y_bullet)
										/ offsetT;
					}
					
					/* Check whether the moved fionda is still inside its
					 * area or has to be shrunk
					 */
					int newMovedPoint[] = new int[2];
					newMovedPoint[0] = (int)movePosX;
					newMovedPoint[1] = (int)movePosY;
					
					int originPoint[] = new int[2];
					originPoint[0] = (int)DrawInputHandler.x_bullet;
					originPoint[1] = (int)DrawInputHandler.y_bullet;
					
					float newForza = Geometry.getLineLength(newMovedPoint, originPoint);
					
					// A pull beyond MAX_SHOT_POWER is scaled back onto that distance. At twice the
					// limit, percent is 0.5 and each offset is halved; a bullet to the right of
					// the rest point is pinned to the rest x.
					if(newForza > GameWorld.MAX_SHOT_POWER){
						float percent = GameWorld.MAX_SHOT_POWER / newForza;
						
						if(DrawInputHandler.x_bullet < movePosX){
							bullet.circle_center.x = DrawInputHandler.x_bullet;
						}else{
							bullet.circle_center.x =
									DrawInputHandler.x_bullet -
									((DrawInputHandler.x_bullet - movePosX) * percent);
						}
						if(movePosY < DrawInputHandler.y_bullet){
							bullet.circle_center.y = 
									DrawInputHandler.y_bullet -
									((DrawInputHandler.y_bullet - movePosY) * percent);
						}else{
							bullet.circle_center.y = 
									DrawInputHandler.y_bullet +
									((movePosY - DrawInputHandler.y_bullet) * percent);
						}
					}else{
						bullet.circle_center.x = movePosX;
						bullet.circle_center.y = movePosY;
					}
				}else{
					// Drags are still consumed when loading was refused at touch down.
					somethingDone = true;
				}
			}
		}
		
		return somethingDone;
	}
	
	/**
	 * Puts the bands' free ends on the side of the bullet away from the rest point, by subtracting
	 * the radius times the unit vector from the centre towards the rest point. With rest point
	 * (440,160), centre (400,160) and radius 25, the length is 40, deltaX is 1 and deltaY is 0, so
	 * the ends go to (375,160).
	 */
	public static void updateBullet(){
		int startFion[] = new int[2];
		/* Centre of the bullet */
		startFion[0] = (int)bullet.circle_center.x;
		startFion[1] = (int)bullet.circle_center.y;
		
		int origin[] = new int[2];
		origin[0] = (int)DrawInputHandler.x_bullet;
		origin[1] = (int)DrawInputHandler.y_bullet;
		
		/* misura in pixel la lunghezza */
		float length = Geometry.getLineLength(startFion, origin);
		
		float new_x_1, new_y_1;
		// At zero length there is no direction, so the ends go to the centre instead of dividing
		// by zero.
		if(length > 0){
			float deltaX, deltaY;
			deltaX = (x_bullet - bullet.circle_center.x) / length;
			deltaY = Math.abs(y_bullet - bullet.circle_center.y) / length;
			
			new_x_1 = bullet.circle_center.x - bullet.circle_radius * deltaX;
			if(bullet.circle_center.y < y_bullet){
				new_y_1 = bullet.circle_center.y - bullet.circle_radius * deltaY;
			}else{
				new_y_1 = bullet.circle_center.y + bullet.circle_radius * deltaY;
			}
			
			line1.line_x_2 = new_x_1;
			line2.line_x_2 = new_x_1;
			line1.line_y_2 = new_y_1;
			line2.line_y_2 = new_y_1;
		}else{
			line1.line_x_2 = bullet.circle_center.x;
			line2.line_x_2 = bullet.circle_center.x;
			line1.line_y_2 = bullet.circle_center.y;
			line2.line_y_2 = bullet.circle_center.y;
		}
	}
	
	/**
	 * Runs each frame. After a launch it drops the bullet and snaps both bands back to the rest
	 * point; while a bullet is loaded it keeps the bands attached to it.
	 */
	public static void update(){
		
		//the bullet has been shot: release the fionda
		if(shootingPhase && shot){
			shootingPhase = false;
			bullet = null;
			line1.line_x_2 = x_bullet;
			line1.line_y_2 = y_bullet;
			line2.line_x_2 = x_bullet;
			line2.line_y_2 = y_bullet;
		}else if(bullet != null){
			/* Keep the fionda lines attached to the bullet */
			updateBullet();
		}
	}
}
