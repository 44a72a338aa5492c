/*
 * Builds level 89: a long ground slab with two triangles on it, a high shelf, two rows of short
 * pieces below it separated by gaps, and a wall hanging beside them. The wooden beams, two targets
 * on them, a help ball and a third target are placed by resetWorldObject. initializeFionda scales
 * the bitmaps first, then sets the camera values and creates the static bodies that use those
 * bitmaps. resetWorldObject sets GameInfo.totTarget and shows the level message on the first call,
 * and reset drops all three bitmap arrays.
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

public class Level_0089 extends Level {
	
	/**
	 * These arrays are filled by createUsedBitmap; they are null until that call and null again
	 * after reset.
	 */
	public Bitmap[] triangleAltoSx, triangleAltoDx, blueBall60x60;
	
	/**
	 * This is fixed when the object is created, so GameInfo.screenWidth must already be known by
	 * then.
	 */
	public int triangleLength = (int) ((GameInfo.screenWidth * 0.11709602f));

	public Level_0089(){}
	
	@Override
	public void reset(){
		
		// Each slot is cleared and then the array itself; an array that is already null is
		// skipped.
		if(triangleAltoSx!=null){
			for(int i = 0; i < triangleAltoSx.length;i++)triangleAltoSx[i] = null;
			triangleAltoSx = null;
		}
		
		if(blueBall60x60!=null){
			for(int i = 0; i < blueBall60x60.length;i++)blueBall60x60[i] = null;
			blueBall60x60 = null;
		}
		
		if(triangleAltoDx != null){
			for(int i = 0; i < triangleAltoDx.length;i++)triangleAltoDx[i] = null;
			triangleAltoDx = null;
		}
	}
	
	@Override
	public void initializeFionda(GameWorld gameWorld){
		super.initializeFionda(gameWorld);	
		
		// This must run before the static bodies below, because the triangles read these arrays.
		createUsedBitmap();
		
		initializeCloudsPos();
		
		numLevel = 89;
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
		
		// scaleThatFillAllTargets must be set before this, and cameraTargetTranslation before
		// transConst3.
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL; 
		
		// conseguenza all'aver costruito la camera target translation
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
		
	    //////////////////////////////
		/////// static objects
		
		// NB: tengo sempre da conto che l'origine è a sinistra, in alto
		
		// plancia orizzontale	
		int x_f  = (int)   (ScreenHandler.gameScreenWidth * 2f);
		// The main slab starts at twice the screen width, a quarter of the screen height above
		// groundLevel, one width long and drawn with four images.
		int y_f  = (int)   (GameWorld.groundLevel 
							- ScreenHandler.gameScreenHeight * 0.25f);
		int len_f = (int)   ScreenHandler.gameScreenWidth;
		int wid_f = (int) (groundHor_height);
							
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 4);
		
		// 2
		x_f  = (int)   (ScreenHandler.gameScreenWidth * 1.75f);
		// The top shelf runs from 1.75 to 2.25 widths, half a width long with two images, 2.25
		// heights above groundLevel.
		y_f  = (int)   (GameWorld.groundLevel 
				- ScreenHandler.gameScreenHeight * 2.25f);
		len_f = (int)   ScreenHandler.gameScreenWidth/2;
		wid_f  = (int) groundHor_height;
		
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 2);
		
		// punto 1
		
		x_f  = (int)   (ScreenHandler.gameScreenWidth * 1.75f);
		// y_f still holds the top shelf's y, so this row lies lower by 2.5 help-ball radii plus
		// one ground thickness.
		y_f  = (int)   (y_f + helpBallRadius * 2.5f + groundHor_height  
						);
		len_f = (int)   ScreenHandler.gameScreenWidth/4;
		wid_f  = (int) groundHor_height;
		
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 1);
		
		// punto 2
		x_f = (int) (x_f + len_f + helpBallRadius * 2.4f);
		
		// x_f was moved past the first piece by a further 2.4 radii, a gap 0.4 radius wider than
		// the help ball's diameter. With a width of 800 and a radius of 30, the first piece spans
		// 1400 to 1600 and this one starts at 1672.
		len_f = (int)   ScreenHandler.gameScreenWidth/4;
		wid_f  = (int) groundHor_height;
		
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 1);
		
		// 3
		x_f  = (int)   (ScreenHandler.gameScreenWidth * 1.75f);
		// This row uses the same offset as the upper row but starts from a point half a screen
		// height lower, raised again by twice OVERLAP_OFFSET.
		y_f  = (int)   (GameWorld.groundLevel 
				- ScreenHandler.gameScreenHeight * 1.75f + helpBallRadius * 2.5 + groundHor_height
				 - OVERLAP_OFFSET * 4/2);
		len_f = (int)   ScreenHandler.gameScreenWidth/4;
		wid_f  = (int) groundHor_height;
		
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 1);
		
		// punto 3
		x_f = (int) (x_f + len_f +  helpBallRadius * 2.4f);
		
		// This piece uses the same 2.4-radius gap, so it sits directly below the upper row's
		// second piece.
		len_f = (int)   ScreenHandler.gameScreenWidth/4;
		wid_f  = (int) groundHor_height;
		
		Level.createHorizontalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundHorizontalImages_div_4, 1);
		
		Vec2 position = new Vec2();
		
		// NB: tengo sempre da conto che l'origine è a sinistra, in alto
		
		// triangolo per l'obiettivo
		position.x = (int)   ((ScreenHandler.gameScreenWidth * 2f + helpBallRadius * 1.2f));
		// Both triangles use x = 2 widths plus 1.2 radii; the second one is moved left by
		// triangleLength so they stand next to each other on the slab.
		position.y = GameWorld.groundLevel 
						- ScreenHandler.gameScreenHeight * 0.25f;
		Level.createStaticTriangleUpSx(gameWorld, position, triangleLength, triangleAltoSx);
		
		// triangolo 0
		position.x = (int)   (ScreenHandler.gameScreenWidth * 2f + helpBallRadius * 1.2f) - triangleLength;
		position.y = GameWorld.groundLevel 
						- ScreenHandler.gameScreenHeight * 0.25f;
		Level.createStaticTriangleUpDx(gameWorld, position, triangleLength, triangleAltoDx);
		

	    // plancia verticale 
		
		x_f = (int) (ScreenHandler.gameScreenWidth * 1.75f); // left
		// The wall's left edge is at 1.75 widths and its top is the upper row's height; it is half
		// a screen height tall.
		y_f = (int) (GameWorld.groundLevel - 2.25f * ScreenHandler.gameScreenHeight + helpBallRadius * 2.5 + groundHor_height); // top
		
		len_f = (int) (groundVert_width);
		wid_f =  (int) (ScreenHandler.gameScreenHeight / 2f);
		
		Level.createVerticalGrounds(gameWorld, x_f, y_f, len_f, wid_f, groundVerticalImages_div_4, 2);
			
	}
	
	/**
	 * The help-ball bitmap is sized to the ball's diameter, 2 * helpBallRadius on each side.
	 */
	@Override
	public void createUsedBitmap(){
		// crea bitmap triangoli
		triangleAltoSx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,
				triangleLength, triangleLength);
		
		triangleAltoDx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx,
				triangleLength, triangleLength);
				
		// crea bitmap palla di aiuto
		blueBall60x60 = Level.createArrayOfScaledBitmap(R.drawable.blueball1,
												Level.helpBallRadius * 2, Level.helpBallRadius * 2);
		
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
				R.string.Level_089_mess_1);
 		 		
 		GameViewHandler.setText(messageForUser, Game.levelMessageViewHandler);
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean isTheFirst){
		
		int targetNum = 0;
		
		int x_c, y_c;		
		
		// trave sinistra
		x_c    = (int)   (ScreenHandler.gameScreenWidth * 2f 
				- columnWidth_150 + helpBallRadius * 1.2f);
		// The beams use the lower row's y, so they lie at the height of that row.
		y_c    =  (int)    (GameWorld.groundLevel 
				-  1.75f * ScreenHandler.gameScreenHeight   + helpBallRadius * 2.5 + groundHor_height
		- OVERLAP_OFFSET * 4/2);
		
		Level.createSingleColumn(gameWorld, x_c, y_c, 
				(int)columnWidth_150, (int)columnHeight_30, woodTravi_30x150);
		
		// trave destra
		x_c = (int)  (ScreenHandler.gameScreenWidth * 2f + helpBallRadius * 1.2f);
		Level.createSingleColumn(gameWorld, x_c, y_c, 
						(int)columnWidth_150, (int)columnHeight_30, woodTravi_30x150);
		
		// i target
		x_c    =  (int)   (ScreenHandler.gameScreenWidth * 2f + helpBallRadius * 1.2f) -
				targetRadius_X * 2;
		// This is one beam height above the beams. The two targets are placed 2 * targetRadius_X
		// to either side of the joint, and each addTarget call subtracts one more radius from y.
		y_c    =  (int)  y_c - columnHeight_30;
		
		// si toglie il raggio
		addTarget(gameWorld, x_c, y_c - targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;
		
		// un altro target
		x_c = x_c + targetRadius_X * 4;
		
		addTarget(gameWorld, x_c, y_c - targetRadius_Y, targetRadius_Y, target30x30);
		targetNum++;
		
		// palla di aiuto in alto
		x_c  =  (int)   (ScreenHandler.gameScreenWidth * 1.75f + helpBallRadius
							);
		// This y is the upper row's height. The ball's centre is placed one radius above it and
		// one radius to the right of the row's left edge at 1.75 widths.
		y_c  =  (int)   (GameWorld.groundLevel 
				- ScreenHandler.gameScreenHeight * 2.25f + helpBallRadius * 2.5f + groundHor_height);
		
		Level.createHelpBall(gameWorld, x_c, y_c - helpBallRadius, helpBallRadius, blueBall60x60);
		
		// un terzo target in alto
		x_c = (int)   (ScreenHandler.gameScreenWidth * 2f + helpBallRadius * 2.4f +
				targetRadius_X / 4);
		
		// si toglie il raggio
		addTarget(gameWorld, x_c, y_c - targetRadius_Y, targetRadius_Y, target30x30);
		
		// The third target reuses the help ball's y. Its x, 2 widths plus 2.4 radii, is the left
		// edge of the upper row's second piece, shifted by a quarter of targetRadius_X.
		targetNum++;
		
		////////
		
		GameInfo.totTarget = targetNum;
		
		// totTarget is 3 after the three addTarget calls. The listener and text are set only on
		// the first call, so later resets leave the message alone.
		if(isTheFirst){		
			// messaggio per utente
			createMessageForUser();
		}
		
	}
		
}
