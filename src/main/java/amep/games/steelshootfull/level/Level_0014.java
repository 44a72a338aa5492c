/*
 * Builds a level where a wooden structure and three targets stand on a ground two game screen
 * heights away from the main ground line. Two vertical ground pieces stand at the same x in front
 * of them. initializeFionda sets the level number, high score, camera values and the ground
 * geometry. resetWorldObject places the structure and targets, stores the count in
 * GameInfo.totTarget and shows the message only on the first play.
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

public class Level_0014 extends Level
{
	@Override
	public void initializeFionda(GameWorld world)
	{
	    super.initializeFionda(world);
		
	    createUsedBitmap();
		initializeCloudsPos();

	    numLevel = 17;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464F * GameInfo.screenWidth;
		cameraTarget.y = 0.0F * GameInfo.screenHeight;
		scaleThatFillAllTargets = 0.28F;

		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0F;
        
		cameraMaximumScale = 0.25F;
		
		distance = Geometry.getLineLength(new int[]{(int) (DrawInputHandler.x_bullet), (int) (DrawInputHandler.y_bullet)},
				new int[]{(int) (cameraTarget.x), (int) (cameraTarget.y)});        
		
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
    	ScreenHandler.transConst3 = cameraTargetTranslation.x * scaleThatFillAllTargets;

		//down ground
		Level.createGroundLevel(world, 2, 2, Level.groundHorizontalImages_div_4, 4, 0);

		// Both vertical pieces share x = 1.3 game screen widths. The first starts at -3 screen
		// heights and is 1.5 heights long with six images; the second starts at -1 height and is
		// one height long with four. The double product is truncated to int.
		Level.createVerticalGrounds(world,
				(int)(ScreenHandler.gameScreenWidth * 1.3),
				-ScreenHandler.gameScreenHeight * 3,
				groundVert_width,
				(int)(ScreenHandler.gameScreenHeight * 1.5),
				Level.groundVerticalImages_div_4, 6);

		Level.createVerticalGrounds(world,
				(int)(ScreenHandler.gameScreenWidth * 1.3),
				-ScreenHandler.gameScreenHeight,
				groundVert_width,
				ScreenHandler.gameScreenHeight,
				Level.groundVerticalImages_div_4, 4);	 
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
	     		GameInfo.mContext.getResources().getString(R.string.Level_014_mess_1);
	      GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);		 
	}
	
	@Override
	public void resetWorldObject(GameWorld world, boolean isFirstTimeToPlayThisLevel)
	{
		int targetNumber = 0;

		// The structure stands two gameScreenHeights from the main ground line, the same base the
		// three targets use.
		int xCoordBase = (int) (GameInfo.screenWidth * 2.3419204F);
		int yCoordBase = 
			GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;

		createLittleStructure(world, xCoordBase, yCoordBase, columnWidth_150,
				columnHeight_150 + Level.columnHeight_30, Level.columnWidth_30, Level.columnHeight_30,
	            Level.woodColumn_150x30, Level.woodTravi_30x150);

		// Each product is cast to int separately, so the fractions are dropped twice. With
		// screenWidth 1000 this gives 2341 + 87 = 2428, not 2429.
		xCoordBase = (int) (GameInfo.screenWidth * 2.3419204F)
		  + (int) (GameInfo.screenWidth * 0.08782201F);

		// Subtracts the structure height plus one radius, so this target sits on the structure's
		// top.
		yCoordBase = 
				GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2 - columnHeight_150 - columnHeight_30 - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		targetNumber++;
		// The two remaining targets stand on the raised ground, one before the structure and one
		// after it.
		xCoordBase = (int) (GameInfo.screenWidth * 2.2248244F);	
		yCoordBase = 
				GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2 - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		targetNumber++;
		xCoordBase = (int) (GameInfo.screenWidth * 2.7517564F);	
		yCoordBase = 
				GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2 - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		// Three targets, so totTarget becomes 3.
		GameInfo.totTarget = ++targetNumber;

		if(isFirstTimeToPlayThisLevel)
		  createMessageForUser();

	}

}
