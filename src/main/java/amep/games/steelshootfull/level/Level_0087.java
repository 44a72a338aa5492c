/*
 * Builds a level that keeps no bitmap arrays of its own. initializeFionda sets the camera values
 * and the shared ScreenHandler.transConst3, and lays the ground through Level.createGroundLevel.
 * resetWorldObject places a row of five wooden columns, each with a target on top, plus a sixth
 * target standing past the last column at the columns' base height. With six targets
 * GameInfo.totTarget becomes 6, and the level message is set up only on the first reset.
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

public class Level_0087 extends Level
{
    
    public void reset()
    {
    	// -- no level bitmaps to release
    }

   
    
    // ---------------------------------------------
    // -- initializing 
    // ---------------------------------------------
	public void initializeFionda(GameWorld gameWorld)
    {
    	// The parent setup runs first; createUsedBitmap is called in the same place as in other
    	// levels but creates nothing here.
    	super.initializeFionda(gameWorld);

    	// -- LEVEL images
    	createUsedBitmap();
    	
    	// -- clouds ---------------------------------------------------------------------------------
    	initializeCloudsPos();
    	
    	// -- LEVEL NUMBER
    	numLevel = 87;
    	highScore = getHighScore(numLevel);

    	// -- CAMERA
    	cameraTarget = new Vec2();
    	cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
    	cameraTarget.y = 0.0f*GameInfo.screenHeight;
    	scaleThatFillAllTargets = 0.33f;
    	cameraTargetTranslation = new Vec2();
    	cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
    	cameraTargetTranslation.y = 0.0f;
    	cameraMaximumScale = 0.25f;
    	
        // Truncated to int for Geometry.getLineLength; needs cameraTarget from above.
        int[] bulletPoint = new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet }; // for compatibility with "Geometry..."
        int[] cameraTargetA = new int[] { (int)cameraTarget.x, (int)cameraTarget.y }; // for compatibility with "Geometry..."
        distance = Geometry.getLineLength(bulletPoint, cameraTargetA);
        
    	// Both derive from the 0.33 fill scale; transConst3 is a static that ScreenHandler shares.
    	scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;  

    	ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x ;

    	// -- LEVEL STRUCTURE
    	// -- grounds
    	int equalDiv = 1;
    	// The only fixed structure of this level. All columns and targets are added in
    	// resetWorldObject, so they are rebuilt on each reset.
    	Level.createGroundLevel(gameWorld, equalDiv, 2, groundHorizontalImages_div_4, 4, 0 );
    	
    }
    
    
    public void createUsedBitmap()
    {
    	// -- no level bitmaps
    }
    
    
    public void createMessageForUser()
    {
    	Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() 
    	{
    		@Override
    		public void onClick(View v) 
    		{
    			// -- remove the dialog.
        		GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
        		numberInfoClicks++;
        		
        		ScreenHandler.startLevelVisualization(2500,2500);
    		}
    	});

    	// -- User message: Level_087_mess_1
    	String message = GameInfo.mContext.getResources().getString(R.string.Level_087_mess_1 );
    	GameViewHandler.setText(message, Game.levelMessageViewHandler);
    	
    }
    
    
    // ---------------------------------------------------
    // -- RESETTING game world 
    // -- if "firstTime" == true means that it is called the first time for the specific level. false in other case.
    // ---------------------------------------------------
    public void resetWorldObject(GameWorld gameWorld,boolean firstTime)
    {
        	int targetNum = 0;

        	// The first column is at 2 gameScreenWidth plus 0.11709602 of GameInfo.screenWidth, so
        	// two width values are mixed. Its y is one gameScreenHeight from groundLevel, for
        	// example groundLevel-480.
        	int posX = (int)(ScreenHandler.gameScreenWidth*2 + (0.11709602f * GameInfo.screenWidth));
        	int posY = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        	Level.createSingleColumn(gameWorld, posX, posY, columnWidth_30, columnHeight_150, woodColumn_150x30 );
        	// The target is centred over the column (half of columnWidth_30 in) and sits one
        	// radius beyond the column's height.
        	addTarget(gameWorld, posX+columnWidth_30/2, posY-columnHeight_150-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;
        	
        	// Each column steps by 0.14051522 of the screen width, truncated to int. For a width
        	// of 1000 the step is 140, so the columns sit at x0, x0+140, x0+280, x0+420 and
        	// x0+560.
        	posX = (int)(posX + GameInfo.screenWidth * 0.14051522f);
        	Level.createSingleColumn(gameWorld, posX, posY, columnWidth_30, columnHeight_150, woodColumn_150x30 );
        	addTarget(gameWorld, posX+columnWidth_30/2, posY-columnHeight_150-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;
        	
        	posX = (int)(posX + GameInfo.screenWidth * 0.14051522f);
        	Level.createSingleColumn(gameWorld, posX, posY, columnWidth_30, columnHeight_150, woodColumn_150x30 );
        	addTarget(gameWorld, posX+columnWidth_30/2, posY-columnHeight_150-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;
        	
        	posX = (int)(posX + GameInfo.screenWidth * 0.14051522f);
        	Level.createSingleColumn(gameWorld, posX, posY, columnWidth_30, columnHeight_150, woodColumn_150x30 );
        	addTarget(gameWorld, posX+columnWidth_30/2, posY-columnHeight_150-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;
        	
        	posX = (int)(posX + GameInfo.screenWidth * 0.14051522f);
        	Level.createSingleColumn(gameWorld, posX, posY, columnWidth_30, columnHeight_150, woodColumn_150x30 );
        	addTarget(gameWorld, posX+columnWidth_30/2, posY-columnHeight_150-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;
        	
        	posX = (int)(posX + GameInfo.screenWidth * 0.14051522f);
        	// The sixth target goes one more step along, at the columns' base y with no column
        	// under it; targetNum is not incremented here.
        	addTarget( gameWorld, posX, posY-targetRadius_Y, targetRadius_Y, target30x30 );


        	// -- number of target to win the level.
        	GameInfo.totTarget = targetNum+1;

        	// The message and its tap handler are set up only on the first reset.
        	if ( firstTime ) createMessageForUser();
    }
    
    
} // class Level_0087
