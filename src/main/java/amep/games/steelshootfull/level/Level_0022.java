/*
 * Builds a level that holds a medium castle structure and four targets. initializeFionda sets the
 * camera values and lays one ground strip; it creates no bitmaps, so createUsedBitmap and reset
 * are empty. resetWorldObject builds the castle at groundLevel and places targets at heights that
 * are whole multiples of columnHeight_150 + columnHeight_30. It then publishes the count of four
 * in GameInfo.totTarget and installs the tap-to-dismiss message only on a first start.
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

public class Level_0022 extends Level {

	/**
	 * Empty because this level holds no bitmaps of its own.
	 */
	public void reset(){
    }

	public void initializeFionda(GameWorld m_world) {

        super.initializeFionda(m_world);

		createUsedBitmap();
		initializeCloudsPos();

        numLevel = 15;
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x = 2.6639345f * GameInfo.screenWidth;
        cameraTarget.y = GameInfo.screenHeight * 0f;

        scaleThatFillAllTargets = 0.4f;

        cameraTargetTranslation = new Vec2();
        // transConst3 below becomes 0.4 * 1.3 = 0.52 times gameScreenWidth.
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth * 1.3f;
        cameraTargetTranslation.y = 0f;

        cameraMaximumScale = 0.33f;

        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x, (int)cameraTarget.y});
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

		// initial ground
        Level.createGroundLevel(m_world, 0, 2, groundHorizontalImages_div_4, 4, 0 );

	}

	public void createUsedBitmap() {
	}

	public void createMessageForUser(){

        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                ++numberInfoClicks;

                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String dummy = GameInfo.mContext.getResources().getString(R.string.Level_022_mess_1);
        GameViewHandler.setText(dummy, Game.levelMessageViewHandler);
	}

	public void resetWorldObject(GameWorld m_world, boolean firstStart) {

		int targetNum = 0;

        int x = (int)(2.1077282f * GameInfo.screenWidth);
		int y = (int)(GameWorld.groundLevel);

        // The width passed is three columnWidth_150 and the height passed is three times
        // columnHeight_150 + columnHeight_30, the same per-tier sum the target heights use.
        createMediumCastleStructure(m_world, x, y, columnWidth_150*3, (columnHeight_150 + columnHeight_30)*3, columnWidth_30, columnHeight_30,
                woodColumn_150x30, woodTravi_30x150);

        x = (int)(2.142857f * GameInfo.screenWidth);
        // Placed one column height plus one beam height above groundLevel, less targetRadius_Y.
        int y_targ = (int)(GameWorld.groundLevel - columnHeight_150 -
                columnHeight_30 - targetRadius_Y);
        addTarget(m_world, x, y_targ, targetRadius_Y, target30x30);
        ++targetNum;

        // Offset from the castle x by half the width argument 3 * columnWidth_150, at three times
        // the per-tier height, the full height passed to the castle.
        x = (int) (2.1077282f * GameInfo.screenWidth) + (int)(1.5f * columnWidth_150);
        y_targ = (int)(GameWorld.groundLevel - 3 * columnHeight_150 -
                3 * columnHeight_30 - targetRadius_Y);
        addTarget(m_world, x, y_targ, targetRadius_Y, target30x30);
        ++targetNum;

        x = (int) (2.5058548f * GameInfo.screenWidth);
        // This target is two per-tier heights up, further right than the castle's x.
        y_targ = (int)(GameWorld.groundLevel - 2 * columnHeight_150 -
                2 * columnHeight_30 - targetRadius_Y);
        addTarget(m_world, x, y_targ, targetRadius_Y, target30x30);
        ++targetNum;

        x = (int) (2.7517564f * GameInfo.screenWidth);
        // The last target is one radius above groundLevel.
        y_targ = (int)(GameWorld.groundLevel - targetRadius_Y);
        addTarget(m_world, x, y_targ, targetRadius_Y, target30x30);
        ++targetNum;

        // There are four ++targetNum calls, so totTarget is 4.
        GameInfo.totTarget = targetNum;

        if(firstStart)
            createMessageForUser();

	}


}
