/*
 * Builds one level of the slingshot game world. initializeFionda sets the level number, high score
 * and camera values, then lays fixed ground strips and one rock triangle. resetWorldObject places
 * a help ball and a single target, then records the target count. Both methods use the bitmap
 * arrays made in createUsedBitmap, so it has to run before either. reset drops those arrays again.
 * When set_player is true, createMessageForUser shows a text panel; a click on the panel hides it
 * and starts the level view.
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

public class Level_0037 extends Level {
	
	public Bitmap[] blueBall60x60;
	public Bitmap[] triangleAltoSx;
	
	/**
	 * Side of the square triangle bitmap and of the triangle body, fixed from the screen width
	 * when the object is built.
	 */
	public int triangleLength = (int)(0.1756440281030445f * GameInfo.screenWidth);	
		
	@Override
	public void reset(){
		// Each slot is cleared before the array itself, so no Bitmap stays reachable through this
		// level. The null checks let reset run before createUsedBitmap or twice in a row.
		if (blueBall60x60 != null) {
			for (int u=0; u<blueBall60x60.length; u++) {
				blueBall60x60[u] = null;
			}
			blueBall60x60 = null;
		}
		
		if (triangleAltoSx != null) {
			for (int u=0; u<triangleAltoSx.length; u++) {
				triangleAltoSx[u] = null;
			}
			triangleAltoSx = null;
		}	    	    
	}
	
	@Override
	public void initializeFionda(GameWorld gameWorld){
		super.initializeFionda(gameWorld);
		
		// Must come before the ground setup below, because createStaticTriangleUpSx receives
		// triangleAltoSx and would get null otherwise.
		createUsedBitmap();
		
		initializeCloudsPos();
						
	    // Numero del Level
	    numLevel = 44;
	    
	    // Read after numLevel is set, since the stored high score is looked up by that number.
	    highScore = getHighScore(numLevel);
	    
	    cameraTarget = new Vec2();
	    cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
	    cameraTarget.y = 0.0f * GameInfo.screenHeight;
	    
	    scaleThatFillAllTargets = 0.33f;
	    
	    cameraTargetTranslation = new Vec2();
	    cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		
		cameraMaximumScale = 0.25f;
	    
		// Straight-line length from the bullet start point to cameraTarget, with both points cut
		// to int before measuring.
		distance = Geometry.getLineLength(
				new int[] {(int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet},
				new int[] {(int)cameraTarget.x, (int)cameraTarget.y});
    					
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		
		// With scaleThatFillAllTargets at 0.33, a game screen 800 pixels wide gives transConst3 =
		// 264.
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
	    
	    // In each series of calls the last argument grows by OVERLAP_OFFSET * 4 per step: 0, then
	    // 4, then 8 times OVERLAP_OFFSET.
	    Level.createGroundLevel(gameWorld, 3, 1, groundHorizontalImages_div_4, 4, 0);
	    Level.createGroundLevel(gameWorld, 3, 2, groundHorizontalImages_div_4, 4, OVERLAP_OFFSET * 4);
	    
	    Level.createGroundLevel(gameWorld, 0, 1, groundHorizontalImages_div_4, 4, 0);
	    Level.createGroundLevel(gameWorld, 0, 2, groundHorizontalImages_div_4, 4, OVERLAP_OFFSET * 4);
	    Level.createGroundLevel(gameWorld, 0, 3, groundHorizontalImages_div_4, 4, OVERLAP_OFFSET * 4 * 2);
	    
	    
	    /* Start Ground Level */
	    int x_vGr1 = ScreenHandler.gameScreenWidth;
	    // groundLevel minus 2.5 game-screen heights, truncated, plus OVERLAP_OFFSET * 10 (4 *
	    // 2.5). For example, groundLevel 1000, height 400 and OVERLAP_OFFSET 2 give 0 + 20 = 20.
	    int y_vGr1 = (int)((int)(GameWorld.groundLevel - (2.5f * ScreenHandler.gameScreenHeight)) + (OVERLAP_OFFSET * 4 * 2.5));
	    int I_vGr1 = groundVert_width;
	    // The same 2.5-screen-height span that y_vGr1 is offset by.
	    int num_vGr1 = (int)(2.5f * ScreenHandler.gameScreenHeight);
	    
	    int x_hGr1 = ScreenHandler.gameScreenWidth;
	    // One groundHor_height less than y_vGr1. resetWorldObject rebuilds this exact expression
	    // to place the first help ball, so both must change together.
	    int y_hGr1 = (int)((int)(GameWorld.groundLevel - (2.5f * ScreenHandler.gameScreenHeight)) + (OVERLAP_OFFSET * 4 * 2.5) - groundHor_height);
	    int I_hGr1 = (int)(0.75f * ScreenHandler.gameScreenWidth);
	    // In each horizontal run in this method the piece count equals the width in quarter
	    // game-screen widths: 0.75 of the width takes 3 pieces, a full width 4 and a quarter width
	    // 1.
	    int num_hGr1 = 3;
	    
	    
	    // (step1 - primo ground da sx - padre)
	    Level.createVerticalGrounds(gameWorld, x_vGr1, y_vGr1, I_vGr1, num_vGr1, groundVerticalImages_div_4, 10);
	    Level.createHorizontalGrounds(gameWorld, x_hGr1, y_hGr1, I_hGr1, groundHor_height, groundHorizontalImages_div_4, num_hGr1);
	    
	    // (step2 - secondo ground da sx)
	    int x_vGr2 = (int)(2 * ScreenHandler.gameScreenWidth);
	    int y_vGr2 = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
	    int I_vGr2 = ScreenHandler.gameScreenWidth;
	    // Used as the piece count of a horizontal run one game-screen width wide.
	    int num_vGr2 = 4;
	    
	    Level.createHorizontalGrounds(gameWorld, x_vGr2, y_vGr2, I_vGr2, groundHor_height, groundHorizontalImages_div_4, num_vGr2);
	    
	    // (step2 - third ground da sx)
	    int x_vGr3 = (int)(2.75f * ScreenHandler.gameScreenWidth);
	    // Three target radii plus one strip height less than groundLevel.
	    int y_vGr3 = GameWorld.groundLevel - (3 * targetRadius_Y) - groundHor_height;
	    int I_vGr3 = ScreenHandler.gameScreenWidth / 4;
	    int num_vGr3 = 1;
	    
	    Level.createHorizontalGrounds(gameWorld, x_vGr3, y_vGr3, I_vGr3, groundHor_height, groundHorizontalImages_div_4, num_vGr3);
	    
	    /* Start Level Sassi (con muri e pendenze)*/
	    {
	    	Vec2 triPos_1 = new Vec2();
	    	triPos_1.x = 1.7f * ScreenHandler.gameScreenWidth;
	    	triPos_1.y = GameWorld.groundLevel;
	    	createStaticTriangleUpSx(gameWorld, triPos_1, triangleLength, triangleAltoSx);
	    }
	}

	@Override
	public void createUsedBitmap(){
		blueBall60x60 = Level.createArrayOfScaledBitmap(
				R.drawable.blueball1, 
				2 * helpBallRadius, 
				2 * helpBallRadius);
	    
	    // Triangolo con i 45gradi a sx
	    triangleAltoSx = Level.createArrayOfScaledBitmap(
	    		R.drawable.sassi45gradialtosx, 
	    		triangleLength, 
	    		triangleLength);
	}
		
	public void createMessageForUser() {
	    // Each call replaces any listener set earlier on the layout. A click hides the message
	    // view, counts the click and starts the level visualization with 2500 and 2500.
	    Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Nascondo RelLayout --> Contenitore TextView
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);				
				numberInfoClicks ++;
				
				// Qui serve far partire il match
				ScreenHandler.startLevelVisualization(2500,2500);
			}
	    });
	    
	    String mess = GameInfo.mContext.getResources().getString(R.string.Level_037_mess_1); 
	    GameViewHandler.setText(mess,Game.levelMessageViewHandler);                
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld,boolean set_player) {
		
		int numberOfTargets = 0;
		
		int x = (int)(1.5f * ScreenHandler.gameScreenWidth);
		// Same expression as y_hGr1. As with every ball and target here, the centre is placed one
		// radius less than the given y.
		int y = (int) ((int)(GameWorld.groundLevel - (2.5f * ScreenHandler.gameScreenHeight)) + (OVERLAP_OFFSET * 4 * 2.5) - groundHor_height);
		Level.createHelpBall(gameWorld, x , y - helpBallRadius, helpBallRadius, blueBall60x60);
		
	    x = (int)(2.0f * ScreenHandler.gameScreenWidth + helpBallRadius * 0.5f);
	    // Same y as the run built with y_vGr2 in initializeFionda; the first target below uses it
	    // too.
	    y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
	    Level.createHelpBall(gameWorld, x , y - helpBallRadius, helpBallRadius, blueBall60x60);	
	    	    	    
	    x = (int) (2.0f * ScreenHandler.gameScreenWidth + 0.55035125448028673835f * GameInfo.screenWidth);
	    y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;	    	 
	    addTarget(gameWorld, x, y-targetRadius_Y,targetRadius_Y, target30x30);
	    
	    // Only addTarget calls are counted, and help balls and columns leave the total unchanged,
	    // so GameInfo.totTarget ends at 2.
	    numberOfTargets ++;

	    x = (int)(2.5f * ScreenHandler.gameScreenWidth);	    
	    y = GameWorld.groundLevel;
	    addTarget(gameWorld, x, y-targetRadius_Y,targetRadius_Y, target30x30);
	    
	    numberOfTargets ++;

	    // A destra con divisorio (per noi NON cubo)
	    x = (int)(2 * ScreenHandler.gameScreenWidth) + (int)(3.5f * targetRadius_X);
	    y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
	    Level.createSingleColumn(gameWorld, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);
	    // Each column moves from the previous one by the same fixed fraction of screen width,
	    // giving three evenly spaced columns at one y.
	    x = (int)(x + (0.14051522248243559718f * GameInfo.screenWidth)); 
	    Level.createSingleColumn(gameWorld, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);
	    x = (int)(x + (0.14051522248243559718f * GameInfo.screenWidth));
	    Level.createSingleColumn(gameWorld, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);	    
	    	    	    	    
	    GameInfo.totTarget = numberOfTargets;
		
		if (set_player) {
			createMessageForUser();
		}
	}
}
