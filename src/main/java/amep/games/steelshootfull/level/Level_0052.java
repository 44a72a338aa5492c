/*
 * Builds a level in which a blue help ball waits under a high wall on a shelf shared with the only
 * target. initializeFionda loads the ball bitmaps, sets the camera and scale fields, then builds
 * an upper wall, a half-screen shelf, and a lower wall at the shelf's right end. resetWorldObject
 * places the ball and the target on the shelf and shows the message on the first build. reset
 * clears the ball bitmaps, and createUsedBitmap must rebuild them before createHelpBall uses them
 * again.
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

public class Level_0052 extends Level 
{
	
	/**
	 * Frames for the help ball, each sized to the ball's diameter by createUsedBitmap.
	 */
	public Bitmap blueBall60x60[];

	
	
	@Override
	public void reset()
	{
		if (blueBall60x60!=null)
		{
			// Every slot is nulled before the array is dropped; the null check makes repeated
			// resets do nothing.
			for (int i=0;i<blueBall60x60.length;i++) blueBall60x60[i]=null;
			blueBall60x60=null;
		}
	}
	
	@Override
	public void initializeFionda(GameWorld gameWorld)
	{
		super.initializeFionda(gameWorld);
		
		//inizializzazione variabile
		createUsedBitmap();
		// The bitmaps are built just above because resetWorldObject hands blueBall60x60 to
		// createHelpBall, and reset leaves it null.
		initializeCloudsPos();
		
		numLevel=76;//inizializzazione del LEVEL TYPE, fondamentale perchè in base a questo in cui mi trovo, "mappo" un intero
		// The score lookup depends on numLevel, so the order of these two lines matters.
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
		// Overwrites the shared static value in ScreenHandler with 0.33 times gameScreenWidth.
		ScreenHandler.transConst3=(scaleThatFillAllTargets*cameraTargetTranslation.x);
		
		
		int x_bg;
		int y_bg;
		int width;
		int height;
		
		////////////////// definizione grounds/////////
		//-->muro blocca pallina blu alto a sx
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.25f);
		// The upper wall runs 1.5 gameScreenHeights, from groundLevel minus four gameScreenHeights
		// to groundLevel minus 2.5.
		y_bg = (int) (GameWorld.groundLevel-4*ScreenHandler.gameScreenHeight);
		width = groundVert_width;
		height = (int) (ScreenHandler.gameScreenHeight*1.5f);
		
		createVerticalGrounds(gameWorld, x_bg, y_bg, width, height, groundVerticalImages_div_4,6);
		//-->messa subito dopo il muro
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.25f);
		width = ScreenHandler.gameScreenWidth/2;
		height = groundHor_height;
		// The shelf lies 2.5 help-ball radii past the upper wall's end, leaving a gap larger than
		// the ball's 2-radius diameter; 2.5 is a double literal, so the sum is done in double
		// before the int cast.
		y_bg = (int) (GameWorld.groundLevel-2.5f*ScreenHandler.gameScreenHeight+2.5*helpBallRadius);
		
		createHorizontalGrounds(gameWorld, x_bg, y_bg, width, height, groundHorizontalImages_div_4,2);
		// -->muro basso
		x_bg = (int) (x_bg+width-OVERLAP_OFFSET*4/2);
		height = ScreenHandler.gameScreenHeight;
		width = groundVert_width;
		createVerticalGrounds(gameWorld, x_bg, y_bg, width, height, groundVerticalImages_div_4,4);

		
	}
	
	@Override
	public void createUsedBitmap()
	{
		blueBall60x60=createArrayOfScaledBitmap(R.drawable.blueball1, Level.helpBallRadius*2, Level.helpBallRadius*2);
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
		String mess=GameInfo.mContext.getResources().getString(R.string.Level_052_mess_1);
		GameViewHandler.setText(mess, Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean first_time)
	{
		int x;
		int y;
		int targetNum = 0;
		
		// The ball sits a quarter radius right of the upper wall's left edge, so it is under that
		// wall, with its centre lifted by the radius to rest on the shelf.
		x=(int) (ScreenHandler.gameScreenWidth*1.25f)+helpBallRadius/4;
		y=(int) (GameWorld.groundLevel-2.5f*ScreenHandler.gameScreenHeight+2.5*helpBallRadius);
		createHelpBall(gameWorld, x, y-helpBallRadius, helpBallRadius, blueBall60x60);
		
		
		// A quarter gameScreenWidth further along, which puts the target about halfway across the
		// half-screen shelf.
		x+=(int)(ScreenHandler.gameScreenWidth*0.25f);
		addTarget(gameWorld, x, y-targetRadius_Y, targetRadius_Y, target30x30);
		
		
		targetNum++;
		// There is one target, so totTarget is 1.
		GameInfo.totTarget=targetNum;
		
		
		// The message and its listener are created only on the first build.
		if (first_time) createMessageForUser();
	}
	
}
