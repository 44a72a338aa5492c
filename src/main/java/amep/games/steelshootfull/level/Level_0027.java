/*
 * Builds one slingshot level. The constructor sizes the triangle and square pieces.
 * initializeFionda loads their bitmaps, then lays out static ground, a wall, a triangle and three
 * blocks. resetWorldObject places two help balls and one target, and shows the level message on
 * the first reset. createUsedBitmap must run before any create call that takes triangleAltoSx or
 * squareBitmap, and reset drops those arrays afterwards. The camera values written here, including
 * the shared static ScreenHandler.transConst3, are read by code outside this class.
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

public  class Level_0027 extends Level{


    /**
     * Scaled bitmap arrays filled by createUsedBitmap and cleared by reset; they are null before
     * the first load and after each reset.
     */
    public Bitmap[] blueBall60x60;
    public Bitmap[] triangleAltoSx;
    public Bitmap[] squareBitmap;
    /**
     * Triangle side in pixels, a fixed fraction of GameInfo.screenWidth; with a 1000-pixel width
     * it is (int)117.09602 = 117.
     */
    public  int triangleLength;
    public  int squareLength;


    public Level_0027()
    {

        triangleLength = (int)(0.11709602f*GameInfo.screenWidth);
        // squareLength copies groundHor_height as it stands when the constructor runs, so each
        // square is as thick as the horizontal ground.
        squareLength = groundHor_height;

    }

    /**
     * Nulls each bitmap slot and then the array itself; the null checks let reset run before
     * createUsedBitmap or twice in a row.
     */
    public void reset()
    {

        int i;

        if (blueBall60x60!=null)
        {
            for(i=0;i<blueBall60x60.length;i++)
            {
                blueBall60x60[i]=null;
            }
            blueBall60x60 = null;
        }


        if (triangleAltoSx!=null)
        {
            for(i=0;i<triangleAltoSx.length;i++)
            {
                triangleAltoSx[i]=null;
            }
            triangleAltoSx = null;
        }


        if (squareBitmap!=null)
        {
            for(i=0;i<squareBitmap.length;i++)
            {
                squareBitmap[i]=null;
            }
            squareBitmap = null;

        }






    }




    public void initializeFionda (GameWorld gameWorld)
    {
        super.initializeFionda(gameWorld);

        createUsedBitmap();

        initializeCloudsPos();

        numLevel  = 25;
        highScore = getHighScore(numLevel);
        cameraTarget = new Vec2();

        cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
        cameraTarget.y = 0*GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.28f;



        cameraTargetTranslation = new Vec2();


        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0.0f;


        cameraMaximumScale = 0.25f;


        // distance runs from the bullet start point to cameraTarget, so cameraTarget must be
        // assigned first; both points are truncated to int before the length is measured.
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet}, new int[]{(int) cameraTarget.x,(int) cameraTarget.y});

        scaleFillPerRelPixel = (scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL);
        // transConst3 is static on ScreenHandler, so each level overwrites it when it initializes;
        // here it is 0.28 times one game screen width.
        ScreenHandler.transConst3 = (scaleThatFillAllTargets) *  cameraTargetTranslation.x;


        createGroundLevel(gameWorld, 2, 2, groundHorizontalImages_div_4, 4,0);
        createGroundLevel(gameWorld, 0, 2, groundHorizontalImages_div_4, 4,0);
        // The third call differs from the second only in its last argument, 4*OVERLAP_OFFSET
        // instead of 0.
        createGroundLevel(gameWorld, 0, 3, groundHorizontalImages_div_4, 4,4*OVERLAP_OFFSET);


        int x = 2*ScreenHandler.gameScreenWidth;
        int y = -ScreenHandler.gameScreenHeight;
        int length = groundVert_width;
        int height = 2*ScreenHandler.gameScreenHeight;

        // Wall at two screen widths, reaching from one screen height above zero to one below,
        // 2*gameScreenHeight tall in all.
        createVerticalGrounds(gameWorld, x, y, length, height, groundVerticalImages_div_4, 8);


        x = (int)(2.25f*ScreenHandler.gameScreenWidth);
        y = GameWorld.groundLevel-ScreenHandler.gameScreenHeight;
        length = ScreenHandler.gameScreenWidth;
        height = groundHor_height;
        // Ledge one screen height above groundLevel, running from 2.25 to 3.25 screen widths.
        createHorizontalGrounds(gameWorld, x, y, length, height, groundHorizontalImages_div_4, 4);


        Vec2 pos;
        pos = new Vec2();

        pos.x = 2*ScreenHandler.gameScreenWidth + groundVert_width;
        pos.y = GameWorld.groundLevel;
        // Triangle against the right face of the wall (x plus groundVert_width) at ground level;
        // it needs triangleAltoSx, which createUsedBitmap must already have filled.
        createStaticTriangleUpSx(gameWorld,pos,triangleLength,triangleAltoSx);


        x = (int)(3*ScreenHandler.gameScreenWidth) + 10*bullet_normal_radius;
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        length = squareLength;
        height = squareLength;
        // Three squares at the ledge height, each 5*bullet_normal_radius right of the one before:
        // offsets of 10, 15 and 20 radii past 3*gameScreenWidth.
        createGround(gameWorld,x,y,length,height,squareBitmap);

        x = (int)(3*ScreenHandler.gameScreenWidth) + 15*bullet_normal_radius;
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        length = squareLength;
        height = squareLength;
        createGround(gameWorld,x,y,length,height,squareBitmap);

        x = (int)(3*ScreenHandler.gameScreenWidth) + 20*bullet_normal_radius;
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        length = squareLength;
        height = squareLength;
        createGround(gameWorld,x,y,length,height,squareBitmap);


    }


    public void createUsedBitmap()
    {
        // Each bitmap is scaled to the body that uses it: the help ball to its diameter, and the
        // triangle and square to their side lengths.
        blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, 2*helpBallRadius, 2*helpBallRadius);
        triangleAltoSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
        squareBitmap = createArrayOfScaledBitmap(R.drawable.sassisquareconcontorno, squareLength, squareLength);
    }


    public void createMessageForUser()
    {
        // Clicking the message hides it, counts the click in numberInfoClicks and starts the level
        // visualization.
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
                numberInfoClicks++;
                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String message = GameInfo.mContext.getResources().getString(R.string.Level_027_mess_1);
        GameViewHandler.setText(message, Game.levelMessageViewHandler);
    }


    public void resetWorldObject(GameWorld gameWorld, boolean firstTime)
    {
        int targetIndex = 0;

        // The first help ball is triangleLength left of 3*gameScreenWidth, since both use
        // (int)(0.11709602f*GameInfo.screenWidth), and two screen heights above groundLevel;
        // subtracting helpBallRadius raises its centre by one radius.
        int x = 3*ScreenHandler.gameScreenWidth - (int)(0.11709602f*GameInfo.screenWidth);
        int y = GameWorld.groundLevel - 2*ScreenHandler.gameScreenHeight;
        createHelpBall(gameWorld, x, y - helpBallRadius, helpBallRadius, blueBall60x60);

        x = 3*ScreenHandler.gameScreenWidth;
        y = GameWorld.groundLevel;
        // The only target, on the ground at 3*gameScreenWidth, raised by targetRadius_Y so it
        // rests on groundLevel.
        addTarget(gameWorld, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetIndex++;

        x = (int)(3*ScreenHandler.gameScreenWidth + 0.05854801f*GameInfo.screenWidth);
        y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        createHelpBall(gameWorld, x, y - helpBallRadius, helpBallRadius, blueBall60x60);

        // One addTarget call and one increment, so totTarget is 1.
        GameInfo.totTarget = targetIndex;

        if (firstTime)
        {
            createMessageForUser();
        }
    }


}
