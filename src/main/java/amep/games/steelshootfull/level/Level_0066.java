/*
 * Builds one level: createUsedBitmap scales the triangle and ball bitmaps, initializeFionda sets
 * the camera fields and lays out the static walls, ceilings and triangles, and resetWorldObject
 * places the help ball and two targets. The layout step stores helpTargetLeft1, helpTargetTop1 and
 * helpTargetTop2, which resetWorldObject reads, so initializeFionda has to run first or both
 * targets are placed from zero. reset drops the bitmap arrays, and resetWorldObject passes
 * blueBall25x25 to createHelpBall, so that array has to be rebuilt before the objects are placed
 * again.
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

public class Level_0066 extends Level {
	
	/**
	 * One side length serves as both bitmap size and triangle size, taken from the screen width:
	 * with screenWidth 1000 it is (int)117.096 = 117 pixels.
	 */
	public int triangleLength = (int)(0.11709602f * GameInfo.screenWidth);
	
	public  Bitmap[] triangleUpSx;
	public  Bitmap[] triangleDownSx;
	
	public  Bitmap[] blueBall25x25;

	/**
	 * Top-left corner of the small upper platform, written during layout and read in
	 * resetWorldObject to set the first target on it.
	 */
	private int helpTargetLeft1;
	private int helpTargetTop1;
	/**
	 * Top of the lower floor, which the second target stands on.
	 */
	private int helpTargetTop2;
	
	@Override
	public void reset() {
		// Each array is null-checked before its slots are cleared, so calling reset twice, or
		// before any bitmaps exist, does nothing.
		int i;
		if (triangleUpSx != null) {
			for (i=0;i<triangleUpSx.length;i++) {
				triangleUpSx[i] = null;
			} 
			triangleUpSx = null;
		}
		if (triangleDownSx != null) {
			for (i=0;i<triangleDownSx.length;i++) {
				triangleDownSx[i] = null;
			}
			triangleDownSx = null;
		}
		if (blueBall25x25 != null) {
			for (i=0;i<blueBall25x25.length;i++) {
				blueBall25x25[i] = null;
			}
			blueBall25x25 = null;
		}
	}

	@Override
	public void initializeFionda(GameWorld gameWorld) {
		int xBic,yBic,widthBic,heightBic,numGrounds;
		// Bitmaps are built before any layout call because triangleDownSx and triangleUpSx are
		// passed straight to the triangle builders below.
		super.initializeFionda(gameWorld);
		createUsedBitmap();
		initializeCloudsPos();
		
		// The high score is looked up by numLevel, not by the class name.
		numLevel = 65;
		highScore = getHighScore(numLevel);
	
		cameraTarget = new Vec2();  
		cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
		cameraTarget.y = 0.0f * GameInfo.screenHeight;

		scaleThatFillAllTargets = 0.33f; 
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		
		cameraMaximumScale = 0.25F;
		
		// Distance in whole pixels from the bullet's start to the camera target; each coordinate
		// is cast to int before measuring.
		distance = Geometry.getLineLength(new int[]{(int)DrawInputHandler.x_bullet,(int)DrawInputHandler.y_bullet},new int[]{(int)cameraTarget.x,(int)cameraTarget.y});

		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;        
		
		numGrounds = 4;
		// The wall starts one wall width left of the bullet, so its right edge lies on the
		// bullet's x, and its top is three screen heights above groundLevel.
		xBic = (int)(DrawInputHandler.x_bullet - groundVert_width);
		yBic = (int)(GameWorld.groundLevel - 3.0f*ScreenHandler.gameScreenHeight);
		widthBic  = groundVert_width;
		heightBic = ScreenHandler.gameScreenHeight;
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		         groundVerticalImages_div_4,numGrounds);				
		
		// The triangle's corner sits on the wall's right edge, one triangle length above the
		// wall's top.
		createStaticTriangleDownSx(gameWorld, new Vec2(xBic + widthBic,yBic - triangleLength),
		        		          triangleLength,triangleDownSx);
		// Moves up past two triangle lengths and a column height to place a ceiling two screen
		// widths long over the bullet.
		yBic -= triangleLength + columnHeight_150 + triangleLength;
		widthBic = (int)(2.0f*ScreenHandler.gameScreenWidth);
		heightBic = groundHor_height;
		numGrounds = 8;						
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		                   groundHorizontalImages_div_4,numGrounds);		
		
		// The second wall's left edge lands 3 bullet radii plus half a wall width right of the
		// first wall's right edge, so the gap is wider than one bullet diameter.
		xBic += 3*bullet_normal_radius+
				 1.5f*groundVert_width;
		yBic = (int)(GameWorld.groundLevel - 3.0f*ScreenHandler.gameScreenHeight);
		widthBic = groundVert_width;
		heightBic = ScreenHandler.gameScreenHeight ;
		numGrounds = 4;
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		                 groundVerticalImages_div_4,numGrounds);
		
		xBic += ScreenHandler.gameScreenWidth / 8;
		yBic = (int)(GameWorld.groundLevel - 3.0f*ScreenHandler.gameScreenHeight - groundHor_height);		
		widthBic = ScreenHandler.gameScreenWidth;
		heightBic = groundHor_height;
		numGrounds = 4;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		                   groundHorizontalImages_div_4,numGrounds);		
		// Steps back 4 OVERLAP_OFFSET so this wall overlaps the end of the ledge it follows.
		xBic += widthBic - 4*OVERLAP_OFFSET;
		yBic = (int)(GameWorld.groundLevel - 3.0f*ScreenHandler.gameScreenHeight - groundHor_height);		
		widthBic  = groundVert_width;
		heightBic = ScreenHandler.gameScreenHeight;
		numGrounds = 4;
		createVerticalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		                   groundVerticalImages_div_4,numGrounds);
		// The floor starts at the wall's bottom, again pulled up by the overlap; its y is kept for
		// the second target.
		yBic += heightBic - 4*OVERLAP_OFFSET;
		helpTargetTop2 = yBic;
		
		widthBic = ScreenHandler.gameScreenWidth;
		heightBic = groundHor_height ;
		numGrounds = 4;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		                   groundHorizontalImages_div_4,numGrounds);
		
		// The triangle sits on the floor, just right of the wall, in the corner the two form.
		createStaticTriangleUpSx(gameWorld, new Vec2(xBic + groundVert_width,yBic),
				                 triangleLength,triangleUpSx);
		
		// The small platform is 0.15 screen widths right of the wall and 0.75 screen heights above
		// the floor; both values are kept for the first target.
		xBic += ScreenHandler.gameScreenWidth*0.15f;
		helpTargetLeft1 = xBic;
		yBic -= ScreenHandler.gameScreenHeight*0.75f;
		helpTargetTop1 = yBic;
		widthBic = (int)(ScreenHandler.gameScreenWidth*0.5f);
		heightBic = groundHor_height;
		numGrounds = 2;
		createHorizontalGrounds(gameWorld,xBic,yBic,widthBic,heightBic,
		                     groundHorizontalImages_div_4,numGrounds);
	}

	@Override
	public void createUsedBitmap() {
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
		triangleDownSx = createArrayOfScaledBitmap(R.drawable.sassi45gradibassosx, triangleLength, triangleLength);
		blueBall25x25 = createArrayOfScaledBitmap(R.drawable.blueball1,helpBallRadius_2*2, helpBallRadius_2*2);
	}

	public void createMessageForUser() {
		
		// Tapping the message hides it, counts the tap in numberInfoClicks and starts the level
		// view with 2500 and 2500.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);	
				numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});		
		String mess = GameInfo.mContext.getResources().getString(R.string.Level_066_mess_1);
		GameViewHandler.setText(mess,Game.levelMessageViewHandler);
	}	
	
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean firstTime) {
		
		int targetNum = 0;
		
		int xObj,yObj,radius;
		
		// The same expression as triangleLength, added to 1.25 screen widths, sets the help ball's
		// x.
		xObj = (int)(ScreenHandler.gameScreenWidth*1.25f+ 0.11709602f * GameInfo.screenWidth);
		// Same height as the ceiling of the upper ledge, so the ball is placed one radius above
		// it, resting on top.
		yObj = GameWorld.groundLevel  - ScreenHandler.gameScreenHeight*3 - groundHor_height;
		radius = helpBallRadius_2;
		
		createHelpBall(gameWorld,xObj, yObj - radius,radius,blueBall25x25);
		
		// The target is set a quarter radius in from the platform's left edge and one radius above
		// its top.
		xObj = helpTargetLeft1 + targetRadius_Y/4;
		yObj = helpTargetTop1;
		addTarget(gameWorld, xObj, yObj - targetRadius_Y,targetRadius_Y,target30x30);
		targetNum++;
		
		xObj = (int)(ScreenHandler.gameScreenWidth*2.25f);
		yObj = helpTargetTop2;
		addTarget(gameWorld, xObj, yObj - targetRadius_Y,targetRadius_Y,target30x30);
		targetNum++;
		
		// totTarget is the number of addTarget calls made here, 2.
		GameInfo.totTarget = targetNum;
		
		// The message is only built on the first placement, so a later reset does not show it
		// again.
		if (firstTime) {
			createMessageForUser();
		}		
	}	
}
