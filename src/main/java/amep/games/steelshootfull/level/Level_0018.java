/*
 * Builds a level with no level-specific bitmaps, so reset and createUsedBitmap do nothing.
 * initializeFionda sets the level number, high score and camera values, then creates the ground
 * level. resetWorldObject builds a two-floor wooden structure with four targets around and on it,
 * and stores the count in GameInfo.totTarget. On the first reset it also installs the handler that
 * hides the level message and starts the level visualization.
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

public class Level_0018 extends Level{

		@Override
		public void reset() {

			
		}

		// initialize stuff for the specific level
		@Override
		public void initializeFionda(GameWorld world) {
			
			super.initializeFionda(world);
			
			createUsedBitmap();
			initializeCloudsPos();
			
			numLevel=14;
			highScore=getHighScore(numLevel);
			cameraTarget=new Vec2();			
			cameraTarget.x=2.6639345f*GameInfo.screenWidth;				
			cameraTarget.y=0*GameInfo.screenHeight;				
			// With a translation of 1.5W, transConst3 becomes 0.5 × 1.5W = 0.75W, e.g. 600 for a
			// width of 800.
			scaleThatFillAllTargets=1f/2f;		
			cameraTargetTranslation=new Vec2();
			cameraTargetTranslation.x=ScreenHandler.gameScreenWidth*1.5f;			
			cameraTargetTranslation.y=0;
			cameraMaximumScale=.33f;
			//initialize distance from bullet to cameraTarget
			distance=Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,(int)DrawInputHandler.y_bullet},
											new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
			
			scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
			ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
	

			int length=2;
			createGroundLevel(world, 0, length, groundHorizontalImages_div_4, 4, 0);
		}
		
		@Override
		public void createUsedBitmap() {
			
		}
		
		//create message to user on what to do in this level
		public void createMessageForUser()
		{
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
			levelMessage=GameInfo.mContext.getResources().getString(R.string.Level_018_mess_1);
			GameViewHandler.setText(levelMessage,Game.levelMessageViewHandler);
		}
		
		
		@Override
		public void resetWorldObject(GameWorld world, boolean firstTime) 
		{
			int targetNum=0;
			int xPosition,yPosition;
			// nrTravi multiplies the structure's width by columnWidth_150. nrColonne stacks floors
			// of columnHeight_150 plus columnHeight_30, so the height passed is 2 ×
			// (columnHeight_150 + columnHeight_30).
			int nrTravi=2,nrColonne=2;
			// Positions here use GameInfo.screenWidth, while the camera and ground code above uses
			// ScreenHandler.gameScreenWidth or the same GameInfo field.
			xPosition=(int)(GameInfo.screenWidth*2.3419204f);
			yPosition=GameWorld.groundLevel;

			createLittleCastleStructure(world, xPosition, yPosition, columnWidth_150*nrTravi, (columnHeight_150+columnHeight_30)*nrColonne, 
					columnWidth_30, columnHeight_30, woodColumn_150x30, woodTravi_30x150);
			
			// This target sits on groundLevel, left of the structure's x, with its center one
			// radius off the ground line.
			xPosition=(int)(GameInfo.screenWidth*2.2833724f);
			addTarget(world, xPosition, yPosition-targetRadius_Y, targetRadius_Y, target30x30);
			targetNum++;
			
			xPosition=(int)(GameInfo.screenWidth*2.5175643f);
			// One floor (columnHeight_150 + columnHeight_30) above groundLevel, the height of the
			// structure's first floor.
			addTarget(world, xPosition, yPosition-columnHeight_150-columnHeight_30-targetRadius_Y, targetRadius_Y, target30x30);
			targetNum++;
			
			xPosition=(int)(GameInfo.screenWidth*2.5175643f);//MEDESIMO DI SOPRA
			// Two floors up, the full height passed to createLittleCastleStructure; if nrColonne
			// changes, this y must change with it.
			addTarget(world, xPosition, yPosition-(columnHeight_150+columnHeight_30)*2-targetRadius_Y, targetRadius_Y, target30x30);
			targetNum++;
			
			// On groundLevel again, to the right of the structure.
			xPosition=(int)(GameInfo.screenWidth*2.7517564f);
			addTarget(world, xPosition, yPosition-targetRadius_Y, targetRadius_Y, target30x30);
			targetNum++;
					
			// Set after all four addTarget calls, so it is 4.
			GameInfo.totTarget=targetNum;
			//on the first reset create the info message
			if(firstTime)
				createMessageForUser();
		}
		
}
