/*
 * Level three: one target on the ground between two matching wooden structures, with a message
 * that one tap dismisses. initializeFionda sets the level number, high score, camera framing and
 * ground. resetWorldObject builds both structures, places the target and stores the target count.
 * On the first reset only, it shows the message.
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

// Level three
public class Level_0003 extends Level {


    /**
     * Empty, so resetWorldObject is what rebuilds the world objects.
     */
    @Override
    public void reset() {

    }


    /**
     * The steps run in the same order as the earlier levels, so that numLevel is set before the
     * high score lookup and each Vec2 exists before it is read.
     */
    @Override
    public void initializeFionda(GameWorld world) {

        super.initializeFionda(world);

        createUsedBitmap();

        initializeCloudsPos();

        numLevel = 3;

        highScore = getHighScore(numLevel);


        cameraTarget = new Vec2();

        // The camera target here lies closer than in levels one and two. With screenWidth 1000 it
        // is 1975.4099, to the left of both structures and the target.
        cameraTarget.x = 1.9754099f * GameInfo.screenWidth;  //float
        cameraTarget.y = 0.0f;

        scaleThatFillAllTargets = 0.40f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = 1.30f * ScreenHandler.gameScreenWidth; //float
        cameraTargetTranslation.y = 0.0f;

        cameraMaximumScale = 0.33F;

        distance = Geometry.getLineLength
                (new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                        new int[]{(int) cameraTarget.x, (int) cameraTarget.y });
        scaleFillPerRelPixel =   scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        // This is 0.40 × 1.30 × gameScreenWidth, so 520 when gameScreenWidth is 1000.
        ScreenHandler.transConst3 =   scaleThatFillAllTargets * cameraTargetTranslation.x;

        // ground comes here
        Level.createGroundLevel(world, 0, 2, groundHorizontalImages_div_4, 4, 0);
    }

    @Override
    public void createUsedBitmap() {
    }

    public void createMessageForUser() {
        // The first tap hides the message and starts the level view. The counter is incremented,
        // but the branch does not depend on its value.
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
        String infoLevel = GameInfo.mContext.getResources().getString(R.string.Level_003_mess_1);
        // This text stays until the layout is hidden by a tap.
        GameViewHandler.setText(infoLevel, Game.levelMessageViewHandler);
    }


    @Override
    public void resetWorldObject(GameWorld myWorld, boolean first) {


        int currentTarget = 0;
        int targetPosition;

        // ---------------------COLUMN 1---------------------
        createLittleStructure(myWorld,
                (int) (2.1077282f * GameInfo.screenWidth),
                GameWorld.groundLevel,
                columnWidth_150, columnHeight_150 + columnHeight_30,
                columnWidth_30, columnHeight_30,
                woodColumn_150x30,
                woodTravi_30x150);

        // ---------------------COLUMN 2---------------------
        createLittleStructure(myWorld,
                (int) (2.5761125f * GameInfo.screenWidth),
                GameWorld.groundLevel,
                columnWidth_150, columnHeight_150 + columnHeight_30,
                columnWidth_30, columnHeight_30,
                woodColumn_150x30,
                woodTravi_30x150);

        // With screenWidth 1000, this gives 2517. That lies between the two structures at 2107 and
        // 2576, but closer to the second.
        targetPosition = (int) (2.5175643f * GameInfo.screenWidth);
        // The y is one targetRadius_Y above groundLevel, so the target rests on the ground and not
        // on a structure.
        addTarget(myWorld, targetPosition,
                GameWorld.groundLevel - targetRadius_Y,
                targetRadius_Y,
                target30x30);
        currentTarget++;

        // This is 1, matching the single addTarget call.
        GameInfo.totTarget = currentTarget;

        // Only the first reset installs the listener and sets the message.
        if(first)
           createMessageForUser();
    }


}
