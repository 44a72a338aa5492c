/*
 * Builds a level with a vertical wall, stepped horizontal platforms, two static triangles and a
 * floor, then places a bar, a help ball and two targets, and shows a one-off message.
 * initializeFionda runs the parent setup, loads the four bitmap arrays through createUsedBitmap,
 * then sets the score slot, the camera values and the static geometry. The triangles it builds
 * draw from those arrays, so the loading has to come first. resetWorldObject adds the dynamic
 * objects and sets GameInfo.totTarget, and reset drops the bitmap arrays again.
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

public class Level_0062 extends Level {

	public Bitmap[] blueBall60x60;
	public Bitmap[] triangleUpSx;
	public Bitmap[] triangleUpDx;
	public Bitmap[] bar;

	/**
	 * Field initializers read the screen sizes when the object is constructed, so
	 * GameInfo.screenWidth and ScreenHandler.gameScreenWidth must already be set by then.
	 */
	public int triangleLength = (int) (0.117096018735363F * GameInfo.screenWidth);
	public int barLength = ScreenHandler.gameScreenWidth / 6;

	/**
	 * Each array is null-checked, so calling reset twice or before createUsedBitmap does nothing.
	 */
	@Override
	public void reset() {
		if (blueBall60x60 != null) {
			for (int i = 0; i < blueBall60x60.length; i++) {
				blueBall60x60[i] = null;
			}

			blueBall60x60 = null;
		}

		if (triangleUpSx != null) {
			for (int i = 0; i < triangleUpSx.length; i++) {
				triangleUpSx[i] = null;
			}

			triangleUpSx = null;
		}

		if (bar != null) {
			for (int i = 0; i < bar.length; i++) {
				bar[i] = null;
			}

			bar = null;
		}

		if (triangleUpDx != null) {
			for (int i = 0; i < triangleUpDx.length; i++) {
				triangleUpDx[i] = null;
			}

			triangleUpDx = null;
		}
	}

	/**
	 * Initialization method for level 53
	 * 
	 * @param world
	 *            The world reference
	 */
	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);

		// bitmap loading
		createUsedBitmap();

		// clouds position
		initializeCloudsPos();

		// level number used in writing the scores
		numLevel = 53;
		// The high score is read for slot 53, which is numLevel and not the class suffix.
		highScore = getHighScore(numLevel);

		// Initialize the target of camera
		cameraTarget = new Vec2();
		// fix the target point
		cameraTarget.x = (2.3126464F) * GameInfo.screenWidth;
		cameraTarget.y = GameInfo.screenHeight * 0;
		scaleThatFillAllTargets = 0.33F;

		cameraTargetTranslation = new Vec2();
		// translation of camera target after scaling, to position on the top
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0; // scale is used for y camera position

		cameraMaximumScale = 0.25F;

		// this is only for the visualization of targets
		distance = Geometry.getLineLength(new int[] {
				(int) DrawInputHandler.x_bullet,
				(int) DrawInputHandler.y_bullet }, new int[] {
				(int) cameraTarget.x, (int) cameraTarget.y });

		scaleFillPerRelPixel = scaleThatFillAllTargets
				* GameWorld.REL_METER_PIXEL;

		// For example, a gameScreenWidth of 800 gives 800 * 0.33 = 264.
		ScreenHandler.transConst3 = cameraTargetTranslation.x
				* scaleThatFillAllTargets;

		// vGround for launcher
		// first vGround
		int xN = (int) (1.5F * ScreenHandler.gameScreenWidth);
		// The wall's top sits eight OVERLAP_OFFSETs below groundLevel - 2 * gameScreenHeight, and
		// resetWorldObject uses the same value to rest the help ball on it.
		int yN = (int) (GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight) +
				OVERLAP_OFFSET * 4 * 2;

		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				(int) (2 * ScreenHandler.gameScreenHeight),
				groundVerticalImages_div_4, 8);

		// creating upper level tested
		xN = (int) (1.5F * ScreenHandler.gameScreenWidth);
		// This starts from the wall's yN, so the two calls must stay in this order. The platform
		// ends 2.5 help-ball radii above the wall top, which leaves room for the ball's diameter
		// of 2 radii.
		yN = (int) (yN - 2.5F * Level.helpBallRadius - groundHor_height);

		Level.createHorizontalGrounds(world, xN, yN,
				(int) (1.5F * ScreenHandler.gameScreenWidth), groundHor_height,
				groundHorizontalImages_div_4, 6);

		// triPos is set again before each triangle call.
		Vec2 triPos = new Vec2();

		// sx triangle level 1 on upper level
		triPos.x = xN + groundHor_height * 2;
		triPos.y = (int) (GameWorld.groundLevel - 1.5F * ScreenHandler.gameScreenHeight);

		Level.createStaticTriangleUpSx(world, triPos, triangleLength,
				triangleUpSx);

		// level 1 on upper level
		xN = xN + groundHor_height;
		yN = (int) (GameWorld.groundLevel - 1.5F * ScreenHandler.gameScreenHeight);

		Level.createHorizontalGrounds(world, xN, yN,
				ScreenHandler.gameScreenWidth, groundHor_height,
				groundHorizontalImages_div_4, 4);

		// level 1 partial on upper level
		int dx = ScreenHandler.gameScreenWidth / 4;

		// dx is gameScreenWidth / 4 here. With a width of 800 that gives xN + 800 + 130 - 4 *
		// OVERLAP_OFFSET. resetWorldObject puts the bar at nearly the same x and y, one
		// OVERLAP_OFFSET further left.
		xN = (int) (xN + ScreenHandler.gameScreenWidth + dx * 0.65F) - 4 * OVERLAP_OFFSET;
		yN = (int) (GameWorld.groundLevel - 1.5F * ScreenHandler.gameScreenHeight)
				+ columnHeight_30;

		Level.createHorizontalGrounds(world, xN, yN,
				ScreenHandler.gameScreenWidth / 4,
				groundHor_height, groundHorizontalImages_div_4, 1);

		// first advanced level 2 on upper level (+x sx)
		xN = (int) (ScreenHandler.gameScreenWidth * 1.5F + ScreenHandler.gameScreenWidth)
				- ScreenHandler.gameScreenWidth / 2;

		// dx now holds a width of 0.75 * gameScreenWidth, which the triangle below uses to find
		// the platform's right end.
		dx = (int) (ScreenHandler.gameScreenWidth * 0.75F);

		yN = (int) (GameWorld.groundLevel - 0.75F * ScreenHandler.gameScreenHeight);

		Level.createHorizontalGrounds(world, xN, yN, dx, groundHor_height,
				groundHorizontalImages_div_4, 3);

		// dx triangle level 2 on upper level
		triPos.x = xN + dx - triangleLength * 1.5F - OVERLAP_OFFSET * 4 / 2;
		triPos.y = yN;

		Level.createStaticTriangleUpDx(world, triPos, triangleLength,
				triangleUpDx);

		// sx triangle on the ground
		triPos.x = xN - triangleLength * 3.5F;
		triPos.y = GameWorld.groundLevel;

		Level.createStaticTriangleUpSx(world, triPos, triangleLength,
				triangleUpSx);

		// level 2 on upper level
		xN = (int) (ScreenHandler.gameScreenWidth * 2.25F);
		// The second target in resetWorldObject sits at the same x, under this platform, centred
		// targetRadius_Y above groundLevel.
		yN = GameWorld.groundLevel - targetRadius_Y * 3
				- groundHor_height;

		Level.createHorizontalGrounds(world, xN, yN,
				ScreenHandler.gameScreenWidth / 4, groundHor_height,
				groundHorizontalImages_div_4, 1);

		// creating the grounds
		xN = (int) (ScreenHandler.gameScreenWidth * 1.5F);
		yN = GameWorld.groundLevel;
		// The floor runs from 1.5 to 3.5 screen widths.
		dx = ScreenHandler.gameScreenWidth * 2;

		Level.createHorizontalGrounds(world, xN, yN, dx, groundHor_height,
				groundHorizontalImages_div_4, 8);
	}

	@Override
	public void createUsedBitmap() {
		// Each bitmap size matches the size of the body it is drawn on, for example barLength by
		// columnHeight_30 for the column in resetWorldObject.
		blueBall60x60 = Level.createArrayOfScaledBitmap(R.drawable.blueball1,
				Level.helpBallRadius * 2, Level.helpBallRadius * 2);

		triangleUpSx = Level.createArrayOfScaledBitmap(
				R.drawable.sassi45gradialtosx, triangleLength, triangleLength);

		triangleUpDx = Level.createArrayOfScaledBitmap(
				R.drawable.sassi45gradialtodx, triangleLength, triangleLength);

		bar = Level.createArrayOfScaledBitmap(R.drawable.legnohor,
				barLength, columnHeight_30);
	}

	/**
	 * Method to create and manage the GUI message to the user
	 */
	public void createMessageForUser() {
		// The listener hides the message, counts the click and starts the level visualization. The
		// message text is set only after the listener is registered.
		Game.levelMessageRelativeLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GameViewHandler.setVisibility(
								Game.levelMessageViewHandler, View.GONE);

						// message number
						numberInfoClicks++;

						ScreenHandler.startLevelVisualization(2500, 2500);

					}
				});

		String messageToUser = GameInfo.mContext.getResources().getString(
				R.string.Level_062_mess_1);
		GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);
	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {
		int xN;
		int yN;

		int idxTargets = 0;

		// create target
		// first object top a little bar object
		xN = (int) (groundHor_height + ScreenHandler.gameScreenWidth * 2.5 +
				ScreenHandler.gameScreenWidth / 4 * 0.65F) - OVERLAP_OFFSET * 5;
		yN = (int) (GameWorld.groundLevel - 1.5F * ScreenHandler.gameScreenHeight)
				+ columnHeight_30;

		Level.createSingleColumn(world, xN, yN, barLength, columnHeight_30,
				bar);

		// first target on little bar object
		xN = xN + columnWidth_150 + targetRadius_X;
		yN = yN - targetRadius_Y;

		// The x is the bar's x plus columnWidth_150 and one target radius, and the y is one target
		// radius above the bar's y.
		addTarget(world, xN, yN, targetRadius_Y, // target
				target30x30);
		idxTargets++;

		// the little ball (need to be break)
		xN = (int) (ScreenHandler.gameScreenWidth * 1.5F) + Level.helpBallRadius / 4;
		yN = (int) (GameWorld.groundLevel - 2F * ScreenHandler.gameScreenHeight)
				+ OVERLAP_OFFSET * 4 * 2;

		// The ball's y is the wall top minus its radius, so it rests on the wall. It is not
		// counted in idxTargets.
		Level.createHelpBall(world, xN, yN - Level.helpBallRadius,
				Level.helpBallRadius, blueBall60x60);

		// second target
		xN = (int) (ScreenHandler.gameScreenWidth * 2.25F);
		yN = GameWorld.groundLevel;

		// This second target is not added to idxTargets.
		addTarget(world, xN, yN - targetRadius_Y, // target
				targetRadius_Y, target30x30);

		// idxTargets is 1 here, so the total is 2, matching the two addTarget calls.
		GameInfo.totTarget = idxTargets + 1;

		// message to the user
		if (firstTime)
			createMessageForUser();
	}
}
