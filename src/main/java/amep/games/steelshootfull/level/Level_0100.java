/*
 * Builds level 100 from two pieces of ground and eight static targets. The ground is a wide roof
 * high above groundLevel and a tall wall hanging below it at 1.75 widths. The targets form two
 * rows of four, a screen height apart, each spaced a third of a width apart, with the lower row
 * shifted right by one step. There are no level bitmaps, so reset and createUsedBitmap are empty.
 * resetWorldObject sets the target total to eight.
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




public class Level_0100 extends Level
{	
	
	public void reset() 
	{
	}
	
	public void initializeFionda(GameWorld world)
	{
		super.initializeFionda(world);

		createUsedBitmap();
				
		initializeCloudsPos();
		
		numLevel=100;
		
		highScore = getHighScore(numLevel);
			
		cameraTarget = new Vec2();
		// Same camera setup as the neighbouring levels; the order matters only where a value is
		// derived from an earlier one.
		cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
		cameraTarget.y = 0*GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0f;
		
		cameraMaximumScale = 0.25f;
		
		// Distance from the bullet start point in DrawInputHandler to cameraTarget, with both
		// points truncated to int.
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		{
			// Roof spans 1.5 to 2.75 widths in five pieces, 3.25 heights above groundLevel.
			int startHorCol0 = (int)(ScreenHandler.gameScreenWidth*1.5f);
			int startHorRow = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*3.25f);
			createHorizontalGrounds(world, startHorCol0, startHorRow, (int) (ScreenHandler.gameScreenWidth*1.25), groundHor_height, groundHorizontalImages_div_4, 5);
			startHorCol0 = (int)(ScreenHandler.gameScreenWidth*1.75f);
			int startVerRow = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.8f);
			// The wall is two screen heights tall in eight pieces; it starts 0.45 heights below
			// the roof row and ends 0.8 heights above groundLevel.
			createVerticalGrounds(world, startHorCol0, startVerRow, groundVert_width, ScreenHandler.gameScreenHeight*2, groundVerticalImages_div_4, 8);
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
		
		String levelInstruction = GameInfo.mContext.getResources().getString(R.string.Level_100_mess_1);
		GameViewHandler.setText(levelInstruction, Game.levelMessageViewHandler);
	}
	
	/**
	 * Adds static targets in two rows; the message is built only when firstTime is true.
	 */
	public void resetWorldObject(GameWorld world, boolean firstTime) 
	{
		int numTarget=0;
		int x;
		int y;
		
		{
			// Upper row, one screen height above the lower one; each centre is placed a further
			// radius up.
			int heightEnemies = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.2f);
			x = (int) (ScreenHandler.gameScreenWidth*2.2f);
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			// The step w/3 uses integer division: a width of 800 gives 266, so the upper x values
			// are 1760, 2026, 2292 and 2558.
			x = x + ScreenHandler.gameScreenWidth/3;
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			x = x + ScreenHandler.gameScreenWidth/3;
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			x = x + ScreenHandler.gameScreenWidth/3;
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
		}
		{
			int heightEnemies = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*1.2f);
			// w/3 is divided before being added to the float, so with a width of 800 the lower row
			// is 2026, 2292, 2558 and 2824; the first three lie under upper-row targets.
			x = (int) (ScreenHandler.gameScreenWidth*2.2f + ScreenHandler.gameScreenWidth/3);
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			x = x + ScreenHandler.gameScreenWidth/3;
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			x = x + ScreenHandler.gameScreenWidth/3;
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
			x = x + ScreenHandler.gameScreenWidth/3;
			// Not counted in numTarget: seven increments plus this one give a total of 8.
			addStaticTarget(world, x, heightEnemies - targetRadius_Y, targetRadius_Y, target30x30);
		}

		// the last target added is counted here
		GameInfo.totTarget = numTarget+1;
		if(firstTime){createMessageForUser();}
	}
}
