/*
 * Builds a level of three stacks of six wooden squares on one wide ground strip, with a target in
 * each gap between stacks. createUsedBitmap fills squareWoodBitmap with scaled square images, and
 * initializeFionda calls it before placing the camera and the ground. resetWorldObject uses those
 * images, so initializeFionda must run first. reset clears the array afterwards, and
 * resetWorldObject records two targets and wires the message on the first call.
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

import android.graphics.Bitmap;
import android.view.View;

import org.jbox2d.common.Vec2;

/** Livello Test
 * Legnoquadrati
 */
public class Level_0074 extends Level {


    /**
     * Scaled square wood images, created by createUsedBitmap and cleared by reset.
     */
    public Bitmap[] squareWoodBitmap;
    /**
     * Takes groundHor_height's value when the instance is built, so a later change to that field
     * does not resize the squares.
     */
    public int squareLength = groundHor_height;

    @Override
    public void reset() {

        // The null check lets reset run when no images were created. Each slot is cleared before
        // the array reference itself is dropped.
        if(squareWoodBitmap != null){
            for(int i = 0; i<squareWoodBitmap.length; i++){
                squareWoodBitmap[i] = null;
            }
            squareWoodBitmap = null;
        }

    }

    @Override
    public void initializeFionda(GameWorld world) {
        super.initializeFionda(world);
        // Loads the square images that resetWorldObject passes to every createSingleColumn call.
        createUsedBitmap();
        initializeCloudsPos();

        // The high score is read by this number, so the assignment must come before the lookup.
        numLevel = 69;
        highScore = this.getHighScore(numLevel);

        // Inizializzo pos camera
        cameraTarget = new Vec2();
        // The camera target x is 2.3126464 screen widths, about 2497.7 px on a 1080 px screen.
        cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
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

        // These derived values depend on the fill scale and translation set above.
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // Ground
        createHorizontalGrounds(world,
                (int) (ScreenHandler.gameScreenWidth * 2f), GameWorld.groundLevel,
                (int)(GameInfo.screenWidth*0.75f), ScreenHandler.gameScreenHeight - GameWorld.groundLevel, groundHorizontalImages_div_4,3);

    }

    @Override
    public void createUsedBitmap() {

        // Each image is scaled to squareLength on both sides, matching the size used when the
        // squares are placed.
        this.squareWoodBitmap = Level.createArrayOfScaledBitmap(R.drawable.legnosquare, squareLength, squareLength);

    }

    /**
     * The listener goes on the shared static layout, replacing any earlier one, before the text is
     * set.
     */
    public void createMessageForUser(){

        Game.levelMessageRelativeLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The overlay is hidden before the click is counted and the preview
                        // starts.
                        GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                        numberInfoClicks++;

                        /** Attivo visualizzazione livello */
                        ScreenHandler.startLevelVisualization(2500, 2500);


                    }
                });

        // Reads the level message from resources through the stored context.
        String mess = GameInfo.mContext.getResources().getString(R.string.Level_074_mess_1);
        GameViewHandler.setText(mess, Game.levelMessageViewHandler);
    }

    /**
     * Stacks are built bottom up. y starts at groundLevel and drops by squareLength after each
     * square, so the next square is placed one side length further up.
     */
    @Override
    public void resetWorldObject(GameWorld world, boolean firstTime) {

        /** Creo i bersagli
         */
        int numCreated = 0;
        // Container:
        int genericX = (int) (ScreenHandler.gameScreenWidth * 2.1f);
        // With groundLevel 800 and squareLength 20, the six squares of a stack use y 800, 780,
        // 760, 740, 720 and 700.
        int genericY = GameWorld.groundLevel;

        // Container: X6 volte
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        // The decrement must come before each placement after the first, or squares would be
        // placed at the same spot.
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);

        // Container: X6
        genericX = (int) (ScreenHandler.gameScreenWidth * 2.3f);
        // The second stack is at 2.3 screen widths, and y is reset to the ground for a new stack.
        genericY = GameWorld.groundLevel;

        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);

        // Container: X6
        genericX = (int) (ScreenHandler.gameScreenWidth * 2.5f);
        // The third stack is at 2.5 screen widths and again starts from groundLevel.
        genericY = GameWorld.groundLevel;

        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);
        genericY -= this.squareLength;
        createSingleColumn(world, genericX, genericY,
                this.squareLength, this.squareLength, this.squareWoodBitmap);

        // This x lies between the first and second stacks: with gameScreenWidth 1000 it is 2225,
        // between 2100 and 2300. The target's centre is one radius above the ground.
        genericX = (int) (ScreenHandler.gameScreenWidth * 2.225f);
        genericY = GameWorld.groundLevel;
        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 1

        // The second target sits at 2425, between the stacks at 2300 and 2500.
        genericX = (int) (ScreenHandler.gameScreenWidth * 2.425f);
        genericY = GameWorld.groundLevel;
        addTarget(world, genericX, genericY - (this.targetRadius_Y), this.targetRadius_Y, this.target30x30);
        numCreated++; // Tot 2


        // Only the two addTarget calls count, so the total is 2 and the squares are not included.
        GameInfo.totTarget = numCreated;

        // The message is created only on the first reset.
        if(firstTime){
            createMessageForUser();
        }

    }
}
