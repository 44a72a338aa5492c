/*
 * Sets up level 9, which builds its ground pieces and their bitmaps in initializeFionda instead of
 * createUsedBitmap. It creates a horizontal ledge one screen height above groundLevel, a vertical
 * piece standing on it, and a second vertical piece higher up and further right. reset releases
 * the two bitmap arrays. resetWorldObject places one target on the ledge and stores the count in
 * GameInfo.totTarget. Camera values go into inherited fields and into the static
 * ScreenHandler.transConst3.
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

public class Level_0009 extends Level {

		/**
		 * Bitmaps scaled for the horizontal ledge and for the vertical pieces, filled in
		 * initializeFionda and cleared by reset.
		 */
		public Bitmap[] groundImages, groundImagesVert;

		public Level_0009()	{
			
			super();
		}
		

		@Override
		public void reset()
		{
			int i;
			// Each array is checked on its own, so reset works whether none, one or both have been
			// built.
			if(groundImages!= null) {

	            for(i=0; i<groundImages.length; i++)
	            	groundImages[i]=null;
	            groundImages=null;
			}
			
			if(groundImagesVert!= null) {

	            for(i=0; i<groundImagesVert.length; i++)
	            	groundImagesVert[i]=null;
	            groundImagesVert=null;
			}
			
		}
		
		@Override
		public void initializeFionda(GameWorld gameWorld)
		{
			
			super.initializeFionda(gameWorld);
						
			
			createUsedBitmap();
			
			initializeCloudsPos();
			

			numLevel=9;
			
			highScore=getHighScore(numLevel);
			
		
			cameraTarget=new Vec2();
			
			cameraTarget.x=2.3126464f*GameInfo.screenWidth;
			cameraTarget.y=0*GameInfo.screenHeight;
			
			
			scaleThatFillAllTargets=0.4f;
			
			cameraTargetTranslation=new Vec2();
			
			cameraTargetTranslation.x= ScreenHandler.gameScreenWidth;
			cameraTargetTranslation.y=ScreenHandler.gameScreenHeight;
			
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
			
			// Static and shared: 0.4 × gameScreenWidth, for example 320 for a width of 800.
			ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
			
			int x,y;
			
			float width, height;
			
			// The ledge starts at the camera target's x. With screenWidth 1000 it spans about 2312
			// to 2488.
			x=(int) (2.3126464f*GameInfo.screenWidth);
			y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*1;
			
			width=0.17564403f*GameInfo.screenWidth;
			height=groundHor_height;
			
			// The images are scaled to the ledge's own width and groundHor_height, so they match
			// the piece created next.
			groundImages=createArrayOfScaledBitmap(
					R.drawable.sassiconcontornohor,
					width,
					groundHor_height
					);
			
			createGround(gameWorld, x, y,
					width,
					height, 
					groundImages
					);
			
			x=(int) (2.3126464f*GameInfo.screenWidth);
			// y is the ledge's y minus this piece's height, so y plus height equals the ledge's y.
			y=(int) (GameWorld.groundLevel-1*
							ScreenHandler.gameScreenHeight-GameInfo.screenHeight*0.3125f);
			
			width=groundVert_width;
			height=0.3125f*GameInfo.screenHeight;
			
			groundImagesVert=createArrayOfScaledBitmap(
					R.drawable.sassiconcontornovert,
					width,
					height
					);
			
			
			// Receives the vertical bitmaps scaled just above to groundVert_width by 0.3125 screen
			// heights.
			createGround(gameWorld, x, y,
					width,
					height, 
					groundImagesVert
					);
			
			// width and height still hold the vertical piece's values. This third piece therefore
			// has the same size, which is why it can reuse groundImagesVert.
			x=(int) (2.4590163f*GameInfo.screenWidth);
			y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
			
			
			
         	createGround(gameWorld, x, y,
					width,
					height, 
					groundImagesVert
					);
         	
         	
			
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
			
			String mess1= GameInfo.mContext.getResources().getString(R.string.Level_009_mess_1);
			
	    	GameViewHandler.setText(mess1, Game.levelMessageViewHandler);
	    	
	    	
	    }
		

		@Override
		public void resetWorldObject( GameWorld gameWorld, boolean createMessage) {
			
			int x,y;
			
			int targetNumber = 0;
			
			
			// With screenWidth 1000 the x is 2377 plus targetRadius_X, inside the ledge span of
			// about 2312 to 2488 while the radius stays under about 110.
			x=(int) (2.3770492f*GameInfo.screenWidth)+targetRadius_X;
			
			// The ledge's y minus one radius, so the target sits on the ledge.
			y=GameWorld.groundLevel-ScreenHandler.gameScreenHeight-targetRadius_Y;
			
			addTarget(
					gameWorld,
					x,
					y,
					targetRadius_Y,
					target30x30
					);
			
			targetNumber++;
			// One target, so the total is 1.
			GameInfo.totTarget=targetNumber;		
			
			if(createMessage)
				createMessageForUser();
		}
	}
