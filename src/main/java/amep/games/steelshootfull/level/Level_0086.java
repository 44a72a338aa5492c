/*
 * Builds a level with one short ground ledge and a static triangle pointing down. On every reset
 * it places two targets on the ledge, each followed by a wooden column. initializeFionda creates
 * the triangle bitmaps first, sets the camera values and the shared ScreenHandler.transConst3,
 * then adds the ledge three screen widths out and two screen heights from groundLevel.
 * resetWorldObject reuses that x and y, sets GameInfo.totTarget to 2 and shows the level message
 * on the first call only. reset drops the bitmap array.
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

public class Level_0086 extends Level
{
    /**
     * Triangle side and bitmap size; for example, a screen width of 1000 gives 117.
     */
    public int triangleLength = (int)( GameInfo.screenWidth * 0.11709602f );
    public Bitmap[] triangleDownDx;

    
    /**
     * Nulls every slot and then the array; a null array is skipped.
     */
    public void reset()
    {
    	// -- release the level bitmaps
		if ( triangleDownDx != null )
		{
			for (int ik=0; ik<triangleDownDx.length; ik++) triangleDownDx[ik]=null;
	    	triangleDownDx=null;
		}
    }
    
    // ---------------------------------------------
    // -- initializing 
    // ---------------------------------------------
    public void initializeFionda(GameWorld gameWorld)
    {
    	// createUsedBitmap must run before createStaticTriangleDownDx is given triangleDownDx.
    	super.initializeFionda(gameWorld);

    	// -- LEVEL images
    	// -- first we create, so we can reuse inside
    	createUsedBitmap();
    	
    	// -- clouds ---------------------------------------------------------------------------------
    	initializeCloudsPos();
    	
    	// -- LEVEL NUMBER
    	numLevel = 86;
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
    	
        // Integer points for Geometry.getLineLength; this depends on cameraTarget being set above.
        int[] bulletPoint = new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet }; // for compatibility with "Geometry..."
        int[] cameraTargetA = new int[] { (int)cameraTarget.x, (int)cameraTarget.y }; // for compatibility with "Geometry..."
        distance = Geometry.getLineLength(bulletPoint, cameraTargetA);
        
    	scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;  

    	ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x ;

    	// -- LEVEL STRUCTURE
    	
    	int posX = ScreenHandler.gameScreenWidth*3;
    	// The ledge origin; resetWorldObject repeats these same expressions, so the targets and
    	// columns stay on the ledge if both places change together.
    	int posY = GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2;
    	
    	// -- lower ground
    	int groundWidth = ScreenHandler.gameScreenWidth/4;
    	int groundHeight = groundHor_height;
    	// The ledge is a quarter screen width, built as a single piece.
    	Level.createHorizontalGrounds(gameWorld, posX, posY, groundWidth, groundHeight, groundHorizontalImages_div_4, 1);
    	
    	// -- triangle - Down - DX
    	Vec2 loc = new Vec2();
    	// The triangle starts triangleLength past the ledge x. Its y is 0.35 screen heights beyond
    	// the ledge's y, for example 168 pixels when gameScreenHeight is 480.
    	loc.x = posX+triangleLength;
    	loc.y = GameWorld.groundLevel - 2.35f*ScreenHandler.gameScreenHeight;
    	
    	Level.createStaticTriangleDownDx(gameWorld, loc, triangleLength, triangleDownDx);
    	
    }
    
    
    
    public void createUsedBitmap()
    {
    	// Scaled to a triangleLength square, matching the size passed to
    	// createStaticTriangleDownDx.
    	triangleDownDx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradibassodx, triangleLength, triangleLength);
    	
    }
    
    
    public void createMessageForUser()
    {
    	// Handler first, then text. A tap hides the message, increments numberInfoClicks and
    	// starts the level visualization; the call replaces any earlier listener on the shared
    	// layout.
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

    	// -- User message: Level_086_mess_1
    	String message = GameInfo.mContext.getResources().getString(R.string.Level_086_mess_1 );
    	GameViewHandler.setText(message, Game.levelMessageViewHandler);
    	
    }
    
    
    // ---------------------------------------------------
    // -- RESETTING game world 
    // -- if "firstTime" == true means that it is called the first time for the specific level. false in other case.
    // ---------------------------------------------------
    public void resetWorldObject(GameWorld gameWorld,boolean firstTime)
    {
        	// Incremented after each addTarget; it ends at 2.
        	int targetNum = 0;

        	int posX;
        	int posY;

        	// The first target is one radius past the ledge x, at the ledge y with its centre
        	// offset by targetRadius_Y.
        	posX = ScreenHandler.gameScreenWidth*3 + targetRadius_X;
        	posY = GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2;
        	addTarget( gameWorld, posX, posY-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;
        	
        	// posX walks right along the ledge. With screen x 2400, targetRadius_X 20 and
        	// columnWidth_30 30: target at 2420, column at 2450, target at 2510, column at 2540.
        	// The 1.5 factor is truncated to int at each step.
        	posX = (int)(posX + targetRadius_X*1.5f);        	
        	Level.createSingleColumn(gameWorld, posX, posY, columnWidth_30, columnHeight_150, woodColumn_150x30);
        	
        	posX = posX + columnWidth_30*2;
        	addTarget( gameWorld, posX, posY-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;

        	posX = (int)(posX + targetRadius_X*1.5f);
        	
        	Level.createSingleColumn(gameWorld, posX, posY, columnWidth_30, columnHeight_150, woodColumn_150x30);
    		
        	// -- number of target to win the level.
        	GameInfo.totTarget = targetNum;

        	// The message is created only on the first reset.
        	if ( firstTime ) createMessageForUser();
    }
    
    
} // class Level_0086
