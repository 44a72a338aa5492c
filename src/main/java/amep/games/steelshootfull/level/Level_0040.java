/*
 * Builds a level with no bitmaps of its own: initializeFionda sets the camera values and lays two
 * ground levels and a tall wall. resetWorldObject places a small wood structure, a double-size
 * castle and four targets, then sets GameInfo.totTarget. Target positions repeat the x and height
 * expressions used for the structures, so moving a structure means changing the matching target
 * lines too.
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

public class Level_0040 extends Level {
	
	/**
	 * Nothing to release, because createUsedBitmap loads nothing here.
	 */
	@Override
	public void reset() {
		;
	}
	
	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);

		createUsedBitmap();
		initializeCloudsPos();
		// numLevel is 18 here, and the high score is read for that number.
		numLevel = 18;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
		cameraTarget.y = (0.000000f*GameInfo.screenHeight);
		scaleThatFillAllTargets = 0.29f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = (ScreenHandler.gameScreenWidth);
		cameraTargetTranslation.y = (0f);
		cameraMaximumScale = 0.25f;
		
		int[] start = new int[2];
		start[0] = (int)DrawInputHandler.x_bullet;
		start[1] = (int)DrawInputHandler.y_bullet;
		int[] targetPoint = new int[2];
		targetPoint[0] = (int)cameraTarget.x;
		targetPoint[1] = (int)cameraTarget.y;
		
		distance = Geometry.getLineLength(start, targetPoint);
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		// scaleThatFillAllTargets is 0.29 here, so with a gameScreenWidth of 800 transConst3
		// becomes 232.
		ScreenHandler.transConst3 =  scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		Level.createGroundLevel(world, 2, 2, groundHorizontalImages_div_4, 4, 0);
		Level.createGroundLevel(world, 1, 3, groundHorizontalImages_div_4, 4, 0);
		
		// The wall stands at two screen widths and covers y from -gameScreenHeight to
		// +gameScreenHeight.
		int startX = ScreenHandler.gameScreenWidth*2;
		int startY = -ScreenHandler.gameScreenHeight;
		int width = groundVert_width;
		int height = ScreenHandler.gameScreenHeight*2;

		// create the object
		Level.createVerticalGrounds(world, startX, startY, width, height, groundVerticalImages_div_4, 8);
		
	}
	
	@Override
	public void createUsedBitmap() {

	}
	
	public void createMessageForUser() {
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// close the view
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				numberInfoClicks++;

				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});

		// set the message for the level to solve
		String messageToShow = GameInfo.mContext.getResources().getString(R.string.Level_040_mess_1);
		
		GameViewHandler.setText(messageToShow, Game.levelMessageViewHandler);
	}

	@Override
	public void resetWorldObject(GameWorld world, boolean createMessageForUser) {
		int targetIndex = 0;
		
		int startX, startY, columnWidth, columnHeight, travoWidth, travoHeight;
		
		// ******************************
		// castle
		// ******************************
		startX = (int) (3*ScreenHandler.gameScreenWidth + GameInfo.screenWidth*0.35128805f);
    	startY = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
    	columnWidth = columnWidth_150;
    	columnHeight = columnHeight_150+columnHeight_30;
    	travoWidth = columnWidth_30;
    	travoHeight = columnHeight_30;
    	// The small structure stands one screen height above groundLevel. The last two targets
    	// reuse its startX expression and its startY.
    	createLittleStructure(world, startX, startY, columnWidth, columnHeight, travoWidth, travoHeight, woodColumn_150x30, woodTravi_30x150);
    	
    	startX = (int) (2*ScreenHandler.gameScreenWidth + GameInfo.screenWidth*0.11709602f);
    	// The castle base is two screen heights up and every size is doubled, so its columns are
    	// (columnHeight_150+columnHeight_30)*2 tall.
    	startY = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
    	columnWidth = columnWidth_150*2;
    	columnHeight = (columnHeight_150+columnHeight_30)*2;
    	travoWidth = columnWidth_30;
    	travoHeight = columnHeight_30;
    	createLittleCastleStructure(world, startX, startY, columnWidth, columnHeight, travoWidth, travoHeight, woodColumn_150x30, woodTravi_30x150);
    	
    	// This target sits on the castle top. Its y subtracts the full doubled column height from
    	// the castle base, and its x lies 0.176 screen widths past the castle start.
    	startX = (int) (2*ScreenHandler.gameScreenWidth + GameInfo.screenWidth*0.11709602f) + (int) (0.17564403f*GameInfo.screenWidth);
		startY = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2-Level_0040.columnHeight_150*2-columnHeight_30*2;
		addTarget(world, startX, startY-targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;
		
		startX = (int) (2*ScreenHandler.gameScreenWidth + GameInfo.screenWidth*0.11709602f) + (int) (0.040983606f*GameInfo.screenWidth);
		// Subtracting only one column height puts this target halfway up the castle, closer to its
		// start edge.
		startY = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2-Level_0040.columnHeight_150-columnHeight_30;
		addTarget(world, startX, startY-targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;
		
    	// The last two targets flank the small structure at its base level, 0.070 screen widths
    	// before its startX and 0.410 after it.
    	startX = (int) (3*ScreenHandler.gameScreenWidth + GameInfo.screenWidth*0.35128805f) - (int) (0.07025761f*GameInfo.screenWidth);
		startY = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		addTarget(world, startX, startY-targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		startX = (int) (3*ScreenHandler.gameScreenWidth + GameInfo.screenWidth*0.35128805f) + (int) (0.40983605f*GameInfo.screenWidth);
		startY = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		addTarget(world, startX, startY-targetRadius_Y, targetRadius_Y, target30x30);
		
		// Only the first three targets increment targetIndex, so targetIndex+1 gives the total of four.
		GameInfo.totTarget=targetIndex+1;
    	
    	if(createMessageForUser) {
    		createMessageForUser();
    	}
	}

}
