/*
 * Builds a level from two rows of horizontal ground, a long ground strip at y zero, and five pairs
 * of square stone blocks that lead into a final pair of ground strips, all placed from the game
 * screen size. initializeFionda sets up this static geometry and the camera once. It loads the
 * bitmaps first because the square blocks are built with them. resetWorldObject then places one
 * large help ball, one target and four small help balls, sets GameInfo.totTarget from the targets
 * it added and, on request, shows the level's hint. reset drops the three bitmap arrays, which
 * createUsedBitmap refills on the next initializeFionda.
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

public class Level_0042 extends Level {

    /**
     * Side of each square stone block. The constructor sets it to groundHor_height, so the term
     * squareLength - groundHor_height used for the base row's y is zero at construction.
     */
    public int squareLength;

    public Bitmap [] blueBall60x60;    // Palle celesti di aiuto grandi (divise in frame)
    public Bitmap [] blueBall25x25;    // Palle celesti di aiuto piccole (divise in frame)
    public Bitmap [] squareStoneBitmap;       // Bitmap quadrato pietra (divisa in frame)

    public Level_0042() {
        super();
        squareLength = groundHor_height;
    }

    @Override
    public void reset() {
        // Each frame slot is cleared and then the array itself, so the level no longer holds the
        // bitmaps; the null checks make a call before createUsedBitmap, or a second call in a row,
        // do nothing.
        if(blueBall60x60!=null){
            for (int i=0;i< blueBall60x60.length;i++){
                blueBall60x60[i]=null;
            }
            blueBall60x60 =null;
        }
        if(blueBall25x25!=null){
            for (int i=0;i< blueBall25x25.length;i++){
                blueBall25x25[i]=null;
            }
            blueBall25x25 =null;
        }
        if(squareStoneBitmap!=null){
            for (int i=0;i< squareStoneBitmap.length;i++){
                squareStoneBitmap[i]=null;
            }
            squareStoneBitmap=null;
        }
    }

    @Override
    public void initializeFionda(final GameWorld world) {
        super.initializeFionda(world);

        // Must come before the createGround calls below, which pass squareStoneBitmap and would
        // otherwise get null.
        createUsedBitmap();

        initializeCloudsPos();

        // Assigned before getHighScore, which looks the stored score up by this number.
        numLevel=29;
        highScore=getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x=2.3126464f* GameInfo.screenWidth;
        cameraTarget.y=0*GameInfo.screenHeight;
        scaleThatFillAllTargets =0.4f;
        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth*1.3f;
        cameraTargetTranslation.y = 0;
        cameraMaximumScale = 0.25f;
        // distance runs from the bullet start point to cameraTarget, with both points truncated to
        // int for Geometry.getLineLength.
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
        scaleFillPerRelPixel = (scaleThatFillAllTargets)*GameWorld.REL_METER_PIXEL;
        // With a gameScreenWidth of 1000, cameraTargetTranslation.x is 1300 and transConst3 is 0.4
        // * 1300 = 520.
        ScreenHandler.transConst3=(scaleThatFillAllTargets)*cameraTargetTranslation.x;

        int x,y;

        x=(int)(ScreenHandler.gameScreenWidth*1.5f);
        // Base row: with squareLength equal to groundHor_height the subtracted term is zero, so y
        // is groundLevel - gameScreenHeight; every base-row piece below uses this same expression.
        y=GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        createHorizontalGrounds(world, x, y, GameInfo.screenWidth/2, groundHor_height, groundHorizontalImages_div_4, 2);
        x=(int)(ScreenHandler.gameScreenWidth*1.5f);
        // Offset row: shifted from the base row by helpBallRadius*2.5 plus one groundHor_height,
        // the same y used by the first block of each square pair and by the small help balls.
        y=(int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);
        createHorizontalGrounds(world, x, y, GameInfo.screenWidth/2, groundHor_height, groundHorizontalImages_div_4, 2);

        x=(int)(ScreenHandler.gameScreenWidth*1.5f);
        y=0;
        createHorizontalGrounds(world, x, y, (int)(GameInfo.screenWidth*1.5), groundHor_height, groundHorizontalImages_div_4, 6);

        //PARTE DI GIOCO
        int square_wi = squareLength;
        int square_he = squareLength;
        // Square columns start two screen widths in, pulled back by two OVERLAP_OFFSETs; each
        // column gets one block on the offset row and one on the base row.
        int paletta_start_x = ScreenHandler.gameScreenWidth*2 - OVERLAP_OFFSET*2;
        int paletta_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);
        int paletta_x = paletta_start_x;
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        // Columns advance by squareLength*2.15, truncated to int; with squareLength 40 they sit at
        // start, start+86, start+172 and start+258, and the final 2.2 step puts the fifth at
        // start+346.
        paletta_x = (int)(paletta_start_x + squareLength*2.15f);
        paletta_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_x = (int)(paletta_x + squareLength*2.15f);
        paletta_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_x = (int)(paletta_x + squareLength*2.15f);
        paletta_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_x = (int)(paletta_x + squareLength*2.2f);
        paletta_y = (int)(GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);
        paletta_y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        createGround(world, paletta_x, paletta_y, square_wi, square_he, squareStoneBitmap);

        // The closing strips begin one squareLength past the fifth column, which with the numbers
        // above is start+386.
        x=paletta_x + squareLength;
        y=(int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);
        // This strip's height is gameScreenHeight - groundLevel rather than groundHor_height.
        createHorizontalGrounds(world, x, y, ScreenHandler.gameScreenWidth/2, ScreenHandler.gameScreenHeight-GameWorld.groundLevel, groundHorizontalImages_div_4, 2);

        x=paletta_x + squareLength;
        y=GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        createHorizontalGrounds(world, x, y, ScreenHandler.gameScreenWidth, groundHor_height, groundHorizontalImages_div_4, 4);
    }

    @Override
    public void createUsedBitmap(){
        // Bitmaps are scaled to the body sizes used later, the help-ball diameters and the square
        // side, so squareLength must already be set by the constructor.
        blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1,helpBallRadius*2,helpBallRadius*2);
        blueBall25x25 = createArrayOfScaledBitmap(R.drawable.blueball1,helpBallRadius_2*2,helpBallRadius_2*2);
        squareStoneBitmap = createArrayOfScaledBitmap(R.drawable.sassisquareconcontorno, squareLength, squareLength);
    }

    /**
     * Calling this again replaces the earlier click listener, since a View holds a single
     * OnClickListener.
     */
    public void createMessageForUser(){
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click hides the message, counts the click in numberInfoClicks and starts the
                // level visualization with 2500 and 2500 as arguments.
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
                numberInfoClicks+=1;
                ScreenHandler.startLevelVisualization(2500,2500);
            }
        });
        String info_message;
        info_message = GameInfo.mContext.getResources().getString(R.string.Level_042_mess_1);
        GameViewHandler.setText(info_message,Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(final GameWorld world, boolean first_user_info) {

        int x,y, targetNum=0;

        x= (int) (ScreenHandler.gameScreenWidth*1.75f);
        y=GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);
        // The large help ball goes on the base row at 1.75 screen widths, its centre placed one
        // radius from that row's y.
        createHelpBall(world,x,y-helpBallRadius,helpBallRadius, blueBall60x60);
        x= (int) (ScreenHandler.gameScreenWidth*2.9f);
        y=GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (squareLength - groundHor_height);

        // The target goes on the base row at 2.9 screen widths, offset by targetRadius_Y in the
        // same way.
        addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetNum++;

        // Starts half a square past paletta_start_x and steps by the same truncated
        // squareLength*2.15, so the four small balls follow the spacing of the first four columns
        // on the offset row; the fifth column, placed with the 2.2 step, gets no ball.
        x =  ScreenHandler.gameScreenWidth*2 - OVERLAP_OFFSET*2 + squareLength/2;
        y=(int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight - helpBallRadius*2.5f- groundHor_height);

        createHelpBall(world,x,y-helpBallRadius_2,helpBallRadius_2, blueBall25x25);
        x = (int) (x + squareLength*2.15f);
        createHelpBall(world,x,y-helpBallRadius_2,helpBallRadius_2, blueBall25x25);
        x = (int) (x + squareLength*2.15f);
        createHelpBall(world,x,y-helpBallRadius_2,helpBallRadius_2, blueBall25x25);
        x = (int) (x + squareLength*2.15f);
        createHelpBall(world,x,y-helpBallRadius_2,helpBallRadius_2, blueBall25x25);


        // Only the one target increments targetNum, so totTarget is 1.
        GameInfo.totTarget=targetNum;

        // The hint text and its click listener are installed only when first_user_info is set.
        if (first_user_info){
            createMessageForUser();
        }
    }
}
