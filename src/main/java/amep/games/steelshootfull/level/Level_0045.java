/*
 * Builds one level: initializeFionda sets the camera framing and the fixed terrain (three
 * horizontal platforms, a static triangle, two vertical walls and two square blocks), while
 * resetWorldObject places the bar and the single target and sets GameInfo.totTarget. The three
 * Bitmap arrays are filled by createUsedBitmap, which initializeFionda calls before any create
 * call that takes them, and are dropped by reset. In this class only createUsedBitmap fills bar,
 * so resetWorldObject expects initializeFionda to have run first. createMessageForUser sets the
 * level text and a click handler that hides the message and starts the level view.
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

public class Level_0045 extends Level{
	//Bitmaps da utilizzare
	public Bitmap[] triangleAltoSx=null;
	public Bitmap[] squareBitmap=null;
	public Bitmap[] bar=null;
	//costanti
	//Caratteristiche dei sassi
	public int triangleLength=(int)(0.17564403f*GameInfo.screenWidth);
	/**
	 * Square blocks are as thick as the horizontal ground strips. Field initializers run when the
	 * object is built, so these sizes keep the screen size of that moment.
	 */
	public int squareLength=groundHor_height;
	/**
	 * A quarter of the game screen width, the same length as the third platform built in
	 * initializeFionda.
	 */
	public int barLength=ScreenHandler.gameScreenWidth/4;
	/**
	 * Clears each slot and then the array, and the null checks let it be called twice. After it,
	 * createUsedBitmap must run again before any create call uses these arrays.
	 */
	public void reset(){
		int i;
		if (triangleAltoSx!=null){
			for (i=0;i<triangleAltoSx.length;i++){
				triangleAltoSx[i]=null;
			}
			triangleAltoSx=null;
		}	
		if (squareBitmap!=null){
			for (i=0;i<squareBitmap.length;i++){
				squareBitmap[i]=null;
			}
			squareBitmap=null;	
		}
		if (bar!=null){
			for (i=0;i<bar.length;i++){
				bar[i]=null;
			}
			bar=null;	
		}
	}
	@Override
	public void initializeFionda(GameWorld gameWorld){
	   // parametri base
	   super.initializeFionda(gameWorld);
	 //Crea le bitmap da utilizzare
	   createUsedBitmap();
	   //CLOUDS
	   initializeCloudsPos();
	   // numLevel is the key for getHighScore on the next line, so it must be set first.
	   numLevel=42;
 	   highScore=getHighScore(numLevel);
	   //Impostiamo ora il centro della telecamera
	   cameraTarget=new Vec2();
	   //imposta il target che si vuole prendere
	   cameraTarget.x=2.8981264f*GameInfo.screenWidth;
	   cameraTarget.y=0.0f*GameInfo.screenHeight;
	   //Impostiamo di quanto traslare dal target per far vedere tutta la fionda
	   //e i maiali
	   scaleThatFillAllTargets=0.33f;
	   cameraTargetTranslation=new Vec2();
	   cameraTargetTranslation.x=ScreenHandler.gameScreenWidth;
	   cameraTargetTranslation.y=0.0f;
	   cameraMaximumScale=0.33f;
	   //calcola la distanza
	   distance=Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,
			   								     (int)DrawInputHandler.y_bullet},
	   								      new int[]{(int)cameraTarget.x,
	   								    		    (int)cameraTarget.y});
	   // Both values scale with scaleThatFillAllTargets: with gameScreenWidth 800, transConst3
	   // becomes 0.33*800 = 264.
	   scaleFillPerRelPixel=scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
	   ScreenHandler.transConst3=scaleThatFillAllTargets*cameraTargetTranslation.x;	     				
	    // creiamo una prima piattaforma
	   int x0=(int)(2.75f*ScreenHandler.gameScreenWidth);
	   // With gameScreenWidth 800 and gameScreenHeight 480, this platform starts at x 2200, has y0
	   // groundLevel-240 and is 400 long.
	   int y0=(int)(GameWorld.groundLevel-(0.5f)*ScreenHandler.gameScreenHeight);
	   int horLength=ScreenHandler.gameScreenWidth/2;
	   int horHeight=groundHor_height;
	   // Across these calls the last argument follows the length in quarter-screen units: 2 for
	   // half width, 1 for quarter width.
	   Level.createHorizontalGrounds(gameWorld, x0, y0, horLength, horHeight, groundHorizontalImages_div_4, 2);
	   // creiamo una seconda piattaforma
	   x0=(int)(2.25f*ScreenHandler.gameScreenWidth);
	   y0=(int)(GameWorld.groundLevel-(0.75f)*ScreenHandler.gameScreenHeight);
	   horLength=ScreenHandler.gameScreenWidth/2;
	   horHeight=groundHor_height;
	   Level.createHorizontalGrounds(gameWorld, x0, y0, horLength, horHeight, groundHorizontalImages_div_4, 2);
	   // creiamo una terza piattaforma
	   x0=(int)(2.25f*ScreenHandler.gameScreenWidth);
	   y0=(int)(GameWorld.groundLevel-2.0f*ScreenHandler.gameScreenHeight);
	   horLength=ScreenHandler.gameScreenWidth/4;
	   horHeight=groundHor_height;
	   Level.createHorizontalGrounds(gameWorld, x0, y0, horLength, horHeight, groundHorizontalImages_div_4, 1);
	   //posizioniamo il triangolo sulla seconda piattaforma
	   Vec2 posPigTriangle=new Vec2();
	   // The int cast truncates x to a whole pixel, while y keeps its fraction. Both match the
	   // second platform's origin.
	   posPigTriangle.x=(int)(2.25f*ScreenHandler.gameScreenWidth);
	   posPigTriangle.y=GameWorld.groundLevel-0.75f*ScreenHandler.gameScreenHeight;
	   //creiamo il triangolo
	   Level.createStaticTriangleUpSx(gameWorld, posPigTriangle,triangleLength, triangleAltoSx);
	   //ora creiamo un'altra piattaforma con dentro il mucchietto
	   x0=(int)(2.25f*ScreenHandler.gameScreenWidth);
	   y0=(int)(GameWorld.groundLevel-2.0f*ScreenHandler.gameScreenHeight);
	   // horLength and horHeight are reused for the wall: groundVert_width wide and a quarter
	   // screen height tall.
	   horLength=groundVert_width;
	   horHeight=ScreenHandler.gameScreenHeight/4;
	   Level.createVerticalGrounds(gameWorld, x0, y0, horLength, horHeight, groundVerticalImages_div_4, 1);
	   // ora la seconda parte
	   x0=(int)(2.5f*ScreenHandler.gameScreenWidth)-groundVert_width;
	   Level.createVerticalGrounds(gameWorld, x0, y0, horLength, horHeight, groundVerticalImages_div_4, 1);
	   //creiamo due blocchi laterali 
	   // blocchi laterali
	   x0=(int)(2.25f*ScreenHandler.gameScreenWidth);
	   // The inner cast truncates before the sum. The block sits past the third platform's y by
	   // the wall height plus 1.5 bar heights.
	   y0=(int)((int)(GameWorld.groundLevel-(2.0f)*ScreenHandler.gameScreenHeight)+
			   ScreenHandler.gameScreenHeight/4+
			   1.5f*columnHeight_30/*imposta il blocco sicuro*/);
	   horLength=squareLength;
	   horHeight=squareLength;
	   createGround(gameWorld, x0, y0, horLength, horHeight, squareBitmap);
	   // ora la seconda parte
	   x0=(int)(2.5f*ScreenHandler.gameScreenWidth)-groundVert_width;
	   createGround(gameWorld, x0, y0, horLength, horHeight, squareBitmap);
	} 
	
	@Override
	public void createUsedBitmap() {
		// Each array is scaled to the exact size later passed with it: triangles square, the bar
		// barLength by columnHeight_30.
		triangleAltoSx=Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
		squareBitmap=Level.createArrayOfScaledBitmap(R.drawable.sassisquareconcontorno,squareLength,squareLength);
		bar=Level.createArrayOfScaledBitmap(R.drawable.legnohor,barLength,columnHeight_30);
	}
	public void createMessageForUser(){
		// setOnClickListener replaces any earlier listener on this layout, so repeated calls leave
		// one handler.
		Game.levelMessageRelativeLayout.setOnClickListener( new View.OnClickListener()
           { public void onClick( View v )
        	   { 
        	     GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);
        		 numberInfoClicks++;
        		 ScreenHandler.startLevelVisualization(2500, 2500);
        	   }
           }						
		);  
		String strInfo=GameInfo.mContext.getResources().getString(R.string.Level_045_mess_1);
	    GameViewHandler.setText(strInfo,Game.levelMessageViewHandler);
	}
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean showMessage) {
		//indicizzatore bersagli
		int targetIndex=0;
		//cariciamo le colonne
		int x0,y0;
		x0=(int)(2.25f*ScreenHandler.gameScreenWidth);
		// Same y as the square blocks, so the bar starts where the left block does.
		y0=(int)((int)(GameWorld.groundLevel-(2.0f)*ScreenHandler.gameScreenHeight)+
       				  ScreenHandler.gameScreenHeight/4+1.5f*columnHeight_30/*imposta il blocco sicuro*/);
		int height=columnHeight_30;
		Level.createSingleColumn(gameWorld, x0, y0, barLength, height, bar);  
		// Adding an eighth of the screen width puts the target at 2.375 widths, halfway between
		// 2.25 and 2.5.
		x0=(int)(2.25f*ScreenHandler.gameScreenWidth)+ScreenHandler.gameScreenWidth/8;
		// Uses half a bar height where the bar uses 1.5, so this y is one columnHeight_30 less
		// than the bar's.
		y0=(int)(GameWorld.groundLevel-(2.0f)*ScreenHandler.gameScreenHeight)+
		   ScreenHandler.gameScreenHeight/4+
		   columnHeight_30/2/*imposta il blocco sicuro*/;
		// Subtracting targetRadius_Y offsets the centre by one radius from y0.
		addTarget(gameWorld,x0,y0-targetRadius_Y,targetRadius_Y,target30x30);
		// Only one target is added and targetIndex is never increased, so the total is 1.
		GameInfo.totTarget=targetIndex+1;
		if (showMessage)createMessageForUser();
	}
}
