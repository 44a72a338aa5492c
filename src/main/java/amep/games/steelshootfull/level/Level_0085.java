/*
 * Builds a level from two vertical columns, two runs of ground 0.75 screen widths long and a
 * static triangle. On each reset it places one target and one square block. initializeFionda
 * creates the bitmaps first, then sets the camera values and the shared ScreenHandler.transConst3,
 * then adds the grounds and the triangle. resetWorldObject needs squareWoodBitmap from that step;
 * it sets GameInfo.totTarget to 1. reset releases both bitmap arrays.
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

public class Level_0085 extends Level
{
    /**
     * Example: a screen width of 1000 gives a triangle side of 117 pixels.
     */
    public int triangleLength = (int)( GameInfo.screenWidth * 0.11709602f );
    /**
     * Block side equals the ground thickness; the height of the top ground below depends on this.
     */
    public int squareLength = groundHor_height;
    
    public Bitmap[] triangleUpSx;
    public Bitmap[] squareWoodBitmap;

    
    /**
     * Clears every slot, then the array; a null array is skipped, so calling reset twice or before
     * initialization does nothing.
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
    	// The bitmaps must exist before createStaticTriangleUpSx receives triangleUpSx further
    	// down.
    	super.initializeFionda(gameWorld);

    	// -- LEVEL images
    	// -- first we create, so we can reuse inside
    	createUsedBitmap();
    	
    	// -- clouds ---------------------------------------------------------------------------------
    	initializeCloudsPos();
    	
    	// -- LEVEL NUMBER
    	numLevel = 85;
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
    	
        // The points are truncated to int for Geometry.getLineLength, and cameraTarget must
        // already be set.
        int[] bulletPoint = new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet }; // for compatibility with "Geometry..."
        int[] cameraTargetA = new int[] { (int)cameraTarget.x, (int)cameraTarget.y }; // for compatibility with "Geometry..."
        distance = Geometry.getLineLength(bulletPoint, cameraTargetA);
        
    	scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;  

    	// Writes a static that ScreenHandler shares, so it must follow the assignment of
    	// cameraTargetTranslation.
    	ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x ;

    	// -- LEVEL STRUCTURE
    	
    	// -- vertical columns
    	int posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    	int posY = (int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight);
    	int columnHeight = ScreenHandler.gameScreenHeight/2;
    	Level.createVerticalGrounds(gameWorld, posX, posY, groundVert_width, columnHeight, groundVerticalImages_div_4, 2);

    	// -- ground hor
    	posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    	// The lower ground sits at the foot of the columns, less twice OVERLAP_OFFSET. It spans
    	// 0.75 screen widths in 3 pieces, ending near 2.75 widths.
    	posY = posY+columnHeight-OVERLAP_OFFSET*4/2;
    	int groundWidth = (int)(0.75f*ScreenHandler.gameScreenWidth);
    	int groundHeight = groundHor_height;
    	Level.createHorizontalGrounds(gameWorld, posX, posY, groundWidth, groundHeight, groundHorizontalImages_div_4, 3);

    	// -- ground hor - top
    	posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    	// This y is less than the block's y in resetWorldObject by squareLength plus one ground
    	// thickness. Because squareLength equals groundHor_height, that is two thicknesses, for
    	// example 60 when the thickness is 30.
    	posY = (int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight-squareLength-groundHor_height);
    	groundWidth = (int)(0.75f*ScreenHandler.gameScreenWidth);
    	groundHeight = groundHor_height;
    	Level.createHorizontalGrounds(gameWorld, posX, posY, groundWidth, groundHeight, groundHorizontalImages_div_4, 3);

    	// -- triangle - UP -  SX
    	Vec2 loc = new Vec2();
    	// The x of 2.75 widths, less twice OVERLAP_OFFSET, is where the lower ground ends. The
    	// single target is placed just short of the same x.
    	loc.x = (int)(2.75f*ScreenHandler.gameScreenWidth)-OVERLAP_OFFSET*4/2;
    	loc.y = (int)(GameWorld.groundLevel-1.25f*ScreenHandler.gameScreenHeight)-OVERLAP_OFFSET*4/2+triangleLength;
    	
    	Level.createStaticTriangleUpSx(gameWorld, loc, triangleLength, triangleUpSx);
    	
    }
    
    
    public void createUsedBitmap()
    {
    	// --- create bitmap OUTSIDE the world using that element -------------------
    	squareWoodBitmap = Level.createArrayOfScaledBitmap(R.drawable.legnosquare, squareLength, squareLength);

    	triangleUpSx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);

    }
    
    
    public void createMessageForUser()
    {
    	// Sets the tap handler before the text. The handler hides the message, counts the tap in
    	// numberInfoClicks and starts the level visualization with 2500 and 2500. It replaces any
    	// listener a previous level put on the shared layout.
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

    	// -- User message: Level_085_mess_1
    	String message = GameInfo.mContext.getResources().getString(R.string.Level_085_mess_1 );
    	GameViewHandler.setText(message, Game.levelMessageViewHandler);
    	
    }
    
    
    // ---------------------------------------------------
    // -- RESETTING game world 
    // -- if "firstTime" == true means that it is called the first time for the specific level. false in other case.
    // ---------------------------------------------------
    public void resetWorldObject(GameWorld gameWorld,boolean firstTime)
    {
        	// Counts each addTarget so GameInfo.totTarget matches the targets placed; here it ends
        	// at 1.
        	int targetNum = 0;

        	int posX;
        	int posY;

        	// Two target radii short of 2.75 widths. The y is the lower ground line less the
        	// double overlap, and the centre is offset by targetRadius_Y.
        	posX = (int)(2.75f*ScreenHandler.gameScreenWidth-targetRadius_X*2);
        	posY = (int)(GameWorld.groundLevel-1.25f*ScreenHandler.gameScreenHeight-OVERLAP_OFFSET*4/2);
        	addTarget( gameWorld, posX, posY-targetRadius_Y, targetRadius_Y, target30x30 );
        	targetNum++;


    		// The single block starts at the columns' y, below the top ground built in
    		// initializeFionda.
    		posX = (int)(2.0f*ScreenHandler.gameScreenWidth);
    		posY = (int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight);
    		
    		Level.createSingleColumn(gameWorld, posX, posY, squareLength, squareLength, squareWoodBitmap);
    		

        	// -- number of target to win the level.
        	GameInfo.totTarget = targetNum;

        	// The level message is shown only on the first reset of this level.
        	if ( firstTime ) createMessageForUser();
    }
    
    
} // class Level_0085
