/*
 * Builds a level from two ground strips, two vertical walls and two static triangles, then places
 * three targets. initializeFionda calls createUsedBitmap before the triangles because the triangle
 * helpers take triangleDownDx and triangleAltoSx, which are sized by triangleLength and
 * triangleLength_2. resetWorldObject adds two targets with addTarget and one with addStaticTarget,
 * counts all three into GameInfo.totTarget, and installs the message only on a first start. reset
 * nulls both bitmap arrays.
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

public class Level_0021 extends Level {

    public Bitmap[] triangleDownDx, triangleAltoSx;
    /**
     * Both lengths are fixed at construction from GameInfo.screenWidth; at 1000 pixels they are
     * 175 and 117.
     */
    public int triangleLength = (int)(0.17564403f * GameInfo.screenWidth);
    public int triangleLength_2 = (int)(0.11709602f * GameInfo.screenWidth);

	public void reset(){
        if(triangleDownDx!=null){
            for(int i = 0; i<triangleDownDx.length; ++i)
                triangleDownDx[i] = null;
            triangleDownDx = null;
        }
        if(triangleAltoSx!=null){
            for(int i = 0; i<triangleAltoSx.length; ++i)
                triangleAltoSx[i] = null;
            triangleAltoSx = null;
        }
    }

	public void initializeFionda(GameWorld m_world) {

        super.initializeFionda(m_world);

		createUsedBitmap();
		initializeCloudsPos();

        numLevel = 21;
        // numLevel must be set first because getHighScore reads the stored score by it.
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
        cameraTarget.y = GameInfo.screenHeight * 0f;

        scaleThatFillAllTargets = 0.28f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0f;

        cameraMaximumScale = 0.25f;

        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x, (int)cameraTarget.y});
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;
        // Follows both assignments it reads; here it equals 0.28 * gameScreenWidth.
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;

		// initial ground
        Level.createGroundLevel(m_world, 1, 2, groundHorizontalImages_div_4, 4, 0 );
        // Same call as the line above with one argument changed, and with 4 * OVERLAP_OFFSET as
        // the last argument instead of 0.
        Level.createGroundLevel(m_world, 1, 3, groundHorizontalImages_div_4, 4, 4 * Level.OVERLAP_OFFSET );

		// vertical boundary
        int x_init = 2 * ScreenHandler.gameScreenWidth;
		int height =  2 * ScreenHandler.gameScreenHeight;
        // This wall starts at minus three screen heights and spans two, built from 8 pieces.
        int zero_level = -3 * ScreenHandler.gameScreenHeight;
		int width = Level.groundVert_width;
		Level.createVerticalGrounds(m_world, x_init, zero_level, width, height, groundVerticalImages_div_4, 8);

		x_init = (int)(2 * ScreenHandler.gameScreenWidth);
        zero_level = (int)(-0.5f * ScreenHandler.gameScreenHeight);
		width = Level.groundVert_width;
        height = (int)(ScreenHandler.gameScreenHeight* 0.5);
		// The second wall uses the same x, starts at -0.5 screen heights and spans half a screen
		// height in 2 pieces.
		Level.createVerticalGrounds(m_world, x_init, zero_level, width, height, groundVerticalImages_div_4, 2);


        Vec2 pos_0 = new Vec2();
        pos_0.x = 2 * ScreenHandler.gameScreenWidth  + 0.35128805f * GameInfo.screenWidth;
        pos_0.y = -0.5f*ScreenHandler.gameScreenHeight;
        Level.createStaticTriangleDownDx(m_world, pos_0, triangleLength, triangleDownDx);

        Vec2 pos_1 = new Vec2();
        // Placed one triangleLength_2 left of the walls' x and one triangleLength_2 below
        // -gameScreenHeight; with gameScreenWidth 800, gameScreenHeight 480 and triangleLength_2
        // 117 this gives (1483, -363).
        pos_1.x = 2 * ScreenHandler.gameScreenWidth  - triangleLength_2;
        pos_1.y = -1.0f*ScreenHandler.gameScreenHeight + triangleLength_2;
        Level.createStaticTriangleUpSx(m_world, pos_1, triangleLength_2, triangleAltoSx);


	}

	public void createUsedBitmap() {
        // The two arrays use different lengths, so each triangle body must be given the matching
        // length.
        triangleDownDx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradibassodx, triangleLength, triangleLength);

        triangleAltoSx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength_2, triangleLength_2);
	}

    public void createMessageForUser(){

        Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameViewHandler.setVisibility(Game.levelMessageViewHandler, View.GONE);

                ++numberInfoClicks;

                ScreenHandler.startLevelVisualization(2500, 2500);
            }
        });

        String dummy = GameInfo.mContext.getResources().getString(R.string.Level_021_mess_1);
        GameViewHandler.setText(dummy, Game.levelMessageViewHandler);
    }

	public void resetWorldObject(GameWorld m_world, boolean firstStart) {

		int targetNum = 0;

        int x = 2 * ScreenHandler.gameScreenWidth + (int)(0.13466042f * GameInfo.screenWidth);
        int y = (int)(GameWorld.groundLevel  - 1 * ScreenHandler.gameScreenHeight);
		addTarget(m_world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        ++targetNum;

        x = 3 * ScreenHandler.gameScreenWidth + (int)(0.08782201f * GameInfo.screenWidth);
        y = (int)(GameWorld.groundLevel  - 1 * ScreenHandler.gameScreenHeight);
		addTarget(m_world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        ++targetNum;

        x = 2 * ScreenHandler.gameScreenWidth + targetRadius_X + (int)(0.21077283f * GameInfo.screenWidth);
        // Higher than the other two targets: 1.45 screen heights above groundLevel instead of 1.
        y = (int)(GameWorld.groundLevel  - 1.45f * ScreenHandler.gameScreenHeight);
        // Added with addStaticTarget but counted like the others.
        addStaticTarget(m_world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        ++targetNum;

        // Three targets, so totTarget is 3.
        GameInfo.totTarget = targetNum;

        if(firstStart)
            createMessageForUser();

	}

}
