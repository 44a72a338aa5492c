/*
 * Sets up level 5. initializeFionda fixes the camera target, the zoom constants and the ground.
 * resetWorldObject places two wooden structures and three targets, then can show the level
 * message. The camera values go into inherited fields and into the static
 * ScreenHandler.transConst3, so whichever level was initialized last decides what that static
 * holds. The target count is written to GameInfo.totTarget. The tap listener on the shared message
 * layout hides the message and starts the level visualization.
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

	public class Level_0005 extends Level{

		public Level_0005()
		{  
					super();
		}
		
		@Override
		public void reset()
		{
			
		}
		
		@Override
		public void initializeFionda(GameWorld gameWorld)
		{
			
			super.initializeFionda(gameWorld);
			
			
			createUsedBitmap();
			
			initializeCloudsPos();
			
			numLevel=5;
			
			highScore=getHighScore(numLevel);
			
			cameraTarget=new Vec2();
			// The camera aims at a point to the left of both structures. With screenWidth 1000
			// this is x 1975, y 0, while the first structure starts at 2107.
			cameraTarget.x=1.9754099f*GameInfo.screenWidth;
			cameraTarget.y=0*GameInfo.screenHeight;
			
			scaleThatFillAllTargets=0.4f;
			
			cameraTargetTranslation=new Vec2();
			
			cameraTargetTranslation.x= 1.3f*ScreenHandler.gameScreenWidth;
			cameraTargetTranslation.y=0;
			
			cameraMaximumScale=0.33f;
			
			// Distance from the bullet start to the camera target. Both points are truncated to
			// int first, so fractions are dropped. This call must come after cameraTarget is
			// assigned.
			distance=Geometry.getLineLength(
									new int[]{
											(int)DrawInputHandler.x_bullet,
											(int)DrawInputHandler.y_bullet
									},
									
									new int[]{
											(int)cameraTarget.x,
											(int)cameraTarget.y
									}
									);
			
			
			scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
			
			// This is a static, so any other level's initializeFionda overwrites it. Here it is
			// 0.4 × 1.3 = 0.52 of gameScreenWidth, for example 416 when gameScreenWidth is 800.
			ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
			
			
			
			createGroundLevel(gameWorld, 0, 2,
					groundHorizontalImages_div_4, 4, 0);
			
		}
		
		@Override
		public void createUsedBitmap()	{
			
		}

		
		
		
		
		public void createMessageForUser()
	    {
			
			// setOnClickListener replaces any earlier listener on the shared layout. Each tap
			// counts a click, hides the message and starts the visualization with 2500 and 2500.
			Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					numberInfoClicks++;
					

    				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
     				
				         
					
					ScreenHandler.startLevelVisualization(
							2500, 2500);
				}
			});
			
			// The text is read from the string resource and set after the listener is in place.
			String mess1= GameInfo.mContext.getResources().getString(R.string.Level_005_mess_1);
			
	    	GameViewHandler.setText(mess1, Game.levelMessageViewHandler);
	    	
	    	
	    }
		
		
		@Override
		public void resetWorldObject( GameWorld gameWorld, boolean createMessage)	{
			
			// Counts the addTarget calls and ends up in GameInfo.totTarget. Any target added below
			// needs its own increment, or the total will be wrong.
			int targetIndex = 0;
			
			
			int x,y;
			
			     //colonna
			x=(int)(2.1077282f*GameInfo.screenWidth);
			y= GameWorld.groundLevel ;
			
			// The structure height passed is columnHeight_150 + columnHeight_30. The two upper
			// targets subtract that same sum from groundLevel, so they stay on top if either
			// height changes.
			createLittleStructure(gameWorld, x, y,
					columnWidth_150,
					columnHeight_150+columnHeight_30,
					columnWidth_30,
					columnHeight_30,
					woodColumn_150x30,
					woodTravi_30x150
					);
			
			 //colonna
			x=(int)(2.5761125f*GameInfo.screenWidth);
			y= GameWorld.groundLevel ;
			
			createLittleStructure(gameWorld, x, y,
					columnWidth_150,
					columnHeight_150+columnHeight_30,
					columnWidth_30,
					columnHeight_30,
					woodColumn_150x30,
					woodTravi_30x150
					);
			
		    //bersaglio a terra
			x=(int)(2.5175643f*GameInfo.screenWidth);
			// Raised by one target radius above groundLevel, between the two structures. With
			// screenWidth 1000 its x is 2517.
			y= GameWorld.groundLevel 
					- targetRadius_Y;
			
			
			addTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
			
			targetIndex++;		
			
			
			    //bersaglio in alto a sx
			x=(int)(2.1955504f*GameInfo.screenWidth);
			// Full structure height plus one radius. With screenWidth 1000 its x is 2195, 88 to
			// the right of the left structure at 2107. The right-hand target keeps a similar
			// offset, 2663 against 2576.
			y= GameWorld.groundLevel 
					- columnHeight_150 - columnHeight_30
					- targetRadius_Y;
			
			
			addTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
			
			targetIndex++;	
			
				//bersaglio in alto a dx
			x=(int)(2.6639345f*GameInfo.screenWidth);
			y= GameWorld.groundLevel 
					- columnHeight_150 - columnHeight_30
					- targetRadius_Y;
			
			addTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
						
			
			
			targetIndex++;
			
			// Three targets are placed, so this is 3.
			GameInfo.totTarget=targetIndex;		
			
			if(createMessage)
				createMessageForUser();
		}
	}
