/*
 * Builds one level on top of the shared Level base. initializeFionda sets the level number, high
 * score, camera values and ground pieces. resetWorldObject places five wooden columns in a row
 * with one target after them, then records the target count. The camera fields feed each other, so
 * scaleThatFillAllTargets and cameraTargetTranslation must be set before the lines that derive
 * distance, scaleFillPerRelPixel and ScreenHandler.transConst3.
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

public class Level_0010 extends Level
{
	@Override
	public void initializeFionda(GameWorld world)
	{
	    // Base setup runs before the level-specific assignments, so any of these fields it also
	    // sets are overwritten below.
	    super.initializeFionda(world);
		
		//low-level setup of elements involved in graphics
	    createUsedBitmap();
		initializeCloudsPos();

	    // numLevel is the key handed to getHighScore, so it has to be assigned first.
	    numLevel = 20;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464F * GameInfo.screenWidth;
		cameraTarget.y = 0F * GameInfo.screenHeight;
		scaleThatFillAllTargets = 0.33F;

		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0F;
        
		cameraMaximumScale = 0.25F;

		// Straight-line length from the bullet position to the camera target, with both points
		// truncated to int; it reads cameraTarget, so it must follow those assignments.
		distance = Geometry.getLineLength(new int[]{(int) (DrawInputHandler.x_bullet), (int) (DrawInputHandler.y_bullet)},
				new int[]{(int) (cameraTarget.x), (int) (cameraTarget.y)});        
		
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
    	// With a gameScreenWidth of 800, for example, this gives 800 * 0.33 = 264.
    	ScreenHandler.transConst3 = cameraTargetTranslation.x * scaleThatFillAllTargets;

		//down ground
		Level.createGroundLevel(world, 1, 2, Level.groundHorizontalImages_div_4, 4, 0);
		Level.createGroundLevel(world, 1, 3, Level.groundHorizontalImages_div_4, 4, OVERLAP_OFFSET * 4);

		Level.createHorizontalGrounds(world,
				ScreenHandler.gameScreenWidth * 2,
				-columnHeight_150 * 2,
				ScreenHandler.gameScreenWidth,
				groundHor_height,
				Level.groundHorizontalImages_div_4, 4);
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
	     		GameInfo.mContext.getResources().getString(R.string.Level_010_mess_1);
	      GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);		 
	}
	
	@Override
	public void resetWorldObject(GameWorld world, boolean isFirstTimeToPlayThisLevel)
	{
		int targetNumber = 0;

		int xCoordBase = (int) (ScreenHandler.gameScreenWidth * 2 + GameInfo.screenWidth * 0.11709602F);
		int yCoordBase = 
			(int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight);

		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
				Level.columnWidth_30, Level.columnHeight_150,
				Level.woodColumn_150x30);

		// Compound assignment to an int truncates after each addition. With screenWidth 1000 the
		// step is 140.515, so a start of 1717 becomes 1857, 1997, 2137: spacing stays 140 and the
		// fractions never add up.
		xCoordBase += GameInfo.screenWidth * 0.14051522F;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
				Level.columnWidth_30, Level.columnHeight_150,
				Level.woodColumn_150x30);

		xCoordBase += GameInfo.screenWidth * 0.14051522F;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
				Level.columnWidth_30, Level.columnHeight_150,
				Level.woodColumn_150x30);

		xCoordBase += GameInfo.screenWidth * 0.14051522F;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
				Level.columnWidth_30, Level.columnHeight_150,
				Level.woodColumn_150x30);
		
		xCoordBase += GameInfo.screenWidth * 0.14051522F;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
				Level.columnWidth_30, Level.columnHeight_150,
				Level.woodColumn_150x30);

		// This sixth step places no column; it only sets the x for the target.
		xCoordBase += GameInfo.screenWidth * 0.14051522F;
		
		// The target's y is offset from the column base line by one radius, just as stacked blocks
		// are offset by their height.
		yCoordBase -= targetRadius_Y;
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		// One target was added, so the pre-increment makes totTarget 1.
		GameInfo.totTarget = ++targetNumber;

		if(isFirstTimeToPlayThisLevel)
		  createMessageForUser();

	}

}
