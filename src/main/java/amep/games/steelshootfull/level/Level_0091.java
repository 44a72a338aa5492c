/*
 * Builds level 91: initializeFionda sets the level number, high score and camera framing, and lays
 * one ledge from 2W to 3W at one game height above groundLevel. resetWorldObject stacks three
 * structures and a single column, all centered at 2.5W, with a target on each, then adds two free
 * targets at 2.2W and 2.8W on the ledge's y. The level loads no bitmaps, so reset and
 * createUsedBitmap do nothing. On first load the level message appears, and tapping it hides the
 * message and starts the level animation.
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

public class Level_0091 extends Level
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
        
		numLevel=91;
		highScore=getHighScore(numLevel);
		
        cameraTarget=new Vec2();
		
		cameraTarget.x=2.3126464f*GameInfo.screenWidth;
		// Always 0, because the factor is 0.0f.
		cameraTarget.y=0.0f*GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;   //in relation to the initial scale

		cameraTargetTranslation=new Vec2();

		//Set the final camera translation for coordinate x:
		cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;    //<-- Moving camera on right
		cameraTargetTranslation.y=0.0f;
		
		//set maximum scale
		cameraMaximumScale=0.25f;
				
		// Measured from the bullet position held in DrawInputHandler at the time of the call, both
		// points truncated to int.
		distance = Geometry.getLineLength(
                new int[] { (int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet },
                new int[] { (int)cameraTarget.x, (int)cameraTarget.y });
				
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		
		// Equals 0.33 of gameScreenWidth because the x translation is the full game width.
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;

		
		//Create ground:
		
		//Set first ground POS:
		
		int gPosX_Left=ScreenHandler.gameScreenWidth*2;  //Relative coordinate x
		// Same y as the base tPosY that resetWorldObject uses for its structures and free targets.
		int gPosY_Up=(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight);  //Relative coordinate y
		
		int gLength=ScreenHandler.gameScreenWidth;  //ground length
		
		int groundType=4; // ground "4"
		
		createHorizontalGrounds(gameworld,gPosX_Left,gPosY_Up,gLength,groundHor_height,Level.groundHorizontalImages_div_4,groundType);
		
		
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
		String str=GameInfo.mContext.getResources().getString(R.string.Level_091_mess_1);
		GameViewHandler.setText(str, Game.levelMessageViewHandler);
	}
	
	/* create  dynamic element and targets used by gameworld */
	public void resetWorldObject(GameWorld gameworld,boolean firstLoad)
    {
		
           // Only targets followed by ++ are counted; the final target is not, which the +1 at the
           // end makes up for.
           int targetIndex=0;
		
           //Start position of vertical structure:
    	   int tPosX=(int)(ScreenHandler.gameScreenWidth*2.5f-columnWidth_150/2);
    	   // Left x chosen so a structure of width columnWidth_150 is centered on 2.5W; with W 800
    	   // and a width of 150, tPosX is 1925 and the targets sit at 2000.
    	   int tPosY=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
    	
           
           //Create little vertical structure (without target)
    	   createLittleStructure(gameworld,tPosX,tPosY,columnWidth_150,columnHeight_150+columnHeight_30,columnWidth_30,columnHeight_30,woodColumn_150x30,woodTravi_30x150);
    	   
    	   //Target:
    	   addTarget(gameworld,tPosX+(int)(columnWidth_150/2),tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
    	   
           //Next structure:
           tPosY=tPosY-(columnHeight_150+columnHeight_30);
    	   // tPosY was raised by exactly the height passed to createLittleStructure, so this
    	   // structure starts where the previous one ends; its target uses the same base y,
    	   // centered on x.
    	   createLittleStructure(gameworld,tPosX,tPosY,columnWidth_150,columnHeight_150+columnHeight_30,columnWidth_30,columnHeight_30,woodColumn_150x30,woodTravi_30x150);
    	   
    	   //Target:
    	   addTarget(gameworld,tPosX+(int)(columnWidth_150/2),tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
    	   
           //Next structure:
           tPosY=tPosY-(columnHeight_150+columnHeight_30);
    	   createLittleStructure(gameworld,tPosX,tPosY,columnWidth_150,columnHeight_150+columnHeight_30,columnWidth_30,columnHeight_30,woodColumn_150x30,woodTravi_30x150);
    	   
    	   //Target:
    	   addTarget(gameworld,tPosX+(int)(columnWidth_150/2),tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
    	              	   
           //Next structure alone:
           tPosX=tPosX+(int)(columnWidth_150/2)-(int)(columnWidth_30/2);
           // The single column is centered on the same x by shifting half the width difference,
           // e.g. +75 - 15 = +60 for widths 150 and 30.
           tPosY=tPosY-(columnHeight_150+columnHeight_30);
    	   // Its target goes columnHeight_150 above this base, the height given to the column,
    	   // centered on the column.
    	   createSingleColumn(gameworld,tPosX,tPosY,columnWidth_30,columnHeight_150,woodColumn_150x30);
    	   
    	   //Target:
    	   addTarget(gameworld,tPosX+(int)(columnWidth_30/2),tPosY-columnHeight_150-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
    	   
    	   
    	   //Targets without structure:
           tPosX=(int)(ScreenHandler.gameScreenWidth*2.2f);
           // Free targets on the ledge's y at 2.2W and 2.8W, both inside the ledge's span from 2W
           // to 3W.
           tPosY=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
    	
    	   //Target:
    	   addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);targetIndex++;
    	   
           //Next target:
           tPosX=(int)(ScreenHandler.gameScreenWidth*2.8f);
       	   
    	   //Target:
    	   addTarget(gameworld,tPosX,tPosY-targetRadius_Y,targetRadius_Y,target30x30);


        // Four structure targets and one free target are counted, plus the uncounted last one,
        // giving 6; the message is shown only on first load.
        GameInfo.totTarget=targetIndex+1;   
		
    	
		//Send message for user:
		if(firstLoad){createMessageForUser();}
    }

}
