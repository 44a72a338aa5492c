/*
 * Builds a level from two stacks of seven square wooden blocks standing on a raised ground slab,
 * with one target beside each stack. Unlike the other levels, it keeps its own bitmap array.
 * createUsedBitmap, called from initializeFionda, fills squareWoodBitmap, and resetWorldObject
 * passes that array to every block. reset releases the array, so initializeFionda has to run again
 * before the world objects are rebuilt.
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

public class Level_0013 extends Level
{
	/**
	 * Scaled block images shared by every block in both stacks; null until createUsedBitmap runs
	 * and again after reset.
	 */
	public Bitmap[] squareWoodBitmap;
	/**
	 * Read from the inherited groundHor_height when the instance is constructed, so later changes
	 * to that value do not change this side length.
	 */
	public int squareLength = groundHor_height;
	
	@Override
	public void reset()
	{
		// The null guard lets reset run more than once, or before any bitmaps were made, without
		// failing.
		if(squareWoodBitmap == null)
			return;
		
	    // Clears every slot before dropping the array itself, so nothing else holding the array
	    // still reaches the bitmaps.
	    for(int i = 0; i < squareWoodBitmap.length; i++){
	    	squareWoodBitmap[i] = null;
	    }
	    squareWoodBitmap = null;
	}
	
	@Override
	public void initializeFionda(GameWorld world)
	{
	    // The base setup runs before createUsedBitmap, so the array is created after it.
	    super.initializeFionda(world);
		
// setup of elements involved in graphics
	    createUsedBitmap();

		initializeCloudsPos();

	    numLevel = 35;
		highScore = getHighScore(numLevel);
			
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464F * GameInfo.screenWidth;
		cameraTarget.y = 0F * GameInfo.screenHeight;
		scaleThatFillAllTargets = 0.33F;

		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0F;
        
		cameraMaximumScale = 0.25F;
		
		distance = Geometry.getLineLength(new int[]{(int) (DrawInputHandler.x_bullet), (int) (DrawInputHandler.y_bullet)},
				new int[]{(int) (cameraTarget.x), (int) (cameraTarget.y)});        
		
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
    	ScreenHandler.transConst3 = cameraTargetTranslation.x * scaleThatFillAllTargets;

		//down ground
		Level.createHorizontalGrounds(world,
				(int)(ScreenHandler.gameScreenWidth * 2.0F),
				GameWorld.groundLevel - ScreenHandler.gameScreenHeight,
				(int)(GameInfo.screenWidth * 0.75F),
				ScreenHandler.gameScreenHeight - GameWorld.groundLevel,
				Level.groundHorizontalImages_div_4, 3);
	}


    @Override
	public void createUsedBitmap()
    {
    	// Each bitmap is scaled to a squareLength by squareLength square, matching the block size
    	// passed to createSingleColumn.
    	squareWoodBitmap = createArrayOfScaledBitmap(R.drawable.legnosquare, squareLength, squareLength);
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
	     		GameInfo.mContext.getResources().getString(R.string.Level_013_mess_1);
	      GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);		 
	}
	
	@Override
	public void resetWorldObject(GameWorld world, boolean isFirstTimeToPlayThisLevel)
	{
		int targetNumber = 0;

		// The first stack starts at 2.1 game screen widths on the slab's top line.
		int xCoordBase = (int)(ScreenHandler.gameScreenWidth * 2.1F);
		int yCoordBase = 
			(int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight);

		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		// Each block moves up by one side length. With squareLength 40, the seventh block ends at
		// the base minus 6 * 40 = 240.
		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);
// Second stack of blocks up the ground.
		xCoordBase = (int)(ScreenHandler.gameScreenWidth * 2.3F);
		yCoordBase = 
			(int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight);
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

		yCoordBase -= squareLength;
		Level.createSingleColumn(world, xCoordBase, yCoordBase,		                
            squareLength,
            squareLength,
                squareWoodBitmap);

// First target.
		xCoordBase = (int)(ScreenHandler.gameScreenWidth * 2.225F);
		yCoordBase = 
			(int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight
			  - targetRadius_Y);
			
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		targetNumber++;
		xCoordBase = (int)(ScreenHandler.gameScreenWidth * 2.425F);
		yCoordBase = 
				GameWorld.groundLevel - ScreenHandler.gameScreenHeight - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		// Two targets, so totTarget becomes 2.
		GameInfo.totTarget = ++targetNumber;

		if(isFirstTimeToPlayThisLevel)
		  createMessageForUser();

	}

}
