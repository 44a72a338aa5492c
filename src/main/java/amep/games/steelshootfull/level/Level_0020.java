/*
 * Builds a level out of ground strips, two static triangles and vertical walls, then places one
 * help ball and one target. initializeFionda calls createUsedBitmap before any geometry because
 * the triangle helpers take the triangleUpDx and triangleUpSx arrays it fills, and
 * resetWorldObject takes blueBall60x60 from the same call. Positions are multiples of
 * ScreenHandler.gameScreenWidth and gameScreenHeight measured from GameWorld.groundLevel. The
 * running x_init, y, width and height variables are reused, so moving a block changes where later
 * pieces land. reset nulls the three bitmap arrays.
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

public class Level_0020 extends Level {

    public Bitmap[] blueBall60x60;
    public Bitmap[] triangleUpDx, triangleUpSx;
    /**
     * Computed once when the object is built, so GameInfo.screenWidth must already hold its value;
     * with screenWidth 1000 it is 117. It sizes both triangle bitmaps and both triangle bodies.
     */
    public int triangleLength = (int)(0.11709602f * GameInfo.screenWidth);

	public void reset(){
        if(blueBall60x60!=null){
            for(int i = 0; i<blueBall60x60.length; ++i)
                blueBall60x60[i] = null;
            blueBall60x60 = null;
        }
        if(triangleUpDx!=null){
            for(int i = 0; i<triangleUpDx.length; ++i)
                triangleUpDx[i] = null;
            triangleUpDx = null;
        }
        if(triangleUpSx!=null){
            for(int i = 0; i<triangleUpSx.length; ++i)
                triangleUpSx[i] = null;
            triangleUpSx = null;
        }
    }

	public void initializeFionda(GameWorld m_world) {

        super.initializeFionda(m_world);

		createUsedBitmap();
		initializeCloudsPos();

        // Set before getHighScore, which reads the stored score for this number.
        numLevel = 16;
        highScore = getHighScore(numLevel);

        cameraTarget = new Vec2();
        cameraTarget.x = 2.3126464f * GameInfo.screenWidth;
        cameraTarget.y = 0f * GameInfo.screenHeight;

        scaleThatFillAllTargets = 0.33f;

        cameraTargetTranslation = new Vec2();
        cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
        cameraTargetTranslation.y = 0f;

        cameraMaximumScale = 0.25f;

        // Reads cameraTarget, so it must follow the assignments above; both points are truncated
        // to int.
        distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet},
                new int[]{(int)cameraTarget.x, (int)cameraTarget.y});
        scaleFillPerRelPixel = scaleThatFillAllTargets * GameWorld.REL_METER_PIXEL;

        // Reads cameraTargetTranslation.x, so it must follow that assignment; here it equals 0.33
        // * gameScreenWidth.
        ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x;


		// initial ground
        Level.createGroundLevel(m_world, 2, 2, groundHorizontalImages_div_4, 4, 0 );

        Level.createGroundLevel(m_world, 0, 2, groundHorizontalImages_div_4, 4, 0 );

        // Two screen heights above groundLevel, less one help ball diameter and a margin that
        // scales with screen height (10 pixels when screenHeight is 480, computed in float before
        // the cast).
        int y = (int) (GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight -
               Level.helpBallRadius * 2 - 10 *GameInfo.screenHeight /480.0f);

		// Three screen widths less four overlap offsets; this strip of two half-width pieces sits
		// on groundLevel itself.
		int x_init = 2 * ScreenHandler.gameScreenWidth  + 1 * ScreenHandler.gameScreenWidth - 4 * Level.OVERLAP_OFFSET;
		int height =  Level.groundHor_height;
        int width =  ScreenHandler.gameScreenWidth / 2;

        Level.createHorizontalGrounds(m_world, x_init, GameWorld.groundLevel, width, height, groundHorizontalImages_div_4, 2);

		x_init = 2 * ScreenHandler.gameScreenWidth;
		height =  Level.groundHor_height;
        width =  ScreenHandler.gameScreenWidth ;
        // Raised by one ground thickness so the four-piece strip lies above the y found from the
        // help ball clearance.
        y = y - height;

        Level.createHorizontalGrounds(m_world, x_init, y, width, height, groundHorizontalImages_div_4, 4);


		// vertical boundary
        x_init = 2 * ScreenHandler.gameScreenWidth;
		height = 3 * ScreenHandler.gameScreenHeight;
        int zero_level = -1 * ScreenHandler.gameScreenHeight;
		width = Level.groundVert_width;
		Level.createVerticalGrounds(m_world, x_init, zero_level, width, height, groundVerticalImages_div_4, 12);

        Vec2 pos_0 = new Vec2();
        pos_0.x = 3.0f * ScreenHandler.gameScreenWidth  + 0.11709602f * GameInfo.screenWidth;
        pos_0.y = -0.5f*ScreenHandler.gameScreenHeight;
        // Needs triangleUpDx, which createUsedBitmap filled earlier in this method.
        Level.createStaticTriangleUpDx(m_world, pos_0, triangleLength, triangleUpDx);

        // Starts past the far x of the triangle, pos_0.x + triangleLength, plus a further gap that
        // scales with screen width.
        x_init = (int)(pos_0.x + triangleLength +0.17564403f * GameInfo.screenWidth );
        y = (int) (GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight -
                Level.helpBallRadius * 2 - 10 *GameInfo.screenHeight /480.0f);
        width = Level.groundVert_width;
        height = ScreenHandler.gameScreenHeight;
        // The y is shifted up by the vertical ground width before this wall is built.
        y = y - width;
        Level.createVerticalGrounds(m_world, x_init, y, width, height, groundVerticalImages_div_4, 4);


		x_init = (int)(2 * ScreenHandler.gameScreenWidth  + 0.5f * ScreenHandler.gameScreenWidth );
		height =  Level.groundHor_height;
        width =  ScreenHandler.gameScreenWidth / 2;
        y = 0 * ScreenHandler.gameScreenHeight;
        Level.createHorizontalGrounds(m_world, x_init, y, width, height, groundHorizontalImages_div_4, 2);

        Vec2 pos_1 = new Vec2();
        pos_1.x = 2.5f * ScreenHandler.gameScreenWidth - 0.35128805f * GameInfo.screenWidth;
        pos_1.y = ScreenHandler.gameScreenHeight / 2;
        Level.createStaticTriangleUpSx(m_world, pos_1, triangleLength, triangleUpSx);

        // The first term repeats pos_0.x, so this x lies one groundVert_width before pos_0.x +
        // triangleLength.
        x_init = (int)(3 * ScreenHandler.gameScreenWidth  + 0.11709602f * GameInfo.screenWidth ) + triangleLength - Level.groundVert_width;
        zero_level = (int)(-0.5f * ScreenHandler.gameScreenHeight);
        width = Level.groundVert_width;
        height = ScreenHandler.gameScreenHeight;
        Level.createVerticalGrounds(m_world, x_init, zero_level, width, height, groundVerticalImages_div_4, 4);


	}


	public void createUsedBitmap() {
		blueBall60x60 = Level.createArrayOfScaledBitmap(R.drawable.blueball1, Level.helpBallRadius * 2, Level.helpBallRadius * 2);

        triangleUpSx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength, triangleLength);

        triangleUpDx = Level.createArrayOfScaledBitmap(R.drawable.sassi45gradialtodx, triangleLength, triangleLength);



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

        String dummy = GameInfo.mContext.getResources().getString(R.string.Level_020_mess_1);
        GameViewHandler.setText(dummy, Game.levelMessageViewHandler);
	}

	public void resetWorldObject(GameWorld m_world, boolean firstStart) {

		int targetNum = 0;

        int x = (int)(2.5f * ScreenHandler.gameScreenWidth);
        // y is one helpBallRadius above the height two screen heights over groundLevel, and x
        // matches the target below.
        int y = (int)(GameWorld.groundLevel - 2 * ScreenHandler.gameScreenHeight - Level.helpBallRadius );


        Level.createHelpBall(m_world, x, y, Level.helpBallRadius, blueBall60x60 );

		x = (int) (2.5f * ScreenHandler.gameScreenWidth);
		y = (int) (GameWorld.groundLevel );
		// Same x as the help ball; the target's y is one radius above groundLevel.
		addTarget(m_world, x, y - targetRadius_Y, targetRadius_Y, target30x30);
        ++targetNum;

        // There is one addTarget call, so totTarget is 1.
        GameInfo.totTarget = targetNum;

        if(firstStart)
            createMessageForUser();

	}

}
