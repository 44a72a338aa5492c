/*
 * Builds a level that loads no bitmaps of its own. initializeFionda sets the camera and scale
 * fields and lays a horizontal piece and a vertical wall two gameScreenHeights tall. Both pieces
 * start at 1.2 gameScreenWidths, and their y values are derived from
 * GameWorld.CONST_OUT_OF_SCREEN_UP_SCREEN. resetWorldObject puts the only target on the horizontal
 * piece and shows the level message on the first build. reset and createUsedBitmap are empty
 * because there is nothing to load or release.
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

public class Level_0051 extends Level 
{
	

	@Override
	public void reset()
	{
	}

	@Override
	public void initializeFionda(GameWorld gameWorld)
	{
		super.initializeFionda(gameWorld);
		
		//inizializzazione variabile
		createUsedBitmap();
		// createUsedBitmap is called for symmetry with other levels, but it has no body here.
		initializeCloudsPos();
		
		numLevel=80;//inizializzazione del LEVEL TYPE, fondamentale perchè in base a questo in cui mi trovo, "mappo" un intero
		// numLevel must be set before this lookup, which is keyed by it.
		highScore=getHighScore(numLevel);
		
		cameraTarget=new Vec2();
		cameraTarget.x=2.3126464f*GameInfo.screenWidth;
		cameraTarget.y=GameInfo.screenHeight*0f;
		scaleThatFillAllTargets=0.33f;
		cameraTargetTranslation=new Vec2();
		cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y=0;
		cameraMaximumScale=0.25f;
		
		distance=Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,(int)DrawInputHandler.y_bullet}, new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
		scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		// This overwrites the static value shared with ScreenHandler with 0.33 times
		// gameScreenWidth.
		ScreenHandler.transConst3=(scaleThatFillAllTargets*cameraTargetTranslation.x);
		
		
		int x_bg;
		int y_bg;
		int width;
		int height;
		
		////////////////// definizione grounds/////////
		//-->soffitto che attacca i muri spostati a sx
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.2f);
		// Sits at the wall's y plus two gameScreenHeights, less eight overlap offsets, so it meets
		// the wall's far end; resetWorldObject repeats this exact y for the target.
		y_bg = GameWorld.CONST_OUT_OF_SCREEN_UP_SCREEN+targetRadius_Y*10+ScreenHandler.gameScreenHeight*2-OVERLAP_OFFSET*4*2;
		width = GameInfo.screenWidth;
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x_bg, y_bg, width, height, groundHorizontalImages_div_4,4);
		//-->muro spostato a sx x destra
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.2f);
		// The wall begins 10 target radii past the out-of-screen constant and spans two
		// gameScreenHeights from there.
		y_bg = GameWorld.CONST_OUT_OF_SCREEN_UP_SCREEN+targetRadius_Y*10;
		width = groundVert_width;
		height = ScreenHandler.gameScreenHeight*2;
		createVerticalGrounds(gameWorld, x_bg, y_bg, width, height, groundVerticalImages_div_4,8);
		
	}
	
	@Override
	public void createUsedBitmap()
	{
		
	}
	
	public void createMessageForUser()
	{
		View.OnClickListener oc=new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		};
		
		Game.levelMessageRelativeLayout.setOnClickListener(oc);
		String mess=GameInfo.mContext.getResources().getString(R.string.Level_051_mess_1);
		GameViewHandler.setText(mess, Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean first_time)
	{
		int x;
		int y;
		int targetNum = 0;
		
		// One gameScreenWidth past the horizontal piece's start, pulled back by targetRadius_X, so
		// the target sits at that piece's far end.
		x=(int) (ScreenHandler.gameScreenWidth*1.2f)+ScreenHandler.gameScreenWidth-targetRadius_X;
		y= GameWorld.CONST_OUT_OF_SCREEN_UP_SCREEN+targetRadius_Y*10+ScreenHandler.gameScreenHeight*2-OVERLAP_OFFSET*4*2;
		// The centre is moved up by the vertical radius so the target rests on the piece's y.
		addTarget(gameWorld, x, y-targetRadius_Y, targetRadius_Y, target30x30);
		
		
		
		
		targetNum++;
		// Only one target exists, so totTarget is 1.
		GameInfo.totTarget=targetNum;
		
		
		// Only the first build shows the message and attaches its listener.
		if (first_time) createMessageForUser();
	}
	
}
