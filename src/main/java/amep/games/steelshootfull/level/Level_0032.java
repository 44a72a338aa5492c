/*
 * Sets up level 32 in two phases. initializeFionda fixes the level number, high score, camera
 * target and zoom constants, and lays a horizontal ground strip and a vertical ground piece at
 * three screen widths. resetWorldObject then places a wooden column and two targets near that
 * strip and stores their count in GameInfo.totTarget. Only on the first reset does it call
 * createMessageForUser, which shows the level text and sets a click listener that hides it and
 * starts the level visualization.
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

public class Level_0032 extends Level {
    
    @Override
    public void reset() {
    }

	@Override
	public void initializeFionda(GameWorld world) {
		// The parent setup runs before any field here is written, so any of these fields it sets
		// are overwritten by the values below.
		super.initializeFionda(world);
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 32;
		highScore = getHighScore(numLevel);
		cameraTarget = new Vec2();
		cameraTarget.x = 3.1323185f * GameInfo.screenWidth;
		// The zero factor makes cameraTarget.y always 0.
		cameraTarget.y = 0.5f * 0 * GameInfo.screenHeight;
		
		scaleThatFillAllTargets = 0.33f;
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f;

		// Measured from the bullet position held in DrawInputHandler at this moment, with both
		// points truncated to int; a later change of that position does not update distance.
		distance = Geometry.getLineLength(
				new int[] { (int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet }, 
				new int[] { (int) cameraTarget.x, (int) cameraTarget.y });
		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		// This writes a static of ScreenHandler, so the value is shared screen state; with
		// gameScreenWidth 800 it becomes 0.33 * 800 = 264.
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;

		int x = 3*ScreenHandler.gameScreenWidth;
		int y = (int) (-1.5f*ScreenHandler.gameScreenHeight);
		int w = ScreenHandler.gameScreenWidth;
		int h = groundHor_height;
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,4);

		x = 3*ScreenHandler.gameScreenWidth;
		y = (int) (-2.25f*ScreenHandler.gameScreenHeight);
		w = groundVert_width;
		h = ScreenHandler.gameScreenHeight/2;
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,2);

	}

	@Override
	public void createUsedBitmap() {



	}

	public void createMessageForUser(){

		// The listener goes on the static layout in Game, so it replaces any listener set there
		// before. Each click hides the message, counts one more info click and starts the level
		// visualization with 2500 and 2500.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);

				numberInfoClicks ++;

				ScreenHandler.startLevelVisualization(2500,2500);

			}
		});

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_032_mess_1);
		GameViewHandler.setText(messageText,Game.levelMessageViewHandler);

	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {

		int numberTarget = 0;
		int x,y;

		x = 3*ScreenHandler.gameScreenWidth + (int) (0.35128805f*GameInfo.screenWidth);
		y = (int) (-1.5f*ScreenHandler.gameScreenHeight);
		//Large Column
		Level.createSingleColumn(world, x, y, columnWidth_30, columnHeight_150,
				woodColumn_150x30);
		// Moves to half a column width and lifts by the column height plus one radius, so the
		// target is placed on top of the column; for example y = -900, columnHeight_150 = 150 and
		// targetRadius_Y = 15 give y = -1065.
		x += columnWidth_30 / 2;
		y -= columnHeight_150 + targetRadius_Y;
		addTarget(world, x, y, targetRadius_Y, target30x30);
		numberTarget++;
		// The second target is 0.17564403 screen widths left of the column and one radius above
		// the strip's y.
		x = 3*ScreenHandler.gameScreenWidth + (int) (0.35128805f*GameInfo.screenWidth) - (int) (0.17564403f*GameInfo.screenWidth);
		y = (int) (-1.5f*ScreenHandler.gameScreenHeight);
		y -=  targetRadius_Y;
		addTarget(world, x, y, targetRadius_Y, target30x30);
		numberTarget++;

		// The total comes from numberTarget, so it is 2 only while each addTarget is followed by
		// an increment.
		GameInfo.totTarget = numberTarget;

		// The message and its listener are installed only on the first reset, so later resets
		// leave the shared layout as it is.
		if(firstTime){

			createMessageForUser();
		}

	}


}
