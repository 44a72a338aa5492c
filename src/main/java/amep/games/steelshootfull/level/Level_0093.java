/*
 * Builds level 93: initializeFionda sets the camera framing and places three vertical walls at
 * negative y. Two half-height walls form a narrow slot, and a full-height wall stands W/8 further
 * right. resetWorldObject puts one static target in the middle of the slot. No bitmaps are loaded,
 * so reset and createUsedBitmap are empty. On first load the level message appears, and tapping it
 * starts the level animation.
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

public class Level_0093 extends Level
{

	/* nothing to release */
	public void reset()
    {
    	
    }
  
    /* Initialize view Fionda: */
	public void initializeFionda(GameWorld gameworld)
	{
		
		super.initializeFionda(gameworld);
		
		createUsedBitmap();
		
		initializeCloudsPos();
        
		numLevel=93;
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
				
		distance = Geometry.getLineLength(
                new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet },
                new int[] { (int)cameraTarget.x, (int)cameraTarget.y });
				
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;

		
		//Create ground:
		
		//Set first ground POS:
		
		int tPosX=(int)(ScreenHandler.gameScreenWidth*(2.0f+1.25f));
		// First wall at 3.25 game widths, with its top at -1.5 game heights; its length is half a
		// game height.
		int tPosY=(int)(-1.5f*ScreenHandler.gameScreenHeight);
		
		int gPosX_Left=tPosX;
		int gPosY_Up=tPosY;
		
		int gLength=groundVert_width;
		
		int gHeight=ScreenHandler.gameScreenHeight/2;
		
		//Vertical ground:
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,gHeight,Level.groundVerticalImages_div_4,2);
		
		// One wall width plus 2.5 target radii to the right, leaving a slot 2.5 radii wide; 2.5 is
		// a double, so the sum is computed in double before the int cast.
		gPosX_Left=(int)(gPosX_Left+groundVert_width+2.5*targetRadius_X);
		gPosY_Up=tPosY;
		
		//Vertical ground:
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,gHeight,Level.groundVerticalImages_div_4,2);
		
		gPosX_Left=gPosX_Left+(ScreenHandler.gameScreenWidth/8);
		// Starts half a game height higher at -2H and is a full H long, so its top plus length,
		// -H, matches that of the half walls (-1.5H + H/2).
		gPosY_Up=(int)(-2.0f*ScreenHandler.gameScreenHeight);
		
		gLength=groundVert_width;  //ground length
		
		gHeight=ScreenHandler.gameScreenHeight;  //ground heigth
		
		int groundType=4;
		
		createVerticalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,gHeight,Level.groundVerticalImages_div_4,groundType);
		
				
	}

	public void createUsedBitmap()
	{
			
	}
	
	public void createMessageForUser()
	{
		//Allow a handler for delete "message for user"
	    Game.levelMessageRelativeLayout.setOnClickListener(
	    		new View.OnClickListener() 
	    		{
	    		    public void onClick(View v) 
	    		    {
	    		    	GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);	    		    		    		    		    	
	    		    	numberInfoClicks++;
	    		    	//Start ani:
	    		    	ScreenHandler.startLevelVisualization(2500,2500); 
	    		    }
	    		});
		
		//Set String:
		String str=GameInfo.mContext.getResources().getString(R.string.Level_093_mess_1);
		GameViewHandler.setText(str, Game.levelMessageViewHandler);
	}
	
	/* create  dynamic element and targets used by gameworld */
	public void resetWorldObject(GameWorld gameworld,boolean firstLoad)
    {
		
           int targetIndex=0;
		
           //Target position:
    	   int tPosX=(int)(ScreenHandler.gameScreenWidth*(3.25)+groundVert_width+(1.25f)*targetRadius_X);
    	   // x is the slot center, 3.25W plus the wall width plus half the 2.5-radius gap; y
    	   // -1.25H lies midway between -1.5H and -H. Example: W 800, width 20, r 15 give x =
    	   // (int)2638.75 = 2638.
    	   int tPosY=(int)(-(1.25f)*ScreenHandler.gameScreenHeight);
    	
           
           // Unlike the other levels this target uses addStaticTarget, and its y is not reduced by
           // the radius.
           addStaticTarget(gameworld,tPosX,tPosY,targetRadius_Y,target30x30);

        // No ++ was done, so the single target gives totTarget = 0 + 1 = 1; the message is shown
        // only on first load.
        GameInfo.totTarget=targetIndex+1;   
		
    	
		//Send message for user:
		if(firstLoad){createMessageForUser();}
    }

}
