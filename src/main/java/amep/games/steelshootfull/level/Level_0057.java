/*
 * Builds a level whose two targets sit in a frame of wooden bars between two vertical ground
 * posts. initializeFionda sets the level number, high score and camera values, creates the box and
 * bar bitmaps through createUsedBitmap, and places the ground pieces and four boxes.
 * resetWorldObject adds the bars, a column and the targets, reading the bar bitmap that
 * createUsedBitmap made, so initializeFionda must run first. The bar y in resetWorldObject is
 * computed from the same expression as the lower boxes, so the two methods must change together.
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

public class Level_0057 extends Level {
    /**
     * Field initializers run when the object is built, so they read groundHor_height and
     * gameScreenWidth as they stand at that moment.
     */
    public int squareLength = groundHor_height;
    /**
     * A quarter of the game screen width with integer division, for example 1280 / 4 = 320.
     */
    public int barLength = (ScreenHandler.gameScreenWidth)/4;
    public Bitmap[] squareBitmap;
    public Bitmap[] bar;

    public Level_0057(){
    }

    @Override
    public void reset() {
        if (squareBitmap != null) {
            for (int i = 0; i < squareBitmap.length; i++) {
                squareBitmap[i] = null;
            }
            squareBitmap = null;
        }
        if (bar != null) {
            for (int i = 0; i < bar.length; i++) {
                bar[i] = null;
            }
            bar = null;
        }
    }

    @Override
    public void initializeFionda(GameWorld container){
        super.initializeFionda(container);

        createUsedBitmap();

        // Posizione iniziale clouds
        initializeCloudsPos();

        numLevel = 43;
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x = 2.8981264f * GameInfo.screenWidth;
        cameraTarget.y = 0.0f * GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        // The camera translation has no vertical part in this level.
        cameraTargetTranslation.y = 0.0f;

        cameraMaximumScale = 0.33f;

        int[] point1 = {(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet};
        int[] point2 = {(int) cameraTarget.x, (int) cameraTarget.y};
        distance = Geometry.getLineLength(point1, point2);

        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // orizontale
        float x = ScreenHandler.gameScreenWidth * 2;
        float y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        float width = ScreenHandler.gameScreenWidth / 2;
        float height = groundHor_height;
        createHorizontalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundHorizontalImages_div_4, 2);

        // verticale sx
        x = ScreenHandler.gameScreenWidth * 1.65f;
        // The posts start 2.5 screen heights above groundLevel and are a quarter screen tall.
        y = (int) (GameWorld.groundLevel - 2.5f * ScreenHandler.gameScreenHeight);
        width = groundVert_width;
        height = ScreenHandler.gameScreenHeight / 4;
        createVerticalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundVerticalImages_div_4, 1);

        // verticale dx
        x = (int) (ScreenHandler.gameScreenWidth * 1.9f) - groundVert_width;
        createVerticalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundVerticalImages_div_4, 1);

        // box sx, parte bassa
        x = ScreenHandler.gameScreenWidth * 1.65f;
        // This uses y and height from the posts above, giving groundLevel − 2.5H + H/4 + 1.5 bar
        // heights, so these lines must follow the post code. resetWorldObject places the lower bar
        // at the same value.
        y = (int) (y + height + columnHeight_30 * 1.5f);
        width = squareLength;
        height = squareLength;
        createGround(container, (int) x, (int) y, (int) width, (int) height, squareBitmap);

        // box dx, parte bassa
        x = (int) (ScreenHandler.gameScreenWidth * 1.9f) - groundVert_width;
        createGround(container, (int) x, (int) y, (int) width, (int) height, squareBitmap);

        // box sx, parte alta
        x = (int) (ScreenHandler.gameScreenWidth * 1.65f) + ScreenHandler.gameScreenWidth / 8 - squareLength;
        // The upper boxes sit 1.5 screen heights above groundLevel, one screen height below the
        // posts.
        y = (int) (GameWorld.groundLevel - 1.5f * ScreenHandler.gameScreenHeight);
        width = squareLength;
        height = squareLength;
        createGround(container, (int) x, (int) y, (int) width, (int) height, squareBitmap);

        // box dx, parte alta
        x = (int) (ScreenHandler.gameScreenWidth * 1.65f) + ScreenHandler.gameScreenWidth / 8;
        createGround(container, (int) x, (int) y, (int) width, (int) height, squareBitmap);
    }

    @Override
    public void createUsedBitmap(){
        // initializeFionda calls this before the boxes use squareBitmap, and resetWorldObject
        // later uses bar, so the order must hold.
        squareBitmap = createArrayOfScaledBitmap(R.drawable.sassisquareconcontorno, squareLength, squareLength);
        bar = createArrayOfScaledBitmap(R.drawable.legnohor, barLength, columnHeight_30);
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
        String message = GameInfo.mContext.getResources().getString(R.string.Level_057_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(GameWorld container, boolean firstTime) {
        int targetIndex = 0;

        int x = (int) (ScreenHandler.gameScreenWidth * 1.65f);
        // The same value as the lower boxes' y in initializeFionda: the posts' top, plus their
        // quarter-screen height, plus 1.5 bar heights.
        int y = (int) ((int) (GameWorld.groundLevel - 2.5f * ScreenHandler.gameScreenHeight) + ScreenHandler.gameScreenHeight / 4 + columnHeight_30 * 1.5f);
        createSingleColumn(container, x, y, barLength, columnHeight_30, bar);

        // top bar
        y = (int) (GameWorld.groundLevel - 2.5f * ScreenHandler.gameScreenHeight);
        createSingleColumn(container, x, y, barLength, columnHeight_30, bar);

        // colonna
        y = (int) (GameWorld.groundLevel - 2.5f * ScreenHandler.gameScreenHeight) - columnHeight_30;
        createSingleColumn(container, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);

        // target 1
        x = (int) (ScreenHandler.gameScreenWidth * 1.65f) + ScreenHandler.gameScreenWidth / 8;
        // Target 1 is centred over the 1.775W midpoint, half a bar height below the posts' bottom,
        // then raised by its radius.
        y = (int) (GameWorld.groundLevel - 2.5f * ScreenHandler.gameScreenHeight) + ScreenHandler.gameScreenHeight / 4 + columnHeight_30 / 2;
        addTarget(container, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex += 1;

        // target 2
        x = (int) (ScreenHandler.gameScreenWidth * 1.65f) + ScreenHandler.gameScreenWidth / 8;
        y = (int) (GameWorld.groundLevel - 2.5f * ScreenHandler.gameScreenHeight) - columnHeight_30;
        // Target 2 sits at the column's y, raised by one radius.
        addTarget(container, x, y - targetRadius_Y, targetRadius_Y, target30x30);

        // targetIndex is 1 here, so adding 1 gives totTarget 2, matching the two addTarget calls.
        GameInfo.totTarget = targetIndex + 1;

        if(firstTime){
            createMessageForUser();
        }

    }


}
