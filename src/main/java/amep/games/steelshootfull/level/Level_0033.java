/*
 * Sets up level 33. initializeFionda sets the level number, high score and camera constants. It
 * then builds two ground levels, three short platforms half a screen width apart and a vertical
 * piece past three screen widths. resetWorldObject places one wooden column under each platform's
 * x and a target one eighth of a screen width to the right of each column, then stores three in
 * GameInfo.totTarget. On the first reset it also shows the level message through
 * createMessageForUser, whose click handler hides it and starts the level visualization.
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

import android.view.View;

import org.jbox2d.common.Vec2;

public class Level_0033 extends Level {
    
    @Override
    public void reset() {
    }

	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 33;
		highScore = getHighScore(numLevel);
		cameraTarget = new Vec2();
		cameraTarget.x = 3.1323185f * GameInfo.screenWidth;
		cameraTarget.y = 0.5f * 0 * GameInfo.screenHeight;

		scaleThatFillAllTargets = 0.33f;
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f;

		distance = Geometry.getLineLength(
				new int[] { (int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet }, 
				new int[] { (int) cameraTarget.x, (int) cameraTarget.y });
		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;

		int x,y,w,h;

		Level.createGroundLevel(world,0,1,groundHorizontalImages_div_4,4,0);
		// The second ground level is shifted by four times OVERLAP_OFFSET, while the first has no
		// shift.
		Level.createGroundLevel(world,0,2,groundHorizontalImages_div_4,4,OVERLAP_OFFSET*4);

		x = (int) (1.5f*ScreenHandler.gameScreenWidth);
		// The three platforms share this y, which is groundLevel less columnHeight_150,
		// columnHeight_30 and groundHor_height. They differ only in x.
		y = GameWorld.groundLevel - columnHeight_150 - columnHeight_30 - groundHor_height;
		w = (int) (ScreenHandler.gameScreenWidth/4);
		h = groundHor_height;
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,1);

		x = (int) (2.0f*ScreenHandler.gameScreenWidth);
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,1);

		x = (int) (2.5f*ScreenHandler.gameScreenWidth);
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,1);

		// The vertical piece stands two bullet_normal_radius past three screen widths. Its y is a
		// quarter screen height above groundLevel less both column heights, and its height is that
		// same quarter.
		x = 3*ScreenHandler.gameScreenWidth + bullet_normal_radius*2;
		y = GameWorld.groundLevel - columnHeight_150 - columnHeight_30 - ScreenHandler.gameScreenHeight/4;
		w = groundVert_width;
		h = ScreenHandler.gameScreenHeight/4;
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,1);

	}

	@Override
	public void createUsedBitmap() {



	}

	public void createMessageForUser(){

		// The handler is set on the static layout in Game. It hides the message, counts an info
		// click and starts the level visualization with 2500 and 2500.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);

				numberInfoClicks ++;

				ScreenHandler.startLevelVisualization(2500,2500);

			}
		});

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_033_mess_1);
		GameViewHandler.setText(messageText,Game.levelMessageViewHandler);

	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {

		int numberTarget = 0;
		int x,y;

		// The columns stand at 1.5, 2.0 and 2.5 screen widths, the same x values used for the
		// three platforms in initializeFionda, so the two methods must change together.
		x = (int) (1.5f*ScreenHandler.gameScreenWidth);
		y = GameWorld.groundLevel;
		//Large Column
		Level.createSingleColumn(world, x, y, columnWidth_30, columnHeight_150,
				woodColumn_150x30);
		x += ScreenHandler.gameScreenWidth/2;
		Level.createSingleColumn(world, x, y, columnWidth_30, columnHeight_150,
				woodColumn_150x30);
		x += ScreenHandler.gameScreenWidth/2;
		Level.createSingleColumn(world, x, y, columnWidth_30, columnHeight_150,
				woodColumn_150x30);
		// Each target is gameScreenWidth/8 right of its column. With gameScreenWidth 800 the
		// columns are at 1200, 1600 and 2000, and the targets at 1300, 1700 and 2100.
		x = (int) (1.625f*ScreenHandler.gameScreenWidth);
		// All three targets share one y, one radius above groundLevel.
		y = GameWorld.groundLevel - targetRadius_Y;
		addTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;
		x += ScreenHandler.gameScreenWidth/2;
		addTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;
		x += ScreenHandler.gameScreenWidth/2;
		addTarget(world,x,y,targetRadius_Y,target30x30);

		// the last target is not counted above
		GameInfo.totTarget = numberTarget + 1;

		// The message is created only on the first reset, so repeated resets do not reinstall it.
		if(firstTime){

			createMessageForUser();
		}

	}


}
