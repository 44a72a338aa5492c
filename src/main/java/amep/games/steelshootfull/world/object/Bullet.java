package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.R;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.level.Level;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

import android.graphics.Canvas;

import org.jbox2d.common.Vec2;

public class Bullet extends CircleObject{
	
	public static final int DEFAULT_SLEEP_BEFORE_DESTROYED = 50;
	
	public boolean hasFocus = false;
	public int countSleep;
	public int bulletType;
	public boolean isCloseToTarget = false;
	
	public Vec2 last_point = new Vec2();
	public Vec2 last_point2 = new Vec2();
	
	public Bullet(){
		super();
		bulletType = GameInfo.bulletType;
		reset();
	}
	
	public void reset(){
		super.reset();
		paint.setColor(GameInfo.mContext.getResources().getColor(R.color.White));
		bulletType = GameInfo.bulletType;
		countSleep = 0;
		last_point.x = 0;
		last_point.y = 0;
		last_point2.x = 0;
		last_point2.y = 0;

		hasFocus =  false;
		isCloseToTarget = false;
	}
	
	@Override
	public void update() {
		
		// Removal takes two updates: one marks the bullet, the next resets it.
		if(toBeDestroyed){
				reset();
		}else{
			if(outOfGameField){
				toBeDestroyed = true;
				// Only the focused bullet, in game state FLYING_SHOT, moves the view back to the
				// fionda and sets the state to EXPLORING.
				if(GameHandler.mCurrGameState == GameHandler.FLYING_SHOT && hasFocus){
					ScreenHandler.goToFionda();
					DrawInputHandler.initFionda();
					GameHandler.mCurrGameState = GameHandler.EXPLORING;
				}
			}else{
				
				// Both fields take a copy of the centre before this update, so they keep the
				// previous position and reset zeroes them without touching the centre.
				last_point.set(circle_center);
				last_point2.set(circle_center);
				
				if(body != null){
					super.updateToPhysic();
				}else{
					super.updateToScreen();
				}
				
				if(hasFocus)
					ScreenHandler.modifyScaleAndTranslate(this);
					
				
				// The out-of-screen test uses the physics radius, so it runs only once a body
				// exists.
				if(body != null && GameWorld.checkIfCircleOutOfTheScreen(circle_center, circle_radius_ph)){
					outOfGameField = true;
				}
				else if (body == null){
					// Without a body, the images follow GameInfo.bulletType on every update: the
					// normal type uses the normal images, any other value the destroyer images.
					bulletType = GameInfo.bulletType;
					if(bulletType == GameInfo.NORMAL_BULLET){
						images = Level.bulletNormalImages;
					}
					else{
						images = Level.bulletDestroyerImages;
					}
				}
				
			}
		}
	}

	@Override
	public void draw(Canvas c) {
		if(body != null){
			super.drawFromPhysic(c);
		}else{
			super.drawFromScreen(c);
		}
	}
	

}
