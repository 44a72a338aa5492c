/*
 * Builds one level without its own bitmaps, so createUsedBitmap and reset do nothing.
 * initializeFionda sets the camera fields and lays out a short shelf, a tall wall starting above
 * it and a shorter wall further right. resetWorldObject puts one target and one wood column on
 * that shelf, with coordinates that repeat the shelf's formulas.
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

public class Level_0068 extends Level {
	
	@Override
	public void reset() {
	}

	@Override
	public void initializeFionda(GameWorld gameWorld) {
		int xBic,yBic,widthBic,heightBic;
		super.initializeFionda(gameWorld);
		createUsedBitmap();
		initializeCloudsPos();
		
		// The high score is looked up by numLevel, not by the class name.
		numLevel = 79;
		highScore = getHighScore(numLevel);
	
		cameraTarget = new Vec2();  
		cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
		cameraTarget.y = 0.0f * GameInfo.screenHeight;

		scaleThatFillAllTargets = 0.33f; 
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		
		cameraMaximumScale = 0.25F;
		
		// Pixel distance from the bullet's start to the camera target, with each coordinate cast
		// to int.
		distance = Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,(int)DrawInputHandler.y_bullet},new int[]{(int)cameraTarget.x,(int)cameraTarget.y});

		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;        

		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth + 3.0f*ScreenHandler.gameScreenWidth);
		
		// The shelf is 2.5 screen heights above groundLevel, one quarter of screenWidth long, in 1
		// piece.
		yBic = (int)(GameWorld.groundLevel  - 2.5f*ScreenHandler.gameScreenHeight);
		widthBic = GameInfo.screenWidth / 4;
		heightBic = groundHor_height;
		
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,1);
		
		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth + 3.0f*ScreenHandler.gameScreenWidth);
		
		// The tall wall's top starts 3.5 screen heights up, moves down by 4 OVERLAP_OFFSET and up
		// by 2.5 target radii.
		yBic = (int)(GameWorld.groundLevel  - 3.5f*ScreenHandler.gameScreenHeight);
		yBic += 4*OVERLAP_OFFSET;
		yBic -= targetRadius_Y*2.5f;
		widthBic = groundVert_width;
		heightBic = ScreenHandler.gameScreenHeight ;
		
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		         groundVerticalImages_div_4,4);
		
		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth + 3.5f*ScreenHandler.gameScreenWidth);
		
		// A second wall 3.5 screen widths along, half a screen height tall, in 2 pieces.
		yBic = (int)(GameWorld.groundLevel  - 2.6f*ScreenHandler.gameScreenHeight);
				
		widthBic = groundVert_width;
		heightBic = ScreenHandler.gameScreenHeight/2;
		
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		         groundVerticalImages_div_4,2);
		
	}

	@Override
	public void createUsedBitmap() {
	}

	public void createMessageForUser() {
		
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);	
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});		
		String mess = GameInfo.mContext.getResources().getString(R.string.Level_068_mess_1);
		GameViewHandler.setText(mess,Game.levelMessageViewHandler);
	}	
	
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean firstTime) {
		
		int targetNum = 0;
		
		int xObj,yObj;
		
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 3.0f*ScreenHandler.gameScreenWidth);
		// The target is screenWidth/8 in from the shelf's start and one radius above its top.
		xObj += ScreenHandler.gameScreenWidth/8;		
		yObj = (int)(GameWorld.groundLevel  - 2.5f*ScreenHandler.gameScreenHeight);
		addTarget(gameWorld, xObj, yObj - targetRadius_Y,targetRadius_Y,target30x30);
		targetNum++;
		
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 3.0f*ScreenHandler.gameScreenWidth);
		// The column's x is the shelf's end minus the column width, so its right edge meets the
		// end of the shelf; yObj still holds the shelf's y.
		xObj += GameInfo.screenWidth / 4 - columnWidth_30;		
		createSingleColumn(gameWorld,xObj,yObj,columnWidth_30,columnHeight_150,woodColumn_150x30);
				
		// Only the target counts toward totTarget, so it is 1; the column is not counted.
		GameInfo.totTarget = targetNum;
		
		if (firstTime) {
			createMessageForUser();
		}		
	}	
}
