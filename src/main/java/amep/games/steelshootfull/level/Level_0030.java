/*
 * Places three floating targets with addStaticTarget near the right and lower edges of the field,
 * and shows the level message on the first reset. initializeFionda only sets the camera after the
 * base setup and adds no ground. reset and createUsedBitmap are empty.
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

public class Level_0030 extends Level{

    public Level_0030()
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

        numLevel  = 30;
        highScore = getHighScore(numLevel);
        cameraTarget = new Vec2();

        cameraTarget.x = 3.2786884f*GameInfo.screenWidth;
        // Both the camera target and its translation have a vertical part of one screen height
        // here, yet transConst3 below uses only the x translation.
        cameraTarget.y =  GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;



        cameraTargetTranslation = new Vec2();


        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y =  ScreenHandler.gameScreenHeight;


        cameraMaximumScale = 0.25f;


        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x,(int) cameraTarget.y});

        scaleFillPerRelPixel = (scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL);
        ScreenHandler.transConst3 = (scaleThatFillAllTargets) *  cameraTargetTranslation.x;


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

        String message = GameInfo.mContext.getResources().getString(R.string.Level_030_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }


    public void resetWorldObject(GameWorld gameWorld, boolean firstTime)
    {
        int targetIndex = 0;

        // static targets hanging in the air
        int x = (int)(ScreenHandler.MAX_X_GAME_FIELD - 0.7903981f*GameInfo.screenWidth);
        // Positions are measured back from MAX_X_GAME_FIELD and MAX_Y_GAME_FIELD. With a
        // 1000-pixel width the three x offsets are about 790, 673 and 556 left of
        // MAX_X_GAME_FIELD, while the y offsets grow (0.57, 1.20, 1.61 screen heights), so each
        // target lies further right and lower than the one before.
        int y = (int)(ScreenHandler.gameScreenHeight - ScreenHandler.MAX_Y_GAME_FIELD + 0.5729167f*GameInfo.screenHeight);
        // y is passed as it is, without subtracting targetRadius_Y as the addTarget calls in the
        // other levels do.
        addStaticTarget(gameWorld, x, y, targetRadius_Y, target30x30);
        targetIndex++;

        x = (int)(ScreenHandler.MAX_X_GAME_FIELD - 0.6733021f*GameInfo.screenWidth);
        y = (int)(ScreenHandler.gameScreenHeight - ScreenHandler.MAX_Y_GAME_FIELD + 1.1979166f*GameInfo.screenHeight);
        addStaticTarget(gameWorld, x, y, targetRadius_Y, target30x30);
        targetIndex++;

        x = (int)(ScreenHandler.MAX_X_GAME_FIELD - 0.5562061f*GameInfo.screenWidth);
        y = (int)(ScreenHandler.gameScreenHeight - ScreenHandler.MAX_Y_GAME_FIELD + 1.6145834f*GameInfo.screenHeight);
        addStaticTarget(gameWorld, x, y, targetRadius_Y, target30x30);

        // Two increments plus one for the last target give totTarget 3.
        GameInfo.totTarget = targetIndex + 1;

        if (firstTime)
        {
            createMessageForUser();
        }
    }


}
