/*
 * Sets up level 8: one ledge two screen heights above groundLevel, carrying a wooden structure
 * with a target on top. initializeFionda sets the camera constants, including the static
 * ScreenHandler.transConst3, and builds the ledge. resetWorldObject places the structure and
 * target relative to the ledge's x and y, so moving the ledge means changing both methods. The
 * target count goes to GameInfo.totTarget, and the shared message layout can be wired to hide the
 * message and start the visualization on a tap.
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

public class Level_0008 extends Level{

		
		public Level_0008()	{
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
			
			numLevel=8;
			
			highScore=getHighScore(numLevel);
			
			cameraTarget=new Vec2();
			cameraTarget.x=1.7271663f*GameInfo.screenWidth;
			cameraTarget.y=0*GameInfo.screenHeight;
			
			scaleThatFillAllTargets=0.33f;
			
			cameraTargetTranslation=new Vec2();
			
			// gameScreenWidth is an int, so halving it truncates. With 801 this gives 400, and
			// transConst3 becomes 0.33 × 400 = 132.
			cameraTargetTranslation.x= ScreenHandler.gameScreenWidth/2;
			cameraTargetTranslation.y=0;
			
			cameraMaximumScale=0.33f;
			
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
			
			ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
			
			
			// The ledge starts at the camera target's x, 1.7271663 screen widths, and is a quarter
			// screenWidth wide with one image. resetWorldObject reuses the same x and y.
			createHorizontalGrounds(gameWorld,
					(int) (GameInfo.screenWidth*1.7271663f),
					(int) (GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2),
					(int) (GameInfo.screenWidth/4), groundHor_height, 
					groundHorizontalImages_div_4,
					1);
			
			
		}
			
		@Override
		public void createUsedBitmap()	{

			
			
		}

		
		
		
		public void createMessageForUser()
	    {
			
			// Replaces any earlier listener on the shared layout. A tap hides the message, counts
			// the click and starts the visualization with 2500 and 2500.
			Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
    				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
     				
					numberInfoClicks++;
				    
					ScreenHandler.startLevelVisualization(
							2500, 2500);
				}
			});
			
			String mess1= GameInfo.mContext.getResources().getString(R.string.Level_008_mess_1);
			
	    	GameViewHandler.setText(mess1, Game.levelMessageViewHandler);
	    	
	    	
	    }
		
		
		@Override
		public void resetWorldObject( GameWorld gameWorld, boolean createMessage)	{
		
			int x,y;
			
			int targetIndex=0;
			
			
			
			// gameScreenWidth/8 is half of the quarter-width ledge. Subtracting half a column
			// width puts the structure's x half a column before that point. With both widths at
			// 1000 the point is 1727 + 125 = 1852.
			x=(int) (1.7271663f*GameInfo.screenWidth)+ScreenHandler.gameScreenWidth/8
					-columnWidth_150/2;
			
			// The structure stands at the ledge's y.
			y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
			
			createLittleStructure(gameWorld,
					x,
					y, 
					columnWidth_150, 
					columnHeight_150+columnHeight_30, 
					columnWidth_30,
					columnHeight_30,
					woodColumn_150x30, 
					woodTravi_30x150);
			
			// Restores the point the structure was offset from, so the target shares its x.
			x=x+columnWidth_150/2; 
			 //bersaglio sopra la struttura
			
			y= GameWorld.groundLevel 
					- ScreenHandler.gameScreenHeight*2
					- columnHeight_150 -columnHeight_30
					- targetRadius_Y;
			
			
			// y sits above the ledge by the full structure height passed above, plus one radius,
			// so the target rests on top of the structure.
			addTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
			
			
			
			
			
			targetIndex++;
			
			// One target, so the total is 1.
			GameInfo.totTarget=targetIndex;		
			
			if(createMessage)
				createMessageForUser();
		}
	}
