/*
 * Builds a level with no bitmaps of its own: reset and createUsedBitmap are empty, and the wood
 * structures use column and beam bitmaps from Level. initializeFionda sets the camera values, two
 * ground rows and two vertical walls. resetWorldObject builds a small structure and a three-tier
 * castle, places four targets at the castle's top, two-tier and base heights and beside the small
 * structure, stores that count and shows the level message only on the first call.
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

public class Level_0055 extends Level
{
    // -----------------
    // Game level method
    // -----------------

    @Override
    public void reset()
    {

    }


    @Override
    public void initializeFionda(GameWorld world)
    {
        // createUsedBitmap is still called in the same place, although it loads nothing here.
        super.initializeFionda(world);

        // using Bitmap
        createUsedBitmap();
        initializeCloudsPos();


        // Level number / high-score for this level

        numLevel = 38;
        highScore = getHighScore(numLevel);


        // Camera position and properties for this level

        cameraTarget = new Vec2();
        cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
        cameraTarget.y = 0 * GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;
        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0;

        cameraMaximumScale = 0.25f;

        // initialize camera variables
        distance = Geometry.getLineLength(new int[] { (int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet }, new int[] { (int) cameraTarget.x, (int) cameraTarget.y });
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;


        // create grounds for this levels

        createGroundLevel(world, 2, 2, groundHorizontalImages_div_4, 4, 0);
        // Neither row gets an OVERLAP_OFFSET shift; the numeric arguments are interpreted by
        // createGroundLevel.
        createGroundLevel(world, 1, 3, groundHorizontalImages_div_4, 4, 0);

        // With gameScreenWidth 800 this wall is at x = 3000, and the next one at x = 2200.
        int x = (int) (ScreenHandler.gameScreenWidth * 3.75f);
        int y = ScreenHandler.gameScreenHeight * -2;
        int w = groundVert_width;
        // Cast of a double product; with gameScreenHeight 480 the height is 720.
        int h = (int) (ScreenHandler.gameScreenHeight * 1.5);
        createVerticalGrounds(world, x , y, w, h, groundVerticalImages_div_4, 6);


        x = (int) (ScreenHandler.gameScreenWidth * 2.75f);
        y = ScreenHandler.gameScreenHeight * -3;
        w = groundVert_width;
        h = ScreenHandler.gameScreenHeight;
        createVerticalGrounds(world, x , y, w, h, groundVerticalImages_div_4, 4);

    }



    @Override
    public void createUsedBitmap()
    {

    }


    public void createMessageForUser()
    {
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide levelMessageViewHandler
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                numberInfoClicks++;
                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String levelDescription = GameInfo.mContext.getResources().getString(R.string.Level_055_mess_1);
        GameViewHandler.setText(levelDescription, Game.levelMessageViewHandler);
    }


    @Override
    public void resetWorldObject(GameWorld world, boolean firsTime)
    {
        int x;
        int y;
        int targetIndex = 0;


        // create little structure and medium castle
        x = (int) (ScreenHandler.gameScreenWidth * 3 + GameInfo.screenWidth * 0.23419204f);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        createLittleStructure(world, x, y, columnWidth_150, columnHeight_150 + columnHeight_30, columnWidth_30, columnHeight_30, woodColumn_150x30, woodTravi_30x150);

        x = (int) (ScreenHandler.gameScreenWidth * 2  + GameInfo.screenWidth * 0.23419204f);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
        // The castle is three columnWidth_150 wide and three tiers of columnHeight_150 +
        // columnHeight_30 tall; its base y is two game-screen heights above ground, and the
        // targets below are placed from this base.
        createMediumCastleStructure(world, x, y, columnWidth_150 * 3, (columnHeight_150 + columnHeight_30) * 3, columnWidth_30, columnHeight_30, woodColumn_150x30, woodTravi_30x150);


        // leve 1 targets
        x = (int) (ScreenHandler.gameScreenWidth * 2  + GameInfo.screenWidth * 0.23419204f) + (int)(0.26346603f * GameInfo.screenWidth);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
        // Subtracting three tiers plus the radius puts this target at the castle's top level.
        addTarget(world, x , y - columnHeight_150 * 3 - columnHeight_30 * 3 - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex++;


        // level 2 target
        x = (int) (ScreenHandler.gameScreenWidth * 2  + GameInfo.screenWidth * 0.23419204f) + (int)(0.39812645f * GameInfo.screenWidth);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
        // Two tiers up; the offset is 398 for a screen width of 1000.
        addTarget(world, x , y - columnHeight_150 * 2 - columnHeight_30 * 2 - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex++;


        // level 3 target
        x = (int) (ScreenHandler.gameScreenWidth * 2  + GameInfo.screenWidth * 0.23419204f) + (int)(0.5854801f * GameInfo.screenWidth);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
        // On the castle's base line; the offset is 585 for a screen width of 1000.
        addTarget(world, x , y - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex++;


        // border level 1 target
        x = (int) (ScreenHandler.gameScreenWidth * 3  + GameInfo.screenWidth * 0.23419204f) + (int)(0.4683841f * GameInfo.screenWidth);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        // On the small structure's base y; the offset is (int) 468.3841 = 468 for a screen width
        // of 1000.
        addTarget(world, x , y - targetRadius_Y, targetRadius_Y, target30x30);
        // Four addTarget calls make GameInfo.totTarget 4; targetIndex must be raised for every
        // added target.
        targetIndex++;


        // set total number of target for this level
        GameInfo.totTarget = targetIndex;

        // create information level
        if (firsTime) createMessageForUser();
    }
}
