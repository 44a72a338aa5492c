/*
 * Level two: a single target set on top of one small wooden structure, with a message that one tap
 * dismisses. initializeFionda sets the level number, high score, camera framing and ground.
 * resetWorldObject builds the structure, places the target and records the target count. On the
 * first reset only, it also installs the message listener.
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

// Level two
public class Level_0002 extends Level {


    /**
     * Empty, so nothing is cleared here. World objects are placed again by resetWorldObject.
     */
    @Override
    public void reset() {

    }


    /**
     * The order follows level one. Super runs first, numLevel is set before the high score is
     * fetched, and both Vec2 fields are created before distance and transConst3 read them. With
     * screenWidth 1000, the camera target x is 2663.9345.
     */
    @Override
    public void initializeFionda(GameWorld world) {

        super.initializeFionda(world);

        createUsedBitmap();

        initializeCloudsPos();

        numLevel = 2;

        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();

        cameraTarget.x = 2.6639345f * GameInfo.screenWidth;  //float
        cameraTarget.y = 0.0f;

        scaleThatFillAllTargets = 0.40f;
        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = 1.30f * ScreenHandler.gameScreenWidth; //float

        cameraTargetTranslation.y = 0.0f;

        cameraMaximumScale = 0.33F;

        distance = Geometry.getLineLength
                (new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                        new int[]{(int) cameraTarget.x, (int) cameraTarget.y });
        scaleFillPerRelPixel =  scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        // This is 0.40 × 1.30 × gameScreenWidth, or 520 for a gameScreenWidth of 1000.
        ScreenHandler.transConst3 =   scaleThatFillAllTargets * cameraTargetTranslation.x;


        // ground comes here
        Level.createGroundLevel(world, 0, 2, groundHorizontalImages_div_4, 4, 0);
    }

    @Override
    public void createUsedBitmap() {
    }


    // Create the message for the user on the top
    public void createMessageForUser() {
        // A single tap hides the message and starts the level view, whatever value the click
        // counter holds. Every later tap on the same layout repeats both calls.
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                                          // When Relative Layout is touched
                                                          @Override
                                                          public void onClick(final View view) {

                                                              numberInfoClicks++;

                                                              // Hide this layout
                                                              GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                                                              ScreenHandler.startLevelVisualization(2500, 2500);
                                                          }

                                                      }
        );

        // Initialize Text
        String infoLevel = GameInfo.mContext.getResources().getString(R.string.Level_002_mess_1);
        // The text is set once, when the listener is installed, and no tap changes it.
        GameViewHandler.setText(infoLevel, Game.levelMessageViewHandler);

    }

    @Override
    public void resetWorldObject(GameWorld myWorld, boolean first) {


        int  currentTarget = 0;
        int targetPosition;

        // --------------------COLUMN 1 ----------------------------
        createLittleStructure(myWorld,
                (int) (2.5761125f * GameInfo.screenWidth),
                GameWorld.groundLevel,
                columnWidth_150, columnHeight_150 + columnHeight_30,
                columnWidth_30, columnHeight_30,
                woodColumn_150x30,
                woodTravi_30x150);

        // The target x is not the structure's x. With screenWidth 1000, the structure is built at
        // 2576 and the target at 2663.
        targetPosition = (int) (2.6639345f * GameInfo.screenWidth);

        // Target placed on top of the structure
        addTarget(myWorld, targetPosition,
                GameWorld.groundLevel - columnHeight_150 - columnHeight_30  - targetRadius_Y,
                targetRadius_Y,
                target30x30);
        currentTarget++;


        // This is 1, matching the single addTarget call.
        GameInfo.totTarget = currentTarget;

        // The listener and text are installed only on the first reset.
        if(first)
            createMessageForUser();
    }

}
