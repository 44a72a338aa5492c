/*
 * Sets up one level on a GameWorld. initializeFionda fixes the level number, loads its high score,
 * sets the camera target and zoom constants, and builds three ground pieces. resetWorldObject then
 * adds the single target and, only when firstTime is true, shows the level message. The two bitmap
 * arrays are filled inside initializeFionda and released by reset, so initializeFionda must run
 * before any ground is drawn. Clicking the message hides it, counts the click and starts the level
 * visualization.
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

public class Level_0056 extends Level {
    /**
     * Scaled frames for the horizontal ground piece, built inline in initializeFionda; null before
     * that and again after reset.
     */
    public Bitmap[] groundImages;
    public Bitmap[] groundImagesVert;

    public Level_0056(){
    }

    @Override
    public void reset() {
        // The null check lets reset run before initializeFionda or twice in a row without a
        // NullPointerException.
        if (groundImages != null) {
            for (int i = 0; i < groundImages.length; i++) {
                groundImages[i] = null;
            }
            groundImages = null;
        }
        if (groundImagesVert != null) {
            for (int i = 0; i < groundImagesVert.length; i++) {
                groundImagesVert[i] = null;
            }
            groundImagesVert = null;
        }
    }

    @Override
    public void initializeFionda(GameWorld container){
        super.initializeFionda(container);
        
        createUsedBitmap();

        // Posizione iniziale clouds
        initializeCloudsPos();

        // getHighScore on the next line reads this key, so it must be set first.
        numLevel = 41;
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();
        // The camera aims about 2.31 screen widths to the right, at the top of the world (y is 0).
        cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
        cameraTarget.y = 0.0f * GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = ScreenHandler.gameScreenHeight;

        cameraMaximumScale = 0.25f;

        // The distance runs from the bullet's current start point to the camera target, with both
        // points truncated to int before Geometry.getLineLength measures them.
        int[] point1 = {(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet};
        int[] point2 = {(int) cameraTarget.x, (int) cameraTarget.y};
        distance = Geometry.getLineLength(point1, point2);

        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        // transConst3 is a static on ScreenHandler, so this level overwrites whatever the previous
        // level left there; the value is 0.33 times the game screen width.
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // riempio il buco spazio libero
        float x = (3.1323185f*GameInfo.screenWidth);
        // The top of the first piece sits one game screen height above groundLevel.
        float y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        float width = (0.17564403f*GameInfo.screenWidth);
        float height = groundHor_height;
        groundImages = createArrayOfScaledBitmap(R.drawable.sassiconcontornohor, width, height);
        createGround(container, (int) x, (int) (y), width, height, groundImages);

        // riempio il buco spazio libero
        x = (3.1323185f*GameInfo.screenWidth);
        // y is raised by exactly this piece's height, so the vertical piece ends where the
        // horizontal piece above begins.
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - 0.3125f*GameInfo.screenHeight;
        width = groundVert_width;
        height = 0.3125f*GameInfo.screenHeight;
        groundImagesVert = createArrayOfScaledBitmap(R.drawable.sassiconcontornovert, width, height);
        createGround(container, (int) x, (int) (y), width, height, groundImagesVert);

        // riempio il buco spazio libero
        x = (3.5128806f*GameInfo.screenWidth);
        // The third piece reuses the second piece's width, height and bitmap array, and sits two
        // screen heights above groundLevel.
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2;
        createGround(container, (int) x, (int) (y), width, height, groundImagesVert);
    }

    /**
     * Left empty because initializeFionda creates this level's bitmaps itself.
     */
    @Override
    public void createUsedBitmap(){

    }

    public void createMessageForUser(){
        // setOnClickListener replaces any listener an earlier level put on the shared layout.
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
                numberInfoClicks += 1;
                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });
        String message = GameInfo.mContext.getResources().getString(R.string.Level_056_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(GameWorld container, boolean firstTime) {
        int targetIndex = 0;

        // The start x is shifted right by one target radius from 3.197 screen widths.
        int xStartLevel = (int) (GameInfo.screenWidth * 3.1967213f) + (int) targetRadius_X;

        int x = xStartLevel;
        // The target centre is one radius above the surface at groundLevel minus one game screen
        // height.
        int y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - targetRadius_Y;
        addTarget(container, x, y, targetRadius_Y, target30x30);
        targetIndex += 1;

        // One addTarget call, so totTarget is 1.
        GameInfo.totTarget = targetIndex;

        if(firstTime){
            createMessageForUser();
        }
    }
}
