/*
 * Builds a small level with a ground ledge, a short post topped by a slab, one wooden column and
 * one target. initializeFionda sets the level number, high score and camera values, then places
 * the ground pieces using only bitmaps the level inherits. resetWorldObject adds the column and
 * target and shows the message only when firstTime is true. The level creates no bitmaps of its
 * own, so reset and createUsedBitmap have nothing to do.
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

public class Level_0058 extends Level {

    public Level_0058(){
    }

    /**
     * Nothing to release, because no bitmap fields are declared here.
     */
    @Override
    public void reset() {
    }

    @Override
    public void initializeFionda(GameWorld container){
        super.initializeFionda(container);
        
        createUsedBitmap();

        // Posizione iniziale clouds
        initializeCloudsPos();

        numLevel = 49;
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();

        cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
        cameraTarget.y = 0.0f * GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = ScreenHandler.gameScreenHeight;

        cameraMaximumScale = 0.33f;

        int[] point1 = {(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet};
        int[] point2 = {(int) cameraTarget.x, (int) cameraTarget.y};
        distance = Geometry.getLineLength(point1, point2);

        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        float x = ScreenHandler.gameScreenWidth * 2;
        float y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        float width = ScreenHandler.gameScreenWidth / 2;
        float height = groundHor_height;
        // The ledge starts at two game screen widths, is half a screen wide, and sits one screen
        // height above groundLevel.
        createHorizontalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundHorizontalImages_div_4, 2);

        x = ScreenHandler.gameScreenWidth * 2.25f;
        // The post stands at 2.25 widths and 1.8 screen heights above groundLevel, and is a
        // quarter screen tall.
        y = (int) (GameWorld.groundLevel - 1.8f * ScreenHandler.gameScreenHeight);
        width = groundVert_width;
        height = ScreenHandler.gameScreenHeight / 4;
        createVerticalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundVerticalImages_div_4, 1);

        // Moving up by groundHor_height rests the quarter-width slab directly on top of the post.
        y = (int) (y - groundHor_height);
        width = ScreenHandler.gameScreenWidth / 4;
        height = groundHor_height;
        createHorizontalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundHorizontalImages_div_4, 1);
    }

    @Override
    public void createUsedBitmap(){
    }

    public void createMessageForUser(){
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
                numberInfoClicks += 1;
                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });
        String message = GameInfo.mContext.getResources().getString(R.string.Level_058_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(GameWorld container, boolean firstTime) {
        int targetIndex = 0;

        // colonna
        int x = (int) (ScreenHandler.gameScreenWidth * 2.25f);
        // The column stands on the ledge surface placed in initializeFionda.
        int y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        createSingleColumn(container, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);

        // target
        x += 0.14051522f*GameInfo.screenWidth;
        // Raises the target centre by one radius so it rests on the ledge surface.
        y -= targetRadius_Y;
        addTarget(container, x, y, targetRadius_Y, target30x30);
        targetIndex += 1;

        // One target, so totTarget is 1.
        GameInfo.totTarget = targetIndex;

        if(firstTime){
            createMessageForUser();
        }
    }
}
