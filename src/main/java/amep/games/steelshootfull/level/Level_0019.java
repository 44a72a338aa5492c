/*
 * Sets up one level on the shared Level base. initializeFionda sets the camera values and builds a
 * single ground slab from a bitmap array it scales itself. resetWorldObject places a wooden column
 * and one target and publishes the target count. reset drops the bitmap array. initializeFionda
 * must run first because it creates the ground, and the message for the user is installed only on
 * a first start.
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

public class Level_0019 extends Level {

    /**
     * Ground bitmaps scaled in initializeFionda and handed to createGround; reset clears each slot
     * and then drops the array.
     */
    public Bitmap[] groundImages;

	public void reset(){
        if(groundImages!=null){
            for(int i = 0; i<groundImages.length; ++i)
                groundImages[i] = null;
            groundImages = null;
        }
    }

	public void initializeFionda(GameWorld m_world) {
        super.initializeFionda(m_world);

		createUsedBitmap();
		initializeCloudsPos();

        numLevel = 13;
        // numLevel is assigned first because getHighScore looks up the stored score by that
        // number.
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x = GameInfo.screenWidth * 1.7271663f;
        cameraTarget.y = GameInfo.screenHeight * 0f;


        scaleThatFillAllTargets = 0.4f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth * 0.7f;
        cameraTargetTranslation.y = 0f;

        cameraMaximumScale = 0.33f;

        // Measured only after cameraTarget is set, from the bullet position to the camera target,
        // with both points truncated to int.
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x, (int)cameraTarget.y});
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;

        // This is a static field in ScreenHandler, so each level's initialization overwrites it;
        // with gameScreenWidth 1000 it becomes 0.4 * 700 = 280.
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;


		int x = (int) (GameInfo.screenWidth * 1.7271663f);
		int y = GameWorld.groundLevel - (2 * ScreenHandler.gameScreenHeight);
		float width = GameInfo.screenWidth*0.17564403f;
		int height = groundHor_height;

		groundImages =  Level.createArrayOfScaledBitmap(R.drawable.sassiconcontornohor, width, height);

		Level.createGround(m_world, x, y, width, height, groundImages);

	}

	public void createUsedBitmap() {
	}

	public void createMessageForUser(){

        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap hides the message, counts the tap in numberInfoClicks and starts the level
                // visualization.
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                ++numberInfoClicks;

                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String dummy = GameInfo.mContext.getResources().getString(R.string.Level_019_mess_1);
        GameViewHandler.setText(dummy, Game.levelMessageViewHandler);
	}

	public void resetWorldObject(GameWorld m_world, boolean firstStart) {

		int targetNum = 0;

		int x = (int) (GameInfo.screenWidth * 1.7271663f);
		// Same x and y as the ground slab built in initializeFionda.
		int y = GameWorld.groundLevel - (2 * ScreenHandler.gameScreenHeight);


        Level.createSingleColumn(m_world, x, y, columnWidth_30, columnHeight_150, woodColumn_150x30);

		// Uses float division; with targetRadius_X 15 and screenWidth 1708, x = 1560 / 854 * 1708
		// = 3120.
		x = (int) ((1545.0f + targetRadius_X)/854.0f * GameInfo.screenWidth);
		// The target's y is one targetRadius_Y above the column's y.
		addTarget(m_world, x, y - targetRadius_Y, targetRadius_Y, target30x30);

        // totTarget must equal the number of addTarget calls, so every new target needs its own
        // ++targetNum.
        ++targetNum;
        GameInfo.totTarget = targetNum;

        if(firstStart)
            createMessageForUser();
	}

}
