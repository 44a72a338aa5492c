/*
 * Builds a level with two stacked ledges, one static triangle off each side and, on the lower
 * ledge, a help ball next to one target. initializeFionda creates the ball and triangle bitmaps
 * before the triangle calls that need them, and resetWorldObject reuses the ball bitmaps. On a
 * first-time reset the level also shows its message and sets up the tap that dismisses it.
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

public class Level_0083 extends Level{

	/**
	 * Computed when the instance is constructed, so GameInfo.screenWidth must already be set. It
	 * sizes both triangle bitmaps and the triangle bodies.
	 */
	public int triangleLength = (int)(0.11709602f*GameInfo.screenWidth);
	
	public Bitmap []blueBall60x60 ;
	public Bitmap []triangleUpSx;
	public Bitmap []triangleUpDx;
	
	@Override
	public void reset() {
		// Each array is checked for null separately, so reset works after a partial or repeated
		// release and leaves all three fields null.
		if(blueBall60x60 != null){
			for(int i = 0; i < blueBall60x60.length; i++){
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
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
		
		// Has to run before the triangle calls below, which pass triangleUpSx and triangleUpDx.
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 83;
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2();
		cameraTarget.x = (2.3126464f*GameInfo.screenWidth);
		cameraTarget.y = (0.0f*GameInfo.screenHeight);
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f;
		
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//ground
		// - horizontal - //
		Level.createHorizontalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*2.f), (int)(GameWorld.groundLevel-2.f*ScreenHandler.gameScreenHeight), (int)(0.5f*ScreenHandler.gameScreenWidth), groundHor_height, groundHorizontalImages_div_4, 2);
		
		// static-static-triangulars//
		Vec2 pos = new Vec2();
		// The lower ledge spans 2*gameScreenWidth to 2.5*gameScreenWidth. This triangle's x is
		// half a triangle length past the right end, for example 2558 with width 1000 and
		// triangleLength 117, and its y is one screen height past the ledge's y.
		pos.x = ((int)(2.0f*ScreenHandler.gameScreenWidth)) + (int)(0.5f*ScreenHandler.gameScreenWidth)+(int)(triangleLength/2);
		pos.y = (GameWorld.groundLevel-1.f*ScreenHandler.gameScreenHeight);
		Level.createStaticTriangleUpDx(gameWorld, pos, triangleLength, triangleUpDx);
		
		//ground 2
		// - horizontal - //
		Level.createHorizontalGrounds(gameWorld, (int)(ScreenHandler.gameScreenWidth*2.f), (int)((GameWorld.groundLevel-2.f*ScreenHandler.gameScreenHeight)-2.3*Level.helpBallRadius-groundHor_height), (int)(0.5f*ScreenHandler.gameScreenWidth), groundHor_height, groundHorizontalImages_div_4, 2);
		
		// static-static-triangulars//
		pos.x = ((int)(2.0f*ScreenHandler.gameScreenWidth))-(triangleLength);
		// The second triangle sits one triangle length left of the ledges' common x, at the lower
		// ledge's y.
		pos.y = (int)(GameWorld.groundLevel-2.f*ScreenHandler.gameScreenHeight);
		Level.createStaticTriangleUpSx(gameWorld, pos, triangleLength, triangleUpSx);
		
	}

	@Override
	public void createUsedBitmap() {
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, 2*Level.helpBallRadius, 2*Level.helpBallRadius);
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
		
		String string = GameInfo.mContext.getResources().getString(R.string.Level_083_mess_1);
		GameViewHandler.setText(string, Game.levelMessageViewHandler);
		
	}

	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean firstTime) {
		
		int numberOfTargets = 0;
			
		// The target is placed two target radii in from the lower ledge's right end at
		// 2.5*gameScreenWidth, one radius above the ledge y.
		int xTavola = (int) (2.5f*ScreenHandler.gameScreenWidth-(targetRadius_X*2));
		int yTavola = (int) (GameWorld.groundLevel-(2.0f*ScreenHandler.gameScreenHeight));
		addTarget(gameWorld, xTavola, (int) (yTavola-targetRadius_Y), targetRadius_Y, target30x30);
		numberOfTargets++;		
		// The ball goes 1.5*helpBallRadius left of the target. The upper ledge is raised by
		// 2.3*helpBallRadius+groundHor_height, which leaves 0.3*helpBallRadius more room than the
		// ball's 2*helpBallRadius diameter.
		xTavola = (int) (xTavola - (1.5f*helpBallRadius));
		Level.createHelpBall(gameWorld, xTavola, (int) (yTavola-Level.helpBallRadius), Level.helpBallRadius, blueBall60x60);
		
		// TOT
		GameInfo.totTarget = numberOfTargets;
		
		// SE PRIMA VOLTA CHIAMATA 
		if(firstTime){
			this.createMessageForUser();			
		}
		
	}

}
