/*
 * Builds a level with two castle structures, one a game screen height above the other, plus four
 * targets. Two of the targets sit on the castle tops and two on the grounds beside them.
 * initializeFionda sets the level number, high score, camera values, two ground levels and a
 * vertical ground piece. resetWorldObject creates the castles and targets in that order, stores
 * the target count and shows the message only on the first play.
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

public class Level_0012 extends Level
{
	@Override
	public void initializeFionda(GameWorld world)
	{
	    super.initializeFionda(world);
		
		//low-level setup of elements involved in graphics
	    createUsedBitmap();
		initializeCloudsPos();

	    numLevel = 12;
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
		Level.createGroundLevel(world, 1, 2, Level.groundHorizontalImages_div_4, 4, 0);
		Level.createGroundLevel(world, 0, 3, Level.groundHorizontalImages_div_4, 4, 0);
		// A vertical ground piece at x = 2 * gameScreenWidth, one gameScreenHeight tall, built
		// from four images.
		Level.createVerticalGrounds(world, 2 * ScreenHandler.gameScreenWidth, 0,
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
	     		GameInfo.mContext.getResources().getString(R.string.Level_012_mess_1);
	      GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);		 
	}
	
	@Override
	public void resetWorldObject(GameWorld world, boolean isFirstTimeToPlayThisLevel)
	{
		int targetNumber = 0;

		// The lower castle starts at three game screen widths on the main ground line; the upper
		// one starts a screen width earlier and a gameScreenHeight higher.
		int xCoordBase = ScreenHandler.gameScreenWidth * 3;
		int yCoordBase = 
			(int) (GameWorld.groundLevel);

// The first castle structure or little castle.
		createLittleCastleStructure(world, xCoordBase, yCoordBase,
				columnWidth_150 * 2, (columnHeight_150 + columnHeight_30) * 2,
				Level.columnWidth_30, Level.columnHeight_30,
            Level.woodColumn_150x30, Level.woodTravi_30x150);

		xCoordBase = ScreenHandler.gameScreenWidth * 2;

		yCoordBase = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight);

// The second castle structure or little castle.
		createLittleCastleStructure(world, xCoordBase, yCoordBase, 
			columnWidth_150 * 2, (columnHeight_150 + columnHeight_30) * 2,
			Level.columnWidth_30, Level.columnHeight_30,
            Level.woodColumn_150x30, Level.woodTravi_30x150);

// Targets on top of the castles.
		xCoordBase = ScreenHandler.gameScreenWidth * 2
		  + (int) (GameInfo.screenWidth * 0.17564403F);

		// Doubled column heights plus one radius mirror the castle height argument. With
		// columnHeight_150 = 150, columnHeight_30 = 30 and a radius of 15, the offset is 300 + 60
		// + 15 = 375.
		yCoordBase = 
			(int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight
			  - columnHeight_150 * 2 - columnHeight_30 * 2 - targetRadius_Y);
			
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		targetNumber++;
		xCoordBase = ScreenHandler.gameScreenWidth * 3
		    + (int) (GameInfo.screenWidth * 0.17564403F);
	
		yCoordBase =  GameWorld.groundLevel -
			  columnHeight_150 * 2 - columnHeight_30 * 2 - targetRadius_Y;
			
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

// Targets on the ground.
		targetNumber++;
		// The ground targets lie beyond the castles' 0.17564403 offset, at 0.52693206 and
		// 0.6088993 of a screen width, each one radius off its ground line.
		xCoordBase = ScreenHandler.gameScreenWidth * 2 +
		  	(int) (GameInfo.screenWidth * 0.52693206F);
		yCoordBase = 
				GameWorld.groundLevel -
				ScreenHandler.gameScreenHeight - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		targetNumber++;
		xCoordBase = ScreenHandler.gameScreenWidth * 3
				    + (int) (GameInfo.screenWidth * 0.6088993F);
		yCoordBase = 
				GameWorld.groundLevel - targetRadius_Y;
		
		addTarget(world, xCoordBase, yCoordBase, targetRadius_Y, Level.target30x30);

		// Four targets were placed, so three increments plus the pre-increment give totTarget 4.
		GameInfo.totTarget = ++targetNumber;

		if(isFirstTimeToPlayThisLevel)
		  createMessageForUser();

	}

}
