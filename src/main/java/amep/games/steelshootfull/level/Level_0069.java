/*
 * Builds one fixed level on the shared Level base. initializeFionda sets the camera target and
 * zoom values and lays static ground rows to the right of the launch area. resetWorldObject places
 * the single target, records the target count in GameInfo and, on the first call, shows the
 * level's intro message. No bitmaps of its own are needed, so createUsedBitmap and reset are
 * empty.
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

public class Level_0069 extends Level {
	public Level_0069() {
	}

	public void reset() {
	}

	public void initializeFionda(GameWorld gameWorld) {
		super.initializeFionda(gameWorld);
		createUsedBitmap();
		initializeCloudsPos();

		numLevel = 73;
		highScore = getHighScore(numLevel);

		// Level specific initialization
		cameraTarget = new Vec2();
		cameraTarget.x = GameInfo.screenWidth * 2.3126464f;
		cameraTarget.y = GameInfo.screenHeight * 0.0f;

		scaleThatFillAllTargets = 0.33f;

		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;

		cameraMaximumScale = 0.25f;

		// distance is the straight-line length from the bullet position in DrawInputHandler to
		// cameraTarget, with both points truncated to int before measuring.
		distance = Geometry.getLineLength(new int[] {
				(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet },
				new int[] { (int) cameraTarget.x, (int) cameraTarget.y });

		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

		int x = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		int y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
		int width = (int) (ScreenHandler.gameScreenWidth * 0.5f);
		int height = groundHor_height;
		// The last argument follows the width in quarter screens: a width of 0.5 screens gives 2
		// here, 2.0 screens gives 8 and 0.75 screens gives 3 below.
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 2);

		// Each shelf starts where the previous one ends, plus a gap of eight bullet radii here and
		// four before the third. With screen width w and radius r, the three shelves begin at
		// 1.5w, 2.0w + 8r and 2.5w + 12r.
		x += (width + bullet_normal_radius * 8);
		width = (int) (ScreenHandler.gameScreenWidth * 0.5f);
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 2);

		x += (width + bullet_normal_radius * 4);
		width = (int) (ScreenHandler.gameScreenWidth * 0.5f);
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 2);

		x = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 1.25f);
		width = (int) (ScreenHandler.gameScreenWidth * 2.0f);
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 8);

		x = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight + groundHor_height;
		width = (int) (ScreenHandler.gameScreenWidth * 2.0f);
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 8);

		x = (int) (ScreenHandler.gameScreenWidth * 2.7f);
		y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 1.25f);
		width = (int) (ScreenHandler.gameScreenWidth * 0.75f);
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 3);
	}

	public void createUsedBitmap() {
	}

	public void createMessageForUser() {
		Game.levelMessageRelativeLayout
				.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(View v) {
						// Close the RelativeLayout
						GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

						numberInfoClicks++;

						// Let's start level visualization
						ScreenHandler.startLevelVisualization(2500, 2500);
					}
				});

		String str = GameInfo.mContext.getResources().getString(R.string.Level_069_mess_1);
		GameViewHandler.setText(str, Game.levelMessageViewHandler);
	}

	public void resetWorldObject(GameWorld gameWorld, boolean first_time) {
		int targetIndex = 0;

		// Place targets
		int x = (int) (ScreenHandler.gameScreenWidth * 3.25f);
		int y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
		// y is lifted by targetRadius_Y before addTarget, the same offset every target in these
		// levels uses.
		addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		// totTarget must match the number of addTarget calls, and targetIndex counts them, here 1.
		GameInfo.totTarget = targetIndex;

		// The message text and its click listener are set up only on the first call.
		if (first_time) {
			createMessageForUser();
		}
	}
}
