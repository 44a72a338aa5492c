/*
 * Sets up a level of five static grounds and two targets. initializeFionda runs the base setup,
 * sets the level number and stored high score, and places the camera target. It derives the zoom
 * and translation values from that target, then builds two horizontal ledges and three vertical
 * supports between 2.5 and 3.5 screen widths. resetWorldObject puts one target on each ledge and
 * publishes the count in GameInfo.totTarget. On its first call it also wires the message overlay,
 * and dismissing that overlay is what starts the level visualization.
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

/** Livello Test
 */
public class Level_0072 extends Level {

    @Override
    public void reset() {
    }

    @Override
    public void initializeFionda(GameWorld world) {
        super.initializeFionda(world);
        createUsedBitmap();
        initializeCloudsPos();

        // getHighScore is keyed by numLevel, so the number must be assigned before the lookup on
        // the next line.
        numLevel = 78;
        highScore = this.getHighScore(numLevel);

        // Inizializzo pos camera
        cameraTarget = new Vec2();
        // The camera target x scales with screen width: on a 1080 px wide screen it is about
        // 2497.7 px, while y stays 0.
        cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
        cameraTarget.y = 0.0F*(GameInfo.screenHeight);

        // These camera values must be set before the two derived values below, which read
        // scaleThatFillAllTargets and cameraTargetTranslation.
        scaleThatFillAllTargets = 0.33f;
        cameraTargetTranslation = new Vec2(); // Aggiusta un po dura un po' di piu'
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0f;
        cameraMaximumScale = 0.25f;

        // Calcolo distanza tra bullet e target:
        distance = Geometry.getLineLength(
                new int[]{(int) DrawInputHandler.x_bullet,
                        (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x, (int)cameraTarget.y});

        // Both products reuse the 0.33 fill scale; with gameScreenWidth 1000, transConst3 becomes
        // 0.33 × 1000 = 330.
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // Crealismi ostacoli const.
        createHorizontalGrounds(world,
                (int) (ScreenHandler.gameScreenWidth * 3f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.5f),
                GameInfo.screenWidth/4, groundHor_height, groundHorizontalImages_div_4,1);

        // The second ledge is 0.5 screen widths left of the first, and its y is smaller by 0.5
        // screen heights.
        createHorizontalGrounds(world,
                (int)(ScreenHandler.gameScreenWidth*2.5f), (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 3f),
                GameInfo.screenWidth/4, groundHor_height, groundHorizontalImages_div_4,1);

        // Creo ostacoli verticali di sostegno:
        createVerticalGrounds(world,
                (int) (ScreenHandler.gameScreenWidth*2.5f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*3.5f) + OVERLAP_OFFSET*4,
                groundVert_width, ScreenHandler.gameScreenHeight /2, groundVerticalImages_div_4, 2);

        // The last argument follows the length in quarter-screen units, in step with the _div_4
        // image array: the half-height support above passes 2 and these full-height ones pass 4.
        // Like the support before it, this one adds OVERLAP_OFFSET*4 to its y, but the next one
        // does not.
        createVerticalGrounds(world,
                (int) (ScreenHandler.gameScreenWidth*3f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*3.5f) + OVERLAP_OFFSET*4,
                groundVert_width, ScreenHandler.gameScreenHeight, groundVerticalImages_div_4, 4);

        // The third support starts at the second ledge's y and has no overlap offset.
        createVerticalGrounds(world,
                (int) (ScreenHandler.gameScreenWidth*3.5f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*3f),
                groundVert_width, ScreenHandler.gameScreenHeight, groundVerticalImages_div_4, 4);



    }

    @Override
    public void createUsedBitmap() {
        // Bitmap vuota...
    }

    /**
     * Registers the click handler on the shared static message layout, replacing any earlier
     * listener, and then fills the message text.
     */
    public void createMessageForUser(){

        Game.levelMessageRelativeLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Hides the message before counting the click and starting the
                        // visualization, so the overlay is gone when the camera preview runs.
                        GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                        // Incremented once per dismissal click.
                        numberInfoClicks++;

                        /** Attivo visualizzazione livello */
                        ScreenHandler.startLevelVisualization(2500, 2500);


                    }
                });

        // The text comes from app resources through the stored context, so GameInfo.mContext must
        // be set before this runs.
        String mess = GameInfo.mContext.getResources().getString(R.string.Level_072_mess_1);
        GameViewHandler.setText(mess, Game.levelMessageViewHandler);
    }

    /**
     * Targets are rebuilt on every reset; only the first call also sets up the message overlay.
     */
    @Override
    public void resetWorldObject(GameWorld world, boolean firstTime) {

        /** Creo i bersagli
         */
        int numCreated = 0;
        // Container:
        int genericX = (int) (ScreenHandler.gameScreenWidth * 3f) + ScreenHandler.gameScreenWidth/8;
        // The first target shares the first ledge's y. Subtracting targetRadius_Y puts its centre
        // one radius above it: with groundLevel 800 and gameScreenHeight 480, y is -400 and the
        // centre is -400 - r.
        int genericY = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.5f);
        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++;

        // Struttura in basso:
        genericX = (int) (ScreenHandler.gameScreenWidth * 2.5f) + ScreenHandler.gameScreenWidth/8;
        // The second target follows the second ledge, at 2.5 widths plus an eighth and 3 heights
        // above groundLevel.
        genericY = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 3f);
        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 2

        // The count must equal the number of addTarget calls above, which is 2.
        GameInfo.totTarget = numCreated;

        // Gating on firstTime keeps later resets from registering the listener and loading the
        // text again.
        if(firstTime){
            createMessageForUser();
        }

    }
}
