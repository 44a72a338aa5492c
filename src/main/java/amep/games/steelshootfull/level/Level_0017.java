/*
 * Builds a level with three horizontal grounds, one triangle and no help ball. initializeFionda
 * runs the base setup, scales the triangle bitmap, sets the level number, high score and camera
 * values, then lays out the grounds. resetWorldObject adds one target on the longest ground beyond
 * the triangle and stores the count in GameInfo.totTarget. On the first reset it also installs the
 * tap handler that hides the level message and starts the level visualization.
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

public class Level_0017 extends Level{
	//obstacle dimension relative to screenWidth
		public Bitmap triangleUpDx[];
		/**
		 * Evaluated at construction, so GameInfo.screenWidth must be set first; with 800 it gives
		 * (int)93.67 = 93.
		 */
		public int triangleLength=(int) (0.11709602f*GameInfo.screenWidth);
		
		@Override
		public void reset() {
			
			// Only the triangle array belongs to this level, so it is the only one cleared; a null
			// field is skipped.
			if(triangleUpDx!=null)
			{
				for(int i=0;i<triangleUpDx.length;i++)
					triangleUpDx[i]=null;
				triangleUpDx=null;
			}
		}

		// initialize stuff for the specific level
		@Override
		public void initializeFionda(GameWorld world) {
			
			super.initializeFionda(world);
			
			createUsedBitmap();
			initializeCloudsPos();
			
			numLevel=71;
			highScore=getHighScore(numLevel);
			cameraTarget=new Vec2();			
			cameraTarget.x=2.3126464f*GameInfo.screenWidth;				
			// Multiplying by 0 makes y 0 for any screen height.
			cameraTarget.y=0f*GameInfo.screenHeight;				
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
			
		//HORIZONTAL GROUNDS
			createHorizontalGrounds(world, 
					 (int)(ScreenHandler.gameScreenWidth*1.5f), 
			 		  (GameWorld.groundLevel-ScreenHandler.gameScreenHeight), 
			 		  2*ScreenHandler.gameScreenWidth, groundHor_height,
					  groundHorizontalImages_div_4, 8);
			
			
			// The ground above spans 1.5W to 3.5W (8 quarter widths). This one spans 1.4W to
			// 2.65W, half a screen height further from groundLevel; with W 800 that is 1120 to
			// 2120, and 5 is its width in quarter widths.
			createHorizontalGrounds(world, 
					 (int)(ScreenHandler.gameScreenWidth*1.4f), 
			 		  (int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*1.5f), 
			 		  (int)(ScreenHandler.gameScreenWidth*1.25f), groundHor_height,
					  groundHorizontalImages_div_4, 5);
			
			// Spans 2.7W to 3.45W, a quarter screen height beyond the long ground.
			createHorizontalGrounds(world, 
					 (int)(ScreenHandler.gameScreenWidth*2.7f), 
			 		  (int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*1.25f), 
			 		  (int)(ScreenHandler.gameScreenWidth*0.75f), groundHor_height,
					  groundHorizontalImages_div_4, 3);

			
			//CREATE OBSTACLE
			Vec2 xyVector=new Vec2();
			// Sits on the long ground's y at 2.5W; the target in resetWorldObject is 0.75W further
			// along on the same y.
			xyVector.x=ScreenHandler.gameScreenWidth*2.5f;
			xyVector.y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
			
			createStaticTriangleUpDx(world, xyVector, triangleLength, triangleUpDx);
			

	}
		
	@Override
	public void createUsedBitmap() {
		// The only level-specific bitmap; it is rebuilt on every call.
		triangleUpDx=createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);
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
		levelMessage=GameInfo.mContext.getResources().getString(R.string.Level_017_mess_1);
		GameViewHandler.setText(levelMessage,Game.levelMessageViewHandler);
	}
	
	
	
	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) 
	{
		int targetNum=0;
		int xPosition,yPosition;
		
		// 3.25W lies inside the long ground's span of 1.5W to 3.5W; with W 800 this is 2600.
		xPosition=(int)(ScreenHandler.gameScreenWidth*3.25f);
		yPosition=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		addTarget(world, xPosition, yPosition-targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;
		
		// One addTarget call, so totTarget becomes 1.
		GameInfo.totTarget=targetNum;
		//on the first reset create the info message
		if(firstTime)
			createMessageForUser();
	}
	

}
