/*
 * Builds a level of stone ledges, a left wall, a 45-degree triangle and a blue help ball, with two
 * targets. initializeFionda sets the level number, high score and camera values, creates the ball
 * and triangle bitmaps, then places the ground pieces and the triangle. resetWorldObject adds the
 * help ball and both targets, using the ball bitmap from createUsedBitmap, so initializeFionda
 * must run first. The message is shown only when firstTime is true.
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

public class Level_0059 extends Level {
    /**
     * Worked out once when the object is built; with screenWidth 1280, 149.88 truncates to 149.
     */
    public int triangleLength = (int) (0.11709602f*GameInfo.screenWidth);
    public Bitmap[] blueBall25x25;
    public Bitmap[] triangleUpDx;

    public Level_0059(){
    }

    @Override
    public void reset() {
        if (blueBall25x25 != null) {
            for (int i = 0; i < blueBall25x25.length; i++) {
                blueBall25x25[i] = null;
            }
            blueBall25x25 = null;
        }
        if (triangleUpDx != null) {
            for (int i = 0; i < triangleUpDx.length; i++) {
                triangleUpDx[i] = null;
            }
            triangleUpDx = null;
        }
    }

    @Override
    public void initializeFionda(GameWorld container){
        super.initializeFionda(container);
        
        createUsedBitmap();

        // Posizione iniziale clouds
        initializeCloudsPos();

        numLevel = 58;
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();

        cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
        cameraTarget.y = 0.0f * GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0f;

        cameraMaximumScale = 0.25f;

        int[] point1 = {(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet};
        int[] point2 = {(int) cameraTarget.x, (int) cameraTarget.y};
        distance = Geometry.getLineLength(point1, point2);

        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // top ground sx
        float x = ScreenHandler.gameScreenWidth * 2;
        float y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
        // This width is based on GameInfo.screenWidth, while x uses ScreenHandler.gameScreenWidth.
        float width = GameInfo.screenWidth / 2;
        float height = groundHor_height;
        createHorizontalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundHorizontalImages_div_4, 2);

        // left ground
        x = ScreenHandler.gameScreenWidth * 2;
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
        // The wall starts right under the top-left ledge, shifted down by that ledge's thickness.
        y = y + groundHor_height;
        width = groundVert_width;
        // The wall is one full game screen tall, split into 4 pieces.
        height = ScreenHandler.gameScreenHeight;
        createVerticalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundVerticalImages_div_4, 4);

        // upper ground
        x = ScreenHandler.gameScreenWidth * 2;
        // The upper ledge is raised 2.5 target radii plus groundVert_width above the top-left
        // ledge, which leaves room for a target between the two.
        y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2 - 2.5f * targetRadius_Y) - groundVert_width;
        width = GameInfo.screenWidth;
        height = groundHor_height;
        createHorizontalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundHorizontalImages_div_4, 4);

        // lower ground
        x = (int) (ScreenHandler.gameScreenWidth * 2);
        // The lower ledge starts two triangle lengths right of 2W, 1.5 screen heights above
        // groundLevel.
        x = x + triangleLength * 2;
        y = (int) (GameWorld.groundLevel - 1.5*ScreenHandler.gameScreenHeight);
        width = GameInfo.screenWidth / 2;
        height = groundHor_height;
        createHorizontalGrounds(container, (int) x, (int) y, (int) width, (int) height, groundHorizontalImages_div_4, 2);

        Vec2 v = new Vec2();
        // The triangle is anchored at 2.5W, moved left by (OVERLAP_OFFSET × 4) / 2, which is twice
        // OVERLAP_OFFSET.
        v.x = ScreenHandler.gameScreenWidth * 2.5f - (OVERLAP_OFFSET * 4)/2;
        // The same y as the lower ledge, so the triangle and the ledge share a base line.
        v.y = (int) (GameWorld.groundLevel - 1.5f * ScreenHandler.gameScreenHeight);
        createStaticTriangleUpDx(container, v, triangleLength, triangleUpDx);
    }

    @Override
    public void createUsedBitmap(){
        // The ball bitmaps are sized to the ball's diameter, twice helpBallRadius_2.
        blueBall25x25 = createArrayOfScaledBitmap(R.drawable.blueball1, (helpBallRadius_2 * 2), (helpBallRadius_2 * 2));
        triangleUpDx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, (int) (triangleLength), (int) (triangleLength));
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
        String message = GameInfo.mContext.getResources().getString(R.string.Level_059_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(GameWorld container, boolean firstTime) {
        int targetIndex = 0;

        // help ball
        int x = (int) (ScreenHandler.gameScreenWidth * 2.5f) - helpBallRadius_2 * 4;
        int y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2);
        createHelpBall(container, x, y - helpBallRadius_2, helpBallRadius_2, blueBall25x25);

        // target 1
        x = (int) (ScreenHandler.gameScreenWidth * 2.25f);
        // Target 1 sits on the top-left ledge at 2.25W.
        y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2);
        addTarget(container, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex += 1;

        // target 2
        x = (int) (ScreenHandler.gameScreenWidth * 2.25f);
        // Target 2 sits at the lower ledge's height at 2.25W.
        y = (int) (GameWorld.groundLevel - 1.5f * ScreenHandler.gameScreenHeight);
        addTarget(container, x, y - targetRadius_Y, targetRadius_Y, target30x30);

        // targetIndex is 1, so totTarget ends at 2, one for each addTarget call.
        GameInfo.totTarget = targetIndex + 1;

        if(firstTime){
            createMessageForUser();
        }

    }
}
