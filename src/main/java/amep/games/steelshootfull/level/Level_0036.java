/*
 * Sets up a level of paired walls. initializeFionda sets the high score and camera constants and
 * builds three pairs of vertical walls. One tall pair stands at two screen widths, and two short
 * pairs stand at one and 2.75 screen widths. resetWorldObject places static targets midway between
 * the walls of each pair: two in the tall pair and one in each short pair. It stores four in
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

public class Level_0036 extends Level {
    
    @Override
    public void reset() {
    }

	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 40;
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

		int x,y,w,h;

		// The first tall wall is one screen height high, from y = -gameScreenHeight, and uses four
		// images.
		x = 2*ScreenHandler.gameScreenWidth;
		y = -1*ScreenHandler.gameScreenHeight;
		w = groundVert_width;
		h = ScreenHandler.gameScreenHeight;
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,4);

		// The second wall's x is the first's plus its width plus 2.5 target radii, truncated. With
		// x = 1600, w = 20 and r = 15, this gives 1657.5, which truncates to 1657.
		x = (int) (x + w + targetRadius_X*2.5);
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,4);

		// The short pairs start at y = 0 and are half a screen height tall. They use the same
		// spacing, so the same midline rule applies.
		x = ScreenHandler.gameScreenWidth;
		y = 0;
	    w = groundVert_width;
		h = ScreenHandler.gameScreenHeight/2;
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,2);

		x = (int) (x + w + targetRadius_X*2.5);
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,2);

		x = (int) (ScreenHandler.gameScreenWidth*2.75f);
		y = 0;
		w = groundVert_width;
		h = ScreenHandler.gameScreenHeight/2;
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,2);

		x = (int) (x + w + targetRadius_X*2.5);
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,2);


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

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_036_mess_1);
		GameViewHandler.setText(messageText,Game.levelMessageViewHandler);

	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {

		int numberTarget = 0;
		int x,y;

		x = 2*ScreenHandler.gameScreenWidth + groundVert_width;
		// Adding 1.25 radii, half of the 2.5-radius spacing, puts the target midway between the
		// pair. With 1600, 20 and 15 it is 1638.75, truncated to 1638.
		x = (int) (x +targetRadius_X*1.25f);
		// The two targets at -0.25 and -0.75 screen heights fall within the tall pair's span from
		// -gameScreenHeight to 0.
		y = (int) (-0.25*ScreenHandler.gameScreenHeight);
		addStaticTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;
		y = (int) (-0.75*ScreenHandler.gameScreenHeight);
		addStaticTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;

		x = ScreenHandler.gameScreenWidth + groundVert_width;
		// This is the same midline rule for the pair at one screen width, at a quarter screen
		// height.
		x = (int) (x +targetRadius_X*1.25f);
		y = (int) (ScreenHandler.gameScreenHeight*0.25f);
		addStaticTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;

		x = (int) (2.75f*ScreenHandler.gameScreenWidth);
		x = (x + groundVert_width);
		// This is the same midline rule again for the pair at 2.75 screen widths.
		x = (int) (x +targetRadius_X*1.25f);
		y = (int) (ScreenHandler.gameScreenHeight*0.25f);
		addStaticTarget(world,x,y,targetRadius_Y,target30x30);

		// the last target is not counted above
		GameInfo.totTarget = numberTarget + 1;

		// The message is set up only on the first reset.
		if(firstTime){

			createMessageForUser();
		}

	}


}
