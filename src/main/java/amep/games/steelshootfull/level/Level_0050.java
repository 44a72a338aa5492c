/*
 * Builds a level in which a blue help ball and a single target share a layout of walls and floors.
 * initializeFionda loads the ball and triangle bitmaps, sets the camera and scale fields, then
 * builds a high floor, a short left wall with a triangle in its corner, a floor just above that
 * wall, two short walls separated by a bullet-wide gap, and a closing piece. resetWorldObject puts
 * the help ball on the left wall's top and the target on the high floor, and shows the message on
 * the first build. reset clears both bitmap arrays, which createUsedBitmap must refill before the
 * next build uses them.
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

public class Level_0050 extends Level 
{


	/**
	 * Triangle side as a share of screen width, truncated to int; a 1000-pixel width gives 117.
	 */
	public int triangleLength=(int)(0.11709602f*GameInfo.screenWidth);
	/**
	 * Help-ball frames sized to the ball's diameter; createUsedBitmap fills them and
	 * resetWorldObject passes them to createHelpBall.
	 */
	public Bitmap blueBall60x60[];
	public Bitmap triangleUpSx[];
	
	@Override
	public void reset()
	{
		if (blueBall60x60!=null)
		{
			// Slots are cleared one by one before the array is dropped; each array is null-checked
			// on its own, so a reset before any build does nothing.
			for (int i=0;i<blueBall60x60.length;i++) blueBall60x60[i]=null;
			blueBall60x60=null;
		}
		if (triangleUpSx!=null)
		{
			for (int i=0;i<triangleUpSx.length;i++) triangleUpSx[i]=null;
			triangleUpSx=null;
		}
	}
	
	
	@Override
	public void initializeFionda(GameWorld gameWorld)
	{
		super.initializeFionda(gameWorld);
		
		//inizializzazione variabile
		createUsedBitmap();
		// The bitmaps are built just above because both createStaticTriangleUpSx here and
		// createHelpBall in resetWorldObject read the arrays that reset sets to null.
		initializeCloudsPos();
		
		numLevel=66;//inizializzazione del LEVEL TYPE, fondamentale perchè in base a questo in cui mi trovo, "mappo" un intero
		// getHighScore is keyed by numLevel, so numLevel is set on the line before it.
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
		// Shared static value; each level that runs this overwrites it, here with 0.33 times
		// gameScreenWidth.
		ScreenHandler.transConst3=(scaleThatFillAllTargets*cameraTargetTranslation.x);
		
		
		int x_bg;
		int y_bg;
		int width;
		int height;
		
		
		////////////////// definizione grounds/////////
		//-->pavimento alto sx
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.5f);
		// The high floor sits at groundLevel minus 1.5 gameScreenHeights; the triangle and the
		// target reuse this y.
		y_bg = (int) (GameWorld.groundLevel-ScreenHandler.gameScreenHeight*1.5f);
		width = (int)(GameInfo.screenWidth*1.25f);
		height = groundHor_height;
		
		createHorizontalGrounds(gameWorld, x_bg, y_bg, width, height, groundHorizontalImages_div_4,5);
		
		//-->muro sx
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.5f);
		// The left wall starts two gameScreenHeights from groundLevel plus two overlap offsets
		// (4/2) and is half a gameScreenHeight tall, so its far end reaches the high floor's y,
		// overlapping it by those offsets.
		y_bg = (int) (GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight)+OVERLAP_OFFSET*4/2;
		width = groundVert_width;
		height = ScreenHandler.gameScreenHeight/2;
		
		createVerticalGrounds(gameWorld, x_bg, y_bg, width, height, groundVerticalImages_div_4,2);
		//-->triangolo sopra il muro a sx per la putallina blu
		Vec2 triangleUpSxCenter=new Vec2();
		// The centre is on the wall's right face at the high floor's y, filling the corner between
		// the wall and the floor.
		triangleUpSxCenter.x=x_bg+groundVert_width;
		triangleUpSxCenter.y=(int) (GameWorld.groundLevel-ScreenHandler.gameScreenHeight*1.5f);
		createStaticTriangleUpSx(gameWorld, triangleUpSxCenter, triangleLength, triangleUpSx);
		//-->pavimento che va sotto il muro sx
		y_bg = (int) ((int)(GameWorld.groundLevel-2f*ScreenHandler.gameScreenHeight)+OVERLAP_OFFSET*4/2-groundHor_height-2.4f*Level.helpBallRadius);
		width = (int)(GameInfo.screenWidth*0.75f);
		height = groundHor_height;
		
		createHorizontalGrounds(gameWorld, x_bg, y_bg, width, height, groundHorizontalImages_div_4,3);
		
		//-->altra parte del muro sx
		x_bg = (int) (ScreenHandler.gameScreenWidth*2.25f-OVERLAP_OFFSET*4*0.75f);
		width = groundVert_width;
		height = ScreenHandler.gameScreenHeight/4;
		
		createVerticalGrounds(gameWorld, x_bg, y_bg, width, height, groundVerticalImages_div_4,1);
		x_bg+=width;
		// The second wall stands 2.5 normal bullet radii after the first, a gap slightly wider
		// than a bullet; x_bg is an int, so the float sum is truncated.
		x_bg+=bullet_normal_radius*2.5f;
		
		createVerticalGrounds(gameWorld, x_bg, y_bg, width, height, groundVerticalImages_div_4,1);
		x_bg+=width;
		
		//-->messa dopo il muro sx
		width = GameInfo.screenWidth/4;
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x_bg, y_bg, width, height, groundHorizontalImages_div_4,1);
		

		
	}
	
	@Override
	public void createUsedBitmap()
	{
		blueBall60x60=createArrayOfScaledBitmap(R.drawable.blueball1, Level.helpBallRadius*2, Level.helpBallRadius*2);
		triangleUpSx=createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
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
		String mess=GameInfo.mContext.getResources().getString(R.string.Level_050_mess_1);
		GameViewHandler.setText(mess, Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean first_time)
	{
		int x;
		int y;
		int targetNum = 0;
		
		
		// The ball's x is the middle of the left wall's width, and its centre is moved up by the
		// radius so it sits on the wall's y.
		x=(int) (ScreenHandler.gameScreenWidth*1.5f)+groundVert_width/2;
		y=(int) (GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight)+OVERLAP_OFFSET*4/2;
		createHelpBall(gameWorld, x, y-helpBallRadius, helpBallRadius, blueBall60x60);
		
		
		// The target rests on the high floor at 1.85 gameScreenWidths, to the right of the
		// triangle's corner.
		x=(int) (ScreenHandler.gameScreenWidth*1.85f);
		y=(int) (GameWorld.groundLevel - 1.5f*ScreenHandler.gameScreenHeight);
		addTarget(gameWorld, x, y-targetRadius_Y, targetRadius_Y, target30x30);
		
		targetNum++;
		// There is a single target, so totTarget is 1.
		GameInfo.totTarget=targetNum;
		
		
		// The message is built only on the first call, not on resets.
		if (first_time) createMessageForUser();
	}
	
}
