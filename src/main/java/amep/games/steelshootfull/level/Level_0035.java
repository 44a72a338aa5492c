/*
 * Sets up a castle level. initializeFionda sets the high score and camera constants and builds two
 * ground levels and a tall vertical wall at two screen widths. resetWorldObject builds a small
 * castle right of that wall, puts three moving targets in and around it, and adds one static
 * target further right. It then stores four in GameInfo.totTarget, counting the static one. On the
 * first reset, createMessageForUser shows the level text and sets a click handler that hides it
 * and starts the level visualization.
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

public class Level_0035 extends Level {
    
    @Override
    public void reset() {
    }

	@Override
	public void initializeFionda(GameWorld world) {
		super.initializeFionda(world);
		createUsedBitmap();
		initializeCloudsPos();
		
		numLevel = 34;
		highScore = getHighScore(numLevel);
		cameraTarget = new Vec2();
		cameraTarget.x = 3.1323185f * GameInfo.screenWidth;
		cameraTarget.y = 0.5f * 0 * GameInfo.screenHeight;

		scaleThatFillAllTargets = 0.33f;
		cameraTargetTranslation = new Vec2();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		cameraMaximumScale = 0.25f;

		distance = Geometry.getLineLength(
				new int[] { (int) DrawInputHandler.x_bullet, (int) DrawInputHandler.y_bullet }, 
				new int[] { (int) cameraTarget.x, (int) cameraTarget.y });
		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		ScreenHandler.transConst3 = scaleThatFillAllTargets*cameraTargetTranslation.x;

		// The two ground levels come from createGroundLevel with arguments (1, 2) and (0, 3), and
		// neither has an offset.
		Level.createGroundLevel(world,1,2,groundHorizontalImages_div_4,4,0);
		Level.createGroundLevel(world,0,3,groundHorizontalImages_div_4,4,0);

		int x,y,w,h;

		x = 2*ScreenHandler.gameScreenWidth;
		// The wall is 1.5 screen heights tall from y = -2 screen heights and is drawn with six
		// images.
		y = (int) (-2.0f*ScreenHandler.gameScreenHeight);
		w = groundVert_width;
		h = (int) (1.5f*ScreenHandler.gameScreenHeight);
		Level.createVerticalGrounds(world,x,y,w,h,groundVerticalImages_div_4,6);

	}

	@Override
	public void createUsedBitmap() {

	}

	public void createMessageForUser(){

		// The handler is set on the static layout in Game. It hides the message, counts an info
		// click and starts the level visualization with 2500 and 2500.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE);

				numberInfoClicks ++;

				ScreenHandler.startLevelVisualization(2500,2500);

			}
		});

		String messageText = GameInfo.mContext.getResources().getString(R.string.Level_035_mess_1);
		GameViewHandler.setText(messageText,Game.levelMessageViewHandler);

	}

	@Override
	public void resetWorldObject(GameWorld world, boolean firstTime) {

		int numberTarget = 0;
		int x,y,xStruct;

		// The castle starts 0.17564403 screen widths past the wall's x, with its base one screen
		// height above groundLevel. It is two columnWidth_150 wide and twice columnHeight_150 plus
		// columnHeight_30 tall.
		xStruct = 2*ScreenHandler.gameScreenWidth + (int) (0.17564403f*GameInfo.screenWidth);
		y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
        Level.createLittleCastleStructure(world,xStruct,y,columnWidth_150*2,(columnHeight_150+columnHeight_30)*2,
                columnWidth_30,columnHeight_30,woodColumn_150x30,woodTravi_30x150);
        // The first target sits 0.029274005 screen widths into the castle and one radius above the
        // first storey, whose height is columnHeight_150 plus columnHeight_30.
        x = (int) (xStruct + (0.029274005f*GameInfo.screenWidth));
		y = y - columnHeight_150 - columnHeight_30 - targetRadius_Y;
		addTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;
		// The second target sits at columnWidth_150, half the castle width, and one radius above
		// the full two-storey height.
		x = xStruct + columnWidth_150;
		y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight - (columnHeight_150 + columnHeight_30)*2 - targetRadius_Y;
		addTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;
		// The third target is 0.17564403 screen widths past the castle's right side, one radius
		// above its base.
		x = (xStruct + columnWidth_150*2)  + (int) (0.17564403f*GameInfo.screenWidth);
		y = GameWorld.groundLevel - ScreenHandler.gameScreenHeight;
		y = y - targetRadius_Y;
		addTarget(world,x,y,targetRadius_Y,target30x30);
		numberTarget ++;


		// The static target sits past three screen widths and 0.5729167 screen heights above the
		// castle base.
		x = (int) (3*ScreenHandler.gameScreenWidth + 0.32201406f*GameInfo.screenWidth);
		y = (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight - 0.5729167f*GameInfo.screenHeight);
		addStaticTarget(world,x,y,targetRadius_Y,target30x30);

		// the static target is not counted above
		GameInfo.totTarget = numberTarget + 1;

		if(firstTime){

			createMessageForUser();
		}

	}


}
