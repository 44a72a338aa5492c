/*
 * Builds one level's fixed layout in the shared GameWorld, then places its blocks and targets.
 * initializeFionda runs first. It loads the scaled bitmap arrays through createUsedBitmap and sets
 * the camera values, including the static ScreenHandler.transConst3. It then adds two vertical
 * columns, three runs of horizontal ground and a static triangle. resetWorldObject adds two
 * targets and a stack of four square blocks built from squareWoodBitmap, so initializeFionda must
 * have run before it; it stores the target count in GameInfo.totTarget. reset drops both bitmap
 * arrays until the next initialization.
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

public class Level_0084 extends Level
{
    /**
     * Triangle side and bitmap size, scaled to the screen width; for example, a width of 1000
     * gives (int)117.09602 = 117.
     */
    public int triangleLength = (int)( GameInfo.screenWidth * 0.11709602f );
    /**
     * Square blocks take the horizontal ground thickness as their side, so the stacked blocks in
     * resetWorldObject rise in steps of one ground thickness.
     */
    public int squareLength = groundHor_height;
    
    /**
     * Filled by createUsedBitmap and handed to the Level helpers that build the triangle and the
     * blocks; null after reset until createUsedBitmap runs again.
     */
    public Bitmap[] triangleUpSx;
    public Bitmap[] squareWoodBitmap;

    
    /**
     * Clears every slot and then the array, so this level holds no bitmap references; a null array
     * (reset before initialization, or twice) is skipped.
     */
    public void reset()
    {
    	// -- release the level bitmaps
		if ( triangleUpSx != null )
		{
			for (int ik=0; ik<triangleUpSx.length; ik++) triangleUpSx[ik]=null;
	    	triangleUpSx=null;
		}
		if ( squareWoodBitmap != null )
		{
			for (int ik=0; ik<squareWoodBitmap.length; ik++) squareWoodBitmap[ik]=null;
	    	squareWoodBitmap=null;
		}
    }

   
    
    // ---------------------------------------------
    // -- initializing 
    // ---------------------------------------------
    public void initializeFionda(GameWorld gameWorld)
    {
    	// createUsedBitmap comes right after the parent setup because triangleUpSx must already
    	// exist when it is passed to createStaticTriangleUpSx below.
    	super.initializeFionda(gameWorld);

    	// -- LEVEL images
    	// -- first we create, so we can reuse inside
    	createUsedBitmap();
    	
    	// -- clouds ---------------------------------------------------------------------------------
    	initializeCloudsPos();
    	
    	// -- LEVEL NUMBER
    	numLevel = 84;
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
    	
        // Geometry.getLineLength takes int[] points, so both positions are truncated to whole
        // pixels; cameraTarget must be set before this line.
        int[] bulletPoint = new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet }; // for compatibility with "Geometry..."
        int[] cameraTargetA = new int[] { (int)cameraTarget.x, (int)cameraTarget.y }; // for compatibility with "Geometry..."
        distance = Geometry.getLineLength(bulletPoint, cameraTargetA);
        
    	// Both values scale with scaleThatFillAllTargets, so changing 0.33 also changes the static
    	// transConst3 that ScreenHandler shares.
    	scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;  

    	ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x ;

    	// -- LEVEL STRUCTURE
    	
    	// -- vertical columns
    	int posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    	// Example: with gameScreenHeight 480 the columns start at groundLevel-840 and are 240
    	// tall, which puts the ground below them near groundLevel-600.
    	int posY = (int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight);
    	int columnHeight = ScreenHandler.gameScreenHeight/2;
    	Level.createVerticalGrounds(gameWorld, posX, posY, groundVert_width, columnHeight, groundVerticalImages_div_4, 2);

    	// -- ground hor
    	posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    	// OVERLAP_OFFSET*4/2 is evaluated left to right, so it is exactly twice OVERLAP_OFFSET.
    	// This ground line, about groundLevel-1.25 heights less that overlap, is the height the
    	// targets use in resetWorldObject (up to int rounding).
    	posY = posY+columnHeight-OVERLAP_OFFSET*4/2;
    	int groundWidth = ScreenHandler.gameScreenWidth/4;
    	int groundHeight = groundHor_height;
    	Level.createHorizontalGrounds(gameWorld, posX, posY, groundWidth, groundHeight, groundHorizontalImages_div_4, 1);
    	
    	// -- ground hor - top
    	posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    	// One full screen height beyond the lower ground, at about groundLevel-2.25 heights less
    	// the double overlap.
    	posY = (int)(posY-1.0f*ScreenHandler.gameScreenHeight);
    	groundWidth = (int)(0.5f*ScreenHandler.gameScreenWidth);
    	groundHeight = groundHor_height;
    	Level.createHorizontalGrounds(gameWorld, posX, posY, groundWidth, groundHeight, groundHorizontalImages_div_4, 2);
    	
    	// -- triangle - UP -  SX
    	Vec2 loc = new Vec2();
    	// Same x as the second target in resetWorldObject; y is the lower ground line offset by
    	// triangleLength.
    	loc.x = (int)(2.25f*ScreenHandler.gameScreenWidth) + targetRadius_X*4;
    	loc.y = (int)(GameWorld.groundLevel-1.25f*ScreenHandler.gameScreenHeight)-OVERLAP_OFFSET*4/2+triangleLength;
    	
    	Level.createStaticTriangleUpSx(gameWorld, loc, triangleLength, triangleUpSx);
    	
    	// -- ground hor
    	posX = (int)(loc.x+triangleLength);
    	// This run starts where the triangle ends horizontally (loc.x plus its side), at the
    	// triangle's y.
    	posY = (int)(loc.y);
    	groundWidth = (int)(0.5f*ScreenHandler.gameScreenWidth);
    	groundHeight = groundHor_height;
    	Level.createHorizontalGrounds(gameWorld, posX, posY, groundWidth, groundHeight, groundHorizontalImages_div_4, 2);
    	
    }
    
    
    public void createUsedBitmap()
    {
    	// --- create bitmap OUTSIDE the world using that element -------------------
    	squareWoodBitmap = Level.createArrayOfScaledBitmap(R.drawable.legnosquare, squareLength, squareLength);

    	triangleUpSx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);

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

    	// -- User message: Level_084_mess_1
    	String message = GameInfo.mContext.getResources().getString(R.string.Level_084_mess_1 );
    	GameViewHandler.setText(message, Game.levelMessageViewHandler);
    	
    }
    
    
    // ---------------------------------------------------
    // -- RESETTING game world 
    // -- if "firstTime" == true means that it is called the first time for the specific level. false in other case.
    // ---------------------------------------------------
    public void resetWorldObject(GameWorld gameWorld,boolean firstTime)
    {
        	int targetNum = 0;

        	int posX;
        	int posY;

        	posX = (int)(2.25f*ScreenHandler.gameScreenWidth-targetRadius_X*2);
        	posY = (int)(GameWorld.groundLevel-1.25f*ScreenHandler.gameScreenHeight-OVERLAP_OFFSET*4/2);
        	addTarget( gameWorld, posX, posY-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;
        	
        	posX = (int)(2.25f*ScreenHandler.gameScreenWidth) + targetRadius_X*4;
        	addTarget( gameWorld, posX, posY-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;


    		// The block stack starts at the same y as the vertical columns built in
    		// initializeFionda.
    		posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    		posY = (int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight);
    		
    		Level.createSingleColumn(gameWorld, posX, posY, squareLength, squareLength, squareWoodBitmap);
    		
    		// Each step subtracts exactly squareLength, so the blocks touch: with a side of 30
    		// they sit at y, y-30, y-60 and y-90.
    		posY = posY-squareLength;
    		Level.createSingleColumn(gameWorld, posX, posY, squareLength, squareLength, squareWoodBitmap);
    		
    		posY = posY-squareLength;
    		Level.createSingleColumn(gameWorld, posX, posY, squareLength, squareLength, squareWoodBitmap);
    		
    		posY = posY-squareLength;
    		Level.createSingleColumn(gameWorld, posX, posY, squareLength, squareLength, squareWoodBitmap);
    		

        	// -- number of target to win the level.
        	GameInfo.totTarget = targetNum;

        	// The message and its tap handler are set up only on the first reset of the level;
        	// later resets rebuild the objects silently.
        	if ( firstTime ) createMessageForUser();
    }
    
    
} // class Level_0084
