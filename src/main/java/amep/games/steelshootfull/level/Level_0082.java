/*
 * Builds a level with four static walls and one static target, and loads no bitmaps of its own.
 * The first two walls form a narrow slot, and resetWorldObject hangs the target inside that slot.
 * On a first-time reset the level also shows its message and sets up the tap that dismisses it.
 */
package amep.games.steelshootfull.level;

import amep.games.steelshootfull.GameViewHandler;
import amep.games.steelshootfull.R;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.util.Geometry;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

import android.view.View;

import org.jbox2d.common.Vec2;

public class Level_0082 extends Level{
		
	/**
	 * Empty because this level keeps no bitmap fields; createUsedBitmap is empty for the same
	 * reason.
	 */
	@Override
	public void reset() {
		
	}

	@Override
	public void initializeFionda(GameWorld gameWorld) {
		super.initializeFionda(gameWorld);
		
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 82;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = (2.3126464f*GameInfo.screenWidth);
		cameraTarget.y = (0.0f*GameInfo.screenHeight);
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f;
		
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//ground
		Level.createVerticalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*2.25f), (int)(-2.5f*ScreenHandler.gameScreenHeight), groundVert_width, ScreenHandler.gameScreenHeight/2, groundVerticalImages_div_4, 2);
		// Offsetting by groundVert_width+2.5*targetRadius_X leaves a 2.5*targetRadius_X gap
		// between this wall and the first one.
		Level.createVerticalGrounds(gameWorld, (int)(((int)(ScreenHandler.gameScreenWidth*2.25f))+groundVert_width+2.5*targetRadius_X), (int)(-2.5f*ScreenHandler.gameScreenHeight), groundVert_width, ScreenHandler.gameScreenHeight/2, groundVerticalImages_div_4, 2);
		
		// These y values are absolute, not offsets from GameWorld.groundLevel.
		Level.createVerticalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*2.95f), (int)(-2.65f*ScreenHandler.gameScreenHeight), groundVert_width, ScreenHandler.gameScreenHeight, groundVerticalImages_div_4, 4);
		Level.createVerticalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*2.10f), (int)(-3f*ScreenHandler.gameScreenHeight), groundVert_width, (int)(1.5f*ScreenHandler.gameScreenHeight), groundVerticalImages_div_4, 6);
		
		
	}

	@Override
	public void createUsedBitmap() {
	
	}

	public void createMessageForUser() {
		
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap hides the message, counts itself in numberInfoClicks and then starts the
				// level view.
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});
		
		String string = GameInfo.mContext.getResources().getString(R.string.Level_082_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
		
	}

	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean firstTime) {
		
		int numberOfTargets = 0;
			
		// The slot runs from 2.25*gameScreenWidth+groundVert_width for 2.5*targetRadius_X, so
		// adding 1.25*targetRadius_X centres the target in it.
		int xTavola = (int) (2.25f*ScreenHandler.gameScreenWidth+groundVert_width+1.25f*targetRadius_X);
		// -2.25*gameScreenHeight is a quarter height past the walls' top y of
		// -2.5*gameScreenHeight, which is halfway along their half-screen height. With height 600
		// that gives -1350, between -1500 and -1200.
		int yTavola = (int) (-2.25f*ScreenHandler.gameScreenHeight);
		addStaticTarget(gameWorld, xTavola, yTavola, targetRadius_Y, target30x30);
		numberOfTargets++;
		
		// TOT
		GameInfo.totTarget = numberOfTargets;
		
		// SE PRIMA VOLTA CHIAMATA 
		if(firstTime){
			this.createMessageForUser();			
		}
		
	}

}
