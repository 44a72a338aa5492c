/*
 * Level four: four targets in front of one wooden structure, two of them stacked, with a message
 * that one tap dismisses. initializeFionda sets the level number, high score, camera framing and
 * ground. The ground here comes from two createGroundLevel calls rather than one. resetWorldObject
 * builds the structure, places the targets and stores their count. On the first reset only, it
 * shows the message.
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

// Level four
public class Level_0004 extends Level {


    /**
     * Empty, so rebuilding falls to resetWorldObject.
     */
    @Override
    public void reset() {
    }

    /**
     * Super runs first and numLevel is set before getHighScore. cameraTarget and
     * cameraTargetTranslation are built before the lines that read them.
     */
    @Override
    public void initializeFionda(GameWorld myWorld) {

        super.initializeFionda(myWorld);

        createUsedBitmap();

        initializeCloudsPos();

        numLevel = 4;

        highScore = getHighScore(numLevel);


        cameraTarget = new Vec2();
        // With screenWidth 1000, this is 2341.9204. The camera target here is not the x of any
        // target placed in resetWorldObject.
        cameraTarget.x = 2.3419204f * GameInfo.screenWidth;  //float

        cameraTarget.y = 0.0f;

        scaleThatFillAllTargets = 0.40f;

        cameraTargetTranslation = new Vec2();
        // The factor is 1.00 and not the 1.30 used in levels one to three. transConst3 below is
        // therefore 0.40 × gameScreenWidth, or 400 for a gameScreenWidth of 1000.
        cameraTargetTranslation.x = 1.00f * ScreenHandler.gameScreenWidth; //float

        cameraTargetTranslation.y = 0.0f;

        cameraMaximumScale = 0.33F;

        distance = Geometry.getLineLength
                (new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                        new int[]{(int) cameraTarget.x, (int) cameraTarget.y });
        scaleFillPerRelPixel =   scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 =   scaleThatFillAllTargets * cameraTargetTranslation.x;


        // Calling forming of ground from Level class
        Level.createGroundLevel(myWorld, 0, 1, groundHorizontalImages_div_4, 4, 0);
        // The second call differs from the first in its second argument (2 against 1) and its last
        // argument (OVERLAP_OFFSET × 4 against 0). The other arguments are the same.
        Level.createGroundLevel(myWorld, 0, 2, groundHorizontalImages_div_4, 4, OVERLAP_OFFSET * 4);
    }

    @Override
    public void createUsedBitmap() {
    }


    // Create the message for the user on the top
    public void createMessageForUser() {
        // The layout is hidden before the counter is incremented, unlike levels two and three. The
        // counter is not tested, so a tap hides the message and starts the level view the same
        // way.
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener()  {
                                                          // When Relative Layout is touched
                                                          @Override
                                                          public void onClick(final View view) {

                                                              // Hide this layout
                                                              GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                                                              numberInfoClicks++;

                                                              ScreenHandler.startLevelVisualization(2500, 2500);

                                                          }

                                                      }
        );

        String infoLevel = GameInfo.mContext.getResources().getString(R.string.Level_004_mess_1);
        // The text stays until the first tap hides the layout.
        GameViewHandler.setText(infoLevel, Game.levelMessageViewHandler);

    }

    @Override
    public void resetWorldObject(GameWorld myWorld, boolean first) {


        int currentTarget = 0;
        int targetPosition;

        // With screenWidth 1000, this sets the structure's x to 2107, which is to the right of the
        // first three targets.
        createLittleStructure(myWorld,
                (int) (2.1077282f * GameInfo.screenWidth),
                GameWorld.groundLevel,
                columnWidth_150, columnHeight_150 + columnHeight_30,
                columnWidth_30, columnHeight_30,
                woodColumn_150x30,
                woodTravi_30x150);

        // With screenWidth 1000, the targets sit at x 1288, 1522, 1522 and 2517.
        targetPosition = (int) (1.2880563f * GameInfo.screenWidth);
        addTarget(myWorld, targetPosition, GameWorld.groundLevel - targetRadius_Y, targetRadius_Y, target30x30);
        currentTarget++;

        targetPosition = (int) (1.5222483f * GameInfo.screenWidth);
        addTarget(myWorld, targetPosition, GameWorld.groundLevel - targetRadius_Y, targetRadius_Y, target30x30);
        currentTarget++;

        // Stacked on the previous target
        targetPosition = (int) (1.5222483f * GameInfo.screenWidth);
        // This y lies 2 × targetRadius_Y above the ground target's y at the same x, so the two are
        // placed one on top of the other. Changing either y or x breaks the stack.
        addTarget(myWorld, targetPosition, GameWorld.groundLevel - 3*targetRadius_Y, targetRadius_Y, target30x30);
        currentTarget++;

        targetPosition = (int) (2.5175643f * GameInfo.screenWidth);

        addTarget(myWorld, targetPosition, GameWorld.groundLevel - targetRadius_Y, targetRadius_Y, target30x30);
        currentTarget++;

        // This is 4, one for each addTarget call above.
        GameInfo.totTarget = currentTarget;


        // Only the first reset installs the listener and sets the message.
        if(first)
            createMessageForUser();


    }


}
