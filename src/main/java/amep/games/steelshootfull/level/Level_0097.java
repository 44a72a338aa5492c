/*
 * Builds level 97, which has a raised platform spanning one game-screen width and a pair of static
 * triangles at its middle. Two bars sit triangleLength above the platform row, one stacked over
 * the other, with a target near each end of each bar. Two more targets sit at the platform's ends.
 * initializeFionda sets the camera values and builds the fixed scenery. resetWorldObject places
 * the bars and targets and sets the target total. The bitmap arrays are shared between these
 * steps: createUsedBitmap fills them and reset releases them.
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
import android.widget.RelativeLayout;

import org.jbox2d.common.Vec2;




public class Level_0097 extends Level
{	
	/**
	 * Frames for createStaticTriangleUpSx, built by createUsedBitmap as triangleLength-square
	 * scaled bitmaps and cleared by reset.
	 */
	public Bitmap[]triangleAltoSx;
	/**
	 * Field initializers run at construction, so GameInfo.screenWidth must already be set; a width
	 * of 1000 gives 117, because the cast drops the .096.
	 */
	public int triangleLength = (int) (GameInfo.screenWidth*0.11709602f);
	public Bitmap[]triangleAltoDx;
	/**
	 * Frames for the two bars, which are only used in resetWorldObject, so createUsedBitmap must
	 * have run before any reset of world objects.
	 */
	public Bitmap[]bar;
	/**
	 * Integer division, so 800 and 803 both give 200.
	 */
	public int barLength = ScreenHandler.gameScreenWidth/4;
	
	/**
	 * Empties each slot and then drops the array; the null checks make this harmless before
	 * createUsedBitmap has run or when it is called twice.
	 */
	public void reset() 
	{
		if(triangleAltoSx!=null){for(int b=0;b<triangleAltoSx.length;b++){triangleAltoSx[b] = null;}triangleAltoSx=null;}
		if(triangleAltoDx!=null){for(int b=0;b<triangleAltoDx.length;b++){triangleAltoDx[b] = null;}triangleAltoDx=null;}
		if(bar!=null){for(int b=0;b<bar.length;b++){bar[b] = null;}bar=null;}
	}
	
	public void initializeFionda(GameWorld world)
	{
		super.initializeFionda(world);

		// Must come before the triangle builders below, which are handed these arrays; otherwise
		// they would receive null.
		createUsedBitmap();
				
		initializeCloudsPos();
		
		numLevel=97;
		
		// Depends on numLevel, so it has to follow the assignment above.
		highScore = getHighScore(numLevel);
			
		cameraTarget = new Vec2();
		cameraTarget.x = 2.8981264f*GameInfo.screenWidth;
		cameraTarget.y = 0f*GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0f;
		
		cameraMaximumScale = 0.25f;
		
		// Straight-line length from the bullet start point held in DrawInputHandler to
		// cameraTarget, with both points truncated to int first.
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
		
		// Both derived values use scaleThatFillAllTargets, so it must be set first; with a game
		// width of 800, transConst3 becomes 0.33 * 800 = 264.
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		{
			// Platform from x = 2 to 3 game-screen widths on row groundLevel minus 1.25 screen
			// heights, built from 4 pieces; the targets and triangles below reuse this row.
			createHorizontalGrounds(world, (int)(ScreenHandler.gameScreenWidth*2), (int)(GameWorld.groundLevel - (ScreenHandler.gameScreenHeight*1.25f)), ScreenHandler.gameScreenWidth, groundHor_height, groundHorizontalImages_div_4, 4);
			Vec2 trianglePos = new Vec2();
			trianglePos.x = (int) (ScreenHandler.gameScreenWidth*2.5f);
			trianglePos.y = (int) (GameWorld.groundLevel - (ScreenHandler.gameScreenHeight*1.25f));
			createStaticTriangleUpSx(world, trianglePos, triangleLength, triangleAltoSx);
			// The Dx triangle's x is one triangleLength left of the Sx triangle's at 2.5 widths,
			// so the two are placed side by side around the platform's middle.
			trianglePos.x = (int) (ScreenHandler.gameScreenWidth*2.5f) - triangleLength;
			createStaticTriangleUpDx(world, trianglePos, triangleLength, triangleAltoDx);
		}
	}

	public void createUsedBitmap()
	{
		triangleAltoSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
		triangleAltoDx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);
		bar = createArrayOfScaledBitmap(R.drawable.legnohor, barLength, columnHeight_30);
	}
			
	public void createMessageForUser()
	{
		final RelativeLayout relativeLayout = Game.levelMessageRelativeLayout;
		relativeLayout.setOnClickListener
		(
			new View.OnClickListener()
			{					
				@Override
				public void onClick(View v) 
				{
					GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
					
					numberInfoClicks++; 
					
					ScreenHandler.startLevelVisualization(2500, 2500);
				}
			}
		);
		
		String levelInstruction = GameInfo.mContext.getResources().getString(R.string.Level_097_mess_1);
		GameViewHandler.setText(levelInstruction, Game.levelMessageViewHandler);
	}
	
	/**
	 * Rebuilds the bars and targets and sets GameInfo.totTarget; only the first call also builds
	 * the level message.
	 */
	public void resetWorldObject(GameWorld world, boolean firstTime) 
	{
		int numTarget=0;
		int x;
		int y;
		{
			// Centres each bar on 2.5 widths: a width of 800 and barLength 200 give 2000 - 100 =
			// 1900.
			int xColumns = (int) (ScreenHandler.gameScreenWidth*2.5f - barLength/2);
			int yColumns = (int) (GameWorld.groundLevel - (ScreenHandler.gameScreenHeight*1.25f) - triangleLength);
			createSingleColumn(world, xColumns, yColumns, barLength, columnHeight_30, bar);
			// Raises the second bar by one target diameter plus one bar height, which leaves room
			// for the lower pair of targets between the two bars.
			yColumns -= targetRadius_Y*2;
			yColumns -= columnHeight_30;
			createSingleColumn(world, xColumns, yColumns, barLength, columnHeight_30, bar);
			
			// The first target of each pair is one radius in from the bar's left end; the next
			// step gives xColumns + barLength - targetRadius_X, e.g. 1900 + 15 = 1915, then 1915 -
			// 30 + 200 = 2085.
			x = xColumns + targetRadius_X;
			// One bar height above the first bar's row; each target's centre is then placed a
			// further radius up.
			y = (int) (GameWorld.groundLevel - (ScreenHandler.gameScreenHeight*1.25f) - triangleLength - columnHeight_30);
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			x = x - targetRadius_X*2 + barLength;
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			
			x = xColumns + targetRadius_X;
			// Moves by the same amount as yColumns did, so the upper pair sits relative to the
			// second bar exactly as the lower pair does to the first.
			y = y - columnHeight_30 - targetRadius_Y*2;
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			x = x - targetRadius_X*2 + barLength;
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
		}
		
		{
			// One radius in from each end of the 2-to-3-width platform, on the platform's row.
			x = (ScreenHandler.gameScreenWidth*2) + targetRadius_X;
			y = (int) (GameWorld.groundLevel - (ScreenHandler.gameScreenHeight*1.25f));
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			
			x = (ScreenHandler.gameScreenWidth*3) - targetRadius_X;
			y = (int) (GameWorld.groundLevel - (ScreenHandler.gameScreenHeight*1.25f));
			// Not counted in numTarget: the five increments reach 5 and the total becomes 6.
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		}
		
		// the last target added is counted here
		GameInfo.totTarget = numTarget+1;
		if(firstTime){createMessageForUser();}
	}
}
