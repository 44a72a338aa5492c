/*
 * Sets up level 6. Unlike its neighbours it creates no ground pieces and no structures, only three
 * targets made through addStaticTarget. initializeFionda sets the camera target, the zoom
 * constants and the static ScreenHandler.transConst3. resetWorldObject places the targets, records
 * their count in GameInfo.totTarget and can wire the shared message layout so a tap hides the
 * message and starts the level visualization.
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

public class Level_0006 extends Level {

		public Level_0006()	{
			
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
			

			numLevel=6;
			
			highScore=getHighScore(numLevel);
		
			cameraTarget=new Vec2();
			cameraTarget.x=2.6639345f*GameInfo.screenWidth;
			// The camera target is one screen height down rather than at y 0, and the translation
			// below matches it with gameScreenHeight in y.
			cameraTarget.y=GameInfo.screenHeight;
			
			scaleThatFillAllTargets=0.4f;
			
			cameraTargetTranslation=new Vec2();
			
			cameraTargetTranslation.x= 1.3f*ScreenHandler.gameScreenWidth;
			cameraTargetTranslation.y=ScreenHandler.gameScreenHeight;
			
			cameraMaximumScale=0.33f;
			
			// Uses the cameraTarget just assigned. Both points are truncated to int before the
			// length is measured.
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
			
			// Static and shared across levels: 0.4 × 1.3 = 0.52 of gameScreenWidth, for example
			// 416 for a width of 800.
			ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
			
				
		}
		
		@Override
		public void createUsedBitmap(){
			
		    
			
			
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
			
			String mess1= GameInfo.mContext.getResources().getString(R.string.Level_006_mess_1);
			
	    	GameViewHandler.setText(mess1, Game.levelMessageViewHandler);
	    	
	    	
	    }
		
		
		@Override
		public void resetWorldObject( GameWorld gameWorld, boolean createMessage) {
			
			int x,y;
			
			// Incremented after each addStaticTarget call and copied into GameInfo.totTarget, so
			// every added target needs its own increment.
			int targetNumber = 0;
			
		    //bersaglio in alto verso sx
			x=(int) (2.3419204f*GameInfo.screenWidth);
			// Negative y puts this target above the y-zero line. With screenHeight 480 it is y
			// -100.
			y=(int) (-0.20833333f*GameInfo.screenHeight);
			
			addStaticTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
			
			targetNumber++;
			
		    //bersaglio in alto verso dx
			x=(int) (2.6639345f*GameInfo.screenWidth);
			// Same x as the camera target. With screenHeight 480 it is y -50, the lowest of the
			// three.
			y=(int) (-0.104166664f*GameInfo.screenHeight);
			
			addStaticTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
			
			targetNumber++;
			
			  
			x=(int) ( 2.113583f*GameInfo.screenWidth);
			// With screenHeight 480 this is y -350, the highest target, and at 2.11 screen widths
			// also the leftmost.
			y=(int) (-0.7291667f*GameInfo.screenHeight);
			
			addStaticTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
			
			targetNumber++;
			
			// Three static targets, so the total is 3.
			GameInfo.totTarget=targetNumber;		
			
			if(createMessage)
				createMessageForUser();
		}
	}
