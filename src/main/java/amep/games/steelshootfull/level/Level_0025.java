/*
 * Sets up a level with a flat ground and a vertical wall of 6 fixtures at two game-screen widths.
 * resetWorldObject stands two single wooden columns on the ground, puts a target beside each
 * column, and adds a static target higher up. It then stores the total in GameInfo.totTarget.
 * initializeFionda runs in a fixed order: base setup, level number, high score, camera values,
 * ScreenHandler.transConst3, and then the static ground and wall. This level uses no extra
 * bitmaps, so reset and createUsedBitmap are empty.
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

public class Level_0025 extends Level {

    @Override
    public void reset() {

    }

    @Override
    public  void initializeFionda(GameWorld world){

        super.initializeFionda(world);

        createUsedBitmap();

        initializeCloudsPos();

        // This is set before getHighScore, which looks the score up by this number.
        numLevel = 23;

        highScore = getHighScore(numLevel);

        // begin setting attribute
        //

        // for camera target
        cameraTarget = new Vec2();
        cameraTarget.x = 2.5761125f*GameInfo.screenWidth;
        cameraTarget.y = 0*GameInfo.screenHeight;
        // This variable is used to scale game elements
        scaleThatFillAllTargets = 0.4f;

        // initialize for camera target translation
        cameraTargetTranslation = new Vec2();
        // With scaleThatFillAllTargets at 0.4, transConst3 below becomes 0.72 game-screen widths,
        // for example 576 for a width of 800.
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth * 1.8f;
        cameraTargetTranslation.y = 0;

        // the camera dezoom to maximum of this lvl value
        cameraMaximumScale = 0.25f;

        // This depends on cameraTarget, which is assigned just above.
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},
                new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
        // scaleFillPerRelPixel is used
        // in initialize level object
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        //
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
        // end setting attribute



        Level.createGroundLevel(world, 0,2,groundHorizontalImages_div_4,4,0);


        // Creation of grounds
        int xPos = 2*ScreenHandler.gameScreenWidth;
        // The wall starts at y = -0.5 game-screen heights and is 1.5 heights long. It is built
        // here once, not in resetWorldObject.
        int yPos = (int) (- 0.5 * ScreenHandler.gameScreenHeight);
        int width = groundVert_width;
        int height = (int) (ScreenHandler.gameScreenHeight * 1.5);
        int numOfFixtures = 6;
        Level.createVerticalGrounds(world,xPos,yPos,width,height,groundVerticalImages_div_4, numOfFixtures);


    }


    @Override
    public void createUsedBitmap(){

    }

    public void createMessageForUser() {

        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);

                numberInfoClicks += 1;

                ScreenHandler.startLevelVisualization(2500,2500);



            }
        });

        String message = GameInfo.mContext.getResources().getString(R.string.Level_025_mess_1);

        GameViewHandler.setText(message, Game.levelMessageViewHandler);



    }

    @Override
    public void resetWorldObject(GameWorld world, boolean createInfoScreen){
        // Columns and targets are placed by fractions of GameInfo.screenWidth, while the wall uses
        // ScreenHandler.gameScreenWidth.
        int countTargets = 0; // local variable
        int xPos = (int) (2.3419204f * GameInfo.screenWidth ) ;
        int yPos = GameWorld.groundLevel;
        int width = columnWidth_30;
        int height = columnHeight_150;

        // This is a single columnHeight_150 column standing on groundLevel.
        Level.createSingleColumn(world,
                xPos,
                yPos,
                width,
                height,
                woodColumn_150x30);
        //

        //

        xPos = (int) (2.6346605f * GameInfo.screenWidth ) ;
        yPos = GameWorld.groundLevel;
        width = columnWidth_30;
        height = columnHeight_150;

        Level.createSingleColumn(world,
                xPos,
                yPos,
                width,
                height,
                woodColumn_150x30);
        //

        xPos = (int) (2.4882903f * GameInfo.screenWidth) ;
        yPos = GameWorld.groundLevel ;
        // The ground targets are offset by targetRadius_Y from groundLevel. Each lies 0.1463699
        // screen widths to the right of its column (2.4882903 - 2.3419204 and 2.7810304 -
        // 2.6346605).
        addTarget(world,xPos,yPos - targetRadius_Y, targetRadius_Y,target30x30);
        countTargets++;

        xPos = (int) (2.7810304f * GameInfo.screenWidth) ;
        yPos = GameWorld.groundLevel ;
        addTarget(world,xPos,yPos - targetRadius_Y, targetRadius_Y,target30x30);
        countTargets++;

        xPos = (int) (2.5058548f * GameInfo.screenWidth);
        yPos = GameWorld.groundLevel - columnHeight_150*2 ;
        // This target is added with addStaticTarget at twice the column height from the ground. It
        // is the uncounted third target, so totTarget = 2 + 1 = 3.
        addStaticTarget(world,xPos,yPos - targetRadius_Y,targetRadius_Y,target30x30);


        GameInfo.totTarget = countTargets + 1;

        if(createInfoScreen == true)
            createMessageForUser();

    }


}
