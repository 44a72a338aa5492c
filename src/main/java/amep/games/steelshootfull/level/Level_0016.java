/*
 * Builds a level from one vertical column, four horizontal ledges and three triangles, created in
 * initializeFionda after the base-class setup and the bitmap scaling. resetWorldObject puts the
 * help ball and the only target on the same ledge and stores the target count in
 * GameInfo.totTarget. On the first reset it also sets up the level message, which starts the level
 * visualization when tapped. reset nulls both bitmap arrays, and the next createUsedBitmap call
 * recreates them.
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

public class Level_0016 extends Level{

	public Bitmap blueBall60x60[];
	
	//obstacle dimension relative to screenWidth
	public Bitmap triangleAltoDx[];
	/**
	 * Evaluated once at construction, so GameInfo.screenWidth must be set before the level object
	 * is created; with screenWidth 800 it gives (int)140.5 = 140.
	 */
	public int triangleLength=(int) (0.17564403f*GameInfo.screenWidth);
	
	@Override
	public void reset() {
		
		// Nulls every slot and then the field; an already-null field is skipped.
		if(blueBall60x60!=null)
		{
			for(int i=0;i<blueBall60x60.length;i++)
				blueBall60x60[i]=null;
			blueBall60x60=null;
		}
		if(triangleAltoDx!=null)
		{
			for(int i=0;i<triangleAltoDx.length;i++)
				triangleAltoDx[i]=null;
			triangleAltoDx=null;
		}
	}

	// initialize stuff for the specific level
	@Override
	public void initializeFionda(GameWorld world) {
		
		super.initializeFionda(world);
		
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel=46;
		highScore=getHighScore(numLevel);
		cameraTarget=new Vec2();			
		cameraTarget.x=2.3126464f*GameInfo.screenWidth;				
		cameraTarget.y=0;				
		scaleThatFillAllTargets=.33f;		
		cameraTargetTranslation=new Vec2();
		cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;			
		cameraTargetTranslation.y=0;		//no vertical translation
		cameraMaximumScale=.25f;
		//initialize distance from bullet to cameraTarget
		distance=Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,(int)DrawInputHandler.y_bullet},
										new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
		
		scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		
		// Stores 0.33 × gameScreenWidth in a static field, e.g. 264 for a width of 800.
		ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//VERTICAL GROUND
				createVerticalGrounds(world, 
						(int)(ScreenHandler.gameScreenWidth*1.25f), 
						(int)(-(ScreenHandler.gameScreenHeight*1.25f)), 
						 groundVert_width, (int)(ScreenHandler.gameScreenHeight*1.5f), 
						 groundVerticalImages_div_4, 6);
				
				
				
				//HORIZONTAL GROUNDS
				createHorizontalGrounds(world, 
						 (int)(ScreenHandler.gameScreenWidth*1.25f), 
				 		  (int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*0.5f), 
				 		  ScreenHandler.gameScreenWidth/4, groundHor_height,
						  groundHorizontalImages_div_4, 1);
				
				// Its y is the column's start of -1.25H minus one ground thickness, shifted by six
				// OVERLAP_OFFSET. It is 0.75W wide, so it reaches 2W, and 3 is that width in
				// quarter screen widths.
				createHorizontalGrounds(world, 
						 (int)(ScreenHandler.gameScreenWidth*1.25f), 
				 		  (int)(-1.25*ScreenHandler.gameScreenHeight-groundHor_height+OVERLAP_OFFSET*6),
				 		  (int)(ScreenHandler.gameScreenWidth*0.75f), groundHor_height,
						  groundHorizontalImages_div_4, 3);
				
				// Starts at 1.5W, where the first quarter-width ledge (1.25W plus W/4) ends, one
				// screen height from groundLevel.
				createHorizontalGrounds(world, 
						 (int)(ScreenHandler.gameScreenWidth*1.5f), 
				 		  GameWorld.groundLevel-ScreenHandler.gameScreenHeight,
				 		  (int)(ScreenHandler.gameScreenWidth/2), groundHor_height,
						  groundHorizontalImages_div_4, 2);
				
				// resetWorldObject repeats this y (-1.25H plus three help-ball radii plus one
				// thickness) for the help ball and the target, so changing it here means changing
				// it there too.
				createHorizontalGrounds(world, 
						 (int)(ScreenHandler.gameScreenWidth*1.75f), 
				 		 (int)( -1.25f*ScreenHandler.gameScreenHeight+3*helpBallRadius+groundHor_height),
				 		  (int)(ScreenHandler.gameScreenWidth/2), groundHor_height,
						  groundHorizontalImages_div_4, 2);
			
		//CREATE OBSTACLE
				Vec2 xyVector=new Vec2();
				// Subtracting triangleLength puts the triangle one length left of 1.5W, the end of
				// the first ledge, at that ledge's y; with W 800 and a length of 140, x is 1060.
				xyVector.x=ScreenHandler.gameScreenWidth*1.5f-triangleLength;
				xyVector.y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*0.5f;
				createStaticTriangleUpDx(world, xyVector, triangleLength, triangleAltoDx);
				
				// Same pattern at groundLevel - H: 1.75W minus the length, e.g. 1400 - 140 = 1260.
				// xyVector is reused, so both fields are reassigned before each call.
				xyVector.x=ScreenHandler.gameScreenWidth*1.75f-triangleLength;
				xyVector.y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
				createStaticTriangleUpDx(world, xyVector, triangleLength, triangleAltoDx);
				
				// 2.5W minus the length at -1.25H, e.g. 2000 - 140 = 1860.
				xyVector.x=ScreenHandler.gameScreenWidth*2.5f-triangleLength;
				xyVector.y=(int)(-1.25f*ScreenHandler.gameScreenHeight);
				createStaticTriangleUpDx(world, xyVector, triangleLength, triangleAltoDx);
	}

	

	@Override
	public void createUsedBitmap() {
		// The help-ball image is two radii square; the triangle image is triangleLength square.
		blueBall60x60=createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius*2, helpBallRadius*2);
		triangleAltoDx=createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);
	}

	//create message to user on what to do in this level
	public void createMessageForUser() {
		
		// Replaces any earlier listener on the shared layout. A tap hides the message, increments
		// numberInfoClicks and starts the level visualization.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				
				numberInfoClicks++;
				//start the level visualization
				ScreenHandler.startLevelVisualization((int)2500,(int)2500);
			}
		});
		
		String levelMessage="";
		levelMessage=GameInfo.mContext.getResources().getString(R.string.Level_016_mess_1);
		GameViewHandler.setText(levelMessage,Game.levelMessageViewHandler);
	}
		
	
		
	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) 
	{
		// targetNum becomes GameInfo.totTarget; the help ball is not counted.
		int targetNum=0;
		int xPosition,yPosition;
		
		// 2W plus half a radius, at the y of the ledge that starts at 1.75W; the center is offset
		// by one radius.
		xPosition=(int)(ScreenHandler.gameScreenWidth*2+(helpBallRadius*0.5f));
		yPosition=(int)(-1.25f*ScreenHandler.gameScreenHeight+3*helpBallRadius+groundHor_height);
		createHelpBall(world, xPosition, yPosition-helpBallRadius, helpBallRadius, blueBall60x60);
		
		// Reuses the yPosition set for the help ball, so this must stay after it; x is that
		// ledge's start, 1.75W, plus targetRadius_X.
		xPosition=(int)(ScreenHandler.gameScreenWidth*1.75f)+targetRadius_X;
		addTarget(world, xPosition, yPosition-targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;
		
		// Written only after the single addTarget call, so it is 1 here.
		GameInfo.totTarget=targetNum;
		//on the first reset create the info message
		if(firstTime)
			createMessageForUser();
	}

	
}
