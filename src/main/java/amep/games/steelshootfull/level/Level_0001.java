/*
 * Level one: two targets resting on the ground with no structures, plus an intro message that the
 * player clicks through three times. initializeFionda sets the level number, high score, camera
 * target and zoom, and the ground. resetWorldObject then places the targets and records how many
 * there are. Only on the first reset does it install the click listener that steps through the
 * texts. The listener starts the level view only after the last text has been dismissed.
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

// Level one
public class Level_0001 extends Level {

    /**
     * Empty here, so nothing is restored by this method. The targets are placed again through
     * resetWorldObject instead.
     */
    @Override
    public void reset() {
    }

    /**
     * Calls super first so the base setup runs before this level overrides its fields. The camera
     * target is assigned before distance reads it, and cameraTargetTranslation is assigned before
     * transConst3 reads it. Moving either pair out of order would read a null Vec2.
     */
    @Override
    public void initializeFionda(GameWorld myWorld) {

        super.initializeFionda(myWorld);

        createUsedBitmap();

        initializeCloudsPos();

        numLevel = 1;

        // numLevel is assigned on the line above so that the high score is looked up for level 1
        // and not for a stale number.
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();
        // The camera target scales with the screen width. With screenWidth 1000 it is x =
        // 2663.9345, y = 0. This matches the x of the second target placed in resetWorldObject.
        cameraTarget.x =  2.6639345f * GameInfo.screenWidth;  //float
        cameraTarget.y = 0.0f;

        scaleThatFillAllTargets = 0.40f;
        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = 1.30f * ScreenHandler.gameScreenWidth; //float
        cameraTargetTranslation.y = 0.0f;

        cameraMaximumScale = 0.33F;

        // Both points are truncated to int before the length is taken. With the example target,
        // the far end is (2663, 0).
        distance = Geometry.getLineLength
                (new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                        new int[]{(int) cameraTarget.x, (int) cameraTarget.y });
        scaleFillPerRelPixel =  scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        // The result is 0.40 × 1.30 × gameScreenWidth = 0.52 × gameScreenWidth. For a
        // gameScreenWidth of 1000, that is 520.
        ScreenHandler.transConst3 =   scaleThatFillAllTargets * cameraTargetTranslation.x;

        // ground comes here
        Level.createGroundLevel(myWorld, 0, 2, groundHorizontalImages_div_4, 4, 0);
    }

    @Override
    public void createUsedBitmap() {
    }

    /**
     * Shows the first text straight away, and each later tap on the message layout moves the
     * shared numberInfoClicks counter forward. The text shown depends on the counter reaching
     * exactly 1, 2 or 3. It therefore assumes the counter is at 0 when this runs, since this
     * method never resets it.
     */
    public void createMessageForUser() {
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                                          // When Relative Layout is touched
                                                          @Override
                                                          public void onClick(final View view) {

                                                              // The counter is incremented before it is tested.
                                                              // The first tap therefore sees 1 and swaps in the
                                                              // second text, and the second tap sees 2 and shows
                                                              // the third.
                                                              numberInfoClicks++;

                                                              if(numberInfoClicks==1) {
                                                                  String infoLevel = GameInfo.mContext.getResources().getString(R.string.Level_001_mess_2);
                                                                  GameViewHandler.setText(infoLevel, Game.levelMessageViewHandler);
                                                              }

                                                              if(numberInfoClicks==2) {
                                                                  String infoLevel = GameInfo.mContext.getResources().getString(R.string.Level_001_mess_3);
                                                                  GameViewHandler.setText(infoLevel, Game.levelMessageViewHandler);
                                                              }

                                                              if(numberInfoClicks==3) {
                                                                  // Clicked the third time: hide this layout
                                                                  GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                                                                  // Runs only when the counter is exactly 3. Taps
                                                                  // after that raise the counter to 4 and beyond and
                                                                  // match no branch, so the level view is started
                                                                  // once.
                                                                  ScreenHandler.startLevelVisualization(2500, 2500);
                                                              }

                                                          }
                                                      }
        );
        // Initialize Text
        String infoLevel = GameInfo.mContext.getResources().getString(R.string.Level_001_mess_1);
        // Set after the listener is installed, so the first text is already on screen before any
        // tap moves it on.
        GameViewHandler.setText(infoLevel, Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(GameWorld myWorld, boolean first) {

        int currentTarget = 0;

        int targetPosition;

        targetPosition = (int) (2.3419204f * GameInfo.screenWidth);
        // Both targets sit one targetRadius_Y above groundLevel, so they rest on the ground. With
        // screenWidth 1000, their x values are (int) 2341.9204 = 2341 and (int) 2663.9345 = 2663.
        addTarget(myWorld, targetPosition, GameWorld.groundLevel - targetRadius_Y, targetRadius_Y, target30x30);
        currentTarget++;

        targetPosition = (int) (2.6639345f * GameInfo.screenWidth);
        addTarget(myWorld, targetPosition, GameWorld.groundLevel - targetRadius_Y, targetRadius_Y, target30x30);
        currentTarget++;

        // Gets the count of addTarget calls made above, here 2, and must change whenever a target
        // is added or removed.
        GameInfo.totTarget = currentTarget;

        // The click listener and first text are set up only on the first reset, so a later reset
        // with first false leaves the message state alone.
        if(first)
            createMessageForUser();
    }//reset

}
