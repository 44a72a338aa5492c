/*
 * Builds a level with two short horizontal ground strips beyond two screen widths, three targets
 * in a row and one wooden plank. It has no level-specific bitmaps, so reset and createUsedBitmap
 * do nothing. initializeFionda lays out the camera and ground once. resetWorldObject places the
 * plank and targets, sets GameInfo.totTarget and optionally shows the hint through
 * createMessageForUser.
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

public class Level_0043 extends Level {


    public Level_0043() {
        super();
    }

    @Override
    public void reset() {
    }

    @Override
    public void initializeFionda(final GameWorld world) {
        super.initializeFionda(world);

        createUsedBitmap();

        initializeCloudsPos();

        // getHighScore reads this right after, so it must be assigned first.
        numLevel=60;
        highScore=getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x=1.9613583f* GameInfo.screenWidth;
        cameraTarget.y=0*GameInfo.screenHeight;
        scaleThatFillAllTargets =0.33f;
        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0;
        cameraMaximumScale = 0.25f;
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x,(int)cameraTarget.y});
        scaleFillPerRelPixel = (scaleThatFillAllTargets)*GameWorld.REL_METER_PIXEL;
        // With a gameScreenWidth of 1000, transConst3 is 0.33 * 1000 = 330.
        ScreenHandler.transConst3=(scaleThatFillAllTargets)*cameraTargetTranslation.x;

        int x,y;

        x=ScreenHandler.gameScreenWidth*2;
        y=-ScreenHandler.gameScreenHeight;
        createHorizontalGrounds(world, x, y, ScreenHandler.gameScreenWidth/4, groundHor_height, groundHorizontalImages_div_4, 1);
        // 2.25 screen widths equals the first strip's x of two widths plus its width of a quarter
        // width, so the second strip starts where the first one's width ends, but at y zero
        // instead of -gameScreenHeight.
        x=(int) (ScreenHandler.gameScreenWidth*2.25f);
        y=0;
        createHorizontalGrounds(world, x, y, ScreenHandler.gameScreenWidth/2, groundHor_height, groundHorizontalImages_div_4, 2);


    }

    @Override
    public void createUsedBitmap(){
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
        info_message = GameInfo.mContext.getResources().getString(R.string.Level_043_mess_1);
        GameViewHandler.setText(info_message,Game.levelMessageViewHandler);
    }

    @Override
    public void resetWorldObject(final GameWorld world, boolean first_user_info) {

        int x,y, targetNum=0;

        // The plank uses the wide sizes columnWidth_150 and columnHeight_30 and sits
        // 2*targetRadius_Y farther from -gameScreenHeight than the target row, starting
        // 1.5*targetRadius_X past two screen widths; with targetRadius_X 15 that is 2W+22 after
        // truncation.
        x= (int) (ScreenHandler.gameScreenWidth*2 + targetRadius_X*1.5f);
        y=-ScreenHandler.gameScreenHeight - (targetRadius_Y*2);
        createSingleColumn(world,x,y,columnWidth_150,columnHeight_30,woodTravi_30x150);

        // Targets step by one diameter, 2*targetRadius_X; with targetRadius_X 15 they sit at
        // 2W+30, 2W+60 and 2W+90, each centred targetRadius_Y from -gameScreenHeight.
        x= ScreenHandler.gameScreenWidth*2+targetRadius_X*2;
        y=-ScreenHandler.gameScreenHeight;
        addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetNum++;
        x=x+targetRadius_X*2;
        y=-ScreenHandler.gameScreenHeight;
        addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        targetNum++;
        x=x+targetRadius_X*2;
        y=-ScreenHandler.gameScreenHeight;
        addTarget(world, x, y - targetRadius_Y, targetRadius_Y, target30x30);

        // il terzo bersaglio non incrementa il contatore, da cui il +1
        GameInfo.totTarget=targetNum+1;

        if (first_user_info){
            createMessageForUser();
        }
    }
}
