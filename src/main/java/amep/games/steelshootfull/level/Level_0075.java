/*
 * Builds a level with one full-width ledge at 1.25 screen widths and 1.5 screen heights above y 0.
 * A wooden structure stands on it, holding two rows of two targets, with wooden beams placed over
 * each row. initializeFionda sets the level number, high score and camera values and creates the
 * ledge. resetWorldObject places the structure, targets and beams from a shared base point,
 * records four targets, and on the first call wires the dismissible message that starts the
 * visualization.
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
 *
 */
public class Level_0075 extends Level {

    @Override
    public void reset() {
    }

    @Override
    public void initializeFionda(GameWorld world) {
        super.initializeFionda(world);
        createUsedBitmap();
        initializeCloudsPos();

        // The high score lookup is keyed by this number, so it must be set before the lookup.
        numLevel = 68;
        highScore = this.getHighScore(numLevel);

        // Inizializzo pos camera
        cameraTarget = new Vec2();
        // The camera target x is 1.9613583 screen widths, about 2118 px on a 1080 px screen.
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

        // Both values are derived from the fill scale and translation assigned above.
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // Crealismi ostacoli const.

        createHorizontalGrounds(world,
                (int) (ScreenHandler.gameScreenWidth * 1.25f), (int) (ScreenHandler.gameScreenHeight*-1.5f),
                ScreenHandler.gameScreenWidth, groundHor_height, groundHorizontalImages_div_4, 4);

    }

    @Override
    public void createUsedBitmap() {
        // Bitmap vuota...
    }

    /**
     * The click handler replaces any listener already set on the shared static layout.
     */
    public void createMessageForUser(){

        Game.levelMessageRelativeLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Hides the message, counts the click, then starts the level preview.
                        GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                        numberInfoClicks++;

                        /** Attivo visualizzazione livello */
                        ScreenHandler.startLevelVisualization(2500, 2500);


                    }
                });

        // Reads the level message through the stored context.
        String mess = GameInfo.mContext.getResources().getString(R.string.Level_075_mess_1);
        GameViewHandler.setText(mess, Game.levelMessageViewHandler);
    }

    /**
     * Positions are built step by step from one base point, so each placement depends on the y
     * changes made before it.
     */
    @Override
    public void resetWorldObject(GameWorld world, boolean firstTime) {

        /** Creo i bersagli
         */
        int numCreated = 0;
        // Container:
        int genericX = (int)(ScreenHandler.gameScreenWidth*1.5f) + ScreenHandler.gameScreenWidth/8;
        // The base y matches the ledge's y, and x is 1.5 screen widths plus an eighth.
        int genericY = (int)(ScreenHandler.gameScreenHeight*-1.5f);


        // The structure's total height is columnHeight_150 plus columnHeight_30; the same sum is
        // subtracted below to reach its top.
        createLittleStructure(world, genericX, genericY,
                this.columnWidth_150, this.columnHeight_150 + this.columnHeight_30, this.columnWidth_30,
                this.columnHeight_30, this.woodColumn_150x30, this.woodTravi_30x150);

        // Fill two targets
        genericX += this.targetRadius_X; // del resto sono gia posizionato
        // genericY moves to the top of the structure, and genericX has already been shifted by one
        // target radius.
        genericY -= (this.columnHeight_150 + this.columnHeight_30); // Fino a inizio struttura

        // The target's centre is one radius above the structure top.
        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 1

        // genericX is an int, so the compound assignment truncates: with targetRadius_X 15, x
        // grows by 37.5 and keeps 37.
        genericX += (this.targetRadius_X*2.5f);

        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 2

        // Creo eventuali target successivi
        genericX = (int)(ScreenHandler.gameScreenWidth*1.5f) + ScreenHandler.gameScreenWidth/8 + this.targetRadius_X;
        // Moves up by one beam height plus one target diameter, giving the y of the second row.
        genericY -= ((this.columnHeight_30 + this.targetRadius_Y*2));

        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 3


        // The same 2.5-radius step spaces the second row like the first, truncated in the same
        // way.
        genericX += (this.targetRadius_X*2.5f);

        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 4

        // Ultima struttura scendendo:
        genericX = (int)(ScreenHandler.gameScreenWidth*1.5f) + ScreenHandler.gameScreenWidth/8;
        // Recomputed from the base: the structure top minus one target diameter. That puts the
        // first beam directly above the first row of targets.
        genericY = (int)(ScreenHandler.gameScreenHeight*-1.5f) - (this.columnHeight_150 + this.columnHeight_30) - this.targetRadius_Y*2;



        // Each beam is columnWidth_150 wide and columnHeight_30 tall, drawn with the 30×150 image.
        createSingleColumn(world, genericX, genericY,
                this.columnWidth_150, this.columnHeight_30, this.woodTravi_30x150);

        // This uses the same step as the second target row, so the second beam lands one target
        // diameter above that row.
        genericY -= (this.columnHeight_30 + this.targetRadius_Y*2);

        createSingleColumn(world, genericX, genericY,
                this.columnWidth_150, this.columnHeight_30, this.woodTravi_30x150);



        // Four addTarget calls were made, so the total is 4; beams and the structure do not count.
        GameInfo.totTarget = numCreated;

        if(firstTime){
            createMessageForUser();
        }

    }
}
