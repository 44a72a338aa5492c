/*
 * Sets up level 7, a walled area two to three screens to the right, with ledges, a help ball and
 * one target. createUsedBitmap scales the ball images, and initializeFionda builds two ground
 * rows, two vertical walls and three horizontal ledges. resetWorldObject places the ball on one
 * ledge and the target on another, so it depends on the bitmaps created during initializeFionda.
 * reset drops those bitmaps again, and camera constants are written to inherited fields and to the
 * static ScreenHandler.transConst3.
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

public class Level_0007 extends Level {

		/**
		 * Scaled frames for the help ball, filled by createUsedBitmap and handed to createHelpBall
		 * in resetWorldObject. reset sets them to null.
		 */
		public Bitmap[] blueBall60x60;
		
		
		
		public Level_0007()	{
			super();
		}
		
		@Override
		public void reset()
		{
			
			int i;
			// The null check lets reset run before createUsedBitmap, or twice, without failing.
			if(blueBall60x60!= null){

	            for(i=0; i<blueBall60x60.length; i++)
	            	blueBall60x60[i]=null;
	            blueBall60x60=null;
			}
			
		}
		
		@Override
		public void initializeFionda(GameWorld gameWorld)
		{
			
			super.initializeFionda(gameWorld);
			
			
			// Must run before resetWorldObject, which passes blueBall60x60 to createHelpBall.
			createUsedBitmap();
			
			initializeCloudsPos();
			
			// The high score is looked up under the number stored here.
			numLevel=11;
			
			highScore=getHighScore(numLevel);
			
			cameraTarget=new Vec2();
			cameraTarget.x=2.3126464f*GameInfo.screenWidth;
			cameraTarget.y=0*GameInfo.screenHeight;
			
			scaleThatFillAllTargets=0.33f;
			
			cameraTargetTranslation=new Vec2();
			
			cameraTargetTranslation.x= ScreenHandler.gameScreenWidth;
			cameraTargetTranslation.y=0;
	
			
			cameraMaximumScale=0.25f;
			
					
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
			
			// Static and shared: 0.33 × gameScreenWidth, for example 264 when the width is 800.
			ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
			
			
			
			createGroundLevel(gameWorld, 0, 2,
					groundHorizontalImages_div_4, 4, 0);
			// A second ground row at 3, shifted by four OVERLAP_OFFSET.
			createGroundLevel(gameWorld, 0, 3,
					groundHorizontalImages_div_4, 4, 0+OVERLAP_OFFSET*4);
			
			
			// Both walls start at groundLevel minus three screen heights. This one is two screen
			// heights tall with 8 images and the next is one screen height with 4, so there are
			// four images per screen height.
			createVerticalGrounds(gameWorld,
					ScreenHandler.gameScreenWidth*2, 
					GameWorld.groundLevel-ScreenHandler.gameScreenHeight*3,
					groundVert_width, 
					ScreenHandler.gameScreenHeight*2,
					groundVerticalImages_div_4,
					8);
			// Starts one wall width before 3 × gameScreenWidth, so its right edge lands on that
			// line.
			createVerticalGrounds(gameWorld,
					ScreenHandler.gameScreenWidth*3-groundVert_width,
					GameWorld.groundLevel-ScreenHandler.gameScreenHeight*3,
					groundVert_width, 
					ScreenHandler.gameScreenHeight*1,
					groundVerticalImages_div_4,
					4);	
			
			
			// The image counts of the three ledges follow their widths in quarters of
			// gameScreenWidth: one half takes 2, one quarter takes 1, three quarters takes 3. The
			// help ball rests on this ledge.
			createHorizontalGrounds(gameWorld,
					(int)(ScreenHandler.gameScreenWidth*2.5f),
					(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2-OVERLAP_OFFSET*4),
					ScreenHandler.gameScreenWidth/2,
					groundHor_height, 
					groundHorizontalImages_div_4,
					2);
			
			
			// Half a screen height lower than the ledge above and set left by a share of
			// screenHeight. The target is placed on this ledge.
			createHorizontalGrounds(gameWorld,
					(int)( ScreenHandler.gameScreenWidth *2.5f-0.104166664f*GameInfo.screenHeight),
					(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2)
					+ScreenHandler.gameScreenHeight/2,
					ScreenHandler.gameScreenWidth/4,
					groundHor_height, 
					groundHorizontalImages_div_4,
					1);
			
			
			
			
			// A top strip at the same y as the tops of both walls.
			createHorizontalGrounds(gameWorld,
					ScreenHandler.gameScreenWidth*2,
					GameWorld.groundLevel-ScreenHandler.gameScreenHeight*3,
					(int)(ScreenHandler.gameScreenWidth*0.75),
					groundHor_height, 
					groundHorizontalImages_div_4,
					3);
						
		}
		
		@Override
		public void createUsedBitmap()	{
			
			// Both sides equal the ball diameter, twice helpBallRadius.
			blueBall60x60= createArrayOfScaledBitmap(
					R.drawable.blueball1,
					helpBallRadius*2,
					helpBallRadius*2
					);

		}

		
		
		
		public void createMessageForUser()
	    {
			
			Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
    				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
     				
					numberInfoClicks++;
				    
					
					ScreenHandler.startLevelVisualization(
							2500, 2500);
				}
			});
			
			String mess1= GameInfo.mContext.getResources().getString(R.string.Level_007_mess_1);
			
	    	GameViewHandler.setText(mess1, Game.levelMessageViewHandler);
	    	
	    	
	    }
		
		
		@Override
		public void resetWorldObject( GameWorld gameWorld, boolean createMessage)	{
		
			int x,y;
			
			int targetIndex=0;
			
			// x keeps the ball one radius plus two wall widths left of 3 × gameScreenWidth. y is
			// the first ledge's y less the ball radius.
			x=ScreenHandler.gameScreenWidth*3-helpBallRadius-groundVert_width*2;
			y=(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2-OVERLAP_OFFSET*4-helpBallRadius);
			
			createHelpBall(gameWorld, x, y, helpBallRadius, blueBall60x60);
			
			// x is offset by targetRadius_X from a point near the lower ledge's start. y equals
			// that ledge's y, and addTarget receives y minus targetRadius_Y.
			x=(int) (ScreenHandler.gameScreenWidth *2.5f-0.14583333f*GameInfo.screenHeight+targetRadius_X);
			y=(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2)
					+ScreenHandler.gameScreenHeight/2;
			
			
			addTarget(gameWorld,x,y-targetRadius_Y,targetRadius_Y,target30x30);
			targetIndex++;
			// One target, so the total is 1.
			GameInfo.totTarget=targetIndex;
			
			if(createMessage)
				createMessageForUser();
		}
	}
