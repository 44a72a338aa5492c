/*
 * Builds a level of static ground shelves. A vertical wall stands at 1.25 game-screen widths. Four
 * horizontal shelves start at that same x, and each lower one is wider. Three triangles sit at the
 * heights of the upper shelves, and three targets sit on the lower shelves. initializeFionda runs
 * the base setup, then loads the triangle bitmaps, then sets the level number, high score, camera
 * and zoom values and ScreenHandler.transConst3, and finally lays out the static geometry.
 * resetWorldObject places the targets and records their count in GameInfo.totTarget.
 * triangleAltoDx is the only state the level owns: createUsedBitmap fills it, the triangle calls
 * read it, and reset drops it.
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

public class Level_0023 extends Level {


    /**
     * Scaled triangle bitmaps shared by all three triangles. The array is null until
     * createUsedBitmap runs, and null again after reset.
     */
    public Bitmap [] triangleAltoDx;

    /**
     * Pixel side length used for both the triangle bitmaps and the triangle bodies. It is taken as
     * a fraction of GameInfo.screenWidth when the level object is constructed, so a later change
     * of screen width does not update it.
     */
    public int triangleLength = (int) (0.11709602f * GameInfo.screenWidth);

    @Override
    public void reset() {
        // The guard lets reset run before createUsedBitmap, or twice in a row, without a
        // NullPointerException. Each slot is cleared before the array itself is dropped.
        if (triangleAltoDx != null ) {
            for (int i = 0; i < triangleAltoDx.length; i++)
            {
                triangleAltoDx[i] = null;
            }
            triangleAltoDx = null;
        }
    }

    @Override
    public  void initializeFionda(GameWorld world){

        super.initializeFionda(world);

        // This must run before the createStaticTriangleUpDx calls below, which pass
        // triangleAltoDx. After a reset that array would otherwise still be null.
        createUsedBitmap();

        initializeCloudsPos();

        numLevel = 45;

        // numLevel is assigned first because the stored high score is looked up by it.
        highScore = getHighScore(numLevel);

        // begin setting attribute
        //

        // for camera target
        cameraTarget = new Vec2();
        cameraTarget.x = 2.3126464f*GameInfo.screenWidth;
        cameraTarget.y = 0*GameInfo.screenHeight;
        // This variable is used to scale game elements
        scaleThatFillAllTargets = 0.33f;

        // initialize for camera target translation
        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0;

        // the camera dezoom to maximum of this lvl value
        cameraMaximumScale = 0.25f;

        // This reads cameraTarget, so it has to follow the lines that set it. The result is the
        // pixel length from the current bullet position to the camera target.
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},
                new int[]{(int) cameraTarget.x, (int) cameraTarget.y});
        // scaleFillPerRelPixel is used
        // in initialize level object
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        //
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;
        // end setting attribute



        // creation of vertical grounds
        int initialX = (int) (ScreenHandler.gameScreenWidth * 1.25f);
        // OVERLAP_OFFSET*4*1.5 is a double, so the sum is computed in double before the outer cast
        // truncates it. The wall top ends up at groundLevel minus 1.5 game-screen heights, shifted
        // by six times OVERLAP_OFFSET.
        int initialY = (int) ((int) (GameWorld.groundLevel - 1.5f * ScreenHandler.gameScreenHeight) + OVERLAP_OFFSET*4*1.5);
        int leftWidth = groundVert_width;
        int leftHeight = (int) (ScreenHandler.gameScreenHeight * 1.5f);
        int numOfVerticalFixtures = 6;
        Level.createVerticalGrounds(world, initialX, initialY, leftWidth, leftHeight, groundVerticalImages_div_4, numOfVerticalFixtures);

        // creation of horizontal grounds
        initialX = (int) (ScreenHandler.gameScreenWidth * 1.25f);
        // This is the wall top's y minus groundHor_height, so this half-width shelf rests on the
        // top end of the wall. The first triangle reuses exactly this y.
        initialY = (int) ((int) (GameWorld.groundLevel - 1.5f * ScreenHandler.gameScreenHeight) + OVERLAP_OFFSET*4*1.5 - groundHor_height);
        int topWidth = (int) (ScreenHandler.gameScreenWidth * 0.5f);
        int topHeight = groundHor_height;
        int numOfHorizontalFixtures = 2;
        Level.createHorizontalGrounds(world, initialX , initialY , topWidth , topHeight, groundHorizontalImages_div_4, numOfHorizontalFixtures);
        //
        // creation of horizontal grounds
        initialX = (int) (ScreenHandler.gameScreenWidth * 1.25f) ;
        // The remaining shelves sit at 1.0, 0.5 and 0 game-screen heights from groundLevel. They
        // are 0.75, 1.0 and 1.5 widths wide with 3, 4 and 6 fixtures, so each lower one reaches
        // further right. For an 800-pixel width their right ends are at 1600, 1800 and 2200.
        initialY = (int) (GameWorld.groundLevel - 1 * ScreenHandler.gameScreenHeight);
        topWidth = (int) (ScreenHandler.gameScreenWidth * 0.75f);
        topHeight = groundHor_height;
        numOfHorizontalFixtures = 3;
        Level.createHorizontalGrounds(world, initialX, initialY, topWidth, topHeight, groundHorizontalImages_div_4, numOfHorizontalFixtures);
        //
        // creation of horizontal grounds
        initialX = (int) (ScreenHandler.gameScreenWidth * 1.25f) ;
        initialY = (int) (GameWorld.groundLevel - 0.5f * ScreenHandler.gameScreenHeight);
        topWidth = (int) (ScreenHandler.gameScreenWidth * 1f);
        topHeight = groundHor_height;
        numOfHorizontalFixtures = 4;
        Level.createHorizontalGrounds(world, initialX, initialY, topWidth, topHeight, groundHorizontalImages_div_4, numOfHorizontalFixtures);
        //
        // creation of horizontal grounds
        initialX = (int) (ScreenHandler.gameScreenWidth * 1.25f) ;
        initialY = (GameWorld.groundLevel);
        topWidth = (int) (ScreenHandler.gameScreenWidth * 1.5f);
        topHeight = groundHor_height;
        numOfHorizontalFixtures = 6;
        Level.createHorizontalGrounds(world, initialX, initialY, topWidth, topHeight, groundHorizontalImages_div_4, numOfHorizontalFixtures);




        //
        // the same position vector is reused for every triangle
        Vec2 pos = new Vec2(); // up horizontal ground
        // Each triangle sits 0.5 game-screen widths right of the previous one (0.6, 1.1 and 1.6
        // widths past the shelves' left ends). Each takes the y of one of the upper three shelves.
        pos.x = ScreenHandler.gameScreenWidth * 1.25f + ((ScreenHandler.gameScreenWidth * 0.6f)) ; // origin of pyramid
        // This uses the same casts as the top shelf's initialY, so the triangle's y matches that
        // shelf to the pixel.
        pos.y = (int) ((int) ((GameWorld.groundLevel)-1.5f * ScreenHandler.gameScreenHeight) + OVERLAP_OFFSET * 4 * 1.5  - groundHor_height);
        Level.createStaticTriangleUpDx(world,pos,triangleLength,triangleAltoDx );

        pos.x = ScreenHandler.gameScreenWidth * 1.25f + ((ScreenHandler.gameScreenWidth * 1.1f)) ;
        pos.y = (int) ((GameWorld.groundLevel)-1 * ScreenHandler.gameScreenHeight);
        Level.createStaticTriangleUpDx(world,pos,triangleLength,triangleAltoDx);

        pos.x = ScreenHandler.gameScreenWidth * 1.25f + ((ScreenHandler.gameScreenWidth * 1.6f)) ;
        pos.y = (int) ((GameWorld.groundLevel)-0.5f * ScreenHandler.gameScreenHeight);
        Level.createStaticTriangleUpDx(world,pos,triangleLength,triangleAltoDx);



    }

    @Override
    public void createUsedBitmap(){
        // Both bitmap dimensions are triangleLength, so the images match the length passed to
        // createStaticTriangleUpDx.
        triangleAltoDx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx,triangleLength,triangleLength);
    }

    public void createMessageForUser() {

        // setOnClickListener replaces whatever listener the shared layout held before. A tap
        // therefore runs this level's handler, which hides the message, counts the tap and starts
        // ScreenHandler's level visualization.
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);

                numberInfoClicks += 1;

                ScreenHandler.startLevelVisualization(2500,2500);



            }
        });

        // The text comes from the app's string resources through the shared context, so it follows
        // the device locale.
        String message = GameInfo.mContext.getResources().getString(R.string.Level_023_mess_1);

        GameViewHandler.setText(message, Game.levelMessageViewHandler);



    }

    @Override
    public void resetWorldObject(GameWorld world, boolean createInfoScreen){
        // Only the first two targets increment countTargets. The third is covered by the +1 at the
        // end, which gives totTarget = 3.
        int countTargets = 0;
        //
        int xPos = (int) (ScreenHandler.gameScreenWidth * 1.5f);
        int yPos = (int) (GameWorld.groundLevel-1*ScreenHandler.gameScreenHeight );
        // Every target's y is the shelf line minus targetRadius_Y, so its center stays one radius
        // off that shelf. All three share x = 1.5 widths, which is 0.25 widths inside the shelves'
        // left ends.
        addTarget(world,xPos, yPos - targetRadius_Y, targetRadius_Y,target30x30);
        countTargets++;

        yPos = (int) (GameWorld.groundLevel - 0.5f * ScreenHandler.gameScreenHeight);
        addTarget(world,xPos ,yPos - targetRadius_Y, targetRadius_Y , target30x30);
        countTargets++;
        //
        yPos = (int) (GameWorld.groundLevel);
        addTarget(world,xPos,yPos - targetRadius_Y, targetRadius_Y ,target30x30);

        //
        GameInfo.totTarget = countTargets + 1;

        // With false, a caller can rebuild the targets without showing the message again.
        if(createInfoScreen == true)
            createMessageForUser();


    }




}
