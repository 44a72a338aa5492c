/*
 * Builds level 94. initializeFionda first sets up the scene through the superclass and then calls
 * createUsedBitmap to fill the bitmap arrays. It then sets the level number, high score and camera
 * framing values, and places a tall wall, one triangle, a wide ledge, a short tower with its own
 * ledge and a lone ledge. resetWorldObject passes bar and blueBall60x60, so createUsedBitmap must
 * have run before it, and reset must not have cleared them since. On its onCreate call it also
 * shows the level message, whose click handler hides the message, counts the click and starts the
 * level preview.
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

public class Level_0094 extends Level {

	public Bitmap[] blueBall60x60;
	public Bitmap[] triangleUpSx;
	public Bitmap[] bar;
	
	/**
	 * Evaluated when the instance is built, so it uses GameInfo.screenWidth as it stands then; the
	 * cast truncates, and the same value sizes both the triangle body and its bitmap.
	 */
	public int triangleLength = (int)(GameInfo.screenWidth*0.11709602f);
	
	/**
	 * Integer division, e.g. a game width of 801 gives 200; it is shared by the bar bitmap, the
	 * bar column and the x offset of the short tower.
	 */
	public int barLength = ScreenHandler.gameScreenWidth/4; 
	
	
	
	public Level_0094(){}
	
	@Override
	public void reset(){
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
		
		
		if(bar!=null){
		//brute force
			for(int i=0; i<bar.length;i++){
				bar[i] = null;
			}
			bar = null;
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
		this.numLevel = 94;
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
		// Both derived values read scaleThatFillAllTargets; transConst3 is a static on
		// ScreenHandler, e.g. 0.33 × 800 gives 264.
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL; 
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;
		
		//create game objects
		
		int pos_x = (int)(ScreenHandler.gameScreenWidth*1.5f);
		int pos_y = (int)(GameWorld.groundLevel - 2*ScreenHandler.gameScreenHeight);
		
		int triangles=1;
		int verticalHeight = (int)(ScreenHandler.gameScreenHeight*1.5f);
		pos_y +=  OVERLAP_OFFSET*4*2;
		
		createVerticalGrounds(gw , pos_x ,pos_y ,groundVert_width, verticalHeight ,groundVerticalImages_div_4,6);
		
		Vec2 positionTriangle = new Vec2();
		// Puts the triangle at the wall's right edge and at the wall's far end, pos_y plus its
		// height.
		positionTriangle.x = pos_x + groundVert_width;
		positionTriangle.y = pos_y + verticalHeight;
		
		
		
		// With triangles at 1 this runs once, and positionTriangle is never moved inside the loop.
		for(int i=0; i<triangles; i++){			
			createStaticTriangleUpSx(gw, positionTriangle, triangleLength, triangleUpSx);
		}
		
		pos_x =(int)(ScreenHandler.gameScreenWidth*1.5f);
		// The wide ledge starts where the wall ends, at the wall's x, and runs 1.5 game widths.
		pos_y += verticalHeight;
		int lengthHorizontal = (int)(ScreenHandler.gameScreenWidth*1.5f);
		createHorizontalGrounds(gw , pos_x ,pos_y,lengthHorizontal, groundHor_height ,groundHorizontalImages_div_4,6);
		
		
		
		// Reduces to 1.5w + barLength − groundVert_width/2, e.g. w 800 and wall width 20 give 1200
		// − 20 + 200 + 10 = 1390; the halving truncates for odd widths.
		pos_x =(int)(ScreenHandler.gameScreenWidth*1.5f) - groundVert_width + barLength + groundVert_width/2;
		int heightOfTower = ScreenHandler.gameScreenHeight/4;
		int widthOfTower = groundVert_width;
		
		pos_y =(int)(GameWorld.groundLevel - 2*ScreenHandler.gameScreenHeight)+ 4*OVERLAP_OFFSET*2;

		createVerticalGrounds(gw, pos_x ,pos_y, widthOfTower, heightOfTower ,groundVerticalImages_div_4,1);
		
		heightOfTower = groundHor_height;
		widthOfTower = ScreenHandler.gameScreenWidth/2;
		// Moves the ledge to the end of the short tower, whose height was gameScreenHeight/4.
		pos_y =pos_y + ScreenHandler.gameScreenHeight/4;
		createHorizontalGrounds(gw, pos_x ,pos_y, widthOfTower, heightOfTower ,groundHorizontalImages_div_4,2);
		
	
		pos_x =(int)(ScreenHandler.gameScreenWidth*(1.5f + 0.75f));
		pos_y =(int)(GameWorld.groundLevel - 0.5f*ScreenHandler.gameScreenHeight - targetRadius_Y*3 - groundHor_height + 4*OVERLAP_OFFSET*2);		
		widthOfTower = ScreenHandler.gameScreenWidth/4;
		heightOfTower = groundHor_height;
		
		createHorizontalGrounds(gw, pos_x ,pos_y, widthOfTower, heightOfTower ,groundHorizontalImages_div_4,1);
		
	}
	
	@Override
	public void createUsedBitmap() {
		// Each bitmap is scaled to the size later passed with it: the ball diameter, a
		// triangleLength square and a barLength by columnHeight_30 bar.
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius*2, helpBallRadius*2);
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx,triangleLength,triangleLength);
		bar = createArrayOfScaledBitmap(R.drawable.legnohor,barLength,columnHeight_30);
	}
	
	public void createMessageForUser(){
		
		// Setting the listener on the shared static layout replaces whatever listener an earlier
		// level left on it.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
				// Qualified with the outer instance because this runs inside the anonymous
				// listener.
				Level_0094.this.numberInfoClicks++;
				ScreenHandler.startLevelVisualization(2500, 2500);
			}
		});	

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_094_mess_1);
		//Show message
		GameViewHandler.setText(messageText, Game.levelMessageViewHandler);
		
	}

	
	@Override
	public void resetWorldObject(GameWorld gw,boolean onCreate){
		int targetNum=0;
		int  pos_x = (int)(ScreenHandler.gameScreenWidth*1.5f);
		// Same x and y as the tall wall's start, so the bar column begins where that wall does.
		int	pos_y = (int)(GameWorld.groundLevel - 2*ScreenHandler.gameScreenHeight) + 4*OVERLAP_OFFSET*2;
		createSingleColumn(gw, pos_x ,pos_y, barLength, columnHeight_30, bar); 


		//helpBall
		pos_x = (int)(ScreenHandler.gameScreenWidth*1.9f);
		// The help ball and then the target both reuse this y, each moved by its own radius.
		pos_y = (int)(GameWorld.groundLevel + 4*OVERLAP_OFFSET*2 - 0.5f*ScreenHandler.gameScreenHeight);
		createHelpBall(gw, pos_x,  pos_y - helpBallRadius, helpBallRadius, blueBall60x60);
			

		//create target
		pos_x =  (int)(ScreenHandler.gameScreenWidth*(2.2f));

		addTarget(gw, pos_x ,pos_y - targetRadius_Y, targetRadius_Y,target30x30);
		
		// Pre-increment turns 0 into 1, the single target placed above.
		GameInfo.totTarget = ++targetNum;
		
		// Only the onCreate call shows the message, so later resets rebuild objects without
		// showing it again.
		if(onCreate==true){
			// Write Message: first execution
			createMessageForUser();
		}
	}
	
}
