/*
 * Sets up a level with a flat ground and one small wooden structure placed two game-screen heights
 * from groundLevel, with a single target next to it. initializeFionda runs the base setup, then
 * sets the level number, high score, camera and zoom values and ScreenHandler.transConst3, and
 * then creates the ground. resetWorldObject builds the structure and the target and writes
 * GameInfo.totTarget. reset and createUsedBitmap are empty because no extra bitmaps are used.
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

public class Level_0026 extends Level {

    @Override
    public void reset() {

    }

    @Override
    public  void initializeFionda(GameWorld world){

        super.initializeFionda(world);

        createUsedBitmap();

        initializeCloudsPos();

        // This is set before getHighScore, which looks the score up by this number.
        numLevel = 26;

        highScore = getHighScore(numLevel);

        // begin setting attribute
        //

        // for camera target
        cameraTarget = new Vec2();
        cameraTarget.x = 2.6639345f*GameInfo.screenWidth;
        cameraTarget.y = 0*GameInfo.screenHeight;
        // This variable is used to scale game elements
        scaleThatFillAllTargets = 0.33f;

        // initialize for camera target translation
        cameraTargetTranslation = new Vec2();
        // transConst3 below becomes 0.33 * 1.5 = 0.495 game-screen widths, for example 396 for an
        // 800-pixel width.
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth * 1.5f;
        cameraTargetTranslation.y = 0;

        // the camera dezoom to maximum of this lvl value
        cameraMaximumScale = 0.33f;

        // This depends on cameraTarget, which is assigned just above.
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},
                new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
        // scaleFillPerRelPixel is used
        // in initialize level object
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        //
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
        // end setting attribute



        Level.createGroundLevel(world, 2,2,groundHorizontalImages_div_4,4,0);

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

        String message = GameInfo.mContext.getResources().getString(R.string.Level_026_mess_1);

        GameViewHandler.setText(message, Game.levelMessageViewHandler);



    }

    @Override
    public void resetWorldObject(GameWorld world, boolean createInfoScreen){
        int countTargets = 0; // local variable
        int xPos = (int) (2.1077282f * GameInfo.screenWidth ) ;
        // (int) 2 is simply the int literal 2. The y is groundLevel minus two game-screen heights;
        // for example, groundLevel 700 and height 480 give -260.
        int yPos = GameWorld.groundLevel - (int) 2 *ScreenHandler.gameScreenHeight;
        int width = columnWidth_150;
        int height = columnHeight_150+columnHeight_30;

        // The structure is one 150-column width wide and one column plus one beam height tall.
        createLittleStructure(world,xPos,yPos,width,height,columnWidth_30,columnHeight_30,woodColumn_150x30,woodTravi_30x150);

        xPos = (int) (2.1955504f * GameInfo.screenWidth ) ;
        // The target uses the structure's y, offset by targetRadius_Y, and sits 0.0878222 screen
        // widths right of the structure's x.
        addTarget(world, xPos, yPos - targetRadius_Y, targetRadius_Y,target30x30);

        // countTargets is not incremented in this method, so the +1 alone gives totTarget = 1,
        // matching the one target added.
        GameInfo.totTarget = countTargets + 1;

        // With false, the targets are rebuilt without showing the message again.
        if(createInfoScreen == true)
            createMessageForUser();

    }


}
