/*
 * Builds a level with a small ledge, a wall above it and four static triangles in a zigzag below,
 * then puts a small help ball and one target side by side on the ledge. initializeFionda creates
 * the triangle and ball bitmaps before it builds the triangles that need them, and
 * resetWorldObject reuses the ball bitmaps. On a first-time reset the level also shows its message
 * and sets up the tap that dismisses it.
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

public class Level_0081 extends Level{

	/**
	 * Computed when the instance is constructed, so GameInfo.screenWidth must already be set. The
	 * same value sizes both triangle bitmaps and the triangle bodies.
	 */
	public int triangleLength = (int)(0.11709602f*GameInfo.screenWidth);
	
	/**
	 * Ball frames sized from helpBallRadius_2, the same radius resetWorldObject gives the help
	 * ball.
	 */
	public Bitmap []blueBall25x25 ;
	public Bitmap []triangleUpSx;
	public Bitmap []triangleUpDx;
	
	@Override
	public void reset() {
		// Each array is checked for null separately, so reset works after a partial or repeated
		// release and leaves all three fields null.
		if(blueBall25x25 != null){
			for(int i = 0; i < blueBall25x25.length; i++){
				blueBall25x25[i] = null;
			}
			blueBall25x25 = null;
		}	
		if(triangleUpSx != null){
			for(int i = 0; i < triangleUpSx.length; i++){
				triangleUpSx[i] = null;
			}
			triangleUpSx = null;
		}	if(triangleUpDx != null){
			for(int i = 0; i < triangleUpDx.length; i++){
				triangleUpDx[i] = null;
			}
			triangleUpDx = null;
		}	
	}

	@Override
	public void initializeFionda(GameWorld gameWorld) {
		super.initializeFionda(gameWorld);
		
		// Has to come before the triangle calls below, which pass triangleUpSx and triangleUpDx.
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 81;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = (2.3126464f*GameInfo.screenWidth);
		cameraTarget.y = (0.0f*GameInfo.screenHeight);
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f;
		
		// Uses the cameraTarget set just above, so those lines must stay first.
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//ground
		// - horizontal - //
		Level.createHorizontalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*2.25f), (int)(GameWorld.groundLevel-2.f*ScreenHandler.gameScreenHeight), (int)(0.25f*ScreenHandler.gameScreenWidth), groundHor_height, groundHorizontalImages_div_4, 1);
		
		// - vertical - //
		Level.createVerticalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*2.25f), (int)(((int)(GameWorld.groundLevel-2.f*ScreenHandler.gameScreenHeight))-(targetRadius_Y*2+0.75f*ScreenHandler.gameScreenHeight)), groundVert_width, (int)(0.75f*ScreenHandler.gameScreenHeight), groundVerticalImages_div_4, 3);
		
		// static-static-triangulars//
		Vec2 pos = new Vec2();
		// The four triangles alternate between Sx at 2.5*gameScreenWidth and Dx 1.1*triangleLength
		// to its right, each step adding 0.35*gameScreenHeight to y. With width 1000 and
		// triangleLength 117, x runs 2500, 2628.7, 2500, 2628.7.
		pos.x = (int)(2.5f*ScreenHandler.gameScreenWidth);
		// Starts two ground thicknesses plus one triangle length past the ledge's y value.
		pos.y = (int)(GameWorld.groundLevel-(2.f*ScreenHandler.gameScreenHeight))+(2*groundHor_height)+(triangleLength);
		Level.createStaticTriangleUpSx(gameWorld, pos, triangleLength, triangleUpSx);
		pos.x = pos.x + 1.1f*triangleLength;
		pos.y = pos.y + 0.35f*ScreenHandler.gameScreenHeight;
		Level.createStaticTriangleUpDx(gameWorld, pos, triangleLength, triangleUpDx);
		pos.x = pos.x  - 1.1f*triangleLength;
		pos.y = pos.y + 0.35f*ScreenHandler.gameScreenHeight;
		Level.createStaticTriangleUpSx(gameWorld, pos, triangleLength, triangleUpSx);
		pos.x = pos.x + 1.1f*triangleLength;
		pos.y = pos.y + 0.35f*ScreenHandler.gameScreenHeight;
		Level.createStaticTriangleUpDx(gameWorld, pos, triangleLength, triangleUpDx);
		
	}

	@Override
	public void createUsedBitmap() {
		// The diameter is 2*helpBallRadius_2, so the frames match the ball created in
		// resetWorldObject.
		blueBall25x25 = createArrayOfScaledBitmap(R.drawable.blueball1, 2*Level.helpBallRadius_2, 2*Level.helpBallRadius_2);
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
		triangleUpDx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);
	
	}

	public void createMessageForUser() {
		
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap hides the message, counts itself in numberInfoClicks and then starts the
				// level view.
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});
		
		String string = GameInfo.mContext.getResources().getString(R.string.Level_081_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
		
	}

	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean firstTime) {
		
		int numberOfTargets = 0;
			
		// The ledge built in initializeFionda starts at 2.25*gameScreenWidth and is
		// 0.25*gameScreenWidth wide. The ball is placed targetRadius_X in from its left end.
		int xTavola = (int) (2.25f*ScreenHandler.gameScreenWidth)+targetRadius_X;
		int yTavola = (int) (GameWorld.groundLevel-(2.0f*ScreenHandler.gameScreenHeight));
		// Subtracting the radius from the ledge y keeps the ball resting on the ledge.
		Level.createHelpBall(gameWorld, xTavola, (int) (yTavola-Level.helpBallRadius_2), Level.helpBallRadius_2, blueBall25x25);
		
		// The target goes two target radii to the right of the ball, on the same ledge and at the
		// same y offset.
		xTavola = (int) (xTavola + 2.0f * targetRadius_X);

		addTarget(gameWorld, xTavola, (int) (yTavola-targetRadius_Y), targetRadius_Y, target30x30);
		numberOfTargets++;		
		
		// TOT
		GameInfo.totTarget = numberOfTargets;
		
		// SE PRIMA VOLTA CHIAMATA 
		if(firstTime){
			this.createMessageForUser();			
		}
		
	}

}
