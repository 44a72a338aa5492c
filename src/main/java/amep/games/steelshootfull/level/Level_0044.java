/*
 * Builds a level from two createGroundLevel calls, a vertical wall at two screen widths, three
 * static stone triangles and two raised horizontal strips, and adds a wooden column and one target
 * on each reset. The constructor fixes the triangle side from the screen width. createUsedBitmap
 * scales the three triangle bitmaps to that side, so it runs in initializeFionda before the
 * triangles are created. resetWorldObject places the column and target, sets GameInfo.totTarget to
 * one and optionally installs the hint message. reset releases the triangle bitmaps until the next
 * initializeFionda.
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

public class Level_0044 extends Level {

    public int triangleLength;      //lunghezze lato triangolo
    public Bitmap [] triangleUpDx;     //triangolo con ipotenusa verso destra
    public Bitmap [] triangleUpSx;     //triangolo con ipotenusa verso sinistra
    public Bitmap [] triangleDownSx;     //triangolo rivolto verso il basso, a sinistra

    public Level_0044() {
        super();
        // Computed once here from GameInfo.screenWidth; both the bitmap sizes and the triangle
        // bodies use this truncated value.
        triangleLength = (int) (0.11709602f* GameInfo.screenWidth);
    }

    @Override
    public void reset() {
        // Each triangle array is emptied slot by slot and then dropped; a null array is skipped,
        // so repeated calls have no further effect.
        if(triangleUpDx!=null){
            for (int i=0;i<triangleUpDx.length;i++){
                triangleUpDx[i]=null;
            }
            triangleUpDx =null;
        }
        if(triangleUpSx!=null){
            for (int i=0;i<triangleUpSx.length;i++){
                triangleUpSx[i]=null;
            }
            triangleUpSx =null;
        }
        if(triangleDownSx!=null){
            for (int i=0;i<triangleDownSx.length;i++){
                triangleDownSx[i]=null;
            }
            triangleDownSx =null;
        }
    }

    @Override
    public void initializeFionda(final GameWorld world) {
        super.initializeFionda(world);

        createUsedBitmap();

        initializeCloudsPos();

        numLevel=64;
        highScore=getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x=2.3126464f* GameInfo.screenWidth;
        cameraTarget.y=0* GameInfo.screenHeight;
        scaleThatFillAllTargets =0.33f;
        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0;
        cameraMaximumScale = 0.25f;
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
        scaleFillPerRelPixel = (scaleThatFillAllTargets)*GameWorld.REL_METER_PIXEL;
        ScreenHandler.transConst3=(scaleThatFillAllTargets)*cameraTargetTranslation.x;

        int x,y;

        createGroundLevel(world, 1, 2,
                groundHorizontalImages_div_4, 4, 0);

        // Same call as above except for the third argument, 3 instead of 2, and a last argument of
        // OVERLAP_OFFSET*4 instead of 0.
        createGroundLevel(world, 1, 3,
                groundHorizontalImages_div_4, 4, OVERLAP_OFFSET*4);

        x=ScreenHandler.gameScreenWidth*2;
        // OVERLAP_OFFSET*4/2 is evaluated in int arithmetic and equals exactly OVERLAP_OFFSET*2;
        // it is added after the 1.5-height product is truncated.
        y=(int)(GameWorld.groundLevel-ScreenHandler.gameScreenHeight*1.5f) + OVERLAP_OFFSET*4/2;
        createVerticalGrounds(world, x, y, groundVert_width, ScreenHandler.gameScreenHeight/2, groundVerticalImages_div_4, 2);

        // One Vec2 is reused for all three triangles, with its fields overwritten before each
        // call.
        Vec2 vec2 =new Vec2();
        // The first triangle sits one side length to the left of the wall's x and one side length
        // past the wall's y.
        vec2.x=x-triangleLength;
        vec2.y=triangleLength+y;
        createStaticTriangleUpDx(world, vec2,triangleLength, triangleUpDx);
        // The second triangle sits three vertical-ground widths to the right of the wall, at
        // groundLevel - gameScreenHeight.
        vec2.x=groundVert_width*3+x;
        vec2.y=GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        createStaticTriangleUpSx(world, vec2,triangleLength, triangleUpSx);

        // With gameScreenWidth 800 this strip starts at 1760 and is 600 wide, and the later strip
        // starts at 1280 and is 400 wide.
        x=(int) (ScreenHandler.gameScreenWidth*2.2f);
        y=(int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight);
        createHorizontalGrounds(world, x, y, (int) (ScreenHandler.gameScreenWidth*0.75f), groundHor_height,
                groundHorizontalImages_div_4, 3);
        // y here is the strip's y assigned just above, so this triangle is placed one side length
        // from that strip rather than from the wall.
        vec2.x=ScreenHandler.gameScreenWidth*2-triangleLength*1.5f;
        vec2.y=triangleLength+y;
        createStaticTriangleDownSx(world, vec2,triangleLength, triangleDownSx);

        x=(int) (ScreenHandler.gameScreenWidth*1.6f);
        // Two groundHor_height farther from groundLevel than the previous strip.
        y=(int)(GameWorld.groundLevel-1.75f*ScreenHandler.gameScreenHeight-groundHor_height*2);
        createHorizontalGrounds(world, x, y, (int) (ScreenHandler.gameScreenWidth*0.5f), groundHor_height,
                groundHorizontalImages_div_4, 2);

    }

    @Override
    public void createUsedBitmap(){
        triangleUpDx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);
        triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);
        triangleDownSx = createArrayOfScaledBitmap(R.drawable.sassi45gradibassosx, triangleLength, triangleLength);
    }

    public void createMessageForUser(){
        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);
                numberInfoClicks+=1;
                ScreenHandler.startLevelVisualization(2500,2500);
            }
        });
        String info_message;
        info_message = GameInfo.mContext.getResources().getString(R.string.Level_044_mess_1);
        GameViewHandler.setText(info_message,Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(final GameWorld world, boolean first_user_info) {

        int x,y, targetNum=0;

        // The column goes at 2.5 screen widths on groundLevel - gameScreenHeight, using the tall
        // columnWidth_30 and columnHeight_150 sizes.
        x=(int) (ScreenHandler.gameScreenWidth*2.5f);
        y=GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        createSingleColumn(world,x,y,columnWidth_30,columnHeight_150,woodColumn_150x30);
        // The factor matches the one used for triangleLength, so the target lands about one
        // triangle side to the right of the column's x.
        x=(int) (x+0.11709602f* GameInfo.screenWidth);
        addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);

        // The single target never increments targetNum, so the +1 makes totTarget 1.
        GameInfo.totTarget=targetNum+1;

        if (first_user_info){
            createMessageForUser();
        }
    }
}
