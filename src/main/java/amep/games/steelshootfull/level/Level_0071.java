/*
 * Builds a level where two targets sit beside bars laid on short posts, with a third target on top
 * of the lower bar. initializeFionda sets the camera, a one-screen-wide platform and two tiers of
 * posts plus one higher post. resetWorldObject lays the bars and targets, stores the target count
 * and shows the intro message on the first call. The bar bitmap comes from createUsedBitmap and is
 * cleared by reset.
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

public class Level_0071 extends Level {
	/**
	 * Fixed when the instance is constructed, so it follows ScreenHandler.gameScreenWidth at that
	 * moment. Both the bar bitmap and the post spacing use it.
	 */
	public int barLength = ScreenHandler.gameScreenWidth / 4;
	public Bitmap[] bar;

	public Level_0071() {
	}

	public void reset() {
		if (bar != null) {
			int num = bar.length;
			for (int i = 0; i < num; i++) {
				bar[i] = null;
			}
			bar = null;
		}
	}

	public void initializeFionda(GameWorld gameWorld) {
		super.initializeFionda(gameWorld);
		createUsedBitmap();
		initializeCloudsPos();

		numLevel = 57;
		highScore = getHighScore(numLevel);

		// Level specific initialization
		cameraTarget = new Vec2();
		cameraTarget.x = GameInfo.screenWidth * 2.8981264f;
		cameraTarget.y = GameInfo.screenHeight * 0.0f;

		scaleThatFillAllTargets = 0.33f;

		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;

		cameraMaximumScale = 0.33f;

		distance = Geometry.getLineLength(new int[] {
				(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet },
				new int[] { (int) cameraTarget.x, (int) cameraTarget.y });

		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

		int x = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		int y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 1.5f);
		int width = ScreenHandler.gameScreenWidth;
		int height = groundHor_height;
		// One screen wide, so its count is 4 quarter screens.
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 4);

		// Each tier has three quarter-height posts, at 2.0w, at 2.0w - barLength (1.75w, since
		// barLength is w/4) and at 2.0w - groundVert_width. Together they mark both ends of a bar.
		x = (int) (ScreenHandler.gameScreenWidth * 2.0f);
		y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 1.75f);
		width = groundVert_width;
		height = ScreenHandler.gameScreenHeight / 4;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);
		x = (int) (ScreenHandler.gameScreenWidth * 2.0f) - barLength;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);

		x = (int) (ScreenHandler.gameScreenWidth * 2.0f) - groundVert_width;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);

		x = (int) (ScreenHandler.gameScreenWidth * 2.0f);
		// The second tier is a quarter screen higher than the first, plus 2.5 target radii, which
		// leaves room for the lower target.
		y = (int) ((int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.0f) - targetRadius_Y * 2.5f);
		width = groundVert_width;
		height = ScreenHandler.gameScreenHeight / 4;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);
		x = (int) (ScreenHandler.gameScreenWidth * 2.0f) - barLength;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);

		x = (int) (ScreenHandler.gameScreenWidth * 2.0f) - groundVert_width;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);

		// A single post above the upper tier's right end, raised a further quarter screen and two
		// bar thicknesses.
		x = (int) (ScreenHandler.gameScreenWidth * 2.0f) - groundVert_width;
		y = (int) ((int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.25f) - targetRadius_Y * 2.5f)
				- columnHeight_30 * 2;
		width = groundVert_width;
		height = ScreenHandler.gameScreenHeight / 4;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);
	}

	public void createUsedBitmap() {
		// The bitmap is sized barLength by columnHeight_30, the same size createSingleColumn is
		// given for each bar.
		bar = createArrayOfScaledBitmap(R.drawable.legnohor, barLength, columnHeight_30);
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

		String str = GameInfo.mContext.getResources().getString(R.string.Level_071_mess_1);
		GameViewHandler.setText(str, Game.levelMessageViewHandler);
	}

	public void resetWorldObject(GameWorld gameWorld, boolean first_time) {
		int targetIndex = 0;

		// Place bars
		int x = (int) (ScreenHandler.gameScreenWidth * 2.0f) - barLength;
		int y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 1.75f);
		createSingleColumn(gameWorld, x, y, barLength, columnHeight_30, bar);
		y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.0f - targetRadius_Y * 2.5f);
		createSingleColumn(gameWorld, x, y, barLength, columnHeight_30, bar);

		// Both tier targets sit one targetRadius_X to the right of the 2.0w posts.
		x = (int) (ScreenHandler.gameScreenWidth * 2.0f) + targetRadius_X;
		y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 1.75f);
		addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		y = (int) ((int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.0f) - targetRadius_Y * 2.5f);
		addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		// The third target is centred on the lower bar at 2.0w - 0.5 * barLength, which is 1.875w,
		// and raised by the bar's thickness.
		x = (int) (ScreenHandler.gameScreenWidth * 2.0f - barLength * 0.5f);
		y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 1.75f)
				- columnHeight_30;
		addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		// Three addTarget calls, so totTarget is 3.
		GameInfo.totTarget = targetIndex;

		// The message and its click listener are set up only on the first call.
		if (first_time) {
			createMessageForUser();
		}
	}
}
