/*
 * Builds level 98 entirely from ground pieces, with no bitmaps of its own, so reset and
 * createUsedBitmap do nothing. initializeFionda sets the camera and then builds two groups of
 * walls and ledges. The first group is a short wall, a half-width ledge and a second wall hanging
 * under the ledge's right end. The second group is a chain of quarter-width shelves stepping down
 * to a full-width floor, plus a full-width roof at 1.75 widths. resetWorldObject adds a wooden
 * column with a target beside it and one target on each quarter-width shelf, for three in all.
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
import android.widget.RelativeLayout;

import org.jbox2d.common.Vec2;




public class Level_0098 extends Level
{	
	
	public void reset() 
	{
	}
	
	/**
	 * The camera setup here follows the same order as the other levels: numLevel before highScore,
	 * and scaleThatFillAllTargets before the two values derived from it.
	 */
	public void initializeFionda(GameWorld world)
	{
		super.initializeFionda(world);

		createUsedBitmap();
				
		initializeCloudsPos();
		
		numLevel=98;
		
		highScore = getHighScore(numLevel);
			
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
		cameraTarget.y = 0*GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0f;
		
		cameraMaximumScale = 0.25f;
		
		// Length from the bullet start point in DrawInputHandler to cameraTarget, both truncated
		// to int.
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		{
			// Left wall at 1.5 widths, half a screen high in two pieces, starting two screen
			// heights above groundLevel.
			int startVerCol0 = (int)(ScreenHandler.gameScreenWidth*1.5f);
			int startVerRow = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2);
			createVerticalGrounds(world, startVerCol0, startVerRow, groundVert_width, (int)(ScreenHandler.gameScreenHeight*0.5f), groundVerticalImages_div_4, 2);
			// Moves down to the wall's lower end, less 2 * OVERLAP_OFFSET; multiplying by 4 before
			// the integer division by 2 keeps that exact, so an offset of 5 gives 10.
			startVerRow = startVerRow + (int)(ScreenHandler.gameScreenHeight*0.5f) - (OVERLAP_OFFSET*4/2);
			createHorizontalGrounds(world, startVerCol0, startVerRow, ScreenHandler.gameScreenWidth/2, groundHor_height, groundHorizontalImages_div_4, 2);
			// The hanging wall starts three target radii in from the ledge's right end and one
			// ledge thickness below it.
			startVerCol0 = (int) (startVerCol0 + ScreenHandler.gameScreenWidth/2 - targetRadius_X*3);
			startVerRow+=groundHor_height;
			createVerticalGrounds(world, startVerCol0, startVerRow, groundVert_width, (int)(ScreenHandler.gameScreenHeight*0.5f), groundVerticalImages_div_4, 2);
		}
		
		{
			// First shelf, a quarter width long, starts three radii past 2 widths at groundLevel
			// minus 1.25 heights; resetWorldObject places a target on it.
			int startHorCol0 = (int)(ScreenHandler.gameScreenWidth*2 + targetRadius_X*3);
			int startHorRow = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*1.25f);
			createHorizontalGrounds(world, startHorCol0, startHorRow, ScreenHandler.gameScreenWidth/4, groundHor_height, groundHorizontalImages_div_4, 1);
			// A wall hangs three radii in from this shelf's right end.
			startHorCol0 = (int) (startHorCol0 + ScreenHandler.gameScreenWidth/4 - targetRadius_X*3);
			startHorRow+=groundHor_height;
			createVerticalGrounds(world, startHorCol0, startHorRow, groundVert_width, (int)(ScreenHandler.gameScreenHeight*0.5f), groundVerticalImages_div_4, 2);
			// The next shelf starts six radii further right and a quarter height lower, so with
			// the wall's start it begins at 2 widths + w/4 + 6 radii.
			startHorCol0+=targetRadius_X*6;
			startHorRow = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*1);
			createHorizontalGrounds(world, startHorCol0, startHorRow, ScreenHandler.gameScreenWidth/4, groundHor_height, groundHorizontalImages_div_4, 1);
			// A full-width, four-piece floor follows three radii past the second shelf's end,
			// another quarter height lower.
			startHorCol0 = (int) (startHorCol0 + ScreenHandler.gameScreenWidth/4 + targetRadius_X*3);
			startHorRow = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*0.75f);
			createHorizontalGrounds(world, startHorCol0, startHorRow, ScreenHandler.gameScreenWidth, groundHor_height, groundHorizontalImages_div_4, 4);
			// Roof one width long at 1.75 widths, on the same row the left wall starts from.
			startHorCol0 = (int)(ScreenHandler.gameScreenWidth*1.75f);
			startHorRow = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2);
			createHorizontalGrounds(world, startHorCol0, startHorRow, ScreenHandler.gameScreenWidth, groundHor_height, groundHorizontalImages_div_4, 4);
		}		
	}

	public void createUsedBitmap()
	{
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
		
		String levelInstruction = GameInfo.mContext.getResources().getString(R.string.Level_098_mess_1);
		GameViewHandler.setText(levelInstruction, Game.levelMessageViewHandler);
	}
	
	/**
	 * Places a column, a target beside it and one target on each quarter-width shelf; the message
	 * is built only when firstTime is true.
	 */
	public void resetWorldObject(GameWorld world, boolean firstTime) 
	{
		int numTarget=0;
		int x;
		int y;
		
		{
			x = (int) (ScreenHandler.gameScreenWidth*1.75f);
			// Same 2 * OVERLAP_OFFSET adjustment as the ledge row in initializeFionda, applied
			// half a screen height lower.
			y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*1.5f - (OVERLAP_OFFSET*4/2));
			createSingleColumn(world, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);
			// The first target is three column widths right of the column's x, on the same row.
			x += columnWidth_30*3;
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			
			y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*1.25f);
			// With the shelf starting at 2 widths + 3 radii, this puts the target half a radius in
			// from the shelf's left end; the cast truncates 3.5 * targetRadius_X.
			x = (int) (ScreenHandler.gameScreenWidth*2 + targetRadius_X*3.5f);
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*1);
			// The second shelf starts at 2 widths + w/4 + 6 radii, and this x comes to 2 widths +
			// w/4 + 7 radii, one radius in; truncation can shift it by a pixel.
			x = (int) (x + ScreenHandler.gameScreenWidth/4 + targetRadius_X*3.5f);
			// Left uncounted, so the two increments give a total of 3.
			addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		}
		// the last target added is counted here
		GameInfo.totTarget = numTarget+1;
		if(firstTime){createMessageForUser();}
	}
}
