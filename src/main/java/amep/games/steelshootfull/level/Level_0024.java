/*
 * Sets up a level on a flat ground with a wooden castle structure and three targets.
 * initializeFionda runs the base setup, then fixes the level number, high score, camera target,
 * zoom limit and ScreenHandler.transConst3, and then creates the ground. resetWorldObject builds
 * the castle, puts targets at one and two storey heights and on the ground, and writes the count
 * to GameInfo.totTarget. No level-specific bitmaps are loaded, so reset and createUsedBitmap do
 * nothing.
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

public class Level_0024 extends Level {

    @Override
    public void reset() {

    }

    @Override
    public  void initializeFionda(GameWorld world){

        super.initializeFionda(world);

        createUsedBitmap();

        initializeCloudsPos();

        // This is set before getHighScore, which looks the score up by this number.
        numLevel = 10;

        highScore = getHighScore(numLevel);

        // begin setting attribute
        //

        cameraTarget = new Vec2();
        cameraTarget.x = 2.6639345f*GameInfo.screenWidth;
        cameraTarget.y = 0*GameInfo.screenHeight;
        // This variable is used to scale game elements
        scaleThatFillAllTargets = 0.4f;

        // initialize for camera target translation
        cameraTargetTranslation = new Vec2();
        // This factor feeds transConst3 below. With scaleThatFillAllTargets at 0.4, transConst3
        // becomes 0.52 game-screen widths, for example 416 for an 800-pixel screen.
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth * 1.3f;
        cameraTargetTranslation.y = 0;

        // the camera dezoom to maximum of this lvl value
        cameraMaximumScale = 0.33f;

        // This depends on cameraTarget, which is assigned just above.
        distance = Geometry.getLineLength(new int[]{ (int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},
                new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
        // scaleFillPerRelPixel is used
        // in initialize level object
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        //
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
        // end setting attribute



        Level.createGroundLevel(world, 0,2,groundHorizontalImages_div_4,4,0);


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

        String message = GameInfo.mContext.getResources().getString(R.string.Level_024_mess_1);

        GameViewHandler.setText(message, Game.levelMessageViewHandler);



    }

    @Override
    public void resetWorldObject(GameWorld world, boolean createInfoScreen){
        int countTargets = 0; // local variable
        int xPos = (int) (2.1077282f * GameInfo.screenWidth ) ;
        int yPos = GameWorld.groundLevel;
        // The castle stands on groundLevel. Its height, (columnHeight_150+columnHeight_30)*2, is
        // twice the storey height used by the first target.
        createLittleCastleStructure(world,xPos,yPos,columnWidth_150*2,(columnHeight_150+columnHeight_30)*2, columnWidth_30,columnHeight_30, woodColumn_150x30,woodTravi_30x150);
        //


        xPos = (int) (2.1370022f * GameInfo.screenWidth ) ;
        // This is one column plus one beam height from the ground. The target is offset by
        // targetRadius_Y so it rests on that level.
        yPos = GameWorld.groundLevel - columnHeight_150 - columnHeight_30;
        addTarget(world,xPos,yPos - targetRadius_Y, targetRadius_Y,target30x30);
        countTargets++;

        xPos = (int) (2.2833724f * GameInfo.screenWidth ) ;
        // This is twice that storey height, which matches the top of the castle.
        yPos = GameWorld.groundLevel - 2*columnHeight_150 - columnHeight_30*2;
        addTarget(world,xPos,yPos - targetRadius_Y, targetRadius_Y,target30x30);
        countTargets++;

        xPos = (int) (2.5761125f * GameInfo.screenWidth ) ;
        yPos = GameWorld.groundLevel;
        // This ground target is not counted here. The +1 below includes it, so totTarget = 3.
        addTarget(world,xPos,yPos - targetRadius_Y, targetRadius_Y,target30x30);

        GameInfo.totTarget = countTargets + 1;

        if(createInfoScreen == true)
            createMessageForUser();

    }


}
