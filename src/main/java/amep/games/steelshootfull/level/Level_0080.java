/*
 * Builds one level: initializeFionda scales a ball bitmap, sets the camera values and lays out
 * static grounds, and resetWorldObject places a help ball on a high ledge and a wooden column with
 * one target on a lower ledge. initializeFionda must run before resetWorldObject, because the help
 * ball draws from blueBall60x60, which createUsedBitmap fills and reset clears. On a first-time
 * reset the level also shows its message and sets up the tap that dismisses it.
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

import android.graphics.Bitmap;
import android.view.View;

import org.jbox2d.common.Vec2;

public class Level_0080 extends Level{
	
	/**
	 * Frames for the help ball, scaled to 2*helpBallRadius on each side; null until
	 * createUsedBitmap runs and again after reset.
	 */
	public Bitmap []blueBall60x60 ;
	
	@Override
	public void reset() {
		// The null check makes reset a no-op when the bitmaps were never built or were already
		// released. Each slot is cleared before the array is dropped, so no frame stays referenced
		// from this level.
		if(blueBall60x60 != null){
			for(int i = 0; i < blueBall60x60.length; i++){
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
		}	
	}

	@Override
	public void initializeFionda(GameWorld gameWorld) {
		super.initializeFionda(gameWorld);
		
		// Bitmaps are built first so the arrays exist before any body that draws them is created.
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 51;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = (2.3126464f*GameInfo.screenWidth);
		cameraTarget.y = (0.0f*GameInfo.screenHeight);
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f;
		
		// cameraTarget has to be set above this line, because distance runs from the bullet start
		// point to that target.
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//ground
		// - horizontal - //
		Level.createHorizontalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*1.75f), (int)(GameWorld.groundLevel-2.5f*ScreenHandler.gameScreenHeight-groundHor_height), (int) (1.5f*ScreenHandler.gameScreenWidth), groundHor_height, groundHorizontalImages_div_4, 6);
		// This ledge's y, groundLevel-2.5*gameScreenHeight+2.5*helpBallRadius, is the same
		// expression resetWorldObject uses to seat the help ball on it.
		Level.createHorizontalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*1.75f), (int)(GameWorld.groundLevel-2.5f*ScreenHandler.gameScreenHeight+2.5*Level.helpBallRadius), ScreenHandler.gameScreenWidth/2, groundHor_height, groundHorizontalImages_div_4, 2);
		// With gameScreenWidth 1000 this ledge starts at 1750+500+250+150 = 2650 and is 250 wide.
		// Its y equals the column base y used in resetWorldObject.
		Level.createHorizontalGrounds(gameWorld, (int)(((int)(1.75f*ScreenHandler.gameScreenWidth))+(ScreenHandler.gameScreenWidth/2)+(ScreenHandler.gameScreenWidth/4)+(0.15f*ScreenHandler.gameScreenWidth)), (int)(GameWorld.groundLevel-0.5f*ScreenHandler.gameScreenHeight), ScreenHandler.gameScreenWidth/4, groundHor_height, groundHorizontalImages_div_4, 1);
		
		// - vertical - //
		Level.createVerticalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*1.75f), (int)(GameWorld.groundLevel-2.5f*ScreenHandler.gameScreenHeight+2.5*Level.helpBallRadius+groundHor_height), groundVert_width, (int)(1.5f*ScreenHandler.gameScreenHeight), groundVerticalImages_div_4, 6);
		
	}

	@Override
	public void createUsedBitmap() {
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, 2*Level.helpBallRadius, 2*Level.helpBallRadius);
	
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
		
		String string = GameInfo.mContext.getResources().getString(R.string.Level_080_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
		
	}

	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean firstTime) {
		
		int numberOfTargets = 0;
			
		int xTavola = (int) (1.75f*ScreenHandler.gameScreenWidth)+Level.helpBallRadius/4;
		int yTavola = (int) (GameWorld.groundLevel-(2.5f*ScreenHandler.gameScreenHeight)+2.5 * Level.helpBallRadius);
		// The ball's y is one radius above the ledge y, so it rests on the ledge rather than
		// overlapping it.
		Level.createHelpBall(gameWorld, xTavola, (int) (yTavola-Level.helpBallRadius), Level.helpBallRadius, blueBall60x60);
			
		// With gameScreenWidth 1000 this is 1850+500+250 minus columnWidth_150/2.5, which lands
		// the column on the lower ledge that starts at 2650.
		xTavola = (int) (((int)(1.85f*ScreenHandler.gameScreenWidth))+(ScreenHandler.gameScreenWidth/2)+(ScreenHandler.gameScreenWidth/4)-columnWidth_150/2.5f);
		yTavola = (int) (GameWorld.groundLevel-(0.5f*ScreenHandler.gameScreenHeight));
		Level.createSingleColumn(gameWorld, xTavola, yTavola, columnWidth_150, columnHeight_30, woodTravi_30x150);
		xTavola = (int) (xTavola+0.8f*columnWidth_150);
		yTavola = (int) (GameWorld.groundLevel-(0.5f*ScreenHandler.gameScreenHeight)-columnHeight_30);
		// The target sits 0.8 column widths right of the column x and targetRadius_Y above the
		// column top, which is the base y minus columnHeight_30.
		addTarget(gameWorld, xTavola, (int) (yTavola-targetRadius_Y), targetRadius_Y, target30x30);
		numberOfTargets++;		
		
		// TOT
		GameInfo.totTarget = numberOfTargets;
		
		// SE PRIMA VOLTA CHIAMATA 
		if(firstTime){
			this.createMessageForUser();			
		}
		
	}

}
