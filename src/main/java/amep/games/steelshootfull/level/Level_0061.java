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

public class Level_0061 extends Level {

	@Override
	public void reset() {
		// nothing to do
	}

	/**
	 * Initialization method for level 62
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
		numLevel = 62;
		// highScore is read only after numLevel is set, so the lookup uses this level's number.
		highScore = getHighScore(numLevel);

		// Initialize the target of camera
		cameraTarget = new Vec2();
		// fix the target point
		cameraTarget.x = 2.3126464F * GameInfo.screenWidth;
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

		// Worked example: with gameScreenWidth 800 and scale 0.33, transConst3 is 264.
		ScreenHandler.transConst3 = cameraTargetTranslation.x
				* scaleThatFillAllTargets;

		// vGround for launcher
		// first vGround
		int xN = (int) (1.75 * ScreenHandler.gameScreenWidth);
		int yN = -ScreenHandler.gameScreenHeight;

		// Each bar of a pair is half a gameScreenHeight tall and uses 2 images, one per quarter
		// height.
		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				ScreenHandler.gameScreenHeight / 2, groundVerticalImages_div_4,
				2);

		// second vGround
		xN += groundVert_width + 2.5 * targetRadius_X;
		// The compound += truncates the double sum to int. It leaves a gap of 2.5 targetRadius_X
		// between the two bars of a pair.
		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				ScreenHandler.gameScreenHeight / 2, groundVerticalImages_div_4,
				2);

		// level 1 - first pair
		xN = (int) (2.25 * ScreenHandler.gameScreenWidth);
		yN = 0;

		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				ScreenHandler.gameScreenHeight / 2, groundVerticalImages_div_4,
				2);

		// second vGround
		xN += groundVert_width + 2.5 * targetRadius_X;
		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				ScreenHandler.gameScreenHeight / 2, groundVerticalImages_div_4,
				2);

		// level 2 -pair
		xN = (int) (2.4F * ScreenHandler.gameScreenWidth);
		yN = (int) (-1.5F * ScreenHandler.gameScreenHeight);

		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				ScreenHandler.gameScreenHeight / 2, groundVerticalImages_div_4,
				2);

		// second vGround
		xN += groundVert_width + 2.5 * targetRadius_X;
		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				ScreenHandler.gameScreenHeight / 2, groundVerticalImages_div_4,
				2);

		// first vGround - level 3
		xN = (int) (1.5F * ScreenHandler.gameScreenWidth);
		yN = (int) (-1.5F * ScreenHandler.gameScreenHeight);

		// This bar starts at -1.5 * gameScreenHeight and is 2 * gameScreenHeight tall, with 8
		// images, one per quarter height.
		Level.createVerticalGrounds(world, xN, yN, groundVert_width,
				2 * ScreenHandler.gameScreenHeight,
				groundVerticalImages_div_4, 8);
	}

	@Override
	public void createUsedBitmap() {
		// nothing to do
	}

	/**
	 * Method to create and manage the GUI message to the user
	 */
	public void createMessageForUser() {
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
				R.string.Level_061_mess_1);
		GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);
	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {
		int xN;
		int yN;

		int idxTargets = 0;

		// create target
		// level 2 ground double bar
		xN = (int) (2.4 * ScreenHandler.gameScreenWidth + groundVert_width + targetRadius_X * 1.25F);
		// x is the left bar's x plus its width plus 1.25 radii, the middle of the 2.5-radius gap.
		// y is the pair top plus a quarter height (-1.5H + 0.25H), halfway down bars of height
		// H/2.
		yN = (int) (-1.25 * ScreenHandler.gameScreenHeight);

		addStaticTarget(world, xN, yN, targetRadius_Y, // target
				target30x30);
		idxTargets++;

		// level 1 ground double bar
		xN = (int) (2.25 * ScreenHandler.gameScreenWidth + groundVert_width + targetRadius_X * 1.25F);
		// This uses the same rule for the level 1 pair, whose top is 0, giving 0.25 *
		// gameScreenHeight.
		yN = (int) (0.25F * ScreenHandler.gameScreenHeight);

		addStaticTarget(world, xN, yN, targetRadius_Y, // target
				target30x30);
		idxTargets++;

		// launcher ground double bar
		xN = (int) ((int) (1.75F * ScreenHandler.gameScreenWidth) + groundVert_width +
				targetRadius_X * 1.25F);
		// The inner (int) cast matches the one used for the launcher pair in initializeFionda, so
		// x lines up. y is -H + 0.25H.
		yN = (int) (-0.75F * ScreenHandler.gameScreenHeight);

		addStaticTarget(world, xN, yN, targetRadius_Y, // target
				target30x30);

		// Three targets are added but the counter is bumped only twice. The +1 counts the last
		// one, so totTarget is 3.
		GameInfo.totTarget = idxTargets + 1;

		// message to the user
		if (firstTime)
			createMessageForUser();

	}
}
