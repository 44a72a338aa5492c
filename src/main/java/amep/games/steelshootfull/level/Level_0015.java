/*
 * Builds one level on top of the shared Level base. initializeFionda first lets the base class set
 * up, then scales this level's help-ball and triangle bitmaps, sets the level number, high score
 * and camera values, and lays out the static grounds and one triangle. resetWorldObject later
 * places the single target and the help ball, publishes the target count to GameInfo, and on the
 * first reset wires the tap-to-dismiss level message. reset drops both bitmap arrays, so
 * createUsedBitmap has to run again before the layout or the help ball can use them.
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

public class Level_0015 extends Level{
	public Bitmap blueBall60x60[];
	
	//obstacle dimension relative to screenWidth
	public Bitmap triangleUpSx[];
	/**
	 * Computed once when the object is built, so GameInfo.screenWidth must already be set by then;
	 * this one value sizes both the triangle bitmap and the triangle body.
	 */
	public int triangleLength=(int) (0.11709602f*GameInfo.screenWidth);
	
	@Override
	public void reset() {
		
		// Each slot is nulled and then the field itself, so a holder of the old array no longer
		// reaches the bitmaps; a null field is skipped, so repeated reset calls do nothing.
		if(blueBall60x60!=null)
		{
			for(int i=0;i<blueBall60x60.length;i++)
				blueBall60x60[i]=null;
			blueBall60x60=null;
		}
		if(triangleUpSx!=null)
		{
			for(int i=0;i<triangleUpSx.length;i++)
				triangleUpSx[i]=null;
			triangleUpSx=null;
		}
	}

	// initialize stuff for the specific level
	@Override
	public void initializeFionda(GameWorld world) {
		
		super.initializeFionda(world);
		
		// Must come before the ground and triangle calls below, which pass triangleUpSx.
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel=55;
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
		
		// With gameScreenWidth 800 this stores 0.33 × 800 = 264 in a static ScreenHandler field
		// shared by every level.
		ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//VERTICAL GROUNDS
		createVerticalGrounds(world, 
				(int)(ScreenHandler.gameScreenWidth*1.5f), 
				(int)(-(ScreenHandler.gameScreenHeight*2)), 
				 groundVert_width, (int)(ScreenHandler.gameScreenHeight*2f), 
				 groundVerticalImages_div_4, 8);
		
		// This column starts one ground width plus 2.15 help-ball radii right of the first,
		// leaving a shaft slightly wider than the ball's 2-radius diameter. This call and the next
		// share that x: one starts at -2H with height 0.5H and the other at -1.25H with height
		// 1.25H (H is gameScreenHeight).
		createVerticalGrounds(world, 
				(int)((int)(ScreenHandler.gameScreenWidth*1.5f)+(groundVert_width+helpBallRadius*2.15f)), 
				(int)(-(ScreenHandler.gameScreenHeight*2)), 
				 groundVert_width, (int)(ScreenHandler.gameScreenHeight*0.5f), 
				 groundVerticalImages_div_4, 5);
		
		createVerticalGrounds(world, 
				(int)((int)(ScreenHandler.gameScreenWidth*1.5f)+(groundVert_width+helpBallRadius*2.15f)), 
				(int)(-(ScreenHandler.gameScreenHeight*1.25f)), 
				 groundVert_width, (int)(ScreenHandler.gameScreenHeight*1.25f), 
				 groundVerticalImages_div_4, 5);
		
		
		
		
		//HORIZONTAL GROUNDS
		createHorizontalGrounds(world, 
				 (int)(ScreenHandler.gameScreenWidth*1.5f+groundVert_width*2+helpBallRadius*2.15f), 
		 		(int)(-ScreenHandler.gameScreenHeight*1.25f), 
		 		ScreenHandler.gameScreenWidth/4, groundHor_height,
				groundHorizontalImages_div_4, 1);
		
		
		
		
		//CREATE TRIANGLE
		Vec2 xyVector=new Vec2();
		// Puts the triangle at the right end of the quarter-width ledge made just above: the
		// ledge's x plus gameScreenWidth/4, which is 200 more when the width is 800.
		xyVector.x=ScreenHandler.gameScreenWidth/4+(int)(ScreenHandler.gameScreenWidth*1.5f+groundVert_width*2+helpBallRadius*2.15f);		
		// Offsets the triangle by its own length from that ledge's y of -1.25H.
		xyVector.y=triangleLength+(int)(-ScreenHandler.gameScreenHeight*1.25f);
		createStaticTriangleUpSx(world, xyVector, triangleLength,triangleUpSx);
		
		// Starts at the triangle's x. As in every horizontal call here, the last argument equals
		// the width in quarter screen widths, so one full width gives 4.
		createHorizontalGrounds(world, 
				(int)(ScreenHandler.gameScreenWidth*1.5f+groundVert_width*2+helpBallRadius*2.15f)+ScreenHandler.gameScreenWidth/4, 
		 		(int)(-ScreenHandler.gameScreenHeight*0.25f), 
		 		(int)(ScreenHandler.gameScreenWidth*1f), groundHor_height,
				groundHorizontalImages_div_4, 4);
		
		

		// Placed 2.2 help-ball radii plus one ground thickness beyond -2H, the y from which
		// resetWorldObject places the help ball; 2.2 radii is a little over the ball's diameter.
		createHorizontalGrounds(world, 
				(int)(ScreenHandler.gameScreenWidth*1.5f), 
		 		(int)(-ScreenHandler.gameScreenHeight*2-2.2*helpBallRadius-groundHor_height), 
		 		ScreenHandler.gameScreenWidth/4, groundHor_height,
				groundHorizontalImages_div_4, 1);
		
		// Starts a quarter width before 1.5W and is a quarter width wide, so it ends exactly at
		// the first column's x, at that column's starting y of -2H.
		createHorizontalGrounds(world, 
				(int)(ScreenHandler.gameScreenWidth*1.5f-ScreenHandler.gameScreenWidth/4), 
		 		(int)(-(ScreenHandler.gameScreenHeight*2)), 
		 		ScreenHandler.gameScreenWidth/4, groundHor_height,
				groundHorizontalImages_div_4, 1);

	}	

	@Override
	public void createUsedBitmap() {

		// Both arrays are rebuilt on every call, replacing any earlier ones; the help-ball image
		// is a square two radii across.
		blueBall60x60=createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius*2, helpBallRadius*2);
		triangleUpSx=createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
	}

	//create message to user on what to do in this level
	public void createMessageForUser() {
		
		// setOnClickListener replaces any earlier listener on the shared layout. A tap hides the
		// message, counts the click in numberInfoClicks, then starts the level visualization.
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
		levelMessage=GameInfo.mContext.getResources().getString(R.string.Level_015_mess_1);
		GameViewHandler.setText(levelMessage,Game.levelMessageViewHandler);
	}
		
	
		
	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) 
	{
		// targetNum becomes GameInfo.totTarget, so it must match the number of addTarget calls. The
		// help ball is not counted.
		int targetNum=0;
		int xPosition,yPosition;
		
		
		// Uses the second column's x plus a quarter of targetRadius_X, and the starting y of that
		// column's lower segment (-1.25H); subtracting targetRadius_Y moves the target's center
		// off that line by one radius.
		xPosition=(int)((int)(ScreenHandler.gameScreenWidth*1.5f)+groundVert_width+helpBallRadius*2.15f+targetRadius_X/4);
		yPosition=(int)(-(ScreenHandler.gameScreenHeight*1.25f));
		addTarget(world, xPosition, yPosition-targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;
	
		xPosition=(int)(ScreenHandler.gameScreenWidth*1.5f);
		yPosition=(int)(-ScreenHandler.gameScreenHeight*2);
		// Uses the first column's x and its starting y of -2H, offset by one radius. blueBall60x60
		// is null after reset until createUsedBitmap runs again.
		createHelpBall(world, xPosition, yPosition-helpBallRadius, helpBallRadius, blueBall60x60);
		
		
		// Assigned after every addTarget call, so the count covers all targets of this reset.
		GameInfo.totTarget=targetNum;
		//on the first reset create the info message
		if(firstTime)
			createMessageForUser();
	}
	
}
