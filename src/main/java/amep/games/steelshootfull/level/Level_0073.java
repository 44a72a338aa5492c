/*
 * Builds a level of two floating ledges and one wooden column flanked by two targets.
 * initializeFionda sets the level number, high score and camera values, then places the ledges at
 * 3 and 2.75 screen widths. resetWorldObject stands the 30×150 column on the farther ledge's y and
 * puts a target on each side. It records the target total and, on the first call only, wires the
 * dismissible level message that starts the visualization.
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
 * Livelli con 30x150 COLONNINE
 *
 */
public class Level_0073 extends Level {

    @Override
    public void reset() {
    }

    @Override
    public void initializeFionda(GameWorld world) {
        super.initializeFionda(world);
        createUsedBitmap();
        initializeCloudsPos();

        // The high score lookup uses this number, so it has to be set first.
        numLevel = 61;
        highScore = this.getHighScore(numLevel);

        // Inizializzo pos camera
        cameraTarget = new Vec2();
        // The camera target x is 1.9613583 screen widths, about 2118 px on a 1080 px screen, with
        // y fixed at 0.
        cameraTarget.x = 1.9613583f*GameInfo.screenWidth;
        cameraTarget.y = 0.0F*(GameInfo.screenHeight);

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

        // Both derived values read the fill scale and translation assigned just above.
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // Crealismi ostacoli const.
        createHorizontalGrounds(world,
                ScreenHandler.gameScreenWidth * 3, ScreenHandler.gameScreenHeight*-2,
                ScreenHandler.gameScreenWidth/4, groundHor_height, groundHorizontalImages_div_4,1);

        // The nearer ledge sits at y 0, while the other uses integer math for -2 screen heights
        // and needs no cast.
        createHorizontalGrounds(world,
                (int)(ScreenHandler.gameScreenWidth * 2.75f), 0,
                ScreenHandler.gameScreenWidth/4, groundHor_height, groundHorizontalImages_div_4,1);

    }

    @Override
    public void createUsedBitmap() {
        // Bitmap vuota...
    }

    /**
     * The listener goes on the shared static layout and replaces whatever was set there before.
     */
    public void createMessageForUser(){

        Game.levelMessageRelativeLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Hide first, count the click, then start the level preview.
                        GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                        numberInfoClicks++;

                        /** Attivo visualizzazione livello */
                        ScreenHandler.startLevelVisualization(2500, 2500);


                    }
                });

        // Loads the level text through the stored context.
        String mess = GameInfo.mContext.getResources().getString(R.string.Level_073_mess_1);
        GameViewHandler.setText(mess, Game.levelMessageViewHandler);
    }

    /**
     * Places the column before the targets, so both targets are positioned from the column's x.
     */
    @Override
    public void resetWorldObject(GameWorld world, boolean firstTime) {

        /** Creo i bersagli
         */
        int numCreated = 0;
        // Container:
        int genericX = ScreenHandler.gameScreenWidth * 3 + this.columnWidth_150/2;
        // Uses the same y as the ledge at 3 screen widths, where the column stands.
        int genericY = (int)(ScreenHandler.gameScreenHeight*-2);

        // The column is columnWidth_30 wide and columnHeight_150 tall, drawn with the 150×30 wood
        // image.
        createSingleColumn(world, genericX, genericY,
                this.columnWidth_30, this.columnHeight_150, this.woodColumn_150x30);

        // The targets sit two radii left and right of the column x: with targetRadius_X 15, that
        // is 30 px on each side.
        addTarget(world, genericX - (this.targetRadius_X*2), genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 1

        addTarget(world, genericX + (this.targetRadius_X*2), genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 2

        // Two targets are created, so the total is 2.
        GameInfo.totTarget = numCreated;

        // The message and its listener are set up only on the first reset.
        if(firstTime){
            createMessageForUser();
        }

    }
}
