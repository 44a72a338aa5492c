/*
 * Builds one game level on top of Level. initializeFionda loads this level's bitmaps, sets the
 * camera target and scale values, and lays out a tall wooden wall and three descending slabs, the
 * last two of which carry a static triangle. resetWorldObject then places a blue help ball and one
 * target on the middle slab and shows the level message only on the first call. The arrays
 * blueBall60x60 and triangleUpSx are shared by these steps: createUsedBitmap must fill them before
 * the triangle and ball creators read them, and reset clears them.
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

public class Level_0053 extends Level
{
    // -------------------------
    // Game variables for levels
    // -------------------------

    public Bitmap[] blueBall60x60;
    /**
     * Scaled images for the triangles, filled by createUsedBitmap and handed to every
     * createStaticTriangleUpSx call, so it must be non-null before the grounds are built.
     */
    public Bitmap[] triangleUpSx;
    /**
     * Computed once when the object is constructed, so GameInfo.screenWidth must already be set by
     * then; with a width of 1000 this is (int) 117.09602 = 117, used both as the triangle size and
     * as its bitmap size.
     */
    public int triangleLength = (int) (0.11709602f * GameInfo.screenWidth);


    // -----------------
    // Game level method
    // -----------------

    @Override
    public void reset()
    {
        // Clears each slot and then the reference itself, so this level no longer holds the
        // bitmaps; the null checks make a second call, or a call before any bitmaps exist, do
        // nothing, and createUsedBitmap must run again before the arrays are read.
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
        // Base setup runs first; createUsedBitmap must follow before the ground code below,
        // because createStaticTriangleUpSx reads triangleUpSx.
        super.initializeFionda(world);

        // using Bitmap
        createUsedBitmap();
        initializeCloudsPos();


        // Level number / high-score for this level

        numLevel = 50;
        // getHighScore is keyed by numLevel, so numLevel has to be assigned first.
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
        // distance, just above, is measured between the bullet position and the camera target,
        // both truncated to int before being passed to Geometry.getLineLength.
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        // The translation of one game-screen width is scaled by the fill scale; with
        // gameScreenWidth 800 this constant is 0.33 * 800 = 264.
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

        // create grounds for this levels
        // make top right vertical wood ground
        int x = (int) (ScreenHandler.gameScreenWidth * 1.25f);
        // Smaller y is higher here, so this wall's y is four game-screen heights above
        // GameWorld.groundLevel and its height is 1.5 of them.
        int y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 4.0f);
        int w = groundVert_width;
        int h = (int) (ScreenHandler.gameScreenHeight * 1.5f);
        createVerticalGrounds(world, x, y, w, h, groundVerticalImages_div_4, 6);

        // make middle horizontal wood ground width
        x = (int) (ScreenHandler.gameScreenWidth * 1.25f);
        h = groundHor_height;
        w = ScreenHandler.gameScreenWidth / 2;
        // The float and double terms are summed before the int cast; resetWorldObject recomputes
        // this same y, so the help ball ends up on this slab.
        y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.5f + helpBallRadius * 2.5);
        createHorizontalGrounds(world, x, y, w, h, groundHorizontalImages_div_4, 2);

        // make sassi
        x = x + w - (OVERLAP_OFFSET * 4) / 2;
        h = groundHor_height;
        w = ScreenHandler.gameScreenWidth / 2;
        y = y + ScreenHandler.gameScreenHeight / 2;
        createHorizontalGrounds(world, x, y, w, h, groundHorizontalImages_div_4, 2);
        // The triangle is anchored at the slab's own x and y, and the same Vec2 is overwritten for
        // the second triangle below.
        Vec2 vec2 = new Vec2();
        vec2.x = x;
        vec2.y = y;
        createStaticTriangleUpSx(world, vec2, triangleLength, triangleUpSx);

        // make middle horizontal wood ground width
        x = x + w - (OVERLAP_OFFSET * 4) / 2;
        h = groundHor_height;
        w = ScreenHandler.gameScreenWidth / 2;
        y = y + ScreenHandler.gameScreenHeight / 2;
        createHorizontalGrounds(world, x, y, w, h, groundHorizontalImages_div_4, 2);
        vec2.x = x;
        vec2.y = y;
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
        // Each call replaces the layout's click listener; a click hides the message, counts the
        // click in numberInfoClicks and calls ScreenHandler.startLevelVisualization.
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide levelMessageViewHandler
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                numberInfoClicks++;
                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String levelDescription = GameInfo.mContext.getResources().getString(R.string.Level_053_mess_1);
        GameViewHandler.setText(levelDescription, Game.levelMessageViewHandler);
    }


    @Override
    public void resetWorldObject(GameWorld world, boolean firsTime)
    {
        int x;
        int y;
        int targetIndex = 0;


        // create blue ball inside area
        x = (int) (ScreenHandler.gameScreenWidth * 1.25f) + helpBallRadius / 4;
        y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight * 2.5f + helpBallRadius * 2.5);
        // The ball takes the middle slab's x plus a quarter radius and the slab's y minus one
        // radius, so it sits one radius above the slab line.
        createHelpBall(world, x, y - helpBallRadius, helpBallRadius, blueBall60x60);

        // one target
        x += (int) (ScreenHandler.gameScreenWidth * 0.25f);
        // The target is a quarter game-screen width further right on the same slab, lifted by its
        // own radius.
        addTarget(world, x , y - targetRadius_Y, targetRadius_Y, target30x30);
        // targetIndex counts the addTarget calls, so GameInfo.totTarget becomes 1 and must follow
        // any target that is added.
        targetIndex++;


        // set total number of target for this level
        GameInfo.totTarget = targetIndex;

        // create information level
        if (firsTime) createMessageForUser();
    }
}
