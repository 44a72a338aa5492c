/*
 * Builds level 96. initializeFionda sets up the base scene, fills three bitmap arrays, and sets
 * the level number, high score and camera values. It then places three ledges, a triangle on the
 * first ledge and two walls. resetWorldObject places a large help ball on the first wall, a small
 * help ball and two targets on the first ledge's line, and shows the level message only when
 * onCreate is true. Both ball arrays and the triangle array come from createUsedBitmap, which must
 * run before objects that draw them are built; reset clears all three.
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

public class Level_0096 extends Level {

	public Bitmap[] blueBall60x60;
	/**
	 * Sized from helpBallRadius_2 in createUsedBitmap, for the smaller help ball placed in
	 * resetWorldObject.
	 */
	public Bitmap[] blueBall25x25;
	public Bitmap[] triangleUpSx;
	
	/**
	 * Computed once when the instance is built from GameInfo.screenWidth, truncated.
	 */
	public int triangleLength = (int)(GameInfo.screenWidth*0.11709602f);
	
	
	
	public Level_0096(){}
	
	@Override
	public void reset(){
		// Each array is emptied slot by slot and then dropped; the null checks make repeat calls
		// do nothing.
		if(blueBall60x60!=null){
		//brute force
			for(int i=0; i<blueBall60x60.length;i++){
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
		}
		
		if(blueBall25x25!=null){
			//brute force
				for(int i=0; i<blueBall25x25.length;i++){
					blueBall25x25[i] = null;
				}
				blueBall25x25 = null;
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
		this.numLevel = 96;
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
		// Static on ScreenHandler, read elsewhere, e.g. 0.33 × 800 = 264.
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//create game objects
		
		
		int pos_x = (int)(ScreenHandler.gameScreenWidth*1.75f);
		int pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2);
		
		// Half of GameInfo.screenWidth, not gameScreenWidth, so the ledge length follows the full
		// screen width.
		int lengthHorizontal = GameInfo.screenWidth/2;
		createHorizontalGrounds(gw , pos_x ,pos_y,lengthHorizontal, groundHor_height ,groundHorizontalImages_div_4,2);
		
		
		Vec2 positionTriangle = new Vec2();
		// The triangle is offset along x by the ledge thickness from the ledge's start and keeps
		// the ledge's y.
		positionTriangle.x = pos_x + groundHor_height;
		positionTriangle.y = pos_y;
		
		
		createStaticTriangleUpSx(gw, positionTriangle, triangleLength, triangleUpSx);
		
		
		pos_x = (int)(ScreenHandler.gameScreenWidth*1.75f);
		// Places the second ledge past the first by half a screen height, one ledge thickness and
		// 2.3 help-ball radii, so e.g. h 480, thickness 20 and radius 30 give a 329 step.
		pos_y = (int)(pos_y - ScreenHandler.gameScreenHeight*0.5f - groundHor_height - helpBallRadius*2.3f);

		
		lengthHorizontal = GameInfo.screenWidth/2;
		createHorizontalGrounds(gw , pos_x ,pos_y,lengthHorizontal, groundHor_height ,groundHorizontalImages_div_4,2);
		
		
		
		pos_x = (int)(ScreenHandler.gameScreenWidth*2.25f);
		// The third ledge sits at groundLevel − h, one screen height nearer groundLevel than the
		// first ledge.
		pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight);
		
		lengthHorizontal = GameInfo.screenWidth/2;
		createHorizontalGrounds(gw , pos_x ,pos_y,lengthHorizontal, groundHor_height ,groundHorizontalImages_div_4,2);
		
		
		
		
		pos_x = (int)(ScreenHandler.gameScreenWidth*1.75f);
		int verticalWidth = groundVert_width;
		int verticalHeight = (int)(ScreenHandler.gameScreenHeight*0.75f);
		
		// The wall spans groundLevel − 2.5h to groundLevel − 1.75h, crossing the first ledge's
		// line at groundLevel − 2h.
		pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.5f);
		
		createVerticalGrounds(gw , pos_x ,pos_y,verticalWidth, verticalHeight ,groundVerticalImages_div_4,3);
		
		
		
		// This wall stands four target radii past the third ledge's start and spans groundLevel −
		// 3.5h to groundLevel − 3h.
		pos_x = (int)(ScreenHandler.gameScreenWidth*2.25f + targetRadius_X*4);
		verticalWidth = groundVert_width;
		verticalHeight =ScreenHandler.gameScreenHeight/2;
		
		pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*3.5f);
		
		createVerticalGrounds(gw , pos_x ,pos_y,verticalWidth, verticalHeight ,groundVerticalImages_div_4,2);
		
	
		
	}
	
	@Override
	public void createUsedBitmap() {
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius*2, helpBallRadius*2);
		// Uses the same drawable as blueBall60x60, scaled to the smaller radius.
		blueBall25x25 = createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius_2*2, helpBallRadius_2*2);
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
	}
	
	public void createMessageForUser(){
		
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				Level_0096.this.numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});	

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_096_mess_1);
		//Show message
		GameViewHandler.setText(messageText, Game.levelMessageViewHandler);
		
	}

	
	@Override
	public void resetWorldObject(GameWorld gw,boolean onCreate){
		
		int targetNum=0;

		// Centres the large ball on the first wall, whose x is 1.75w and width groundVert_width.
		int pos_x = (int)(ScreenHandler.gameScreenWidth*1.75f + groundVert_width/2);
		// Same y as the wall's start, offset by the ball radius below.
		int pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.5f);
		
		createHelpBall(gw, pos_x,  pos_y - helpBallRadius, helpBallRadius, blueBall60x60);
		
		
		pos_x =(int)(ScreenHandler.gameScreenWidth*2.1f);
		pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2);

		// The small ball sits on the first ledge's line at 2.1w, between the two targets.
		createHelpBall(gw, pos_x,  pos_y - helpBallRadius_2, helpBallRadius_2, blueBall25x25);
		
		
		pos_x =(int)(ScreenHandler.gameScreenWidth*2.0f);
		pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2);

		// The first target sits at 2.0w on the first ledge's line, which spans 1.75w to 1.75w +
		// screenWidth/2.
		addTarget(gw, pos_x,  pos_y - targetRadius_Y, targetRadius_Y,target30x30);
		// Post-increment here plus the pre-increment below leaves totTarget at 2, one per
		// addTarget call.
		targetNum++;
		pos_x =(int)(ScreenHandler.gameScreenWidth*2.2f);
		pos_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2);

		addTarget(gw, pos_x,  pos_y - targetRadius_Y, targetRadius_Y,target30x30);
		
		GameInfo.totTarget = ++targetNum;
		
		// Only the onCreate call shows the message; resets that pass false skip it.
		if(onCreate==true){
			// Write Message: first execution
			createMessageForUser();
		}
	}
	
}
