/*
 * Runs the game's states, level changes and per-frame drawing through static methods that share
 * static fields. initialize() builds the scaled slingshot and cloud bitmaps and the per-scale
 * position tables. initializeNewLevel(), restartLevel() and nextLevel() reset the counters, pause
 * the game thread, rebuild the world and then unpause it. pause(), unpause(), finishLevel() and
 * gameOver() switch mCurrGameState, pause or resume the thread and show or hide the in-game menu
 * views. draw() and initializeCloudsPos() read the arrays built by initialize(), so initialize()
 * must run before either of them.
 */
package amep.games.steelshootfull;

import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.highscores.RecordsManager;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.input.ScrollHandler;
import amep.games.steelshootfull.level.Level;
import amep.games.steelshootfull.level.LevelCreator;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;
import amep.games.steelshootfull.world.object.Cloud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import org.jbox2d.common.Vec2;

public class GameHandler {
	/**
	 * Game state values held in mCurrGameState and mBeforePauseGameState.
	 */
	public static final int EXPLORING= 0;
	public static final int PAUSED= 1;
	public static final int LOADING_SHOT= 2;
	public static final int FLYING_SHOT= 3;
	public static final int LOADING_GAME= 4;

	public static int mCurrGameState=EXPLORING;
	/**
	 * pause() saves the state here and unpause() restores it, so play resumes in the state it was
	 * paused from.
	 */
	public static int mBeforePauseGameState=EXPLORING;
	
	/**
	 * initializeNewLevel() and restartLevel() clear this flag while the world is rebuilt.
	 */
	public static boolean enableWorldUpdate=false;
	

	public static Paint line_paint;
	public static Paint line_paint_dashed;
	
	/**
	 * Each table has 760 entries, and entry i matches scale 0.25 + 0.001*i, which runs from 0.25
	 * up to 1.009. draw() indexes these tables with ScreenHandler.currIndexScaled1000Images.
	 */
	public static int[] fiondaX;
	public static int fiondaY[];
	public static Bitmap[] fiondasopra,fiondasotto;
	public static float fiondaWidth,fiondaHeight;
	
	public static int num_clouds=7;
	public static Cloud[] clouds;
	public static int[] fiondasottoX;
	public static int[] fiondasottoY;
	
	public static int cloudHeight;
	public static int cloudWidth;
	public static Bitmap[] cloudsImages;
	
	/**
	 * This is 3/96 of the screen height, so 15 px on a 480-high screen. It is computed once, when
	 * the class loads, and initialize() does not recompute it.
	 */
	public static float deltaYLineUporDown=3f*(GameInfo.screenHeight/96f);
		
	/**
	 * A 10 px stroke on a 480-high screen, so 20 px at 960. initialize() recomputes it from the
	 * current screen height.
	 */
	public static int startStroke=(int) (10f*(GameInfo.screenHeight/480f));		
	
	/**
	 * Drops every bitmap and cloud reference. draw() skips clouds when they are null, but it
	 * indexes the slingshot arrays directly, so initialize() must run again before the next frame.
	 */
	public static void resetAll() {

		 if(fiondasopra!=null) {
			 for(int i=0;i<fiondasopra.length;i++) {
				fiondasopra[i]=null;
			 }
			 fiondasopra=null;
		 }
		 
		if(fiondasotto!=null) {
			for(int i=0;i<fiondasotto.length;i++) {
				fiondasotto[i]=null;
			}
			fiondasotto=null;
		}
		 
		if(clouds!=null) {
			for(int i=0;i<clouds.length;i++) {
				clouds[i]=null;
			}
			clouds=null;
		}
		 
		 if(cloudsImages!=null) {
			 for(int i=0;i<cloudsImages.length;i++) {
				 cloudsImages[i]=null;
			 }
			 cloudsImages=null;
		 }
		 
	 }
	
	 
	public static void initialize() {
		// The number of screen pixels not covered by the drawing surface on each axis.
		GameInfo.yPixelNotUsed=GameInfo.screenHeight-GameInfo.surfaceHeight;
		GameInfo.xPixelNotUsed=GameInfo.screenWidth-GameInfo.surfaceWidth;
		
		startStroke=(int) (10f*(GameInfo.screenHeight/480f));
		GameInfo.idBackgroundImage=R.drawable.sky;
		
		// Clouds are 100x100 on a 427x480 reference screen, so an 854x960 screen gives 200x200.
		cloudWidth=(int) (100f*(GameInfo.screenWidth/427f));
		cloudHeight=(int) (100f*(GameInfo.screenHeight/480f));
		
		cloudsImages=Level.createSmallArrayOfScaledBitmap(R.drawable.cloud,cloudWidth,cloudHeight,5);
				
		clouds=new Cloud[num_clouds];
		
		for(int i=0;i<clouds.length;i++) {
			clouds[i]=new Cloud();
		}
		
		float deltaX=6f*(GameInfo.screenWidth/427f);
		float deltaY=12f*(GameInfo.screenHeight/480f);
		
		// The slingshot width is the horizontal gap between the two rubber-line anchors plus
		// deltaX. Its height runs from line1's anchor down to ground level, plus deltaY.
		fiondaWidth=Math.abs(DrawInputHandler.line1.line_x_1-DrawInputHandler.line2.line_x_1)+deltaX;
		fiondaHeight=(GameWorld.groundLevel-DrawInputHandler.line1.line_y_1)+deltaY;
		
		// The lower part keeps 31/91 of the slingshot width and 78/185 of its height, so a 91x185
		// slingshot gives a 31x78 lower part.
		float fiondasottoWidth=fiondaWidth/91*31;
		
		float fiondasottoHeight=(fiondaHeight/185f)*78f;
		
		fiondasopra=Level.createArrayOfScaledBitmap(R.drawable.fionda_sopra,fiondaWidth,fiondaHeight);
		fiondasotto=Level.createArrayOfScaledBitmap(R.drawable.fionda_sotto,fiondasottoWidth,fiondasottoHeight);
		
		int x_fiond;
		int y_fiond;
		
		fiondaX=new int[760];
		fiondaY=new int[760];
		
		float scalaTemp;
		
		// one position per scale step, starting from a scale of 0.25
		x_fiond=(int) ((int) DrawInputHandler.line1.line_x_1-deltaX/2);
		// Each x is the anchor-based x times the scale. With a base of 100, entry 0 gives 25 and
		// entry 750 (scale 1.0) gives 100.
		for(int i=0;i<fiondaX.length;i++) {
			scalaTemp=0.25f+(i*0.001f);		 
			fiondaX[i]=(int) (x_fiond*scalaTemp);
		}
		
		// The top of the slingshot bitmap at scale 1 is placed so that its bottom rests on ground
		// level.
		y_fiond=(int) (GameWorld.groundLevel-fiondaHeight);
		for(int i=0;i<fiondaY.length;i++) {
			scalaTemp=0.25f+(i*0.001f);		 
			// The distance from the surface bottom is scaled, not the y itself. With surfaceHeight
			// 480 and y_fiond 280, entry 0 gives 480 - 0.25*200 = 430, and entry 750 gives 280.
			fiondaY[i]=(int) (GameInfo.surfaceHeight-(scalaTemp*(GameInfo.surfaceHeight-y_fiond)));
		}
		
		fiondasottoX=new int[760];
		
		// The base x comes from the last entry (scale 1.009), shifted so that the lower part's
		// right edge lines up with the full slingshot's right edge.
		x_fiond=(int) (fiondaX[fiondaX.length-1]+fiondaWidth-fiondasottoWidth);
		for(int i=0;i<fiondasottoX.length;i++) {
			scalaTemp=0.25f+(i*0.001f);		 
			fiondasottoX[i]=(int) (x_fiond*scalaTemp);
		}
		
		// Both parts share one y table, because the same array is assigned here.
		fiondasottoY=fiondaY;
		
		
		line_paint = new Paint(); 
		line_paint.setColor(GameInfo.mContext.getResources().getColor(R.color.Blue));
		line_paint.setStrokeWidth(startStroke);  
		
		line_paint.setStyle(Paint.Style.FILL);
		line_paint.setAntiAlias(false);
		
		line_paint_dashed = new Paint(); 
		line_paint_dashed.setColor(GameInfo.mContext.getResources().getColor(R.color.Blue));
		line_paint_dashed.setStyle(Paint.Style.FILL_AND_STROKE);
		// Dashes are 15 px on and 15 px off, with a phase of 2. draw() uses this paint for the two
		// boundary lines.
		line_paint_dashed.setPathEffect(new DashPathEffect(new float[] {15,15}, 2));
	
		
	}
	
	/**
	 * The level loaded is currLevelNumber + 1, so a counter of 0 loads level 1. The game thread
	 * stays paused from the world reset until the slingshot is initialized.
	 */
	public static void initializeNewLevel() {
		GameWorld.firstTime=true;
		
		GameInfo.normalBulletUsed=0;
		GameInfo.destroyerBulletUsed=0;
		
		GameInfo.totTarget=0;
		GameInfo.totTargetHit=0;
		
		GameInfo.totObjectPutDown=0;
		
		// The previous level is reset and released before a new one is created.
		if(GameInfo.currLevel!=null) {
			GameInfo.currLevel.reset();
			GameInfo.currLevel=null;
		}
		
		ScreenHandler.reset();
		ScrollHandler.reset();
		
		GameInitializer.getInstance().gameThread.pause();
		GameWorld.getInstance().resetEvenStaticObjects();
		
		enableWorldUpdate=false;
		
		GameInfo.currLevel=LevelCreator.getLevel(GameInfo.currLevelNumber+1);
		GameInfo.currLevel.initializeFionda(GameWorld.getInstance());
		GameInfo.currLevel.resetWorldObject(GameWorld.getInstance(),true);
		
		// Every start and restart selects the normal ball and shows the normal-ball button filled.
		GameInfo.bulletType=GameInfo.NORMAL_BULLET;
		GameViewHandler.setBackGroundDrawable(Game.bulletNormal_ButtonViewHandler, R.drawable.normalballbuttonpieno);
		GameViewHandler.setBackGroundDrawable(Game.bulletDestroyer_ButtonViewHandler, R.drawable.lightballbutton);
		
		DrawInputHandler.initFionda();
		
		GameInitializer.getInstance().gameThread.unpause();
		
		mCurrGameState=EXPLORING;
		GameInfo.updateInfoOnScreen();
		
		// Only a new level repositions the clouds; restartLevel() keeps them where they are.
		initializeCloudsPos();
		
	}

	/**
	 * Replays the current level without creating a new one: it hides the menu, resets the world
	 * and calls resetWorldObject with false. GameInfo.currLevel must already be set.
	 */
	public static void restartLevel() {
		GameWorld.firstTime=true;
		
		GameInfo.normalBulletUsed=0;
		GameInfo.destroyerBulletUsed=0;
		
		GameInfo.totTarget=0;
		GameInfo.totTargetHit=0;
		
		GameInfo.totObjectPutDown=0;
		
		GameViewHandler.setVisibility(Game.inGameMenuHandler, View.GONE);
		 
		GameViewHandler.setText("", Game.menuMessageHandler);
		 
		GameViewHandler.setText("", Game.scoreMessageHandler);
		 
		 
		GameViewHandler.setVisibility(Game.resumeViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.restartViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.quitViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.nextlevelViewHandler, View.GONE);
		 		
		// The thread is paused before the world is reset and unpaused only after the slingshot is
		// rebuilt.
		GameInitializer.getInstance().gameThread.pause();
		enableWorldUpdate=false;
		
		ScreenHandler.reset();
		ScrollHandler.reset();
		
		GameWorld.getInstance().resetWorld();
		
		GameInfo.currLevel.resetWorldObject(GameWorld.getInstance(),false);
		
		GameInfo.bulletType=GameInfo.NORMAL_BULLET;
		GameViewHandler.setBackGroundDrawable(Game.bulletNormal_ButtonViewHandler, R.drawable.normalballbuttonpieno);
		GameViewHandler.setBackGroundDrawable(Game.bulletDestroyer_ButtonViewHandler, R.drawable.lightballbutton);
		
		DrawInputHandler.initFionda();
		
		GameInitializer.getInstance().gameThread.unpause();
		
		mCurrGameState=EXPLORING;
		GameInfo.updateInfoOnScreen();
		
	}
	
	
	public static void nextLevel() {
		GameViewHandler.setVisibility(Game.inGameMenuHandler, View.GONE);
		GameViewHandler.setText("", Game.menuMessageHandler);
		GameViewHandler.setText("", Game.scoreMessageHandler);
		GameViewHandler.setText("", Game.scoreMessage_valuesHandler);
		GameViewHandler.setVisibility(Game.resumeViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.restartViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.quitViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.nextlevelViewHandler, View.GONE);
		 		
		// initializeNewLevel() loads currLevelNumber + 1, so after this increment it loads the
		// level after the one just played.
		GameInfo.currLevelNumber++;
		
		initializeNewLevel();
		
	}
	
public static void unpause() {
	// The saved state is restored before the game thread resumes.
	mCurrGameState=mBeforePauseGameState;
	GameInitializer.getInstance().gameThread.unpause();
		
		GameViewHandler.setVisibility(Game.inGameMenuHandler, View.GONE);
		GameViewHandler.setText("", Game.menuMessageHandler);
		GameViewHandler.setText("", Game.scoreMessageHandler);
		GameViewHandler.setText("", Game.scoreMessage_valuesHandler);
		GameViewHandler.setVisibility(Game.resumeViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.restartViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.quitViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.nextlevelViewHandler, View.GONE);
		
	}
	
	
	public static void pause() {
		// If pause() is called twice without an unpause(), PAUSED itself is saved, and unpause()
		// then returns to PAUSED.
		mBeforePauseGameState=mCurrGameState;
		mCurrGameState=PAUSED;
			GameInitializer.getInstance().gameThread.pause();
			GameViewHandler.setText("PAUSE", Game.menuMessageHandler);
			
			GameViewHandler.setText("", Game.scoreMessageHandler);
			GameViewHandler.setText("", Game.scoreMessage_valuesHandler);
			
			GameViewHandler.setVisibility(Game.resumeViewHandler, View.VISIBLE);
			GameViewHandler.setVisibility(Game.restartViewHandler, View.VISIBLE);
			GameViewHandler.setVisibility(Game.quitViewHandler, View.VISIBLE);
			GameViewHandler.setVisibility(Game.nextlevelViewHandler, View.GONE);
			
			GameViewHandler.setVisibility(Game.inGameMenuHandler, View.VISIBLE);
		
	}
	
	public static void finishLevel() {
		mCurrGameState=PAUSED;
		
		GameInitializer.getInstance().gameThread.pause();
		
		
		// Each normal ball costs 10 points and each destroyer costs 20, and the result is clamped
		// at 0. For example, 5 normal and 3 destroyer balls give 1000 - 50 - 60 = 890.
		int totScore=1000-(GameInfo.destroyerBulletUsed*20)-(GameInfo.normalBulletUsed*10);
		
		if(totScore<0) totScore=0;
		
		String congr=GameInfo.mContext.getResources().getString(R.string.ScoreMSG_Congratulations);
		String yourscoreis=GameInfo.mContext.getResources().getString(R.string.ScoreMSG_YourScoreIs);
		
		String normalBulletUsed=GameInfo.mContext.getResources().getString(R.string.ScoreMSG_NormalBulletUsed);
		String lightBulletUsed=GameInfo.mContext.getResources().getString(R.string.ScoreMSG_LightBulletUsed);
		
		// Shows the subtraction as one value per line: 1000, the normal cost, the destroyer cost,
		// then the total.
		String score = congr+yourscoreis+"\n\n1000"+
				"\n- "+(GameInfo.normalBulletUsed*10)+
				"\n- "+(GameInfo.destroyerBulletUsed*20)+
				"\n= "+totScore+".";
		
		String msg=" \n \n "+
				"\n=  10  x  "+GameInfo.normalBulletUsed+"   "+normalBulletUsed+ 
				"\n=  20  x  "+GameInfo.destroyerBulletUsed+"   "+lightBulletUsed;
		
		// A level counter of 99 or more counts as the last level: the finish text is appended here
		// and the next-level button is hidden below.
		if(GameInfo.currLevelNumber>=99) {
			score+="\n\n"+GameInfo.mContext.getResources().getString(R.string.FinishGame);
		}
		
		
		GameViewHandler.setText("", Game.menuMessageHandler);
		
		GameViewHandler.setText(msg, Game.scoreMessageHandler);
		GameViewHandler.setText(score, Game.scoreMessage_valuesHandler);
		
		
		GameViewHandler.setVisibility(Game.resumeViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.restartViewHandler, View.VISIBLE);
		GameViewHandler.setVisibility(Game.quitViewHandler, View.VISIBLE);
		
		if(GameInfo.currLevelNumber>=99) {
			GameViewHandler.setVisibility(Game.nextlevelViewHandler, View.GONE);
		} else {
			GameViewHandler.setVisibility(Game.nextlevelViewHandler, View.VISIBLE);
		}
		
		
		GameViewHandler.setVisibility(Game.inGameMenuHandler, View.VISIBLE);
		
		
		// The record is stored under the level counter and the clamped score.
		RecordsManager.getInstance().addRecord(GameInfo.currLevelNumber, totScore);
		
		
	}
	
	public static final int TARGET_OUT_OF_SCREEN=1;
	/**
	 * Only flag == TARGET_OUT_OF_SCREEN selects the localized message; any other value shows the
	 * generic text. Resume stays hidden, so the player can only restart or quit, and
	 * mBeforePauseGameState is left as it was.
	 */
	public static void gameOver(int flag) {
		mCurrGameState=PAUSED;
		GameInitializer.getInstance().gameThread.pause();
		
		String msg;
		if(TARGET_OUT_OF_SCREEN==flag) {  
			msg=GameInfo.mContext.getResources().getString(R.string.TargetOutOfScreen);
		} else {
			msg="GAMEOVER \n";
		}
		
		GameViewHandler.setText(msg, Game.menuMessageHandler);
		
		GameViewHandler.setText("", Game.scoreMessageHandler);
		GameViewHandler.setText("", Game.scoreMessage_valuesHandler);
		
		GameViewHandler.setVisibility(Game.resumeViewHandler, View.GONE);
		GameViewHandler.setVisibility(Game.restartViewHandler, View.VISIBLE);
		GameViewHandler.setVisibility(Game.quitViewHandler, View.VISIBLE);
		GameViewHandler.setVisibility(Game.nextlevelViewHandler, View.GONE);
		
		GameViewHandler.setVisibility(Game.inGameMenuHandler, View.VISIBLE);
		
	}
	
	public static void quit() {
			Game.destroyGameThread(GameInitializer.getInstance().gameThread);
	}
	
	

	/**
	 * The drawing order sets the layering: background, clouds, back rubber line, lower slingshot,
	 * then the world and front line, then the upper slingshot over both, and finally the dashed
	 * boundary. Bitmaps are picked by the 100-step index, while positions come from the 1000-step
	 * tables, offset by the screen translation.
	 */
	public static void draw(Canvas canvas) {
		ScreenHandler.update(false);
		DrawInputHandler.update();
		
			canvas.drawColor(GameInfo.mContext.getResources().getColor(R.color.Lightskyblue));
			
			
			int currScaleIndex=ScreenHandler.currIndexScaled100Images;
			int currScaleIndex2=ScreenHandler.currIndexScaled1000Images;
			
			if(clouds!=null) {
				for(int i=0;i<clouds.length;i++) {
					clouds[i].draw(canvas);
				}
			}
			
			// The rubber-line thickness follows the current zoom, so at scale 0.5 a 10 px stroke
			// is drawn 5 px wide.
			float strWidth=startStroke*ScreenHandler.scaleFactor;
			line_paint.setStrokeWidth(strWidth);
			 
			DrawInputHandler.line2.draw(canvas, line_paint);
			
			 canvas.drawBitmap(fiondasotto[currScaleIndex], fiondasottoX[currScaleIndex2]-ScreenHandler.XtranslateFactor, fiondasottoY[currScaleIndex2]+ScreenHandler.YtranslateFactor , null);
			 
			 if(DrawInputHandler.bullet!=null) {
					// When the ball's left edge is left of line1's anchor, or its y is more than
					// deltaYLineUporDown from y_bullet, the world is drawn first and line1 over
					// it. Otherwise line1 is drawn first and the ball covers it.
					if((DrawInputHandler.bullet.circle_center.x-DrawInputHandler.bullet.circle_radius<DrawInputHandler.line1.line_x_1)||
							(Math.abs(DrawInputHandler.bullet.circle_center.y-DrawInputHandler.y_bullet)>deltaYLineUporDown)) {
						GameWorld.getInstance().draw(canvas);
			
						DrawInputHandler.line1.draw(canvas, line_paint);
					} else {
						DrawInputHandler.line1.draw(canvas, line_paint);
						GameWorld.getInstance().draw(canvas);
			
					}
				} else {
					DrawInputHandler.line1.draw(canvas, line_paint);
						GameWorld.getInstance().draw(canvas);
			
				}
			 
			 
			 canvas.drawBitmap(fiondasopra[currScaleIndex], fiondaX[currScaleIndex2]-ScreenHandler.XtranslateFactor,fiondaY[currScaleIndex2]+ScreenHandler.YtranslateFactor , null);
			
			 
			// Dashed horizontal line at CONST_OUT_OF_SCREEN_UP_SCREEN, from x 0 to
			// CONST_OUT_OF_SCREEN_RIGHT_SCREEN.
			ScreenHandler.drawLine(canvas,0,GameWorld.CONST_OUT_OF_SCREEN_UP_SCREEN,GameWorld.CONST_OUT_OF_SCREEN_RIGHT_SCREEN,GameWorld.CONST_OUT_OF_SCREEN_UP_SCREEN,line_paint_dashed,false);
			
			// Dashed vertical line at CONST_OUT_OF_SCREEN_RIGHT_SCREEN, running down to
			// gameScreenHeight.
			ScreenHandler.drawLine(canvas,GameWorld.CONST_OUT_OF_SCREEN_RIGHT_SCREEN,GameWorld.CONST_OUT_OF_SCREEN_UP_SCREEN,GameWorld.CONST_OUT_OF_SCREEN_RIGHT_SCREEN,ScreenHandler.gameScreenHeight,line_paint_dashed,false);
			
			 
	}
	
	public static void initializeCloudsPos() {
		
		
		// Six heights for the first six clouds, while the seventh has a fixed height. All seven are
		// given for a 480-high screen and scaled once below. num_clouds must stay 7 for the
		// indices below.
		float yTestclouds[]=new float[num_clouds-1];
		
		yTestclouds[0]=-1100f;
		yTestclouds[1]=-500f;
		yTestclouds[2]=-1200f;
		yTestclouds[3]=-800f;
		yTestclouds[4]=-1000f;
		yTestclouds[5]=-200f;
		
		// start from a random height, then cycle through the others
		int index=(int) (yTestclouds.length*Math.random()+0.5);
		 
		// The random start ranges from 0 to 6, and after this step every value above 5 wraps to 0.
		// For example, Math.random() = 0.5 gives 3, which becomes 4, so the clouds take heights 4,
		// 5, 0, 1, 2, 3.
		index++;
		if(index>yTestclouds.length-1) index=0;
		
		// x is given on a 427-wide reference and y on a 480-high one. On an 854x960 screen this
		// cloud goes to x 500 and, for height -1000, to y -2000.
		Vec2 cloud1=new Vec2(250f*(GameInfo.screenWidth/427.0f),yTestclouds[index]/480.0f*GameInfo.screenHeight);
		 
		
		index++;
		if(index>yTestclouds.length-1) index=0;
		Vec2 cloud2=new Vec2(750f*(GameInfo.screenWidth/427.0f),yTestclouds[index]/480.0f*GameInfo.screenHeight);
		 
		
		index++;
		if(index>yTestclouds.length-1) index=0;
		Vec2 cloud3=new Vec2(1000f*(GameInfo.screenWidth/427.0f),yTestclouds[index]/480.0f*GameInfo.screenHeight);
		 
		
		index++;
		if(index>yTestclouds.length-1) index=0;
		Vec2 cloud4=new Vec2(1200f*(GameInfo.screenWidth/427.0f),yTestclouds[index]/480.0f*GameInfo.screenHeight);
	
		
		index++;
		if(index>yTestclouds.length-1) index=0;
		Vec2 cloud5=new Vec2(1400f*(GameInfo.screenWidth/427.0f),yTestclouds[index]/480.0f*GameInfo.screenHeight);
		
		 
		index++;
		if(index>yTestclouds.length-1) index=0;
		Vec2 cloud6=new Vec2(500f*(GameInfo.screenWidth/427.0f),yTestclouds[index]/480.0f*GameInfo.screenHeight);
		
		
		// The seventh cloud is always placed at reference point (325, -50).
		Vec2 cloud7=new Vec2(325f*(GameInfo.screenWidth/427.0f),-50f/480.0f*GameInfo.screenHeight);
		
		 
		 
		Vec2[] c=new Vec2[clouds.length];
 
		c[0]=cloud1;
  		c[1]=cloud2;
  		c[2]=cloud3;
		c[3]=cloud4;
		c[4]=cloud5;
		c[5]=cloud6;
		c[6]=cloud7;
		
		for(int i=0;i<clouds.length;i++) {
			clouds[i].setCloud(c[i].x,c[i].y,cloudsImages);
		}

	}
	
}
