/*
 * Builds a level with a help ball on a short plank, a tall wall capped by a long plank, two short
 * walls, and a triangle next to a bottom plank that carries the single target. initializeFionda
 * makes the triangle and ball bitmaps, sets up the camera and lays out the static pieces.
 * resetWorldObject then adds the ball and the target and shows the message on its first call.
 * reset nulls both bitmap arrays, so initializeFionda must run again before pieces that use them
 * are created.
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

public class Level_0077 extends Level {
	
	public int triangleLength;
	
	public Bitmap[] triangleUpSx;	
	/**
	 * Help ball bitmaps, scaled to the ball diameter 2 × helpBallRadius_2 by createUsedBitmap.
	 */
	public Bitmap[] blueBall25x25;
	
	public Level_0077()
	{
	  	// Truncated to int: 117 on a 1000-pixel-wide screen.
	  	triangleLength = (int) (0.11709602f*GameInfo.screenWidth);
	}

	
	@Override
	public void reset()
	{
		if (triangleUpSx != null)
		{
			for (int i =0;i<triangleUpSx.length;i++)
				{
					triangleUpSx[i] = null; 
				}
			triangleUpSx = null;
		}
		if (blueBall25x25 != null)
		{
			for (int i =0;i<blueBall25x25.length;i++)
				{
					blueBall25x25[i] = null; 
				}
			blueBall25x25 = null;
		}
	}
	
	@Override
	public void initializeFionda(GameWorld gameWorld)
	{
		super.initializeFionda(gameWorld);
		
		createUsedBitmap();

		initializeCloudsPos();
		
		numLevel = 70;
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
		
		int resY;
		// Short plank at 1.5 screens and groundLevel minus 1.5 screen heights; resetWorldObject
		// puts the help ball at this same x and y.
		int resX = (int) (ScreenHandler.gameScreenWidth*1.5f);
		int resXF;
		int resYF;
		resY = (int) (GameWorld.groundLevel-1.5f*ScreenHandler.gameScreenHeight);
		
		int repeat = ScreenHandler.gameScreenWidth/4;
		createHorizontalGrounds(gameWorld,resX,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 1);
		
	    // Tall wall start: two screen heights plus 2.5 ball radii less than groundLevel, e.g. 30
	    // extra pixels for a radius of 12.
	    resYF = (int) (GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2-helpBallRadius_2*2.5f);
		resXF= (int) (ScreenHandler.gameScreenWidth*1.4F);
		repeat = ScreenHandler.gameScreenHeight/2;
		createVerticalGrounds(gameWorld, resXF , resYF, groundVert_width, repeat, groundVerticalImages_div_4, 2);
	
		// Moved up by one plank thickness, so the long plank starts where the wall starts, at the
		// wall's x.
		resYF -= groundHor_height;
		repeat = ScreenHandler.gameScreenWidth;
		createHorizontalGrounds(gameWorld,resXF,resYF,repeat,groundHor_height,groundHorizontalImages_div_4, 4);
		   
		//create walls that holds the balls
		resXF= (int) (ScreenHandler.gameScreenWidth*1.75);
		resYF = (int) (GameWorld.groundLevel-1.65f*ScreenHandler.gameScreenHeight);
		repeat = ScreenHandler.gameScreenHeight/4;

		createVerticalGrounds(gameWorld, resXF , resYF, groundVert_width, repeat, groundVerticalImages_div_4, 1);
		// The second wall starts after the first wall's width plus three ball radii, a gap of 1.5
		// ball diameters (36 pixels for radius 12). Its y is an eighth of a screen height smaller.
		resXF+=groundVert_width+helpBallRadius_2*3;
		resYF -= ScreenHandler.gameScreenHeight/8;
		createVerticalGrounds(gameWorld, resXF , resYF, groundVert_width, repeat, groundVerticalImages_div_4, 1);

		//create triangle at bottom sx
		Vec2 vecTriangle = new Vec2();
		// Next to the first short wall, at the same y as the bottom plank created below.
		vecTriangle.x = ScreenHandler.gameScreenWidth*1.75F+groundVert_width;
		vecTriangle.y = GameWorld.groundLevel-1.2f*ScreenHandler.gameScreenHeight;
		createStaticTriangleUpSx(gameWorld,vecTriangle,triangleLength,triangleUpSx);
		//create bottom ground
		resX = (int) (ScreenHandler.gameScreenWidth*1.75F);
		resY = (int) (GameWorld.groundLevel-1.2f*ScreenHandler.gameScreenHeight);
		repeat = ScreenHandler.gameScreenWidth;
		// The single target sits on this plank at two screens.
		createHorizontalGrounds(gameWorld,resX,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 4);
	}

	@Override
	public void createUsedBitmap()
	{
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
		// Sized from helpBallRadius_2, so the ball bitmap matches the radius passed to
		// createHelpBall.
		blueBall25x25 = createArrayOfScaledBitmap(R.drawable.blueball1,2*helpBallRadius_2,2*helpBallRadius_2);
	}
	
	public void createMessageForUser()
	{
		// Calling this again rebinds the shared message layout and overwrites its text.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500,2500);					
			}
		});
		String string = GameInfo.mContext.getResources().getString(R.string.Level_077_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
			
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld,boolean  first)
	{
		
		int resX ;
		int resYFF;
		int resY;

		int targetIndex=0;
		
		resX =(int) ( ScreenHandler.gameScreenWidth*1.5f);
		resYFF=(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*1.5f);
		// Ball centre is one radius short of the plank's y.
		createHelpBall(gameWorld,resX,resYFF - helpBallRadius_2,helpBallRadius_2,blueBall25x25);
		
		resX = 2*ScreenHandler.gameScreenWidth;
		resY = (int) (GameWorld.groundLevel-1.2f*ScreenHandler.gameScreenHeight);
		// Lifted by its radius from the bottom plank's y.
		addTarget(gameWorld,resX,resY-targetRadius_Y,targetRadius_Y,target30x30);		
				
		// targetIndex is never incremented, so this yields exactly one target.
		GameInfo.totTarget = targetIndex+1; //Number of targets
	
		if (first) createMessageForUser();
	}
	
}
