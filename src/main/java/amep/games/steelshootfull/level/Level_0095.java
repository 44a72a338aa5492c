/*
 * Builds level 95. initializeFionda sets up the base scene, fills the bitmap arrays, sets the
 * level number, high score and camera values, and then lays out the terrain: a short ledge, five
 * triangles stepping away from its end, and one wall placed above the ledge. resetWorldObject puts
 * the help ball and one target on that ledge and, only when onCreate is true, shows the level
 * message. blueBall60x60 and triangleUpSx come from createUsedBitmap, so it has to run before
 * objects that draw them are made, and reset clears them.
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

public class Level_0095 extends Level {

	public Bitmap[] blueBall60x60;
	public Bitmap[] triangleUpSx;
	
	/**
	 * Read at construction from GameInfo.screenWidth and truncated; it gives both the triangle
	 * size and the diagonal step between triangles.
	 */
	public int triangleLength = (int)(GameInfo.screenWidth*0.11709602f);
	
	
	
	public Level_0095(){}
	
	@Override
	public void reset(){
		// Clears each slot and then the reference; the null checks leave a repeated call without
		// effect.
		if(blueBall60x60!=null){
		//brute force
			for(int i=0; i<blueBall60x60.length;i++){
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
		}
		
		
		if(triangleUpSx!=null){
			//brute force
				for(int i=0; i<triangleUpSx.length;i++){
					triangleUpSx[i] = null;
				}
				triangleUpSx = null;
		}
		
		
	}
	
	@Override
	public void initializeFionda(GameWorld gw){
		
		// Create ground, sky, catapult
		super.initializeFionda(gw);
		
		// Create all Bitmaps necessary during this level
		createUsedBitmap();
		
		// Create clouds background positions
		initializeCloudsPos();
		
		// Set num of level, highscore
		this.numLevel = 95;
		this.highScore = getHighScore(this.numLevel);

		// Set target position, scale factors..
		cameraTarget = new Vec2();
		cameraTarget.x = GameInfo.screenWidth*2.3126464f;
		cameraTarget.y = GameInfo.screenHeight*0.0f;
		scaleThatFillAllTargets = 0.33f;
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f; 
			  
		// Pre-compute distance from Camera Target
		distance = Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet, (int)DrawInputHandler.y_bullet}, new int[]{(int)cameraTarget.x, (int)cameraTarget.y});
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL; 
		// Static value shared through ScreenHandler, e.g. 0.33 × 800 = 264.
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//create game objects
		
		int pos_x = (int)(ScreenHandler.gameScreenWidth*1.5f);
		// This y is reused by resetWorldObject for the help ball and target, which sit on this
		// ledge.
		int pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.5f);
		
		int lengthHorizontal = ScreenHandler.gameScreenWidth/4;
		createHorizontalGrounds(gw , pos_x ,pos_y,lengthHorizontal, groundHor_height ,groundHorizontalImages_div_4,1);
		
		
		Vec2 positionTriangle = new Vec2();
		positionTriangle.x = pos_x + lengthHorizontal;
		// The first triangle starts at the ledge's far end, one triangleLength along y from the
		// ledge.
		positionTriangle.y = pos_y + triangleLength;
		
		
		createStaticTriangleUpSx(gw, positionTriangle, triangleLength, triangleUpSx);
		
		// Each step moves one triangleLength in both x and y, so the five triangles form a
		// diagonal run; with a ledge of 200 and a length of 90 they sit at x0+200, +290, +380,
		// +470 and +560.
		positionTriangle.x += triangleLength;
		positionTriangle.y += triangleLength;
			
		createStaticTriangleUpSx(gw, positionTriangle, triangleLength, triangleUpSx);
			
		positionTriangle.x += triangleLength;
		positionTriangle.y += triangleLength;
			
		createStaticTriangleUpSx(gw, positionTriangle, triangleLength, triangleUpSx);
		
		positionTriangle.x += triangleLength;
		positionTriangle.y += triangleLength;
			
		createStaticTriangleUpSx(gw, positionTriangle, triangleLength, triangleUpSx);	
		
		positionTriangle.x += triangleLength;
		positionTriangle.y += triangleLength;
			
		createStaticTriangleUpSx(gw, positionTriangle, triangleLength, triangleUpSx);
		
		
		pos_x = (int)(ScreenHandler.gameScreenWidth*1.5f);
		// The variable is reused as the wall's height, one game screen height.
		lengthHorizontal = ScreenHandler.gameScreenHeight;
		
		int verticalWidth = groundVert_width;
		
		// The wall then ends at groundLevel − 2.5h − 2.3·radius, leaving a gap of 2.3 help-ball
		// radii to the ledge line, 0.3 radius more than the ball's diameter.
		pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*3.5f - helpBallRadius*2.3f) ;
		
		createVerticalGrounds(gw , pos_x ,pos_y,verticalWidth, lengthHorizontal ,groundVerticalImages_div_4,4);
		
	}
	
	@Override
	public void createUsedBitmap() {
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius*2, helpBallRadius*2);
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
	}
	
	public void createMessageForUser(){
		
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				Level_0095.this.numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});	

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_095_mess_1);
		//Show message
		GameViewHandler.setText(messageText, Game.levelMessageViewHandler);
		
	}

	
	@Override
	public void resetWorldObject(GameWorld gw,boolean onCreate){
		
		int targetNum=0;

		// Starts one radius in from the ledge's start, which is also the wall's x.
		int pos_x = (int)(ScreenHandler.gameScreenWidth*1.5f) + helpBallRadius;
		int pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.5f);
		
		createHelpBall(gw, pos_x,  pos_y - helpBallRadius, helpBallRadius, blueBall60x60);

		// Moves the target 2.2 radii past the ball, e.g. a radius of 30 adds 66.
		pos_x = (int)(pos_x + helpBallRadius*2.2f);
		
		addTarget(gw, pos_x,  pos_y - targetRadius_Y, targetRadius_Y,target30x30);
		
		
		// Pre-increment yields 1 for the single target.
		GameInfo.totTarget = ++targetNum;
		
		// Only the first build shows the message; later resets skip it.
		if(onCreate==true){
			// Write Message: first execution
			createMessageForUser();
		}
	}
	
}
