/*
 * Builds one level for a JBox2D-based game. The constructor sizes the triangles from the screen
 * width. initializeFionda loads the triangle bitmaps, then sets up the camera and lays out the
 * ground, walls, planks and triangles. resetWorldObject adds a column and two targets and shows
 * the level message on its first call. Layout positions come from ScreenHandler.gameScreenWidth
 * and gameScreenHeight, offset from GameWorld.groundLevel.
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

public class Level_0076 extends Level {

	/**
	 * Side in pixels of the square triangle bitmaps, also passed as the size to every
	 * createStaticTriangle call; it is taken from the full screen width, not the game screen width
	 * used for layout.
	 */
	public int triangleLength;
	
	/**
	 * Filled by createUsedBitmap, so these stay null until initializeFionda runs, and reset sets
	 * them back to null.
	 */
	public Bitmap[] triangleUpSx;
	public Bitmap[] triangleUpDx;
	
	public Level_0076()
	{
		// Truncated to int, so a 1000-pixel-wide screen gives 117.
		triangleLength = (int) (0.11709602f*GameInfo.screenWidth); 
	}
	
	@Override
	public void reset()
	{
		// The null checks let reset run before createUsedBitmap, or twice in a row, without a
		// NullPointerException.
		if (triangleUpDx != null)
		{
			for (int i =0;i<triangleUpDx.length;i++)
				{
					triangleUpDx[i] = null; 
				}
			triangleUpDx = null;
		}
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
		// Bitmaps are made right after the parent set-up because every createStaticTriangle call
		// below passes the arrays createUsedBitmap fills.
		super.initializeFionda(gameWorld);
		
		createUsedBitmap();
		
		initializeCloudsPos();
		
		numLevel = 63;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = 2.31264640f * GameInfo.screenWidth;
		cameraTarget.y = 0 * GameInfo.screenHeight;
		scaleThatFillAllTargets  = 0.33F;
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0;
		cameraMaximumScale = 0.25f;
		// Pixel distance from the bullet position held in DrawInputHandler to the camera target;
		// both points are cast to int first.
		distance = Geometry.getLineLength(new int []{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet}, 
										  new int []{(int) cameraTarget.x,(int) cameraTarget.y}
										 );
		scaleFillPerRelPixel  = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		// Stores 0.33 × gameScreenWidth in the shared static, e.g. 264 for a width of 800, so it
		// must follow the assignment of cameraTargetTranslation.x.
		ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		createGroundLevel(gameWorld,0,2,groundHorizontalImages_div_4,4,0);
		
		int resY;
		int resX;
		int resYF;
		int repeat;
		
		Vec2 vecTriangle = new Vec2();

		
		// Right wall x is three game screens minus the wall width and four overlap offsets, e.g.
		// 2400 − groundVert_width − 4·OVERLAP_OFFSET for a width of 800; it starts at groundLevel
		// minus one screen height, moved by four offsets.
		resX = 3*ScreenHandler.gameScreenWidth-groundVert_width-OVERLAP_OFFSET*4; 
		
		resY =  GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		resYF = resY+OVERLAP_OFFSET*4;
		repeat = ScreenHandler.gameScreenHeight;
		createVerticalGrounds(gameWorld, resX,resYF,groundVert_width, repeat, groundVerticalImages_div_4, 4);
		
		// Placed one triangleLength left of the right wall's x, halfway between groundLevel and
		// groundLevel minus one screen height.
		vecTriangle.x = resX -triangleLength;
		vecTriangle.y = GameWorld.groundLevel-0.5f*ScreenHandler.gameScreenHeight;
		createStaticTriangleUpDx(gameWorld,vecTriangle,triangleLength,triangleUpDx);		
		

		resX =  2*ScreenHandler.gameScreenWidth;
		resY = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		repeat = (int)( 0.75f*ScreenHandler.gameScreenWidth);
		createHorizontalGrounds(gameWorld,resX,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 3);
		resX =  2*ScreenHandler.gameScreenWidth;
		// Left wall at two screens, starting at groundLevel minus two screen heights plus four
		// overlap offsets, with repeat one screen height.
		resY = GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight+4*OVERLAP_OFFSET;
		repeat = ScreenHandler.gameScreenHeight;
		createVerticalGrounds(gameWorld, resX,resY,groundVert_width, repeat,groundVerticalImages_div_4, 4);
		
		// Just right of the left wall, at the same y as the plank made above.
		vecTriangle.x = resX+groundVert_width;
		vecTriangle.y = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		createStaticTriangleUpSx(gameWorld,vecTriangle,triangleLength,triangleUpSx);
		
		// Middle plank, at a y halfway between the lower plank (one screen height) and the upper
		// plank (two).
		resX= (int) ( 2.25*ScreenHandler.gameScreenWidth);
		resYF = (int) ( GameWorld.groundLevel-1.5f*ScreenHandler.gameScreenHeight );
		repeat = (int) ( 0.5F*ScreenHandler.gameScreenWidth);
		createHorizontalGrounds(gameWorld,resX,resYF,repeat,groundHor_height,groundHorizontalImages_div_4, 2);
		
		// resetWorldObject stands the column and the first target on this y.
		resX = 2*ScreenHandler.gameScreenWidth;
		resY = (int) ( GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight );
		repeat = (int) (  0.75F*ScreenHandler.gameScreenWidth);
		createHorizontalGrounds(gameWorld,resX,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 3);
		
		// Three screens minus a seventh of one, using integer division: 2400 − 114 = 2286 for a
		// width of 800.
		vecTriangle.x = 3*ScreenHandler.gameScreenWidth-ScreenHandler.gameScreenWidth/7;
		vecTriangle.y = GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight;
		createStaticTriangleUpDx(gameWorld,vecTriangle,triangleLength,triangleUpDx);	

		resX = 2*ScreenHandler.gameScreenWidth;
		// Lifted above the upper plank by 1.5 × columnHeight_150 plus one plank thickness, then
		// cast to int.
		resY = (int) ( GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight - 1.5f*columnHeight_150 - groundHor_height);
		repeat = (int) ( 1F*ScreenHandler.gameScreenWidth);
		createHorizontalGrounds(gameWorld,resX,resY,repeat,groundHor_height,groundHorizontalImages_div_4, 4);
		
	}

	@Override
	public void createUsedBitmap()
	{
		// Both arrays are scaled to triangleLength on each side, so the constructor must have set
		// it.
		triangleUpDx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx,triangleLength,triangleLength);
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
	}

	public void createMessageForUser()
	{
		// setOnClickListener replaces any earlier listener on the shared layout. A click hides the
		// message, counts the click and starts the level view.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500,2500);					
			}
		});
		// Reads the text through GameInfo.mContext, so that context must be set before this runs.
		String string = GameInfo.mContext.getResources().getString(R.string.Level_076_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
			
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld,boolean  first)
	{
		int resX ;
		int resY;
		
		int targetIndex=0;
		
		resX= (int) ( 2.5F*ScreenHandler.gameScreenWidth);
		resY = (int) ( GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight );
		createSingleColumn(gameWorld, resX,resY, columnWidth_30, columnHeight_150, woodColumn_150x30);

		// Shifted by a fraction of the full screen width and truncated, e.g. 2000 + 140.5 gives
		// 2140 on a 1000-pixel screen; the target is lifted by its radius to the column's base y.
		resX = (int) (resX+0.14051522f*GameInfo.screenWidth);
		resY = resY-targetRadius_Y;
		addTarget(gameWorld,resX,resY,targetRadius_Y,target30x30);
		targetIndex++;
		
		// Second target: 2.75 screens less its x radius, on the middle plank's y and lifted by its
		// y radius.
		resX= (int) ( 2.75F*ScreenHandler.gameScreenWidth-targetRadius_X);
		resY = (int) (GameWorld.groundLevel-1.5f*ScreenHandler.gameScreenHeight);
		addTarget(gameWorld,resX,resY-targetRadius_Y,targetRadius_Y,target30x30);
		
		// Only the first target increments targetIndex, so +1 counts the second one and the total is 2.
		// If you add a target, keep this sum in step.
		GameInfo.totTarget = targetIndex+1; //Number of targets
		
		// The message and its listener are set only when first is true.
		if (first) createMessageForUser();
	}
}
