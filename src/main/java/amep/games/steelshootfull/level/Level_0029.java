/*
 * Lays out layered horizontal ground in initializeFionda and a single target in resetWorldObject,
 * which also shows the level message on the first reset. The level loads no bitmaps of its own, so
 * reset and createUsedBitmap do nothing. The x, y, length and height variables are reused from one
 * ground piece to the next, so each block sets every value it passes.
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

public class Level_0029 extends Level{

    public Level_0029()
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

        numLevel  = 72;
        highScore = getHighScore(numLevel);
        cameraTarget = new Vec2();

        cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
        cameraTarget.y =  0*GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;



        cameraTargetTranslation = new Vec2();


        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0f;


        cameraMaximumScale = 0.25f;


        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x,(int) cameraTarget.y});

        scaleFillPerRelPixel = (scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL);
        ScreenHandler.transConst3 = (scaleThatFillAllTargets) *  cameraTargetTranslation.x;

        int x = (int)(1.5f*ScreenHandler.gameScreenWidth);
        int y = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
        int length = 1*ScreenHandler.gameScreenWidth;
        int height = groundHor_height;

        // First floor one screen height above groundLevel, from 1.5 to 2.5 screen widths.
        createHorizontalGrounds(gameWorld, x, y, length, height, groundHorizontalImages_div_4, 4);

         // The second floor starts 8*bullet_normal_radius past the end of the first and is 0.75
         // screen widths long. Across this level the last argument follows length: 4 for one
         // width, 3 for 0.75 and 8 for two.
         x += length + 8*bullet_normal_radius;
         y = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
         length = (int)(0.75f*ScreenHandler.gameScreenWidth);
         height = groundHor_height;


        createHorizontalGrounds(gameWorld, x, y, length, height, groundHorizontalImages_div_4, 3);


        x = (int)(1.5f*ScreenHandler.gameScreenWidth);

        y = (int)(GameWorld.groundLevel-1.25f*ScreenHandler.gameScreenHeight);
        length = (int)(2*ScreenHandler.gameScreenWidth);
        height = groundHor_height;

        // Ceiling a quarter screen height above the floors, spanning two widths from 1.5 to 3.5
        // widths, so it also runs over the gap.
        createHorizontalGrounds(gameWorld, x, y, length, height, groundHorizontalImages_div_4, 8);

        x = (int)(1.5f*ScreenHandler.gameScreenWidth);

        // A second two-width layer one ground thickness lower than the floor y; it also runs under
        // the gap.
        y = GameWorld.groundLevel-ScreenHandler.gameScreenHeight+groundHor_height;
        length = (int)(2*ScreenHandler.gameScreenWidth);
        height = groundHor_height;

        createHorizontalGrounds(gameWorld, x, y, length, height, groundHorizontalImages_div_4, 8);



        x = (int)(2.7f*ScreenHandler.gameScreenWidth);
        y = (int)(GameWorld.groundLevel-1.25f*ScreenHandler.gameScreenHeight);
        length = (int)(0.75f*ScreenHandler.gameScreenWidth);
        height = groundHor_height;
        // Extra ceiling piece from 2.7 to 3.45 widths at the same height as the long ceiling,
        // lying inside its span.
        createHorizontalGrounds(gameWorld, x, y, length, height, groundHorizontalImages_div_4, 3);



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

        String message = GameInfo.mContext.getResources().getString(R.string.Level_029_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }


    public void resetWorldObject(GameWorld gameWorld, boolean firstTime)
    {
        int targetIndex = 0;

        int x = (int)(3.25f*ScreenHandler.gameScreenWidth);
        int y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        // The target stands on the second floor at 3.25 widths, raised one radius; that floor
        // reaches 3.25 widths plus the gap.
        addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);

        // No increment follows the single addTarget, so targetIndex stays 0 and totTarget is 1.
        GameInfo.totTarget = targetIndex + 1;

        if (firstTime)
        {
            createMessageForUser();
        }
    }


}
