/*
 * Adds a high ledge in initializeFionda. resetWorldObject then builds a small castle of wooden
 * columns and beams on the ledge, places two targets, and shows the level message on the first
 * reset. The castle and the targets reuse the ledge height of -1.5 screen heights, so moving the
 * ledge means changing resetWorldObject as well.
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

public class Level_0031 extends Level{


    public Level_0031()
    {

    }


    public void reset()
    {

    }



    public void initializeFionda (GameWorld gameWorld)
    {
        super.initializeFionda(gameWorld);


        createUsedBitmap();

        initializeCloudsPos();

        numLevel  = 31;
        highScore = getHighScore(numLevel);
        cameraTarget = new Vec2();

        cameraTarget.x = 3.1323185f*GameInfo.screenWidth;
        cameraTarget.y =  0*GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;



        cameraTargetTranslation = new Vec2();


        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0f;


        cameraMaximumScale = 0.25f;


        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x,(int) cameraTarget.y});

        scaleFillPerRelPixel = (scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL);
        ScreenHandler.transConst3 = (scaleThatFillAllTargets) *  cameraTargetTranslation.x;


        int x = 3*ScreenHandler.gameScreenWidth;
        int y = (int)(-1.5f* ScreenHandler.gameScreenHeight);
        int length = ScreenHandler.gameScreenWidth;
        int height = groundHor_height;

        // Ledge from 3 to 4 screen widths at y = -1.5 screen heights, the surface the castle
        // stands on.
        createHorizontalGrounds(gameWorld, x, y, length, height, groundHorizontalImages_div_4, 4);


    }


    public void createUsedBitmap()
    {

    }


    public void createMessageForUser()
    {
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
                numberInfoClicks++;
                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String message = GameInfo.mContext.getResources().getString(R.string.Level_031_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }


    public void resetWorldObject(GameWorld gameWorld, boolean firstTime)
    {
        int targetIndex = 0;

        int x_struct = 3*ScreenHandler.gameScreenWidth + (int)(0.11709602f*GameInfo.screenWidth);
        int y = (int)(-1.5f*ScreenHandler.gameScreenHeight);
        // The castle starts 0.11709602 screen widths right of the ledge start; its height is two
        // floors of columnHeight_150 + columnHeight_30, and the target heights below repeat that
        // sum.
        createLittleCastleStructure(gameWorld, x_struct, y, 2*columnWidth_150,
                2*(columnHeight_150 + columnHeight_30), columnWidth_30, columnHeight_30, woodColumn_150x30,
                woodTravi_30x150);

        // one target on the first floor, one on the top of the castle
        int x = x_struct + (int)(0.040983606f*GameInfo.screenWidth);
        // The first target sits one floor up (column height plus beam height) plus one radius,
        // 0.040983606 screen widths right of x_struct.
        addTarget(gameWorld, x, y - columnHeight_150 - columnHeight_30 - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex++;

        x = x_struct + columnWidth_150;
        // The second target is at twice the floor height, columnWidth_150 right of x_struct, which
        // is half the width passed to createLittleCastleStructure.
        addTarget(gameWorld, x, y - 2*(columnHeight_150 + columnHeight_30) - targetRadius_Y, targetRadius_Y, target30x30);

        // One increment plus one for the last target give totTarget 2.
        GameInfo.totTarget = targetIndex + 1;

        if (firstTime)
        {
            createMessageForUser();
        }
    }


}
