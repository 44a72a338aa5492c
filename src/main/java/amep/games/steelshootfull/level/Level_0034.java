/*
 * Sets up a stacked-shelf level. initializeFionda sets the high score and camera constants, then
 * builds a tall vertical piece at 1.5 screen widths and three shelves above it. It adds a higher
 * vertical piece at 1.9 widths and a floor piece at 1.75 widths. resetWorldObject puts two targets
 * on each of the lower two shelves and one on the floor piece, then stores five in
 * GameInfo.totTarget. On the first reset, createMessageForUser shows the level text and sets a
 * click handler that hides it and starts the level visualization.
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

public class Level_0034 extends Level {
    
    @Override
    public void reset() {
    }

	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 37;
		highScore = getHighScore(numLevel);
		cameraTarget = new Vec2();
		cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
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

		int y,w,h,x;

        // This vertical piece is one gameScreenHeight tall, uses four images and has its y one
        // screen height above groundLevel.
        x = (int) (1.5f*ScreenHandler.gameScreenWidth);
		y = GameWorld.groundLevel -  ScreenHandler.gameScreenHeight;
		w = groundVert_width;
		h = ScreenHandler.gameScreenHeight;
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,4);

		x = (int) (1.5f*ScreenHandler.gameScreenWidth);
		// The first shelf's y is one groundHor_height above that of the vertical piece, and its
		// width is a quarter screen.
		y = GameWorld.groundLevel -  ScreenHandler.gameScreenHeight - groundHor_height;
		w = (int) (ScreenHandler.gameScreenWidth/4);
		h = groundHor_height;
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,1);

		x = (int) (1.5f*ScreenHandler.gameScreenWidth);
		// Each further shelf moves up by its own thickness plus three target radii. With
		// groundHor_height 20 and targetRadius_Y 15 that is 65 per shelf. resetWorldObject repeats
		// this step, so both must change together.
		y = y - groundHor_height - targetRadius_Y*3;
		w = (int) (ScreenHandler.gameScreenWidth/4);
		h = groundHor_height;
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,1);

		x = (int) (1.5f*ScreenHandler.gameScreenWidth);
		y = y - groundHor_height - targetRadius_Y*3;
		w = (int) (ScreenHandler.gameScreenWidth/4);
		h = groundHor_height;
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,1);

		// This y is taken from the third shelf's y, half a screen height higher, and the piece
		// stands at 1.9 screen widths.
		x = (int) (1.9f*ScreenHandler.gameScreenWidth);
		y = y - ScreenHandler.gameScreenHeight/2;
		w = groundVert_width;
		h = ScreenHandler.gameScreenHeight/2;
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,2);

		// The floor piece starts a quarter screen past 1.5 widths, where the shelves' width ends,
		// and lies at groundLevel.
		x = (int) (1.5f*ScreenHandler.gameScreenWidth) + ScreenHandler.gameScreenWidth/4;
		y = GameWorld.groundLevel;
		w = ScreenHandler.gameScreenWidth/4;
		h = groundHor_height;
		Level.createHorizontalGrounds(world,x,y,w,h,groundHorizontalImages_div_4,1);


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

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_034_mess_1);
		GameViewHandler.setText(messageText,Game.levelMessageViewHandler);

	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {

		int numberTarget = 0;
		int x,y;

		// x is 1.5 widths plus an eighth of a screen, and y recomputes the first shelf's y from
		// initializeFionda.
		x = (int) (1.5f*ScreenHandler.gameScreenWidth) + ScreenHandler.gameScreenWidth/8;
		y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - groundHor_height;
		// The pair at x + r and x + 3r are two radii apart and each is one radius above the shelf.
		// With x = 1300 and r = 15 they land at 1315 and 1345.
		addTarget(world,x + targetRadius_X,y - targetRadius_Y,targetRadius_Y,target30x30);
		numberTarget ++;
		addTarget(world,x + targetRadius_X*3,y - targetRadius_Y,targetRadius_Y,target30x30);
		numberTarget ++;
		// This uses the same step as the shelves, so the second pair lands on the second shelf;
		// the third shelf gets no target.
		y = y - groundHor_height - targetRadius_Y*3;
		addTarget(world,x + targetRadius_X,y - targetRadius_Y,targetRadius_Y,target30x30);
		numberTarget ++;
		addTarget(world,x + targetRadius_X*3,y - targetRadius_Y,targetRadius_Y,target30x30);
		numberTarget ++;

		// The fifth target sits an eighth of a screen into the floor piece, at x 1500 when
		// gameScreenWidth is 800.
		x = (int) (1.75f*ScreenHandler.gameScreenWidth) + ScreenHandler.gameScreenWidth/8;
		y = GameWorld.groundLevel;
		addTarget(world,x,y - targetRadius_Y,targetRadius_Y,target30x30);

		// the last target is not counted above
		GameInfo.totTarget = numberTarget + 1;

		// The message is set up only on the first reset.
		if(firstTime){

			createMessageForUser();
		}

	}


}
