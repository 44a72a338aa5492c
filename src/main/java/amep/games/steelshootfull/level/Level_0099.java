/*
 * Builds level 99, a box-like structure whose rows are measured from y = 0 rather than from
 * groundLevel. It has a tall wall, a wide roof, a long shelf and a short shelf separated by a gap,
 * and a static triangle further right. A blue help ball rests on the long shelf, and one target
 * sits next to each side of the gap. initializeFionda calls createUsedBitmap first, because the
 * triangle builder takes triangleAltoDx. resetWorldObject uses blueBall60x60 and sets the target
 * total to two.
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




public class Level_0099 extends Level
{	

	/**
	 * Frames sized to the help ball's diameter, helpBallRadius * 2 square; used by createHelpBall
	 * and cleared by reset.
	 */
	public Bitmap[]blueBall60x60;
	/**
	 * Computed at construction from GameInfo.screenWidth; a width of 1000 gives 175, because the
	 * cast drops 0.644.
	 */
	public int triangleLength = (int) (GameInfo.screenWidth*0.17564403f);
	public Bitmap[]triangleAltoDx;
	
	/**
	 * Empties and drops both arrays; the null checks allow calls before createUsedBitmap or
	 * repeated calls.
	 */
	public void reset() 
	{
		if(blueBall60x60!=null){for(int b=0;b<blueBall60x60.length;b++){blueBall60x60[b] = null;}blueBall60x60=null;}
		if(triangleAltoDx!=null){for(int b=0;b<triangleAltoDx.length;b++){triangleAltoDx[b] = null;}triangleAltoDx=null;}
	}
	
	public void initializeFionda(GameWorld world)
	{
		super.initializeFionda(world);

		createUsedBitmap();
				
		initializeCloudsPos();
		
		numLevel=99;
		
		highScore = getHighScore(numLevel);
			
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
		cameraTarget.y = 0*GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0f;
		
		cameraMaximumScale = 0.25f;
		
		// Distance from the bullet start point in DrawInputHandler to cameraTarget, both cast to
		// int.
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		{
			// Wall at 1.25 widths, one screen height tall in four pieces, starting 1.25 heights
			// above y = 0.
			int startVerCol0 = (int)(ScreenHandler.gameScreenWidth*1.25f);
			int startVerRow = (int)(ScreenHandler.gameScreenHeight*-1.25f);
			createVerticalGrounds(world, startVerCol0, startVerRow, groundVert_width, ScreenHandler.gameScreenHeight, groundVerticalImages_div_4, 4);
		}
				
		{
			int startHorCol0 = (int)(ScreenHandler.gameScreenWidth*1.25f);
			// Roof row is one ground thickness above the wall's top, moved back down by 6 *
			// OVERLAP_OFFSET so the two pieces overlap.
			int startHorRow = (int)(-1.25*ScreenHandler.gameScreenHeight-groundHor_height+OVERLAP_OFFSET*6);
			createHorizontalGrounds(world, startHorCol0, startHorRow, (int) (ScreenHandler.gameScreenWidth*1.25), groundHor_height, groundHorizontalImages_div_4, 5);
			int startHorCol1 = (int)(ScreenHandler.gameScreenWidth*1.85f);
			// Shelf row is three ball radii plus one ground thickness below the wall's top;
			// resetWorldObject recomputes the same value for the ball and targets.
			int startHorRow1 = (int)(ScreenHandler.gameScreenHeight*-1.25f+helpBallRadius*3+groundHor_height);
			createHorizontalGrounds(world, startHorCol1, startHorRow1, (int) (ScreenHandler.gameScreenWidth*0.75f), groundHor_height, groundHorizontalImages_div_4, 3);
			// The short shelf ends 1.9 ball radii before the long shelf starts at 1.85 widths, a
			// gap smaller than the ball's diameter of 2 radii.
			startHorCol1 = (int)(ScreenHandler.gameScreenWidth*1.85f - ScreenHandler.gameScreenWidth/4 - helpBallRadius*1.9f);
			createHorizontalGrounds(world, startHorCol1, startHorRow1, ScreenHandler.gameScreenWidth/4, groundHor_height, groundHorizontalImages_div_4, 1);
		}
		
		{
			Vec2 trianglePos = new Vec2();
			// The triangle's x is set so that x plus triangleLength is 2.8 widths, on the wall's
			// top row; unlike the shelf values, this x is not cast to int.
			trianglePos.x = ScreenHandler.gameScreenWidth*2.8f - triangleLength;
			trianglePos.y = (int) (ScreenHandler.gameScreenHeight*-1.25f);
			createStaticTriangleUpDx(world, trianglePos, triangleLength, triangleAltoDx);
		}
	}

	public void createUsedBitmap()
	{
		// Must run before resetWorldObject, which passes blueBall60x60 to createHelpBall.
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius*2, helpBallRadius*2);
		triangleAltoDx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);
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
		
		String levelInstruction = GameInfo.mContext.getResources().getString(R.string.Level_099_mess_1);
		GameViewHandler.setText(levelInstruction, Game.levelMessageViewHandler);
	}
	
	/**
	 * Places the help ball and the two targets on the shelf row; the message is built only on the
	 * first call.
	 */
	public void resetWorldObject(GameWorld world, boolean firstTime) 
	{
		int numTarget=0;
		int x=0;
		int y=0;
		
		{
			// The ball's centre starts half a radius past 2 widths, 0.15 widths into the long
			// shelf, and is lifted one radius so it rests on the row.
			x = (int) ((ScreenHandler.gameScreenWidth*2) + helpBallRadius*0.5f);
			y = (int)(-1.25f*ScreenHandler.gameScreenHeight+helpBallRadius*3+groundHor_height);
			createHelpBall(world, x, y - helpBallRadius, helpBallRadius, blueBall60x60);
			// One radius in from the long shelf's left end, just right of the gap.
			x = (int) (ScreenHandler.gameScreenWidth*1.85f) + targetRadius_X;
	    	addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30); numTarget++;
	    	// The x is the short shelf's right end minus targetRadius_Y, just left of the gap.
	    	x = (int) (ScreenHandler.gameScreenWidth*1.85f - helpBallRadius*1.9f - targetRadius_Y);
	    	// Not counted in numTarget, so the single increment gives a total of 2.
	    	addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		}

		// the last target added is counted here
		GameInfo.totTarget = numTarget+1;
		if(firstTime){createMessageForUser();}
	}
}
