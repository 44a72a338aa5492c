/*
 * Builds one level whose help balls sit on a stack of short shelves and whose single target rests
 * on a low floor under a raised slab. initializeFionda sets the camera fields and lays out every
 * static piece; resetWorldObject places one large and six small help balls, then the target. The
 * balls' coordinates repeat the shelf formulas, so a shelf change needs the matching ball change.
 * createUsedBitmap has to run before resetWorldObject, since reset nulls blueBall60x60 and
 * blueBall25x25, which the balls use.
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

public class Level_0067 extends Level {
	
	public  Bitmap[] blueBall60x60;
	public  Bitmap[] blueBall25x25;
	
	public  Bitmap[] triangleUpSx;
    /**
     * Side length in pixels for the triangle bitmap and shape, e.g. screenWidth 1000 gives 117.
     */
    public int triangleLength = (int)(0.11709602f * GameInfo.screenWidth);

	
	@Override
	public void reset() {
		// Arrays are null-checked first, so reset is harmless when no bitmaps were made.
		int i;
		
		if (blueBall60x60 != null) {
			for (i=0;i<blueBall60x60.length;i++) {
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
		}
		if (blueBall25x25 != null) {
			for (i=0;i<blueBall25x25.length;i++) {
				blueBall25x25[i] = null;
			}
			blueBall25x25 = null;
		}
		if (triangleUpSx != null) {
			for (i=0;i<triangleUpSx.length;i++) {
				triangleUpSx[i] = null;
			}
			triangleUpSx = null;
		}
	}

	@Override
	public void initializeFionda(GameWorld gameWorld) {
		int xBic,yBic,widthBic,heightBic,numGrounds;
		super.initializeFionda(gameWorld);
		createUsedBitmap();
		initializeCloudsPos();
		
		// The high score is looked up by numLevel, not by the class name.
		numLevel = 59;
		highScore = getHighScore(numLevel);
	
		cameraTarget = new Vec2();  
		cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
		cameraTarget.y = 0.0f * GameInfo.screenHeight;

		scaleThatFillAllTargets = 0.33f; 
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		
		cameraMaximumScale = 0.25F;
		
		// Pixel distance from the bullet's start to the camera target, with each coordinate cast
		// to int.
		distance = Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,(int)DrawInputHandler.y_bullet},new int[]{(int)cameraTarget.x,(int)cameraTarget.y});

		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;        

		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth + 1.75f*ScreenHandler.gameScreenWidth);
		// The first shelf's top is 2.3 large-ball radii below the lower shelf's top, a little more
		// than the large ball's diameter, and the large help ball is placed on it.
		yBic = (int)(GameWorld.groundLevel  - ScreenHandler.gameScreenHeight + helpBallRadius*2.3f) - groundHor_height;
		widthBic = GameInfo.screenWidth / 4;
		heightBic = groundHor_height;
		numGrounds = 1;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);
		
		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth + 1.75f*ScreenHandler.gameScreenWidth);
		// Lowest small-ball shelf; resetWorldObject uses the same y for its first pair of balls.
		yBic = (int)(GameWorld.groundLevel  - ScreenHandler.gameScreenHeight) - groundHor_height*2;
		widthBic = GameInfo.screenWidth / 4;
		heightBic = groundHor_height;
		numGrounds = 1;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);
		
		// Each higher shelf moves up by its own height plus 2.5 small-ball radii, leaving half a
		// radius of room above a ball with diameter 2 radii.
		yBic -= (heightBic+2.5f*helpBallRadius_2);
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);
		
		yBic -= (heightBic+2.5f*helpBallRadius_2);
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);
		
		// The top shelf is twice as wide and made of 2 pieces; no balls are placed on it.
		yBic -= (heightBic+2.5f*helpBallRadius_2);
		widthBic = GameInfo.screenWidth / 2;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,2);
		// The wall's right edge is 2.25 screen widths less 2 OVERLAP_OFFSET; yBic still holds the
		// top shelf's y, so the wall starts at that shelf.
		xBic = (int)(2.25f*ScreenHandler.gameScreenWidth - groundVert_width);
		xBic -= 4*OVERLAP_OFFSET/2;
		widthBic = groundVert_width;
		heightBic = ScreenHandler.gameScreenHeight ;
		numGrounds = 4;
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		                 groundVerticalImages_div_4,numGrounds);
		
		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth  + 1.75f*ScreenHandler.gameScreenWidth);
		xBic += groundVert_width;
		// Floor level for the lower part of the level, half a screen height above groundLevel.
		yBic = (int)(GameWorld.groundLevel - 0.5f*ScreenHandler.gameScreenHeight);
		widthBic = GameInfo.screenWidth / 4;
		heightBic = groundHor_height;
		numGrounds = 1;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);		
		//triangulo
		Vec2 topLeft = new Vec2(ScreenHandler.gameScreenWidth*2.0f,yBic);
		createStaticTriangleUpSx(gameWorld,topLeft,triangleLength,triangleUpSx);
		xBic = (int)(ScreenHandler.gameScreenWidth*2.0f + groundVert_width);
		widthBic = groundVert_width;
		// Two quarter-height walls hang down from the floor line; the second one sits
		// screenWidth/4 further right, less one wall width.
		heightBic = ScreenHandler.gameScreenHeight / 4;
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                groundVerticalImages_div_4,1);
		
		xBic += GameInfo.screenWidth / 4 - groundVert_width;
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                groundVerticalImages_div_4,1);
		// The long floor starts just right of the second wall.
		xBic += groundVert_width ;
		yBic = (int)(GameWorld.groundLevel - 0.5f*ScreenHandler.gameScreenHeight);
		widthBic = (int)(GameInfo.screenWidth*1.5f);
		heightBic = groundHor_height;
		numGrounds = 6;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);		
		
		// A ceiling is set screenWidth/8 further left, 2.3 large-ball radii above the floor, so
		// the gap fits the large ball with a little margin.
		xBic -= GameInfo.screenWidth / 8;
		yBic -= groundHor_height + helpBallRadius*2.3f;
		widthBic = GameInfo.screenWidth;
		numGrounds = 4;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);
		
		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth + 3.0f*ScreenHandler.gameScreenWidth);
		yBic = (int)(GameWorld.groundLevel - 0.5f*ScreenHandler.gameScreenHeight);
		// The slab at 3 screen widths is 2.5 target radii above the floor, roofing the target
		// placed below it.
		yBic -= groundHor_height + targetRadius_Y*2.5f;
		widthBic = GameInfo.screenWidth / 4;
		heightBic = groundHor_height;
		numGrounds = 1;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);
		
		xBic = (int)(0.0f*ScreenHandler.gameScreenWidth + 2.0f*ScreenHandler.gameScreenWidth);
		xBic += groundVert_width ;
		yBic = (int)(GameWorld.groundLevel - 0.5f*ScreenHandler.gameScreenHeight);
		// A shelf a quarter screen height lower joins the bottoms of the two short walls.
		yBic += ScreenHandler.gameScreenHeight/4;
		
		widthBic = GameInfo.screenWidth / 4;
		heightBic = groundHor_height;
		numGrounds = 1;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
                		         groundHorizontalImages_div_4,numGrounds);		
		
		
	}

	@Override
	public void createUsedBitmap() {
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1,helpBallRadius*2, helpBallRadius*2);
		blueBall25x25 = createArrayOfScaledBitmap(R.drawable.blueball1,helpBallRadius_2*2, helpBallRadius_2*2);
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
	}

	public void createMessageForUser() {
		
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);	
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});		
		String mess = GameInfo.mContext.getResources().getString(R.string.Level_067_mess_1);
		GameViewHandler.setText(mess,Game.levelMessageViewHandler);
	}	
	
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean firstTime) {
		
		int targetNum = 0;
		int xObj,yObj,radius;
		
		// x of the large ball, 1.875 screen widths; its y repeats the first shelf's formula, and
		// the ball is placed one radius above it.
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 1.875f*ScreenHandler.gameScreenWidth);
		
		yObj = (int)(GameWorld.groundLevel  - ScreenHandler.gameScreenHeight + helpBallRadius*2.3f) - groundHor_height;
		radius = helpBallRadius;
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall60x60);

		// Each small-ball pair sits one and three small radii left of 2 screen widths, so the two
		// balls touch and the right one ends at that x.
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 2.0f*ScreenHandler.gameScreenWidth) - helpBallRadius_2;
		yObj = GameWorld.groundLevel  - ScreenHandler.gameScreenHeight - groundHor_height*2;
		radius = helpBallRadius_2;
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall25x25);		
		
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 2.0f*ScreenHandler.gameScreenWidth) - 3*helpBallRadius_2;
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall25x25);
		
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 2.0f*ScreenHandler.gameScreenWidth) - helpBallRadius_2;
		// The same step as between the shelves, so the second pair lands on the next shelf.
		yObj -= (groundHor_height+2.5f*helpBallRadius_2);
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall25x25);
		
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 2.0f*ScreenHandler.gameScreenWidth) - 3*helpBallRadius_2;
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall25x25);
		
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 2.0f*ScreenHandler.gameScreenWidth) - helpBallRadius_2;
		// Third pair, on the third small-ball shelf.
		yObj -= (groundHor_height+2.5f*helpBallRadius_2);
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall25x25);
		
		xObj = (int)(0.0f*ScreenHandler.gameScreenWidth + 2.0f*ScreenHandler.gameScreenWidth) - 3*helpBallRadius_2;
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall25x25);
		
		
		
		// The target stands on the floor at 3 screen widths, one radius above the floor line,
		// under the slab.
		xObj = 3*ScreenHandler.gameScreenWidth;
		yObj = (int)(GameWorld.groundLevel - 0.5f*ScreenHandler.gameScreenHeight);
		addTarget(gameWorld, xObj, yObj - targetRadius_Y,targetRadius_Y,target30x30);
		targetNum++;
		
		// One target is placed, so totTarget is 1.
		GameInfo.totTarget = targetNum;
		
		if (firstTime) {
			createMessageForUser();
		}
	}

}
