/*
 * Builds level 90: initializeFionda sets the level number, high score and camera framing, creates
 * the level's bitmaps, then lays out ledges, a row of six vertical walls and a triangle.
 * resetWorldObject later puts five targets in the gaps between the walls, plus a help ball and a
 * sixth target. The two bitmap arrays are shared state: createUsedBitmap fills them inside
 * initializeFionda, the triangle and help-ball calls read them, and reset nulls them, so
 * initializeFionda has to run before resetWorldObject. On first load the level message appears,
 * and tapping it starts the level animation.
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

public class Level_0090 extends Level
{
	//Used bitmap:
	
	public Bitmap[] triangleAltoSx=null;
	/**
	 * Side of the square triangle bitmap and body, a fixed fraction of screen width; for a 1000 px
	 * screen it is (int)117.09602 = 117.
	 */
	public int triangleLength=(int)(0.11709602f*GameInfo.screenWidth);
	public Bitmap[] blueBall60x60=null;

	/* releases the bitmaps used by this level */
	public void reset()
    {
    	  // The null checks turn a second call, or a call before createUsedBitmap, into a no-op;
    	  // each slot is cleared before the array reference is dropped.
    	  int i;
    	
        if(triangleAltoSx!=null)
		{
			//Release:
    		for(i=0;i<triangleAltoSx.length;i++)triangleAltoSx[i]=null;
    		triangleAltoSx=null;
		}
    	if(blueBall60x60!=null)
		{
			//Release:
    		for(i=0;i<blueBall60x60.length;i++)blueBall60x60[i]=null;
    		blueBall60x60=null;
		}
    }
  
    /* Initialize view Fionda: */
	public void initializeFionda(GameWorld gameworld)
	{
		
		super.initializeFionda(gameworld);
		
		// Must come before the triangle is created below, because createStaticTriangleUpSx is
		// passed triangleAltoSx; blueBall60x60 is read later by resetWorldObject.
		createUsedBitmap();
		
		initializeCloudsPos();
        
		numLevel=90;
		highScore=getHighScore(numLevel);
		
        cameraTarget=new Vec2();
		
		cameraTarget.x=2.8981264f*GameInfo.screenWidth;
		// The factor is 0.0f, so the target y is 0 whatever the screen height.
		cameraTarget.y=0.0f*GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;   //in relation to the initial scale

		cameraTargetTranslation=new Vec2();

		//Set the final camera translation for coordinate x:
		cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;    //<-- Moving camera on right
		cameraTargetTranslation.y=0.0f;
		
		//set maximum scale
		cameraMaximumScale=0.25f;
				
		// Straight-line length from the bullet position held in DrawInputHandler at the moment
		// this runs to the camera target, both truncated to int.
		distance = Geometry.getLineLength(
                new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet },
                new int[] { (int)cameraTarget.x, (int)cameraTarget.y });
				
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		
		// The translation is gameScreenWidth, so this is 0.33 of it, e.g. 264 for an 800 wide game
		// screen.
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;

		
		//Create ground:
		
		createGroundLevel(gameworld,1,2,Level.groundHorizontalImages_div_4,4,0);
		
		createGroundLevel(gameworld,1,3,Level.groundHorizontalImages_div_4,4,OVERLAP_OFFSET*4);
		
		//Create other ground:
		
		//Set first ground POS:
		
		int gPosX_Left=(int)(ScreenHandler.gameScreenWidth*3.2f);  //Relative coordinate x
		// Top of a W/4-long ledge starting at 3.2 game widths: one game height above groundLevel,
		// raised further by one ledge thickness and 2.3 target radii.
		int gPosY_Up=(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight-groundHor_height-2.3f*targetRadius_Y);  //Relative coordinate y
		
		int gLength=ScreenHandler.gameScreenWidth/4;  //ground length
		
		int groundType=1;
		
		createHorizontalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,groundHor_height,Level.groundHorizontalImages_div_4,groundType);
		
		//Second ground
		
		gPosX_Left=(int)((ScreenHandler.gameScreenWidth*2.0f)+3*(groundVert_width+2.5f*targetRadius_X));
		// Starts three wall pitches right of 2W (pitch = groundVert_width + 2.5*targetRadius_X),
		// which is the x of the fourth wall built below.
		gPosY_Up=(int)(GameWorld.groundLevel-1.5f*ScreenHandler.gameScreenHeight);

		
		groundType=4;		
		gLength=ScreenHandler.gameScreenWidth;  //ground length

		createHorizontalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,groundHor_height,Level.groundHorizontalImages_div_4,groundType);
		
		
		gPosX_Left=(int)(ScreenHandler.gameScreenWidth*2.0f);
		// Every wall below shares this top y; the first is a full game height long, the other five
		// half as long.
		gPosY_Up=(int)(GameWorld.groundLevel-2.0f*ScreenHandler.gameScreenHeight+OVERLAP_OFFSET*4);
		
		gLength=ScreenHandler.gameScreenHeight;  //ground length
		
		groundType=4;
		
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,groundVert_width,gLength,Level.groundVerticalImages_div_4,groundType);
		
		// Wall pitch is one wall width plus a gap of 2.5 target radii; resetWorldObject centers
		// its targets in these gaps. Example: width 20 and radius 10 give a pitch of 45, so walls
		// stand at 2W, 2W+45, 2W+90 and so on.
		gPosX_Left=(int)(gPosX_Left+(groundVert_width+2.5f*targetRadius_X));
		
		gLength=ScreenHandler.gameScreenHeight/2;  //ground length
		
		groundType=2;
		
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,groundVert_width,gLength,Level.groundVerticalImages_div_4,groundType);
		
		gPosX_Left=(int)(gPosX_Left+(groundVert_width+2.5f*targetRadius_X));
		
		gLength=ScreenHandler.gameScreenHeight/2;  //ground length
		
		groundType=2;
		
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,groundVert_width,gLength,Level.groundVerticalImages_div_4,groundType);
		
		
		Vec2 tPos=new Vec2(); //Triangle position
		
		tPos.x=gPosX_Left;
		// The triangle goes at the third wall's x (2W + 2 pitches), at one game height above
		// groundLevel, the same y later used for the help ball and the last target.
		tPos.y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
				
		createStaticTriangleUpSx(gameworld,tPos,triangleLength,triangleAltoSx);
		
		gPosX_Left=(int)(gPosX_Left+(groundVert_width+2.5f*targetRadius_X));
		
		gLength=ScreenHandler.gameScreenHeight/2;  //ground length
		
		groundType=2;
		
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,groundVert_width,gLength,Level.groundVerticalImages_div_4,groundType);
		
		gPosX_Left=(int)(gPosX_Left+(groundVert_width+2.5f*targetRadius_X));
		
		gLength=ScreenHandler.gameScreenHeight/2;  //ground length
		
		groundType=2;
		
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,groundVert_width,gLength,Level.groundVerticalImages_div_4,groundType);
		
		gPosX_Left=(int)(gPosX_Left+(groundVert_width+2.5f*targetRadius_X));
		
		gLength=ScreenHandler.gameScreenHeight/2;  //ground length
		
		groundType=2;
		
		// Sixth and last wall, at 2W + 5 pitches, closing the fifth gap.
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,groundVert_width,gLength,Level.groundVerticalImages_div_4,groundType);
		
		
		
	}

	public void createUsedBitmap()
	{
			//triangle:
		triangleAltoSx=createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
		// Each ball bitmap side equals the help ball diameter, 2*Level.helpBallRadius.
		blueBall60x60=createArrayOfScaledBitmap(R.drawable.blueball1,Level.helpBallRadius*2,Level.helpBallRadius*2);
	}
	
	public void createMessageForUser()
	{
		//Allow a handler for delete "message for user"
	    Game.levelMessageRelativeLayout.setOnClickListener(
	    		new View.OnClickListener() 
	    		{
	    		    // Tapping the message hides it, counts the tap and starts the level
	    		    // visualization with 2500 and 2500, so play view waits for that tap.
	    		    public void onClick(View v) 
	    		    {
	    		    	GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);	    		    		    		    		    	
	    		    	numberInfoClicks++;
	    		    	//Start ani:
	    		    	ScreenHandler.startLevelVisualization(2500,2500); 
	    		    }
	    		});
		
		//Set String:
		String str=GameInfo.mContext.getResources().getString(R.string.Level_090_mess_1);
		// Each call replaces the shared layout's earlier click listener, since an Android View
		// keeps a single OnClickListener.
		GameViewHandler.setText(str, Game.levelMessageViewHandler);
	}
	
	/* create  dynamic element and targets used by gameworld */
	public void resetWorldObject(GameWorld gameworld,boolean firstLoad)
    {
    	// Counts only the targets followed by ++; the last target is added without one, which the
    	// +1 at the end makes up for.
    	int targetIndex=0;
    	// Center of the first gap: 2W plus one wall width plus half of the 2.5-radius gap.
    	int tPosX=(int)(ScreenHandler.gameScreenWidth*2.0f+groundVert_width+1.25f*targetRadius_X);
    	int tPosY=(int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight);
    	
    	
    	   addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
           // Stepping by exactly one wall pitch moves each target into the next gap.
           tPosX=(int)(tPosX+2.5f*targetRadius_X+groundVert_width);
           
           addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
           tPosX=(int)(tPosX+2.5f*targetRadius_X+groundVert_width);
           
           addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
           tPosX=(int)(tPosX+2.5f*targetRadius_X+groundVert_width);
           
           addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
           tPosX=(int)(tPosX+2.5f*targetRadius_X+groundVert_width);
           
           addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
           tPosX=(int)(tPosX+2.5f*targetRadius_X+groundVert_width);
           
           //Add help ball:
           tPosX=(int)(ScreenHandler.gameScreenWidth*2.5f);
           // Help ball and last target rest at the triangle's y, each raised by its own radius;
           // the last target is W/4 right of the ball, at 2.75W.
           tPosY=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
           
           Level.createHelpBall(gameworld,tPosX,tPosY-helpBallRadius,helpBallRadius,blueBall60x60);
           
           //Last target:
           tPosX=tPosX+ScreenHandler.gameScreenWidth/4;
           
           addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);
           
           
        // Five counted targets plus the uncounted last one give 6; the message is created only on
        // first load, so later resets of the level skip it.
        GameInfo.totTarget=targetIndex+1;   
		
    	
		//Send message for user:
		if(firstLoad){createMessageForUser();}
    }

}
