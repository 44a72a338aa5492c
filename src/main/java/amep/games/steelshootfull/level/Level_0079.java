/*
 * Builds a level with a tall wall and three planks that step right and to larger y like a
 * staircase. A triangle sits at the start of the last plank, and a column with two targets stands
 * on the middle plank. initializeFionda loads the triangle bitmap, sets up the camera and lays out
 * the static pieces. resetWorldObject adds the column and the targets and shows the message on its
 * first call. Each plank's position comes from the one before it, so moving one plank shifts those
 * after it.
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

public class Level_0079 extends Level {
	
	public int triangleLength;
	
	public Bitmap[] triangleUpSx;
	
	public Level_0079()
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
		
		
	}
	
	@Override
	public void initializeFionda(GameWorld gameWorld)
	{
		super.initializeFionda(gameWorld);
		
		createUsedBitmap();
		
		initializeCloudsPos();
		
		numLevel = 75;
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
		int resxF;
		int resY;
		int resYF;
		int repeat;
		Vec2 vecTriangle = new Vec2();

		resX = (int) (ScreenHandler.gameScreenWidth*1.25F);
		resYF = (int) (GameWorld.groundLevel-4.0f*ScreenHandler.gameScreenHeight);
		
		// The compound assignment casts the float back to int; it moves the start by six overlap
		// offsets, e.g. 30 for an offset of 5.
		resYF += 1.5f*OVERLAP_OFFSET*4;
		repeat = (int) ( 1.5f*ScreenHandler.gameScreenHeight);
		createVerticalGrounds(gameWorld, resX , resYF, groundVert_width, repeat, groundVerticalImages_div_4, 6);

		resX = (int) (ScreenHandler.gameScreenWidth*1.25F);
		repeat =(int) (ScreenHandler.gameScreenWidth/2);
		resY = (int) (GameWorld.groundLevel-2.5f*ScreenHandler.gameScreenHeight);
		// First step starts at the wall's x, at groundLevel minus 2.5 screen heights.
		createHorizontalGrounds(gameWorld,resX,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 2);		
		
		// OVERLAP_OFFSET*4/4 is int arithmetic that gives exactly OVERLAP_OFFSET. The next plank
		// starts one offset before resX + repeat, with its y larger by columnHeight_150.
		resxF = resX+repeat-OVERLAP_OFFSET*4/4;
		repeat =(int) (ScreenHandler.gameScreenWidth/2);
		resY += columnHeight_150;
		createHorizontalGrounds(gameWorld,resxF,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 2);

		// Here OVERLAP_OFFSET*4/2 gives two offsets, and the y grows by another half screen
		// height.
		resxF = resxF+repeat-OVERLAP_OFFSET*4/2;
		repeat =(int) (ScreenHandler.gameScreenWidth/2);
		resY += ScreenHandler.gameScreenHeight/2;
		createHorizontalGrounds(gameWorld,resxF,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 2);

		//create the triangle
		vecTriangle.x = resxF;
		vecTriangle.y = resY;
		createStaticTriangleUpSx(gameWorld,vecTriangle,triangleLength,triangleUpSx);
	}



	@Override
	public void createUsedBitmap()
	{
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
	}
	
	public void createMessageForUser()
	{
		// Replaces any earlier listener on the shared message layout.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500,2500);					
			}
		});
		String string = GameInfo.mContext.getResources().getString(R.string.Level_079_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
			
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld,boolean  first)
	{

		int resX ;
		int resY;

		int targetIndex=0;
		

		//Column
		resX =(int) (ScreenHandler.gameScreenWidth*1.75F)-1*OVERLAP_OFFSET*4/4;
		// This is the second plank's start: for a width of 800, 1000 + 400 − OVERLAP_OFFSET = 1400
		// − OVERLAP_OFFSET, and the y is that plank's y.
		resY = (int) (GameWorld.groundLevel-2.5F*ScreenHandler.gameScreenHeight) + columnHeight_150;
		createSingleColumn(gameWorld,resX, resY, columnWidth_30, columnHeight_150, woodColumn_150x30);
		
		// First target sits four x radii right of the column's x, lifted by its radius.
		resX+=targetRadius_X*4;
		addTarget(gameWorld,resX,resY-targetRadius_Y,targetRadius_Y,target30x30);
		targetIndex++;
		
		resX =(int) (ScreenHandler.gameScreenWidth*1.75F)-1*OVERLAP_OFFSET*4/4+columnWidth_30/2;
		// Second target at the column's mid x, its y reduced by the column height and then by its
		// radius.
		resY-=columnHeight_150;
		addTarget(gameWorld,resX,resY-targetRadius_Y,targetRadius_Y,target30x30);
		
		// Only the first target increments targetIndex, so the total is 2.
		GameInfo.totTarget = targetIndex+1; //Number of targets
		
		//Set here the message for the user
		if (first) createMessageForUser();
	
	}
	
}
