/*
 * Builds one level on top of the shared Level base. initializeFionda first loads the triangle
 * bitmaps, then sets the camera and scale fields, then lays out two horizontal and two vertical
 * ground pieces and a static triangle. resetWorldObject then places four wooden columns and one
 * target, and shows the level message on the first build. reset drops the triangle bitmaps, so the
 * next initializeFionda must rebuild them through createUsedBitmap before the triangle body is
 * created.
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

public class Level_0049 extends Level 
{
	/**
	 * Side of the square triangle bitmap and body, taken as a fixed share of screen width and
	 * truncated to int; a 1000-pixel width gives 175.
	 */
	public int triangleLength=(int)(0.17564403f*GameInfo.screenWidth);
	public Bitmap triangleAltoSx[];
	
	@Override
	public void reset()
	{
		if (triangleAltoSx!=null)
		{
			// Each slot is cleared before the array itself is dropped, so no bitmap stays
			// reachable from this level; the null check makes a second reset do nothing.
			for (int i=0;i<triangleAltoSx.length;i++) triangleAltoSx[i]=null;
			triangleAltoSx=null;
		}
	}
	@Override
	public void initializeFionda(GameWorld gameWorld)
	{
		super.initializeFionda(gameWorld);
		
		//inizializzazione variabile
		createUsedBitmap();
		// The bitmaps are built just above, before any ground, because createStaticTriangleUpSx at
		// the end reads triangleAltoSx, which reset leaves null.
		initializeCloudsPos();
		
		numLevel=48;//inizializzazione del LEVEL TYPE, fondamentale perchè in base a questo in cui mi trovo, "mappo" un intero
		// The high score is looked up by numLevel, so numLevel must be assigned first.
		highScore=getHighScore(numLevel);
		
		cameraTarget=new Vec2();
		cameraTarget.x=2.3126464f*GameInfo.screenWidth;
		cameraTarget.y=GameInfo.screenHeight*0f;
		scaleThatFillAllTargets=0.33f;
		cameraTargetTranslation=new Vec2();
		cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y=0;
		cameraMaximumScale=0.25f;
		
		// Straight-line length from the bullet's start point to the camera target, with both
		// points truncated to int, stored in the base-class distance field.
		distance=Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,(int)DrawInputHandler.y_bullet}, new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
		scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		// Static value shared with ScreenHandler and overwritten by each level; here it is 0.33
		// times gameScreenWidth.
		ScreenHandler.transConst3=(scaleThatFillAllTargets*cameraTargetTranslation.x);
		
		
		int x_bg;
		int y_bg;
		int width;
		int height;
		
		////////////////// definizione grounds/////////
		//-->taglio superiore
		x_bg = (int) ((int)(ScreenHandler.gameScreenWidth*1.5f)+groundHor_height+bullet_normal_radius*2.3f);
		y_bg = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		width = (int) (ScreenHandler.gameScreenWidth);
		height = groundHor_height;
		
		createHorizontalGrounds(gameWorld, x_bg, y_bg, width, height, groundHorizontalImages_div_4,4);
		//-->taglio centrale
		
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.5f);
		// The middle shelf starts at the left wall's x and spans 1.5 gameScreenWidth, at
		// groundLevel minus half a gameScreenHeight; the triangle below uses the same y.
		y_bg = (int) (GameWorld.groundLevel-ScreenHandler.gameScreenHeight*0.5f);
		width = (int) (ScreenHandler.gameScreenWidth*1.5f);
		height = groundHor_height;
		
		createHorizontalGrounds(gameWorld, x_bg, y_bg, width, height, groundHorizontalImages_div_4,6);
		//-->taglio in basso
		x_bg = (int) (ScreenHandler.gameScreenWidth*1.5f); //OVERLAP_OFFSET*4*1.5f = piccolo offset per far incastrare i grounds
		// Starts two gameScreenHeights from groundLevel, shifted by six overlap offsets, and runs
		// 1.5 gameScreenHeights, past the middle shelf.
		y_bg = (int) (GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2+OVERLAP_OFFSET*4*1.5f);
		width = groundHor_height;
		height = (int) (ScreenHandler.gameScreenHeight*1.5f);
		
		createVerticalGrounds(gameWorld, x_bg, y_bg, width,height, groundVerticalImages_div_4,6);
		//-->taglio destro
		x_bg = (int) ((int)(ScreenHandler.gameScreenWidth*1.5f)+groundHor_height+bullet_normal_radius*2.3f);
		// The right wall shares the top cut's x and shifts by four overlap offsets instead of six;
		// it is one gameScreenHeight tall against the left wall's 1.5.
		y_bg = GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2+OVERLAP_OFFSET*4;
		width = groundHor_height;
		height = (int) (ScreenHandler.gameScreenHeight*1.0f);
		
		createVerticalGrounds(gameWorld, x_bg, y_bg, width,height, groundVerticalImages_div_4,4);
		//--> triangle
		Vec2 triangleCenter=new Vec2();
		// The centre is the left wall's right face at the shelf's y, so the triangle sits in the
		// corner where wall and shelf meet.
		triangleCenter.x=ScreenHandler.gameScreenWidth*1.5f+groundHor_height;
		triangleCenter.y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*0.5f ;
		createStaticTriangleUpSx(gameWorld, triangleCenter, triangleLength, triangleAltoSx);
		
	}
	
	@Override
	public void createUsedBitmap()
	{
		// Both sides use triangleLength, so the bitmap matches the size of the triangle body it is
		// drawn on.
		triangleAltoSx=createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
	}
	
	public void createMessageForUser()
	{
		// Clicking hides the message, adds one to the shared numberInfoClicks, and starts the
		// level view with 2500 and 2500.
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
		String mess=GameInfo.mContext.getResources().getString(R.string.Level_049_mess_1);
		GameViewHandler.setText(mess, Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean first_time)
	{
		int x;
		int y;
		int targetNum = 0;
		
		x=(int) (ScreenHandler.gameScreenWidth*2f);
		y=(int) (GameWorld.groundLevel - 0.5f*ScreenHandler.gameScreenHeight);
		
		createSingleColumn(gameWorld,x,y ,columnWidth_30,columnHeight_150,woodColumn_150x30);
		// x is an int, so each compound addition truncates. Starting at 2000 with a 140.515 step,
		// the columns sit at 2000, 2140, 2280 and 2420, and the target sits at 2560.
		x+=GameInfo.screenWidth*0.140515222f;
		createSingleColumn(gameWorld,x,y ,columnWidth_30,columnHeight_150,woodColumn_150x30);
		x+=GameInfo.screenWidth*0.140515222f;
		createSingleColumn(gameWorld,x,y ,columnWidth_30,columnHeight_150,woodColumn_150x30);
		x+=GameInfo.screenWidth*0.140515222f;
		createSingleColumn(gameWorld,x,y ,columnWidth_30,columnHeight_150,woodColumn_150x30);
		
		x+=GameInfo.screenWidth*0.140515222f;
		// The target centre is moved up by its radius so the target rests on y.
		addTarget(gameWorld, x, y-targetRadius_Y, targetRadius_Y, target30x30);
		
		targetNum++;
		// Only one target is added, so totTarget becomes 1.
		GameInfo.totTarget=targetNum;
		
		
		// The message and its listener are set up only on the first build, not on later resets.
		if (first_time) createMessageForUser();
	}
	
}
