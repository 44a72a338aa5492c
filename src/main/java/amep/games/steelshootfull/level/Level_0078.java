/*
 * Builds a level with two planks at groundLevel minus two screen heights, a wooden beam near half
 * a screen width, and one target on that beam. It holds no bitmaps of its own, so createUsedBitmap
 * and reset do nothing. initializeFionda sets the camera and the planks, and resetWorldObject
 * places the beam and the target and shows the message on its first call.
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

public class Level_0078 extends Level {

	
	
	public Level_0078()
	{
	  
	}

	
	/**
	 * Nothing to release, since this level keeps no bitmap fields.
	 */
	@Override
	public void reset()
	{
		
	}
	
	@Override
	public void initializeFionda(GameWorld gameWorld)
	{
		super.initializeFionda(gameWorld);
		
		createUsedBitmap();
		
		initializeCloudsPos();
		
		numLevel = 74;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = 2.31264640f * GameInfo.screenWidth;
		cameraTarget.y = 0 * GameInfo.screenHeight;
		scaleThatFillAllTargets  = 0.33F;
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0;
		cameraMaximumScale = 0.25f;
		distance = Geometry.getLineLength(new int []{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet}, 
										  new int []{(int) cameraTarget.x,(int) cameraTarget.y}
										 );
		scaleFillPerRelPixel  = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		int resX;
		int resXF;
		int resYF;
		int repeat;		
		// First plank from a quarter screen, with repeat a quarter screen.
		resX =(int) (ScreenHandler.gameScreenWidth*0.25F);
		resYF = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
		repeat = (int) (ScreenHandler.gameScreenWidth*0.25F);
		createHorizontalGrounds(gameWorld,resX,resYF,repeat,groundHor_height,groundHorizontalImages_div_4, 1);
		
		// Second plank starts 0.9 beam widths past half a screen: 535 for a screen 800 wide and a
		// width of 150.
		resXF =(int) (ScreenHandler.gameScreenWidth*0.5F+columnWidth_150*0.9F);
		resYF = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
		repeat = (int) (ScreenHandler.gameScreenWidth*0.5F);
		createHorizontalGrounds(gameWorld,resXF,resYF,repeat,groundHor_height,groundHorizontalImages_div_4, 2);
		
	
	}

	@Override
	public void createUsedBitmap()
	{
	}
	
	public void createMessageForUser()
	{
		// The listener replaces any earlier one on the shared layout.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);


				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500,2500);					
			}
		});

		String string = GameInfo.mContext.getResources().getString(R.string.Level_078_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
			
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld,boolean  first)
	{
		int resX;
		int resYF;
		int targetIndex=0;
		

		// With a screen 800 wide and a width of 150, the beam runs from 392 (392.5 truncated) to
		// 542. It passes the second plank's start at 535.
		resX =(int) (ScreenHandler.gameScreenWidth*0.5F-columnWidth_150*0.05F);
		resYF = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
		createSingleColumn(gameWorld,resX,resYF,columnWidth_150,columnHeight_30,woodTravi_30x150);
		
		// Target x uses integer division: 400 + 75 = 475 for the same sizes. Its y is the plank y
		// minus the beam height and the target radius.
		resX = (int) (ScreenHandler.gameScreenWidth*0.5f+columnWidth_150/2);
		resYF = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2-columnHeight_30;
		addTarget(gameWorld,resX,resYF-targetRadius_Y,targetRadius_Y,target30x30);
		
		// targetIndex stays 0, so there is one target.
		GameInfo.totTarget = targetIndex+1; //Number of targets
		

		//Set here the message for the user
		if (first)  createMessageForUser();
	}
	
}
