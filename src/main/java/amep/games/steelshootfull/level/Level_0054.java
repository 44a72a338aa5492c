/*
 * Builds another level on the Level base. initializeFionda loads the blue ball and triangle
 * bitmaps, sets the camera target and scale, then builds two ground rows, several vertical walls
 * and short horizontal slabs forming chambers, and one triangle at ground level. resetWorldObject
 * puts the help ball on the slab at 2.5 game-screen widths and one target on the ground beneath a
 * low slab at 2.8 widths, records the target count and shows the level message only on the first
 * call. createUsedBitmap must run before the triangle and ball creators read the shared bitmap
 * arrays, and reset clears them.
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

public class Level_0054 extends Level
{
    // -------------------------
    // Game variables for levels
    // -------------------------

    public Bitmap[] blueBall60x60;
    /**
     * Filled by createUsedBitmap and read by createStaticTriangleUpSx, so it must be set before
     * the grounds are built.
     */
    public Bitmap[] triangleUpSx;
    /**
     * Set at construction from GameInfo.screenWidth; a width of 1000 gives 117.
     */
    public int triangleLength = (int) (0.11709602f * GameInfo.screenWidth);


    // -----------------
    // Game level method
    // -----------------

    @Override
    public void reset()
    {
        // Clears each slot and then the reference; the null checks make repeated calls do nothing,
        // and createUsedBitmap must run again before the arrays are used.
        if (blueBall60x60 != null)
        {
            for (int i = 0; i < blueBall60x60.length; i++)
                blueBall60x60[i] = null;
            blueBall60x60 = null;
        }
        if (triangleUpSx != null)
        {
            for (int i = 0; i < triangleUpSx.length; i++)
                triangleUpSx[i] = null;
            triangleUpSx = null;
        }
    }


    @Override
    public void initializeFionda(GameWorld world)
    {
        // Base setup runs first, then createUsedBitmap, which must come before
        // createStaticTriangleUpSx below reads triangleUpSx.
        super.initializeFionda(world);

        // using Bitmap
        createUsedBitmap();
        initializeCloudsPos();


        // Level number / high-score for this level

        numLevel = 36;
        highScore = getHighScore(numLevel);


        // Camera position and properties for this level

        cameraTarget = new Vec2();
        // With a screen width of 1000 the camera target is at x = 2312.6464, y = 0.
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
        // With gameScreenWidth 800 this is 0.33 * 800 = 264; distance above uses the bullet
        // position and camera target truncated to int.
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;


        // create grounds for this levels

        createGroundLevel(world, 0, 2, groundHorizontalImages_div_4, 4, 0);
        // The two calls differ in the second argument and in the last, which shifts the second row
        // by 4 * OVERLAP_OFFSET; the remaining numbers are interpreted by createGroundLevel.
        createGroundLevel(world, 0, 3, groundHorizontalImages_div_4, 4, 0 + OVERLAP_OFFSET * 4);

        // Arguments go x, y, width, height, so in these two walls h is the width and v the height,
        // while later blocks swap the names.
        int xx = ScreenHandler.gameScreenWidth * 2;
        int yy = ScreenHandler.gameScreenHeight * -3;
        // With a screen width of 1000 the wall width is (int) 58.54801 = 58.
        int h = (int)(0.05854801f * GameInfo.screenWidth);
        int v = (int)(ScreenHandler.gameScreenHeight * 1.25);
        createVerticalGrounds(world, xx , yy, h, v, groundVerticalImages_div_4, 5);

        xx = ScreenHandler.gameScreenWidth * 2;
        yy = ScreenHandler.gameScreenHeight * -1;
        h = (int)(0.05854801f * GameInfo.screenWidth);
        v = ScreenHandler.gameScreenHeight * 2;
        // A second wall at the same x with y one game-screen height above zero and a height of two
        // game-screen heights.
        createVerticalGrounds(world, xx , yy, h, v, groundVerticalImages_div_4, 8);


        // create a middle ground
        xx = (int) (ScreenHandler.gameScreenWidth * 2.5f);
        yy = (int) (-0.75  * ScreenHandler.gameScreenHeight);
        h = ScreenHandler.gameScreenWidth / 4;
        v = groundHor_height;
        // resetWorldObject uses this slab's x and y for the help ball.
        createHorizontalGrounds(world, xx, yy, h, v, groundHorizontalImages_div_4, 1);


        // separe the middle ground with vertical block
        xx = (int) (ScreenHandler.gameScreenWidth * 2.25f);
        yy = (int) (-1.1f * ScreenHandler.gameScreenHeight);
        // From here v is the width and h the height, the reverse of the naming in the first two
        // walls.
        v = groundVert_width;        // width
        h = (int) (1 * ScreenHandler.gameScreenHeight);        // height
        createVerticalGrounds(world, xx, yy, v, h, groundVerticalImages_div_4, 4);


        // create a middle bottom ground
        xx = (int) (ScreenHandler.gameScreenWidth * 2.25f);
        // Same x as the separator, with y one slab height less than its -1.1 screen-height y.
        yy = (int) (-1.1 * ScreenHandler.gameScreenHeight) - groundHor_height;
        h = ScreenHandler.gameScreenWidth / 4;
        v = groundHor_height;
        createHorizontalGrounds(world, xx, yy, h, v, groundHorizontalImages_div_4, 1);


        // create a middle bottom down for target
        xx = (int) (ScreenHandler.gameScreenWidth * 2.8f);
        // This slab is raised three target radii plus one slab height above ground, at the x where
        // resetWorldObject puts the target on the ground.
        yy = (int) (GameWorld.groundLevel - targetRadius_Y * 3 - groundHor_height);
        h = ScreenHandler.gameScreenWidth / 4;
        v = groundHor_height;
        createHorizontalGrounds(world, xx, yy, h, v, groundHorizontalImages_div_4, 1);


        // separe the middle ground with vertical block
        xx = (int) (ScreenHandler.gameScreenWidth * 2.75f) - groundVert_width;
        // OVERLAP_OFFSET * 4 / 2 evaluates left to right and equals 2 * OVERLAP_OFFSET;
        // subtracting groundVert_width puts the column's right edge at 2.75 screen widths.
        yy = (int) (-1.25f * ScreenHandler.gameScreenHeight) + OVERLAP_OFFSET * 4 / 2;
        v = groundVert_width;        // width
        // Integer division: with gameScreenHeight 481 the height is 240.
        h = (int) (1 * ScreenHandler.gameScreenHeight / 2);        // height
        createVerticalGrounds(world, xx, yy, v, h, groundVerticalImages_div_4, 2);


        // separe the top ground in the middle with vertical block
        xx = (int) (ScreenHandler.gameScreenWidth * 3.5f);
        yy = ScreenHandler.gameScreenHeight * -3;
        v = groundVert_width;        // width
        h = (int) (ScreenHandler.gameScreenHeight * 1.5f);        // height
        createVerticalGrounds(world, xx, yy, v, h, groundVerticalImages_div_4, 6);


        // create a horizontal ground on top of the middle vertical block
        xx = (int) (ScreenHandler.gameScreenWidth * 2.75f) - groundVert_width;
        // Same x as the short column above, with y one slab height smaller than that column's y.
        yy = (int) (-1.25f * ScreenHandler.gameScreenHeight) + OVERLAP_OFFSET * 4 / 2 - groundHor_height;
        h = ScreenHandler.gameScreenWidth / 4;
        v = groundHor_height;
        createHorizontalGrounds(world, xx, yy, h, v, groundHorizontalImages_div_4, 1);


        // separe the middle ground width vertical block
        xx = (int) (ScreenHandler.gameScreenWidth * 3f) - groundVert_width * 2;
        yy = (int) (-1.25f * ScreenHandler.gameScreenHeight) + OVERLAP_OFFSET * 4 / 2;
        v = groundVert_width;        // width
        h = (int) (1.5f * ScreenHandler.gameScreenHeight);        // height
        createVerticalGrounds(world, xx, yy, v, h, groundVerticalImages_div_4, 6);


        // create sassi
        Vec2 vec2 = new Vec2();
        // Float sum, so no truncation: the triangle starts one column width right of the
        // 2.25-width separators, on GameWorld.groundLevel.
        vec2.x = ScreenHandler.gameScreenWidth * 2.25f + groundVert_width;
        vec2.y = GameWorld.groundLevel;
        createStaticTriangleUpSx(world, vec2, triangleLength, triangleUpSx);

    }



    @Override
    public void createUsedBitmap()
    {
        blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, helpBallRadius * 2, helpBallRadius * 2);
        triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
    }


    public void createMessageForUser()
    {
        // Each call replaces the layout's click listener; a click hides the message, counts it in
        // numberInfoClicks and calls ScreenHandler.startLevelVisualization.
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide levelMessageViewHandler
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                numberInfoClicks++;
                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String levelDescription = GameInfo.mContext.getResources().getString(R.string.Level_054_mess_1);
        GameViewHandler.setText(levelDescription, Game.levelMessageViewHandler);
    }


    @Override
    public void resetWorldObject(GameWorld world, boolean firsTime)
    {
        int x;
        int y;
        int targetIndex = 0;


        // create blue ball inside area
        x = (int) (ScreenHandler.gameScreenWidth * 2.5f) + columnWidth_150 / 4;
        y = (int) (-0.75  * ScreenHandler.gameScreenHeight);
        createHelpBall(world, x, y - helpBallRadius, helpBallRadius, blueBall60x60);

        // one target on the ground
        x = (int) (ScreenHandler.gameScreenWidth * 2.8f);
        y = GameWorld.groundLevel;
        // The target rests on the ground, lifted by its radius, under the low slab at the same x.
        addTarget(world, x , y - targetRadius_Y, targetRadius_Y, target30x30);
        // targetIndex counts addTarget calls, so GameInfo.totTarget becomes 1.
        targetIndex++;


        // set total number of target for this level
        GameInfo.totTarget = targetIndex;

        // create information level
        if (firsTime) createMessageForUser();
    }
}
