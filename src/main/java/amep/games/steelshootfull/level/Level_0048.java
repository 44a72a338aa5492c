/*
 * Builds a level: initializeFionda sets the camera, two ground levels and a full-width horizontal
 * platform at two screen widths. resetWorldObject puts up three columns, a plank on each, and one
 * target near the right end, then sets totTarget to 1. createMessageForUser shows the level text
 * and a click handler that hides it, counts the click and starts the level view.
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

public class Level_0048 extends Level{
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
	   numLevel=39;
 	   highScore=getHighScore(numLevel);
	   //Impostiamo ora il centro della telecamera
	   cameraTarget=new Vec2();
	   //imposta il target che si vuole prendere
	   cameraTarget.x=2.3126464f*GameInfo.screenWidth;
	   cameraTarget.y=0.0f*GameInfo.screenHeight;
	   //Impostiamo di quanto traslare dal target per far vedere tutta la fionda
	   //e i maiali
	   scaleThatFillAllTargets=0.33f;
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
	   // With gameScreenWidth 800, transConst3 is 0.33*800 = 264.
	   ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;
	   int numCreateGroundHorUnit = 1;
	   int numCreateGroundVerUnit = 2;
	   //ground di sinistra
	   Level.createGroundLevel(gameWorld, numCreateGroundHorUnit, numCreateGroundVerUnit, groundHorizontalImages_div_4, 4, 0);
	   // ground al centro
	   numCreateGroundHorUnit = 1;
	   numCreateGroundVerUnit = 3;
	   // Unlike the left ground, this call passes 4*OVERLAP_OFFSET as the last argument instead of
	   // 0.
	   Level.createGroundLevel(gameWorld, numCreateGroundHorUnit, numCreateGroundVerUnit, groundHorizontalImages_div_4, 4, 4*OVERLAP_OFFSET);
	   // piattaforma orizzontale a destra
	   int x0=2*ScreenHandler.gameScreenWidth;
	   // This y does not use groundLevel. It is the negative sum of one 150 column, two 30 columns
	   // and two ground strips.
	   int y0=-(columnHeight_150+columnHeight_30*2+groundHor_height*2);
	   int horLength=ScreenHandler.gameScreenWidth;
	   int horHeight=groundHor_height;
	   // Last argument 4 for a full-screen length, against 2 or 1 for shorter lengths in other
	   // levels.
	   Level.createHorizontalGrounds(gameWorld, x0, y0, horLength, horHeight, groundHorizontalImages_div_4, 4);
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
		String strInfo=GameInfo.mContext.getResources().getString(R.string.Level_048_mess_1);
	    GameViewHandler.setText(strInfo,Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean showMessage) {
		//indicizzatore bersagli
		int targetIndex=0;
		//posiziona le colonne
		int x0,y0;
		//1 colonna
		x0=(int)(2*ScreenHandler.gameScreenWidth+0.11709602f*GameInfo.screenWidth);
		y0=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_30, columnHeight_150, woodColumn_150x30);  
		//2 colonna
		x0=(int)(x0+0.28103045f*GameInfo.screenWidth);
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_30, columnHeight_150, woodColumn_150x30);  
		//3 colonna
		x0=(int)(x0+0.28103045f*GameInfo.screenWidth);
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_30, columnHeight_150, woodColumn_150x30);  
		
		//ora piazziamo le tavole
		x0=(int)(2*ScreenHandler.gameScreenWidth+0.11709602f*GameInfo.screenWidth);
		// Shifts left by half the width difference so the wide plank is centred on the first
		// column. Each half is truncated on its own.
		x0=x0-columnWidth_150/2+columnWidth_30/2;
		// Planks sit at the columns' y less one column height, where the column tops are.
		y0=(int) (y0-columnHeight_150);
	
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_150, columnHeight_30, woodTravi_30x150);  
		//2 
		x0=(int)(x0+0.28103045f*GameInfo.screenWidth);
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_150, columnHeight_30, woodTravi_30x150);  
		//3
		x0=(int)(x0+0.28103045f*GameInfo.screenWidth);
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_150, columnHeight_30, woodTravi_30x150);  
		
		// creiamo il target 
		y0=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
		// With gameScreenWidth 800 this is 2400 minus two target radii, so the target lies just
		// inside three screen widths.
		x0=(int)(3.0f*ScreenHandler.gameScreenWidth)-2*targetRadius_X;
		// Single target. targetIndex stays 0, so totTarget below is 1.
		addTarget(gameWorld,x0,y0-targetRadius_Y,targetRadius_Y,target30x30);
	
		
		//l'indice +1 è il numero di maiali
		GameInfo.totTarget=targetIndex+1;
		if (showMessage)createMessageForUser();
	}
}
