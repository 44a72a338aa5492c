/*
 * Sets up one level through the Level hooks: initializeFionda loads the bitmaps, sets the camera
 * values and lays a tall wall, ledges, two triangles and a floor, and resetWorldObject adds a
 * helper ball and one target, then sets GameInfo.totTarget. The triangle and ball bitmaps are
 * instance fields that createUsedBitmap fills and reset clears. The helper ball is placed on the
 * shelf laid in initializeFionda, so a change to one method must be matched in the other.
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

public class Level_0039 extends Level {
	/**
	 * Side length in pixels of both triangle bitmaps and both triangle bodies. It is taken once,
	 * when the object is built, so GameInfo.screenWidth must already be set; with a screen width
	 * of 1000 it is (int)117.096 = 117.
	 */
	public int 
	triangleLength = (int)(0.11709602f*GameInfo.screenWidth);
	public Bitmap[]
			triangleUpDx, triangleUpSx,
			blueBall60x60;
	/**
	 * Drops each bitmap reference and then the array itself. The null checks let this run before
	 * createUsedBitmap, or twice in a row, without a NullPointerException.
	 */
	@Override
	public void reset() {
		if (blueBall60x60 != null) {
			for (int i = 0; i < blueBall60x60.length; i++) {
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
		}
		if (triangleUpSx != null) {
			for (int i = 0; i < triangleUpSx.length; i++) {
				triangleUpSx[i] = null;
			}
			triangleUpSx = null;
		}
		if (triangleUpDx != null) {
			for (int i = 0; i < triangleUpDx.length; i++) {
				triangleUpDx[i] = null;
			}
			triangleUpDx = null;
		}
	}
	
	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);
		
		// Must come before the triangle calls below, which pass triangleUpDx and triangleUpSx and
		// would otherwise get null.
		createUsedBitmap();
		initializeCloudsPos();
		numLevel = 56;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
		cameraTarget.y = (0.000000f*GameInfo.screenHeight);
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = (ScreenHandler.gameScreenWidth);
		cameraTargetTranslation.y = (0f);
		cameraMaximumScale = 0.25f;

		int[] start = new int[2];
		start[0] = (int)DrawInputHandler.x_bullet;
		start[1] = (int)DrawInputHandler.y_bullet;
		int[] targetPoint = new int[2];
		targetPoint[0] = (int)cameraTarget.x;
		targetPoint[1] = (int)cameraTarget.y;
		
		distance = Geometry.getLineLength(start, targetPoint);
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		// With a gameScreenWidth of 800 this gives 0.33 * 800 = 264.
		ScreenHandler.transConst3 =  scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		int startX = (int) (2.25f*ScreenHandler.gameScreenWidth);
		int startY = (int) (GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight)+OVERLAP_OFFSET*4*2;
		int width = groundVert_width;
		int height = (int) (2f*ScreenHandler.gameScreenHeight);

		// create the object
		Level.createVerticalGrounds(world, startX, startY, width, height, groundVerticalImages_div_4, 2*(int)4);

		startX = (int) (2.25f*ScreenHandler.gameScreenWidth);
		startY = (int) (GameWorld.groundLevel-2*ScreenHandler.gameScreenHeight)+OVERLAP_OFFSET*4*2-groundHor_height;
		width = ScreenHandler.gameScreenWidth/2;
		height = groundHor_height;

		// create the object
		Level.createHorizontalGrounds(world, startX, startY, width, height, groundHorizontalImages_div_4, (int)2);
		
		
		Vec2 tmpPoint = new Vec2();
		
		// startX and width still hold the ledge values, so x is 2.25 screens plus one screen; with
		// a gameScreenWidth of 800 that is 1800 + 2*400 = 2600. Both triangle calls must stay
		// above the reassignments that follow.
		tmpPoint.x = startX+width*2;
		tmpPoint.y = (int) (GameWorld.groundLevel-1.5f*ScreenHandler.gameScreenHeight);
		Level.createStaticTriangleUpDx(world, tmpPoint, triangleLength, triangleUpDx);
		tmpPoint.x = startX+groundHor_height;
		tmpPoint.y = (int) GameWorld.groundLevel;
		Level.createStaticTriangleUpSx(world, tmpPoint, triangleLength, triangleUpSx);
		
		// Shelf one screen height above the floor. resetWorldObject puts the helper ball on it
		// using the same 2.5-screen x and the same height.
		startX = (int) (2.5f*ScreenHandler.gameScreenWidth);
		startY = (int) (GameWorld.groundLevel-1*ScreenHandler.gameScreenHeight);
		width = (int) (0.75f*ScreenHandler.gameScreenWidth);
		height = groundHor_height;

		// create the object
		Level.createHorizontalGrounds(world, startX, startY, width, height, groundHorizontalImages_div_4, (int)3);
		
		startX = (int) (3f*ScreenHandler.gameScreenWidth);
		// Short platform over the target, raised three target radii plus its own thickness off the
		// floor.
		startY = (int) (GameWorld.groundLevel-targetRadius_Y*3)-groundHor_height;
		width = ScreenHandler.gameScreenWidth/4;
		height = groundHor_height;

		// create the object
		Level.createHorizontalGrounds(world, startX, startY, width, height, groundHorizontalImages_div_4, (int)1);

		startX = (int) (2.25f*ScreenHandler.gameScreenWidth);
		startY = (int) (GameWorld.groundLevel);
		width = (int) (1.75f*ScreenHandler.gameScreenWidth);
		height = groundHor_height;

		// create the object
		Level.createHorizontalGrounds(world, startX, startY, width, height, groundHorizontalImages_div_4, (int)7);
	}

	@Override
	public void createUsedBitmap() {
		blueBall60x60 = Level.createArrayOfScaledBitmap(R.drawable.blueball1, Level.helpBallRadius*2, Level.helpBallRadius*2);
		triangleUpSx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
		triangleUpDx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);
	}

	/**
	 * Sets the level text and a click handler on the message layout. One click hides the message,
	 * counts the click and starts the level visualization.
	 */
	public void createMessageForUser() {
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// close the view
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				numberInfoClicks++;

				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});

		// set the message for the level to solve
        
        String messageToShow = GameInfo.mContext.getResources().getString(R.string.Level_039_mess_1);
        
		GameViewHandler.setText(messageToShow, Game.levelMessageViewHandler);
	}

	@Override
	public void resetWorldObject(GameWorld world, boolean createMessageForUser) {
		int targetIndex = 0;
		
		int startX, startY;
		
		// ******************************
		// helper balls
		// ******************************
		startX = (int) (2.5f*ScreenHandler.gameScreenWidth)+Level.helpBallRadius;
		startY = (int) (GameWorld.groundLevel-1f*ScreenHandler.gameScreenHeight);
		
		// startX adds the radius so the ball's left edge meets the shelf start, and lifting y by
		// the radius rests the ball on the shelf top.
		Level.createHelpBall(world, startX, startY-Level.helpBallRadius, Level.helpBallRadius, blueBall60x60);
		
		startX = (int) (3.0f*ScreenHandler.gameScreenWidth);
		startY = GameWorld.groundLevel;		
    	// The target rests on the floor under the short platform, with its centre one
    	// targetRadius_Y above groundLevel.
    	addTarget(world, startX, startY-targetRadius_Y, targetRadius_Y, target30x30);
    	
    	// targetIndex is never incremented in this level, so the +1 stands for the single target added
    	// above.
    	GameInfo.totTarget=targetIndex+1;
    	
    	if(createMessageForUser) {
    		createMessageForUser();
    	}
	}

}
