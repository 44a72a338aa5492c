/*
 * Builds level 88: a long ground slab, two triangles standing side by side on it, a tall frame of
 * two pillars under a short top shelf, and two small squares between the pillars. A wooden bar
 * rests on the squares and carries three stacked targets. initializeFionda first scales the
 * bitmaps in createUsedBitmap, then fixes the camera values and creates the static bodies that use
 * those bitmaps. resetWorldObject adds the bar and the targets, sets GameInfo.totTarget and, on
 * the first call, shows the level message. reset drops every bitmap array, so createUsedBitmap
 * must run again before the static bodies are rebuilt.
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

public class Level_0088 extends Level {	
	
	/**
	 * Scaled bitmap arrays filled by createUsedBitmap and handed to the world-building helpers;
	 * each is null until that call and null again after reset.
	 */
	public Bitmap[] triangleAltoSx, triangleAltoDx, bar,
						squareBitmap;
	
	/**
	 * These sizes are fixed when the object is created, so the screen sizes and the inherited
	 * groundHor_height must already be set by then. barLength casts the width to int before
	 * dividing, so a width of 801.6 gives 801 / 4 = 200.
	 */
	public int triangleLength = (int)  (GameInfo.screenWidth * 0.11709602f),
				squareLength = (int) groundHor_height,
				barLength = (int) ScreenHandler.gameScreenWidth / 4;
	
	public Level_0088(){
		super();
	}
	
	@Override
	public void reset(){
		
		// Each slot is cleared and then the array itself, so this level keeps no bitmap
		// references; an array that is already null, as before the first initialization, is
		// skipped.
		if(triangleAltoSx!=null){
			for(int i = 0; i < triangleAltoSx.length;i++)triangleAltoSx[i] = null;
			triangleAltoSx = null;
		}

		if(triangleAltoDx!=null){
			for(int i = 0; i < triangleAltoDx.length;i++)triangleAltoDx[i] = null;
			triangleAltoDx = null;
		}
		
		if(squareBitmap!=null){
			for(int i = 0; i < squareBitmap.length;i++)squareBitmap[i] = null;
			squareBitmap = null;
		}
		
		if(bar!=null){
			for(int i = 0; i < bar.length;i++)bar[i] = null;
			bar = null;
		}
		
	}
	
	@Override
	public void initializeFionda(GameWorld gameWorld){
		super.initializeFionda(gameWorld);
		// This must come before the static bodies below, because they take these arrays.
		createUsedBitmap();
		
		initializeCloudsPos();	
		
		numLevel = 88;
		highScore = getHighScore(numLevel);
    	
		// posTarget
		cameraTarget = new Vec2();
		cameraTarget.x = 2.8981264637002341920374707259953f 
						* GameInfo.screenWidth;
		cameraTarget.y = 0 * GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0;
		
		cameraMaximumScale = 1/4f;
		
		// distanza in pixel dal target da mirare
		distance = Geometry.getLineLength(
					 new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
					 new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
		
		// This is derived from scaleThatFillAllTargets, so that field must be set first;
		// transConst3 below likewise depends on cameraTargetTranslation having been built.
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL; 
		
		// conseguenza all'aver costruito la camera target translation
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
		
	    //////////////////////////////
		/////// static objects
		
		// NB: tengo sempre da conto che l'origine è a sinistra, in alto
		
		// plancia orizzontale	
		int x_f  = (int)   (ScreenHandler.gameScreenWidth * 2f);
		// The main slab starts at twice the screen width, a quarter of the screen height above
		// groundLevel. It is one screen width long and drawn with four images.
		int y_f  = (int)   (GameWorld.groundLevel 
							- ScreenHandler.gameScreenHeight * 1/4f);
		int len_f = (int)   ScreenHandler.gameScreenWidth;
		int wid_f = (int) (groundHor_height);
							
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 4);
		
		// plancia orizzontale in alto
		x_f  = (int)   (ScreenHandler.gameScreenWidth * 2.25f);
		// The top shelf spans a quarter width, from 2.25 to 2.5 screen widths, which is the same
		// span the two pillars below close off.
		y_f  = (int)   (GameWorld.groundLevel 
						- ScreenHandler.gameScreenHeight * 2.25f );
		len_f = (int)   ScreenHandler.gameScreenWidth/4;
		wid_f  = (int) groundHor_height;
		
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 1);
		
		Vec2 position = new Vec2();
						
		// triangolo 0
		position.x = (int)   ((ScreenHandler.gameScreenWidth * 2.375f));
		// Both triangles use x = 2.375 widths, the middle of that span. The second one is moved
		// left by triangleLength so the two stand next to each other on the slab.
		position.y = GameWorld.groundLevel 
						- ScreenHandler.gameScreenHeight * 1/4f;
		Level.createStaticTriangleUpSx(gameWorld, position, triangleLength, triangleAltoSx);
		
		// triangolo 1
		position.x = (int)   (ScreenHandler.gameScreenWidth * 2.375f) - triangleLength;
		position.y = GameWorld.groundLevel 
						- ScreenHandler.gameScreenHeight * 1/4f;
		Level.createStaticTriangleUpDx(gameWorld, position, triangleLength, triangleAltoDx);
		
	    // plancia verticale 1
		x_f = (int) (ScreenHandler.gameScreenWidth * 2.25f); // left
		// The first pillar hangs from the shelf's height, with its left edge at 2.25 widths, and
		// is half a screen height tall.
		y_f = (int) (GameWorld.groundLevel - 2.25f * ScreenHandler.gameScreenHeight); // top
		
		len_f = (int) (groundVert_width);
		wid_f =  (int) (ScreenHandler.gameScreenHeight / 2f);
				
		Level.createVerticalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundVerticalImages_div_4, 2);
		
		// plancia verticale 2
		
		x_f = (int) (ScreenHandler.gameScreenWidth * 2.5f) - 
				len_f ; // left			
		
		// len_f still holds the pillar width, so this pillar ends exactly at 2.5 widths; with a
		// width of 800 and a 20 px pillar it starts at 1980.
		Level.createVerticalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundVerticalImages_div_4, 2);
		
		// quadrato al centro per 0 
		x_f = (int)   ((int) ScreenHandler.gameScreenWidth * 2.25f);
		// This y is groundLevel minus 1.75 heights, the pillars' lower end, plus 1.5 bar heights.
		// The doubled plus signs are unary and leave the sum unchanged.
		y_f =  (int)    ((int) (GameWorld.groundLevel 
							-  2 * ScreenHandler.gameScreenHeight) + 
							+ ScreenHandler.gameScreenHeight / 4 +
							+ columnHeight_30 * 1.5f);
		
		createGround(gameWorld, x_f, y_f, squareLength, squareLength, squareBitmap);
		
		// quadrato al centro per 1
		x_f = (int) (ScreenHandler.gameScreenWidth * 2.5f) - 
				len_f ; // left	
		
		// x was computed with len_f, which is still the pillar width, so this square lines up with
		// the second pillar's left edge.
		createGround(gameWorld, x_f, y_f, squareLength, squareLength, squareBitmap);
		
	}
	
	@Override
	public void createUsedBitmap(){
		// crea bitmap triangoli
		triangleAltoSx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,
				triangleLength, triangleLength);
		
		triangleAltoDx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx,
				triangleLength, triangleLength);
		
		squareBitmap = Level.createArrayOfScaledBitmap(R.drawable.sassisquareconcontorno,
				squareLength, squareLength);
		
		bar = Level.createArrayOfScaledBitmap(R.drawable.legnohor,
				barLength, (int) columnHeight_30);
		
	}
	
	public void createMessageForUser(){

 		// The listener is installed before the text is set. A click hides the message, counts the
 		// click and starts the level view with 2500 and 2500.
 		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				numberInfoClicks ++;
				
				ScreenHandler.startLevelVisualization(2500, 2500);
				
			}
		});	 		
 		 		
 		String messageForUser = GameInfo.mContext.getResources().getString(
				R.string.Level_088_mess_1);
 		 		
 		GameViewHandler.setText(messageForUser, Game.levelMessageViewHandler);
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean isTheFirst){
		
		int targetNum = 0;
		
		int x_c, y_c;		
		
		// barra sopra i quadrati
		x_c    = (int)   ((int) ScreenHandler.gameScreenWidth * 2.25f);
		// This is the same x and y as the first square, so the bar lies at the squares' height and
		// reaches a quarter width to the right, over the second square.
		y_c    =  (int)    ((int) (GameWorld.groundLevel 
				-  2 * ScreenHandler.gameScreenHeight) + 
				+ ScreenHandler.gameScreenHeight / 4 +
				+ columnHeight_30 * 1.5f);
		
		Level.createSingleColumn(gameWorld, x_c, y_c, barLength, columnHeight_30, bar);
		
		// i target
		x_c    =  (int)   ((int) ScreenHandler.gameScreenWidth * 2.25f) +
						(int) ScreenHandler.gameScreenWidth / 8;
		// The targets sit at 2.375 widths, above the triangles, and their base y is one bar height
		// above the squares. Each addTarget call also subtracts one radius, so the three targets
		// stack with 2 * targetRadius_Y between their centres.
		y_c    =  (int)    ((int) (GameWorld.groundLevel 
				-  2 * ScreenHandler.gameScreenHeight) + 
				+ ScreenHandler.gameScreenHeight / 4 +
				+ columnHeight_30 / 2);
		
		// si toglie il raggio
		addTarget(gameWorld, x_c, y_c - targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;
		
		// un secondo target in alto
		y_c    =  (int)    ((int) (GameWorld.groundLevel 
				-  2 * ScreenHandler.gameScreenHeight) + 
				+ ScreenHandler.gameScreenHeight / 4 +
				+ columnHeight_30 / 2 - targetRadius_Y * 2);
		
		// si toglie il raggio
		addTarget(gameWorld, x_c, y_c - targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;

		// un terzo target in alto
		y_c    =  (int)    ((int) (GameWorld.groundLevel 
				-  2 * ScreenHandler.gameScreenHeight) + 
				+ ScreenHandler.gameScreenHeight / 4 +
				+ columnHeight_30 / 2 - targetRadius_Y * 4);
		
		// si toglie il raggio
		addTarget(gameWorld, x_c, y_c - targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;		
		
		////////
		
		GameInfo.totTarget = targetNum;
		
		// The listener and text are set only on the first call, so later resets leave the message
		// alone.
		if(isTheFirst){		
			// messaggio per utente
			createMessageForUser();
		}
		
	}

}
