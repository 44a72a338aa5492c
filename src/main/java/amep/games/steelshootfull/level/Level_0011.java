/*
 * Builds a level with two identical wooden structures at the same x, one on the main ground and
 * one a full game screen height away, each topped by a target. initializeFionda sets the level
 * number, high score, camera target, zoom and two ground pieces. resetWorldObject places the
 * structures and targets and writes the target count to GameInfo.totTarget. It shows the level
 * message only on the first play.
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

public class Level_0011 extends Level
{
	@Override
	public void initializeFionda(GameWorld world)
	{
	    super.initializeFionda(world);
		
		//low-level setup of elements involved in graphics
	    createUsedBitmap();

		initializeCloudsPos();

	    numLevel = 7;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		// Uses the same screen-width factor as the targets' x in resetWorldObject, so the camera
		// aims straight at their column.
		cameraTarget.x = 2.6639345F * GameInfo.screenWidth;
		cameraTarget.y = 0F * GameInfo.screenHeight;
		scaleThatFillAllTargets = 0.4F;

		cameraTargetTranslation = new Vec2();
		// A translation of 1.3 screen widths. With gameScreenWidth 800 this gives 1040, and
		// transConst3 becomes 1040 * 0.4 = 416.
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth * 1.3F;
        cameraTargetTranslation.y = 0.0F;
        
		cameraMaximumScale = 0.33F;

		distance = Geometry.getLineLength(new int[]{(int) (DrawInputHandler.x_bullet), (int) (DrawInputHandler.y_bullet)},
				new int[]{(int) (cameraTarget.x), (int) (cameraTarget.y)});        
		
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
    	ScreenHandler.transConst3 = cameraTargetTranslation.x * scaleThatFillAllTargets;

		//down ground
		Level.createGroundLevel(world, 0, 2, Level.groundHorizontalImages_div_4, 4, 0);
		Level.createGroundLevel(world, 1, 2, Level.groundHorizontalImages_div_4, 4, 0);
	}


    @Override
	public void createUsedBitmap()
    {
    }
    
	@Override
	public void reset()
	{
    }
    
	public void createMessageForUser()
	{
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener()
		{
	       public void onClick(View v)
	       {
	    		GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
	    		numberInfoClicks++;
	    		ScreenHandler.startLevelVisualization(2500, 2500);
	       }
		});
	      String messageToUser = 
	     		GameInfo.mContext.getResources().getString(R.string.Level_011_mess_1);
	      GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);		 
	}
	
	@Override
	public void resetWorldObject(GameWorld world, boolean isFirstTimeToPlayThisLevel)
	{
		int targetNumber = 0;

		int xCoordBase = (int) (GameInfo.screenWidth * 2.5761125F);
		int yCoordBase = 
			(int) (GameWorld.groundLevel);

		createLittleStructure(world, xCoordBase, yCoordBase, Level.columnWidth_150,
				Level.columnHeight_150 + Level.columnHeight_30, Level.columnWidth_30, Level.columnHeight_30,
            Level.woodColumn_150x30, Level.woodTravi_30x150);

		xCoordBase = (int) (GameInfo.screenWidth * 2.5761125F);
		// Same x as the first structure, moved one gameScreenHeight from the main ground line.
		yCoordBase = GameWorld.groundLevel -
				ScreenHandler.gameScreenHeight;
		
		createLittleStructure(world, xCoordBase, yCoordBase, Level.columnWidth_150,
				Level.columnHeight_150 + Level.columnHeight_30, Level.columnWidth_30, Level.columnHeight_30,
            Level.woodColumn_150x30, Level.woodTravi_30x150);

		xCoordBase = (int) (GameInfo.screenWidth * 2.6639345F);
		// Subtracts columnHeight_150 + columnHeight_30 to match the height passed to
		// createLittleStructure, plus one radius, so the target sits at the structure's top.
		yCoordBase = GameWorld.groundLevel - Level.columnHeight_150 - 
			Level.columnHeight_30 - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		targetNumber++;
		xCoordBase = (int) (GameInfo.screenWidth * 2.6639345F);
		// Same offset as the first target, taken from the upper structure's base line.
		yCoordBase = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - 
				Level.columnHeight_150 - Level.columnHeight_30 - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		// Two targets in all: one increment between them and the pre-increment here.
		GameInfo.totTarget = ++targetNumber;

		if(isFirstTimeToPlayThisLevel)
		  createMessageForUser();

	}

}
