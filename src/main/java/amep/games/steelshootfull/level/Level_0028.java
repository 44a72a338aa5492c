/*
 * Builds a level with no bitmaps of its own. initializeFionda sets the camera and a single ground
 * level after the base setup. resetWorldObject builds a wooden column with a beam on top, adds
 * three targets, and shows the level message on the first reset. reset and createUsedBitmap are
 * empty, so nothing is cleared between runs.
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

public class Level_0028 extends Level{

    public Level_0028()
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

        numLevel  = 27;
        highScore = getHighScore(numLevel);
        cameraTarget = new Vec2();

        cameraTarget.x = 2.6639345f*GameInfo.screenWidth;
        cameraTarget.y =  0*GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.40f;



        cameraTargetTranslation = new Vec2();


        // The translation is 1.3 screen widths here, so transConst3 becomes 0.40 * 1.3 = 0.52
        // screen widths.
        cameraTargetTranslation.x = 1.3f*ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0f;


        cameraMaximumScale = 0.33f;


        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x,(int) cameraTarget.y});

        scaleFillPerRelPixel = (scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL);
        ScreenHandler.transConst3 = (scaleThatFillAllTargets) *  cameraTargetTranslation.x;


        createGroundLevel(gameWorld, 1, 2, groundHorizontalImages_div_4, 4,0);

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

        String message = GameInfo.mContext.getResources().getString(R.string.Level_028_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }


    public void resetWorldObject(GameWorld gameWorld, boolean firstTime)
    {
        int targetIndex = 0;

        int x = (int)(2.3419204f*GameInfo.screenWidth);
        int y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        // Upright column one screen height above groundLevel, at 2.3419204 screen widths.
        createSingleColumn(gameWorld, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);

        // beam laid across the top of the column
        x = (int)(2.3419204f*GameInfo.screenWidth) - columnWidth_150/2 + columnWidth_30/2;
        // x moves left by (columnWidth_150 - columnWidth_30)/2, so the beam and the column share a
        // centre line; y moves up by the column height to the column's top.
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - columnHeight_150;
        createSingleColumn(gameWorld, x, y, columnWidth_150, columnHeight_30, woodTravi_30x150);

        x = (int)(2.3419204f*GameInfo.screenWidth) + columnWidth_30/2;
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - columnHeight_150 - columnHeight_30;
        // The first target sits on the column's centre line, above the beam, raised by the column
        // height, the beam height and one radius.
        addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex++;

        x = (int)(2.2248244f*GameInfo.screenWidth);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        // The other two targets stand at the ledge height on either side of the column, at
        // 2.2248244 and 2.4824357 screen widths.
        addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex++;

        x = (int)(2.4824357f*GameInfo.screenWidth);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);

        // The third addTarget has no increment after it, so targetIndex is 2 and the + 1 counts
        // that target: totTarget is 3.
        GameInfo.totTarget = targetIndex + 1;

        if (firstTime)
        {
            createMessageForUser();
        }
    }


}
