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

public class Level_0060 extends Level {

	@Override
	public void reset() {
		// nothing to do
	}

	/**
	 * Initialization method for level 19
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
		numLevel = 19;
		// highScore is read only after numLevel is set, so the lookup uses this level's number.
		highScore = getHighScore(numLevel);

		// Initialize the target of camera
		cameraTarget = new Vec2();
		// fix the target point
		cameraTarget.x = 1.9613583F * GameInfo.screenWidth;
		cameraTarget.y = GameInfo.screenHeight * 0;
		scaleThatFillAllTargets = 0.25F;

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

		// Worked example: with gameScreenWidth 800 and scale 0.25, transConst3 is 200.
		ScreenHandler.transConst3 = cameraTargetTranslation.x
				* scaleThatFillAllTargets;

		// creating the grounds
		Level.createGroundLevel(world, 2, 1,
				groundHorizontalImages_div_4, 4, 0);

		Level.createGroundLevel(world, 1, 2,
				groundHorizontalImages_div_4, 4, 0);

		// first vGround
		int yPos = -ScreenHandler.gameScreenHeight;

		// The wall starts at -gameScreenHeight and is 2 * gameScreenHeight tall, so it ends at
		// +gameScreenHeight. The 8 images give one per quarter screen height.
		Level.createVerticalGrounds(world, ScreenHandler.gameScreenWidth,
				yPos, groundVert_width, ScreenHandler.gameScreenHeight * 2,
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
		// This is called from resetWorldObject only when firstTime is set, so repeated resets
		// don't re-register the listener or reset the text.
		Game.levelMessageRelativeLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GameViewHandler.setVisibility(
								Game.levelMessageViewHandler, View.GONE);

						// message number
						numberInfoClicks++;

						// A click hides the message, counts the click, then starts the level
						// visualization.
						ScreenHandler.startLevelVisualization(2500, 2500);

					}
				});

		String messageToUser = GameInfo.mContext.getResources().getString(
				R.string.Level_060_mess_1);
		GameViewHandler.setText(messageToUser, Game.levelMessageViewHandler);
	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {
		int xN;
		int xyN;

		int idxTargets = 0;

		// create target
		// floor 1 - first light column
		xN = (int) (2 * ScreenHandler.gameScreenWidth
				+ 0.234192037470726F * GameInfo.screenWidth);
		// Floor 1 targets use groundLevel offset by one gameScreenHeight. Floor 2 targets use an
		// offset of two heights.
		xyN = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
		createLittleStructure(world, xN, xyN, columnWidth_150,
				columnHeight_150 + columnHeight_30, columnWidth_30,
				columnHeight_30, woodColumn_150x30, woodTravi_30x150);

		// floor 2 - medium castle
		xN = (int) (ScreenHandler.gameScreenWidth + 0.117096018735363F
				* GameInfo.screenWidth);
		xyN = GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight;
		createMediumCastleStructure(world, xN, xyN, 3 * columnWidth_150,
				3 * (columnHeight_150 + columnHeight_30), columnWidth_30,
				columnHeight_30, woodColumn_150x30, woodTravi_30x150);

		// floor 2 - first target of 3
		xN = (int) (ScreenHandler.gameScreenWidth + 0.117096018735363F
				* GameInfo.screenWidth)
				+ (int) (0.263466042154567F * GameInfo.screenWidth);
		xyN = GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight;

		// The lift is three column-plus-beam storeys, the same height given to the medium castle,
		// so the target rests on the castle top. Each centre is raised by targetRadius_Y so the
		// target sits on its surface.
		addTarget(world, xN, xyN - 3 * columnHeight_150 - 3 * columnHeight_30
				- targetRadius_Y, targetRadius_Y, target30x30);
		idxTargets++;

		// floor 2 - second target of 3
		xN = (int) (ScreenHandler.gameScreenWidth + 0.117096018735363F
				* GameInfo.screenWidth)
				+ (int) (0.58548009367681F * GameInfo.screenWidth);
		xyN = GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight;

		addTarget(world, xN, xyN - targetRadius_Y, targetRadius_Y,
				target30x30);
		idxTargets++;

		// floor 2 - third target of 3
		xN = (int) (ScreenHandler.gameScreenWidth + 0.117096018735363F
				* GameInfo.screenWidth)
				+ (int) (0.040983606557377F * GameInfo.screenWidth);
		xyN = GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight;

		// This target sits one column-plus-beam storey above floor 2.
		addTarget(world, xN,
				xyN - columnHeight_150 - columnHeight_30 - targetRadius_Y,
				targetRadius_Y, target30x30);
		idxTargets++;

		// floor 1 - first of 3 targets
		xN = (int) (2 * ScreenHandler.gameScreenWidth
				+ 0.234192037470726F * GameInfo.screenWidth)
				- (int) (0.07025761124121F * GameInfo.screenWidth);
		xyN = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;

		addTarget(world, xN, xyN - targetRadius_Y, targetRadius_Y,
				target30x30);
		idxTargets++;

		// floor 1 - second of 3 targets
		xN = (int) (2 * ScreenHandler.gameScreenWidth
				+ 0.234192037470726F * GameInfo.screenWidth)
				+ (int) (0.087822014051522F * GameInfo.screenWidth);
		xyN = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;

		// The height matches the little structure built above (columnHeight_150 +
		// columnHeight_30), so the target rests on its top.
		addTarget(world, xN,
				xyN - columnHeight_150 - columnHeight_30 - targetRadius_Y,
				targetRadius_Y, target30x30);
		idxTargets++;

		// floor 1 - third of 3 targets
		xN = (int) (2 * ScreenHandler.gameScreenWidth
				+ 0.234192037470726F * GameInfo.screenWidth)
				+ (int) (0.409836065573771F * GameInfo.screenWidth);
		xyN = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;

		addTarget(world, xN, xyN - targetRadius_Y, targetRadius_Y,
				target30x30);

		// Six targets are added, but the counter is bumped only after the first five. The +1
		// counts the last one, so totTarget is 6.
		GameInfo.totTarget = idxTargets + 1;

		// message to the user
		if (firstTime)
			createMessageForUser();
	}
}
