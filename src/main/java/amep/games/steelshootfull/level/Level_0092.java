/*
 * Builds level 92: initializeFionda sets the camera framing, creates the triangle and small
 * help-ball bitmaps, and lays two parallel 0.75W ledges from 2W. It also places a triangle just
 * past their right end, with a short ledge ending at it. resetWorldObject lines up a help ball and
 * seven targets along y = 0, the first ledge's y. createUsedBitmap fills the bitmap arrays inside
 * initializeFionda and reset nulls them, so initializeFionda has to run before resetWorldObject.
 * The level message appears on first load.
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

public class Level_0092 extends Level
{
	
	//Used bitmap:
	
	public Bitmap[] triangleUpDx=null;
	/**
	 * Triangle side as a fixed fraction of screen width: 117 for a 1000 px screen.
	 */
	public int triangleLength=(int)(0.11709602f*GameInfo.screenWidth);
	public Bitmap[] blueBall25x25=null;
	
	
	/* releases the bitmaps used by this level */
	public void reset()
    {
    	  int i;
    	
        // The null checks make reset a no-op when the bitmaps were never created or were already
        // released.
        if(triangleUpDx!=null)
  		{
  			//Release:
      		for(i=0;i<triangleUpDx.length;i++)triangleUpDx[i]=null;
      		triangleUpDx=null;    		
  		}
    	if(blueBall25x25!=null)
		{
			//Release:
    		for(i=0;i<blueBall25x25.length;i++)blueBall25x25[i]=null;
    		blueBall25x25=null;
		}
    	
    }
  
    /* Initialize view Fionda: */
	public void initializeFionda(GameWorld gameworld)
	{
		
		// Base setup comes first, then createUsedBitmap, which has to fill triangleUpDx before
		// createStaticTriangleUpDx below is given it.
		super.initializeFionda(gameworld);
		
		createUsedBitmap();
		
		initializeCloudsPos();
        
		numLevel=92;
		highScore=getHighScore(numLevel);
		
        cameraTarget=new Vec2();
		
		cameraTarget.x=2.3126464f*GameInfo.screenWidth;
		cameraTarget.y=0.0f*GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;   //in relation to the initial scale

		cameraTargetTranslation=new Vec2();

		//Set the final camera translation for coordinate x:
		cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;    //<-- Moving camera on right
		cameraTargetTranslation.y=0.0f;
		
		//set maximum scale
		cameraMaximumScale=0.25f;
				
		// Uses the bullet position held in DrawInputHandler at call time, truncated to int, as the
		// start point.
		distance = Geometry.getLineLength(
                new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet },
                new int[] { (int)cameraTarget.x, (int)cameraTarget.y });
				
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;

		
		//Create ground:
		
		//Set first ground POS:
		
		int gPosX_Left=ScreenHandler.gameScreenWidth*2;  //Relative coordinate x
		int gPosY_Up=(int)(0);  //Relative coordinate y
		
		int gLength=(int)(ScreenHandler.gameScreenWidth*0.75f);  //ground length
		
		int groundType=3;
		
		createHorizontalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,groundHor_height,Level.groundHorizontalImages_div_4,groundType);
		
        
		
		// Offset by 3 target radii plus one ledge thickness, which leaves 3*targetRadius_Y between
		// the two ledges for the targets of radius targetRadius_Y that resetWorldObject puts at y
		// = 0.
		gPosY_Up=(int)(-(3*targetRadius_Y+groundHor_height));
		
		createHorizontalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,groundHor_height,Level.groundHorizontalImages_div_4,groundType);
		
		
		Vec2 trianglePos=new Vec2(); //Triangle position
		
		// 2.75W is where the 0.75W ledges starting at 2W end; half the side is added after integer
		// truncation, e.g. 2200 + 58 = 2258 for W 800 and side 117.
		trianglePos.x=(ScreenHandler.gameScreenWidth*2.75f)+(int)(triangleLength/2);
		trianglePos.y=GameWorld.groundLevel-(0.3f*ScreenHandler.gameScreenHeight);		
		
		createStaticTriangleUpDx(gameworld,trianglePos,triangleLength,triangleUpDx);
		
		
		// A W/4 ledge that ends exactly at the triangle's x and shares its y; for W 800 it runs
		// from 2058 to 2258.
		gPosX_Left=(int)(trianglePos.x-(ScreenHandler.gameScreenWidth/4));  //Relative coordinate x
		gPosY_Up=(int)(trianglePos.y);  //Relative coordinate y
		
		gLength=ScreenHandler.gameScreenWidth/4;  //ground length
		
		groundType=1;
		
		createHorizontalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,groundHor_height,Level.groundHorizontalImages_div_4,groundType);
		
		
	}

	public void createUsedBitmap()
	{
			//triangle:
		triangleUpDx=createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx,triangleLength,triangleLength);
		// Ball bitmap side equals the smaller help ball's diameter, 2*Level.helpBallRadius_2.
		blueBall25x25=createArrayOfScaledBitmap(R.drawable.blueball1,Level.helpBallRadius_2*2,Level.helpBallRadius_2*2);
	}
	
	public void createMessageForUser()
	{
		//Allow a handler for delete "message for user"
	    Game.levelMessageRelativeLayout.setOnClickListener(
	    		new View.OnClickListener() 
	    		{
	    		    // Tapping hides the message, counts the tap and starts the level
	    		    // visualization; setting a listener again replaces this one.
	    		    public void onClick(View v) 
	    		    {
	    		    	GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);	    		    		    		    		    	
	    		    	numberInfoClicks++;
	    		    	//Start ani:
	    		    	ScreenHandler.startLevelVisualization(2500,2500); 
	    		    }
	    		});
		
		//Set String:
		String str=GameInfo.mContext.getResources().getString(R.string.Level_092_mess_1);
		GameViewHandler.setText(str, Game.levelMessageViewHandler);
	}
	
	/* create  dynamic element and targets used by gameworld */
	public void resetWorldObject(GameWorld gameworld,boolean firstLoad)
    {
    	// Counts only targets followed by ++; the seventh target is added without one, and the +1
    	// at the end makes up for it.
    	int targetIndex=0;
    	
    	//targets:
    	int tPosX=(int)(ScreenHandler.gameScreenWidth*2.1f);
    	int tPosY=(int)0;
    	
    	//Help ball:
    	Level.createHelpBall(gameworld,tPosX,tPosY-Level.helpBallRadius_2,Level.helpBallRadius_2,blueBall25x25);
    	// Centers step by 2*targetRadius_X, so the targets sit at 2.1W + 2r, 4r, … 14r; with W 800
    	// and r 15 that is 1710 to 1890.
    	tPosX=tPosX+2*targetRadius_X;   	
    	    	
    	addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
        tPosX=tPosX+2*targetRadius_X;
        
        addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
        tPosX=tPosX+2*targetRadius_X;
        
        addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
        tPosX=tPosX+2*targetRadius_X;
        
        addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
        tPosX=tPosX+2*targetRadius_X;
        
        addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
        tPosX=tPosX+2*targetRadius_X;
        
        addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
        tPosX=tPosX+2*targetRadius_X;
        
        addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);
                
        
        
        // Six counted targets plus the last give 7; the message is created only on first load.
        GameInfo.totTarget=targetIndex+1;   
		
    	
		//Send message for user:
		if(firstLoad){createMessageForUser();}
    }
	
		
}
