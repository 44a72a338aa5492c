/*
 * Builds a level in which initializeFionda lays two ground levels and everything else comes from
 * resetWorldObject: a double-size wood castle on the floor and four targets around and inside it.
 * The camera values are set before the grounds and feed distance, scaleFillPerRelPixel and
 * ScreenHandler.transConst3. No bitmaps are loaded or released.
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

public class Level_0041 extends Level {

	@Override
	public void reset() {
		;
	}
	
	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);
		
		createUsedBitmap();
		initializeCloudsPos();
		numLevel = 22;
		highScore = getHighScore(numLevel);

		cameraTarget = new Vec2();
		cameraTarget.x = 3.5128806f*GameInfo.screenWidth;
		cameraTarget.y = (0.000000f*GameInfo.screenHeight);
		scaleThatFillAllTargets = 0.4f;
		
		cameraTargetTranslation = new Vec2();
		// The translation is 1.8 screens wide, so with a gameScreenWidth of 800 and a scale of
		// 0.4, transConst3 becomes 0.4 * 1440 = 576.
		cameraTargetTranslation.x = (ScreenHandler.gameScreenWidth*1.8f);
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
		ScreenHandler.transConst3 =  scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		// The two ground calls differ in their second argument and in their last one, which is 0
		// in the first call and OVERLAP_OFFSET*4 in the second.
		Level.createGroundLevel(world, 0, 2, groundHorizontalImages_div_4, 4, 0);
    	Level.createGroundLevel(world, 0, 3, groundHorizontalImages_div_4, 4, OVERLAP_OFFSET*4);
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
		String messageToShow = GameInfo.mContext.getResources().getString(R.string.Level_041_mess_1);
		
		GameViewHandler.setText(messageToShow, Game.levelMessageViewHandler);
	}
	
	@Override
	public void resetWorldObject(GameWorld world, boolean createMessageForUser) {
		int targetIndex = 0;
		
		int startX, startY, columnWidth;
		
		// structure
		startX = (int) (3.2786884f*GameInfo.screenWidth);
		startY = GameWorld.groundLevel;
    	columnWidth = Level.columnWidth_150;
    	// The castle stands on groundLevel, with each size doubled.
    	createLittleCastleStructure(world, startX, startY, columnWidth*2, (Level.columnHeight_150+columnHeight_30)*2, columnWidth_30, columnHeight_30, woodColumn_150x30, woodTravi_30x150);
    	// The two floor targets get a y that is already raised by targetRadius_Y, so their centres
    	// sit one radius above the floor. The first lies 0.059 screen widths before the castle
    	// start and the second 0.088 after it.
    	startX = (int) (3.2201405f*GameInfo.screenWidth);
		startY = GameWorld.groundLevel-targetRadius_Y;		
    	addTarget(world, startX, startY, targetRadius_Y, target30x30);
    	targetIndex++;
    	startX = (int) (3.3665106f*GameInfo.screenWidth);
		startY = GameWorld.groundLevel-targetRadius_Y;		
    	addTarget(world, startX, startY, targetRadius_Y, target30x30);
    	targetIndex++;
    	// Both raised targets share an x of 3.454 screen widths. The first sits at the full
    	// doubled column height, on the castle top, and the second at half that height.
    	startX = (int) (3.4543326f*GameInfo.screenWidth);
		startY = GameWorld.groundLevel-Level.columnHeight_150*2-columnHeight_30*2-targetRadius_Y;		
    	addTarget(world, startX, startY, targetRadius_Y, target30x30);
    	targetIndex++;
    	startX = (int) (3.4543326f*GameInfo.screenWidth);
    	startY = GameWorld.groundLevel-Level.columnHeight_150-columnHeight_30-targetRadius_Y;		
    	addTarget(world, startX, startY, targetRadius_Y, target30x30);
    	
    	// The last addTarget does not increment targetIndex, so targetIndex+1 gives four.
    	GameInfo.totTarget=targetIndex+1;
    	
    	if(createMessageForUser) {
    		createMessageForUser();
    	}
	}

}
