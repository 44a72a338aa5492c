/*
 * Sets up another level: initializeFionda fixes the camera constants and lays the base ground with
 * two createGroundLevel calls, and resetWorldObject adds a three-tier castle, a lone column with a
 * target beside it and three targets stacked over the castle. targetIndex is raised after each of
 * the first three targets, so totTarget ends at 4. createMessageForUser shows the level text and
 * installs a click handler that hides it and starts the level view.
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

public class Level_0047 extends Level{
	public void reset(){
		//niente altro da fare oltre a quello della classe padre
	}
	@Override
	public void initializeFionda(GameWorld gameWorld){
	   // parametri base
	   super.initializeFionda(gameWorld);
	 //Crea le bitmap da utilizzare
	   createUsedBitmap();
	   //CLOUDS
	   initializeCloudsPos();
	   numLevel=24;
 	   highScore=getHighScore(numLevel);
	   //Impostiamo ora il centro della telecamera
	   cameraTarget=new Vec2();
	   //imposta il target che si vuole prendere
	   cameraTarget.x=2.3126464f*GameInfo.screenWidth;
	   cameraTarget.y=0.0f*GameInfo.screenHeight;
	   //Impostiamo di quanto traslare dal target per far vedere tutta la fionda
	   //e i maiali
	   scaleThatFillAllTargets=0.29f;
	   cameraTargetTranslation=new Vec2();
	   cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;
	   cameraTargetTranslation.y=0.0f;
	   cameraMaximumScale=0.25f;
	   //calcola la distanza
	   distance=Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,
			   								     (int)DrawInputHandler.y_bullet},
	   								      new int[]{(int)cameraTarget.x,
	   								    		    (int)cameraTarget.y});
	   scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
	   // With gameScreenWidth 800, transConst3 is 0.29*800 = 232.
	   ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
	   // creiamo i ground di base
	   int numCreateGroundHorUnit = 2;
	   int numCreateGroundVerUnit = 1;
	   // The two calls swap the counts (2,1 then 1,2) and pass the same last two arguments.
	   Level.createGroundLevel(gameWorld, numCreateGroundHorUnit, numCreateGroundVerUnit, groundHorizontalImages_div_4, 4, 0);
	   numCreateGroundHorUnit = 1;
	   numCreateGroundVerUnit = 2;
	   Level.createGroundLevel(gameWorld, numCreateGroundHorUnit, numCreateGroundVerUnit, groundHorizontalImages_div_4, 4, 0);
	} 
	@Override
	public void createUsedBitmap() {
		
	}
	public void createMessageForUser(){
		Game.levelMessageRelativeLayout.setOnClickListener( new View.OnClickListener()
           { public void onClick( View v )
        	   { 
        	     GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
        		 numberInfoClicks++;
        		 ScreenHandler.startLevelVisualization(2500, 2500);
        	   }
           }						
		);  
		String strInfo=GameInfo.mContext.getResources().getString(R.string.Level_047_mess_1);
	    GameViewHandler.setText(strInfo,Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean showMessage) {
		//indicizzatore bersagli
		int targetIndex=0;
		int x0=0;
		int y0=0;
		// creiamo un castello facile da fracassare
		x0=(int)(1.0f*ScreenHandler.gameScreenWidth+0.11709602f*GameInfo.screenWidth);
		y0=  GameWorld.groundLevel -ScreenHandler.gameScreenHeight*2;

		// The height is three units of one 150 column plus one 30 beam, the same unit the stacked
		// targets below use.
		Level.createMediumCastleStructure(gameWorld,x0, y0, columnWidth_150*3, (columnHeight_150+columnHeight_30)*3, columnWidth_30, columnHeight_30, woodColumn_150x30, woodTravi_30x150);
		
		// creiamo la colonnina e il pig target
		x0 = (int) (2 * ScreenHandler.gameScreenWidth +0.23419204f
				* GameInfo.screenWidth);
		// Column and target share this y. The target x is 0.35128805-0.23419204, about 0.117
		// screen widths, right of the column.
		y0 = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_30,
				columnHeight_150, woodColumn_150x30);
		// il target
		x0 = (int) (2 * ScreenHandler.gameScreenWidth+0.35128805f * GameInfo.screenWidth);
		y0 = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
		addTarget(gameWorld, x0, y0 - targetRadius_Y, targetRadius_Y,
				target30x30);
		targetIndex++;
		//INIZIA LA PIRAMIDE
		x0 = (int) (1 * ScreenHandler.gameScreenWidth +0.14637002f * GameInfo.screenWidth);
		y0 = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
		// prima riga
		// il target
		addTarget(gameWorld, x0, y0 - columnHeight_150 - columnHeight_30 - targetRadius_Y,
				targetRadius_Y, target30x30);
		targetIndex++;
		// seconda riga
		y0 = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
		x0=(int) (1 * ScreenHandler.gameScreenWidth +0.23419204f* GameInfo.screenWidth);
		addTarget(gameWorld, x0, y0 - (columnHeight_150 + columnHeight_30 )*2 - targetRadius_Y,
					targetRadius_Y, target30x30);
		targetIndex++;
		// terza riga
		y0 = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
		x0 = (int) (1 * ScreenHandler.gameScreenWidth +0.38056207f * GameInfo.screenWidth);
		addTarget(gameWorld, x0, y0 - (columnHeight_150 + columnHeight_30 )*3 - targetRadius_Y,
				targetRadius_Y, target30x30);
		//l'indice +1 è il numero di maiali
		GameInfo.totTarget=targetIndex+1;
		if (showMessage)createMessageForUser();
	}
}
