/*
 * Builds a level with a narrow vertical channel. Bitmaps for a help ball and a triangle are
 * created first because both the ground layout and the object placement read them.
 * initializeFionda sets the camera and lays walls, shelves and a triangle using y values counted
 * from 0, not from groundLevel. resetWorldObject adds three targets and a help ball at the top of
 * the channel, stores the target count and shows the intro message on the first call. reset clears
 * both bitmap arrays.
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

public class Level_0070 extends Level {
	public Bitmap[] triangleUpSx;
	public Bitmap[] blueBall60x60;

	/**
	 * Computed from GameInfo.screenWidth when the instance is constructed, so the screen width
	 * must already be set by then.
	 */
	public int triangleLength = (int) (GameInfo.screenWidth * 0.11709602f);

	public Level_0070() {
	}

	/**
	 * After reset both arrays stay null until createUsedBitmap runs again, which initializeFionda
	 * does before any of them is read.
	 */
	public void reset() {
		if (blueBall60x60 != null) {
			int num = blueBall60x60.length;
			for (int i = 0; i < num; i++) {
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
		}

		if (triangleUpSx != null) {
			int num = triangleUpSx.length;
			for (int i = 0; i < num; i++) {
				triangleUpSx[i] = null;
			}
			triangleUpSx = null;
		}
	}

	public void initializeFionda(GameWorld gameWorld) {
		super.initializeFionda(gameWorld);
		// This call must come before the ground layout, because createStaticTriangleUpSx below is
		// passed triangleUpSx.
		createUsedBitmap();
		initializeCloudsPos();

		numLevel = 54;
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

		distance = Geometry.getLineLength(new int[] {
				(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet },
				new int[] { (int) cameraTarget.x, (int) cameraTarget.y });

		scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

		// The left channel wall stands at 1.5 screen widths in two pieces, one at -2h with height
		// 0.5h and one at -1.25h with height 1.25h. Their counts, 2 and 5, are those heights in
		// quarter screens.
		int x = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		int y = (int) (-2.0f * ScreenHandler.gameScreenHeight);
		int width = groundVert_width;
		int height = (int) (ScreenHandler.gameScreenHeight * 0.5f);
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 2);

		y = (int) (-1.25f * ScreenHandler.gameScreenHeight);
		width = groundVert_width;
		height = (int) (ScreenHandler.gameScreenHeight * 1.25f);
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 5);

		// width is groundVert_width here, so the right wall starts one wall thickness plus 2.15
		// help-ball radii after the left wall. That leaves a channel 2.15r wide for a ball whose
		// bitmap is 2r wide. The wall is split into three pieces at -2h, -1.25h and -0.25h.
		x = (int) (x + (width + helpBallRadius * 2.15f));
		y = (int) (-2.0f * ScreenHandler.gameScreenHeight);
		width = groundVert_width;
		height = (int) (ScreenHandler.gameScreenHeight * 0.5f);
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 2);

		y = (int) (-1.25f * ScreenHandler.gameScreenHeight);
		width = groundVert_width;
		height = (int) (ScreenHandler.gameScreenHeight * 0.75f);
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 3);

		y = (int) (-0.25f * ScreenHandler.gameScreenHeight);
		width = groundVert_width;
		height = (int) (ScreenHandler.gameScreenHeight * 0.25f);
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 1);

		// This x is the right wall's x plus one wall thickness, so the shelf sits just outside the
		// channel. The triangle is placed at the shelf's far end, x + w/4, and lowered by its own
		// length.
		x = (int) (ScreenHandler.gameScreenWidth * 1.5f + (groundVert_width * 2)
				+ helpBallRadius * 2.15f);
		y = (int) (-1.25f * ScreenHandler.gameScreenHeight);
		width = ScreenHandler.gameScreenWidth / 4;
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 1);

		Vec2 tn1 = new Vec2();
		tn1.x = x + ScreenHandler.gameScreenWidth / 4;
		tn1.y = y + triangleLength;
		createStaticTriangleUpSx(gameWorld, tn1, triangleLength, triangleUpSx);

		x = (int) (ScreenHandler.gameScreenWidth * 1.5f + (groundVert_width * 2)
				+ helpBallRadius * 2.15f);
		y = (int) (-0.25f * ScreenHandler.gameScreenHeight);
		width = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 6);

		// A quarter-width ledge to the left of the channel top at -2h, with a full-height wall
		// hanging from it one ground thickness lower.
		x = (int) (ScreenHandler.gameScreenWidth * 1.5f - ScreenHandler.gameScreenWidth / 4);
		y = (int) (-2.0f * ScreenHandler.gameScreenHeight);
		width = ScreenHandler.gameScreenWidth / 4;
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 1);

		y = (int) (y + groundHor_height);
		width = groundVert_width;
		height = ScreenHandler.gameScreenHeight;
		createVerticalGrounds(gameWorld, x, y, width, height, groundVerticalImages_div_4, 4);

		x = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		// A cap over the channel mouth, raised 2.2 help-ball radii plus one ground thickness above
		// -2h, the height where the help ball is placed.
		y = (int) (-2.0f * ScreenHandler.gameScreenHeight - 2.2 * helpBallRadius - groundHor_height);
		width = ScreenHandler.gameScreenWidth / 4;
		height = groundHor_height;
		createHorizontalGrounds(gameWorld, x, y, width, height, groundHorizontalImages_div_4, 1);
	}

	public void createUsedBitmap() {
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, 2 * helpBallRadius, 2 * helpBallRadius);
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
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

		String str = GameInfo.mContext.getResources().getString(R.string.Level_070_mess_1);
		GameViewHandler.setText(str, Game.levelMessageViewHandler);
	}

	public void resetWorldObject(GameWorld gameWorld, boolean first_time) {
		int targetIndex = 0;

		// Place targets
		int x = (int) (ScreenHandler.gameScreenWidth * 1.5f) + groundVert_width - targetRadius_X / 4;
		int y = (int) ((-1.25f * ScreenHandler.gameScreenHeight));
		addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		x = (int) ((int) (ScreenHandler.gameScreenWidth * 1.5f) + groundVert_width
				+ helpBallRadius * 2.15f + targetRadius_X / 4);
		addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		// The third target reuses the second's x, lowered to the -0.25h shelf.
		y = (int) ((-0.25f * ScreenHandler.gameScreenHeight));
		addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
		targetIndex++;

		// place helpBall
		x = (int) (ScreenHandler.gameScreenWidth * 1.5f);
		y = (int) (-2.0f * ScreenHandler.gameScreenHeight);
		// Like targets, the ball is lifted by its radius; it needs blueBall60x60, so
		// createUsedBitmap must have run.
		createHelpBall(gameWorld, x, y - helpBallRadius, helpBallRadius, blueBall60x60);

		// Only the three addTarget calls are counted; the help ball is not a target.
		GameInfo.totTarget = targetIndex;

		if (first_time) {
			createMessageForUser();
		}
	}
}
