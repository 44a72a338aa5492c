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

/**
 * Level with two stepped platforms, one column and two targets. It uses only inherited bitmaps, so
 * createUsedBitmap and reset add nothing.
 */
public class Level_0046 extends Level{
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
	   // High score is read with this number, not the class number.
	   numLevel=28;
 	   highScore=getHighScore(numLevel);
	   //Impostiamo ora il centro della telecamera
	   cameraTarget=new Vec2();
	   //imposta il target che si vuole prendere
	   cameraTarget.x=1.7271663f*GameInfo.screenWidth;
	   cameraTarget.y=0.0f*GameInfo.screenHeight;
	   //Impostiamo di quanto traslare dal target per far vedere tutta la fionda
	   //e i maiali
	   scaleThatFillAllTargets=0.4f;
	   cameraTargetTranslation=new Vec2();
	   // transConst3 becomes 0.4 * width / 1.3; a width of 1300 gives 1000, then 400.
	   cameraTargetTranslation.x=ScreenHandler.gameScreenWidth/1.3f;
	   cameraTargetTranslation.y=0.0f;
	   cameraMaximumScale=0.33f;
	   //calcola la distanza
	   distance=Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,
			   								     (int)DrawInputHandler.y_bullet},
	   								      new int[]{(int)cameraTarget.x,
	   								    		    (int)cameraTarget.y});
	   scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
	   ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;	     				
	    // creiamo una prima piattaforma
	   int x0=(int)(1.4929743f*GameInfo.screenWidth);;
	   int y0=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
	   int horLength=GameInfo.screenWidth/2;
	   int horHeight=groundHor_height;
	   Level.createHorizontalGrounds(gameWorld, x0, y0, horLength, horHeight, groundHorizontalImages_div_4, 2);
	   //creiamo un'altra piattaforma piu stretta
	   x0=(int)(1.4929743f*GameInfo.screenWidth)+horLength;;
	   // One game screen height nearer groundLevel than the first platform.
	   y0=GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
	   horLength=GameInfo.screenWidth/4;
	   Level.createHorizontalGrounds(gameWorld, x0, y0, horLength, horHeight, groundHorizontalImages_div_4, 1);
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
		String strInfo=GameInfo.mContext.getResources().getString(R.string.Level_046_mess_1);
	    GameViewHandler.setText(strInfo,Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean showMessage) {
		//indicizzatore bersagli
		int targetIndex=0;
		//posiziona una colonna
		int x0,y0;
		x0=(int)(1.6393442f*GameInfo.screenWidth);
		// The column and both targets use the first platform's y.
		y0=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*2;
		Level.createSingleColumn(gameWorld, x0, y0, columnWidth_30, columnHeight_150, woodColumn_150x30);  
		x0=(int)(1.7564403f*GameInfo.screenWidth);
		addTarget(gameWorld,x0,y0-targetRadius_Y,targetRadius_Y,target30x30);
		// targetIndex is increased after every target but the last, so totTarget ends at 2.
		targetIndex++;
		x0=(int)(1.5456674f*GameInfo.screenWidth);
		addTarget(gameWorld,x0,y0-targetRadius_Y,targetRadius_Y,target30x30);
		//l'indice +1 è il numero di maiali
		GameInfo.totTarget=targetIndex+1;
		if (showMessage)createMessageForUser();
	}
}
