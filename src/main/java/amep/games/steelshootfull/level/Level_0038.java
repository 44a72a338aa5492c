/*
 * Builds another slingshot level on the shared Level base. initializeFionda sets the level number,
 * high score and camera values, then stacks groups of horizontal ground strips and places one rock
 * triangle. resetWorldObject adds one help ball and one target whose positions repeat the
 * expressions of particular strips. createUsedBitmap must run first, because the triangle and help
 * ball draw from its bitmap arrays; reset clears them. When set_player is true,
 * createMessageForUser shows a panel whose click hides it and starts the level view.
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

public class Level_0038 extends Level {
	
	public Bitmap[] blueBall60x60;
	public Bitmap[] triangleAltoSx;
	
	/**
	 * Sets the triangle size, the group 1 middle strip's y and the help ball's y in
	 * resetWorldObject, so changing it moves all three.
	 */
	public int triangleLength = (int)(0.1756440281030445f * GameInfo.screenWidth);	
		
	@Override
	public void reset(){
		// Slots are nulled before the array so no Bitmap stays referenced. The null checks make a
		// repeated or early reset harmless.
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
		
		// Needed before the ground block, since createStaticTriangleUpSx at the end receives
		// triangleAltoSx.
		createUsedBitmap();
		
		initializeCloudsPos();
						
	    // Numero del Level
	    numLevel = 47;
	    
	    // Depends on numLevel being assigned just above.
	    highScore = getHighScore(numLevel);
	    
	    cameraTarget = new Vec2();
	    cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
	    cameraTarget.y = 0.0f * GameInfo.screenHeight;
	    
	    scaleThatFillAllTargets = 0.33f;
	    
	    cameraTargetTranslation = new Vec2();
	    cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		
		cameraMaximumScale = 0.25f;
	    
		// Distance from the bullet start point to cameraTarget, with both points truncated to int
		// first.
		distance = Geometry.getLineLength(
				new int[] {(int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet},
				new int[] {(int)cameraTarget.x, (int)cameraTarget.y});
    					
		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		
		// For example, a game screen 800 pixels wide times 0.33 gives 264.
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
	    	    	    
	    /* Start Level Sassi (con muri e pendenze)*/
	    {
	    	/* Start Ground Level */
	    	
	    	// ***** group 1
		    int x_hGr1 = (int)(1.5f * ScreenHandler.gameScreenWidth);
		    // Group 1: a half-width strip at groundLevel, a quarter-width strip triangleLength
		    // less, and a half-width strip a further 2.2 help-ball radii plus one strip height
		    // less.
		    createHorizontalGrounds(gameWorld, x_hGr1, GameWorld.groundLevel, ScreenHandler.gameScreenWidth / 2, groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, x_hGr1, GameWorld.groundLevel - triangleLength, ScreenHandler.gameScreenWidth / 4, groundHor_height, groundHorizontalImages_div_4, 1);
		    createHorizontalGrounds(gameWorld, x_hGr1, (int)(GameWorld.groundLevel - triangleLength - helpBallRadius * 2.2f - groundHor_height), ScreenHandler.gameScreenWidth / 2, groundHor_height, groundHorizontalImages_div_4, 2);
	    	
		    // ***** group 2
		    int x_hGr2 = (int)(2 * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2;
		    // Four strips, each one groundHor_height less than the last, start 2.3 help-ball radii
		    // from groundLevel. With radius 30, that gap is 69 against a ball diameter of 60.
		    createHorizontalGrounds(gameWorld, x_hGr2, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - groundHor_height), (int)(GameInfo.screenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, x_hGr2, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - (groundHor_height * 2)), (int)(GameInfo.screenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, x_hGr2, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - (groundHor_height * 3)), (int)(GameInfo.screenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, x_hGr2, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - (groundHor_height * 4)), (int)(GameInfo.screenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    
		    // ***** group 3		    
		    createHorizontalGrounds(gameWorld, (int)(2 * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2, GameWorld.groundLevel, (int)(ScreenHandler.gameScreenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, (int)(2.5f * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2, ScreenHandler.gameScreenHeight, (int)(ScreenHandler.gameScreenWidth / 4), groundHor_height, groundHorizontalImages_div_4, 1);
		    
		    // ***** group 4
		    int x_hGr4 = (int)(2.5f * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2 + (bullet_normal_radius * 3);
		    // Same four-strip stack as group 2, at the same heights.
		    createHorizontalGrounds(gameWorld, x_hGr4, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - groundHor_height), (int)(ScreenHandler.gameScreenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, x_hGr4, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - (groundHor_height * 2)), (int)(ScreenHandler.gameScreenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, x_hGr4, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - (groundHor_height * 3)), (int)(ScreenHandler.gameScreenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    createHorizontalGrounds(gameWorld, x_hGr4, (int)(GameWorld.groundLevel - (helpBallRadius * 2.3f) - (groundHor_height * 4)), (int)(ScreenHandler.gameScreenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		
		    // ***** group 5
		    int x_hGr5 = (int)(2.5f * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2 + (bullet_normal_radius * 5);
		    createHorizontalGrounds(gameWorld, x_hGr5, GameWorld.groundLevel, (int)(ScreenHandler.gameScreenWidth / 2), groundHor_height, groundHorizontalImages_div_4, 2);
		    // x_hGr5 less another OVERLAP_OFFSET * 2. This run spans 1.25 game-screen widths in 5
		    // pieces, one per quarter width.
		    int x_hGr6 = (int)(2.5f * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2 + (bullet_normal_radius * 5) - OVERLAP_OFFSET * 2;
		    createHorizontalGrounds(gameWorld, x_hGr6, GameWorld.groundLevel, (int)(1.25f * ScreenHandler.gameScreenWidth), groundHor_height, groundHorizontalImages_div_4, 5);
		    
		    // ***** group 6
		    int x_hGr7 = (int)(2.5f * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2 + (bullet_normal_radius * 3) + (ScreenHandler.gameScreenWidth / 2) - OVERLAP_OFFSET * 2;
		    // Three target radii plus one strip height less than groundLevel.
		    int y_hGr7 = GameWorld.groundLevel - (3 * targetRadius_Y) - groundHor_height;
		    createHorizontalGrounds(gameWorld, x_hGr7, y_hGr7, ScreenHandler.gameScreenWidth / 4, groundHor_height, groundHorizontalImages_div_4, 1);
		    
		    Vec2 triPos_2 = new Vec2();
	    	triPos_2.x = 1.75f * ScreenHandler.gameScreenWidth;
	    	triPos_2.y = GameWorld.groundLevel;
	    	createStaticTriangleUpSx(gameWorld, triPos_2, triangleLength, triangleAltoSx);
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
	    // Setting the listener replaces any earlier one on the layout. Each click hides the
	    // message view, raises numberInfoClicks and starts the level visualization with 2500 and
	    // 2500.
	    Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Nascondo RelLayout --> Contenitore TextView
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);				
				numberInfoClicks ++;
				
				// Qui serve far partire il match
				ScreenHandler.startLevelVisualization(2500,2500);
			}
	    });
	    
	    String mess = GameInfo.mContext.getResources().getString(R.string.Level_038_mess_1); 
	    GameViewHandler.setText(mess,Game.levelMessageViewHandler);                
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld,boolean set_player) {
		
		int numberOfTargets = 0;
		
		int x = (int)(1.5f * ScreenHandler.gameScreenWidth);
		int y = GameWorld.groundLevel - triangleLength;
		// Uses y = groundLevel - triangleLength, the group 1 middle strip's y. The ball is shifted
		// one radius right of x and centred one radius less than y.
		Level.createHelpBall(gameWorld, x + helpBallRadius , y - helpBallRadius, helpBallRadius, blueBall60x60);
		
		// Ultimo gruppo con target
		x = (int)(2.5f * ScreenHandler.gameScreenWidth) - OVERLAP_OFFSET * 2 + (bullet_normal_radius * 3) + (ScreenHandler.gameScreenWidth / 2) - OVERLAP_OFFSET * 2 - targetRadius_X;
		y = GameWorld.groundLevel;
	    // The target's centre is one radius less than groundLevel, as with the ball above.
	    addTarget(gameWorld, x, y-targetRadius_Y,targetRadius_Y, target30x30);
	    
	    numberOfTargets ++;
	    
	    // Only one addTarget call is made, so the total is 1; the help ball is not counted.
	    GameInfo.totTarget = numberOfTargets;
		
		if (set_player) {
			createMessageForUser();
		}
	}
}
