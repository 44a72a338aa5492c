/*
 * Builds another level in the same pattern. initializeFionda sets the camera values and the static
 * pieces: a tall wall at 1.5 screen widths, a triangle at its foot, a floor, a short support wall
 * with a shelf, and a low platform. resetWorldObject places a bar on top of the wall, a wooden
 * column on the shelf, a target beside the column, a help ball, and a second target on the floor.
 * The three bitmap arrays are filled by createUsedBitmap inside initializeFionda and are cleared
 * by reset. Many pieces are measured from the tall wall's top y, so moving that wall shifts the
 * shelf, the column and the first target as well.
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

//livello 64


public class Level_0064 extends Level{

	//variabili con le bitmap
	
	public Bitmap [] bar ;
	/**
	 * The triangle and help-ball bitmaps are filled only in createUsedBitmap, and reset sets them
	 * back to null.
	 */
	public Bitmap [] triangleUpSx;
	public Bitmap [] blueBall60x60;
	
	/**
	 * Computed once from the screen width when the object is built; this same value sizes both the
	 * triangle bitmap and the triangle body.
	 */
	public int triangleLength = (int)(GameInfo.screenWidth*0.11709602f);
	public int barLength = ScreenHandler.gameScreenWidth/4;
	
	
	public Level_0064(){
	}

	
	/**
	 * Each slot is nulled before its array is dropped; the null checks make repeated or early
	 * calls harmless.
	 */
	@Override
	public void reset(){
	//azzera le bitmap
		
		if (blueBall60x60 != null){
			for (int i = 0; i < blueBall60x60.length;i++){
				blueBall60x60[i] = null;
			}
			blueBall60x60 = null;
		}
		if (triangleUpSx != null){
			for (int i = 0; i < triangleUpSx.length;i++){
				triangleUpSx[i] = null;
			}
			triangleUpSx = null;
		}
		if (bar != null){
			for (int i = 0; i < bar.length;i++){
				bar[i] = null;
			}
			bar = null;
		}

	}
	
	
	@Override
	public void initializeFionda(GameWorld gameWorld){
		// The parent setup runs first, then the bitmaps are built, because
		// createStaticTriangleUpSx below receives triangleUpSx.
		super.initializeFionda(gameWorld);
		
		//crea le bitmap utilizzate nel livello
		createUsedBitmap();
		
		
		initializeCloudsPos();
		
		
		//level code
		numLevel = 52;
		
		//legge il record del livello
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2 ();
		cameraTarget.x = GameInfo.screenWidth * 2.3126464f;
		cameraTarget.y = GameInfo.screenHeight * 0.0f;
		
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2 ();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		
		cameraMaximumScale = 0.25f;
		
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},new int[]{(int) cameraTarget.x,(int) cameraTarget.y});

		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		
		//calcolo transConst3_initial (il nome è scorretto...)
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x ;
		
		//creo le parti dell'area di gioco
	
		float currentX = 0;
		
		
		// The wall's top is lowered by OVERLAP_OFFSET shifted left by two and then doubled, i.e.
		// eight times OVERLAP_OFFSET (16 when it is 2); the same offset recurs in every piece
		// measured from this top.
		Level.createVerticalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.5f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + (OVERLAP_OFFSET << 2)*2, groundVert_width, (int) (ScreenHandler.gameScreenHeight*2f), groundVerticalImages_div_4,8);	

		// This is the wall's right edge, stored through an int cast even though currentX is a
		// float; for a width of 800 and a groundVert_width of 20 it is 1220.
		currentX = (int) (ScreenHandler.gameScreenWidth*1.5f) + groundVert_width;
		Vec2 localPointToRotate = new Vec2();
		localPointToRotate.x = currentX;
		localPointToRotate.y =  GameWorld.groundLevel;

		
		// The triangle is anchored at the wall's right edge on groundLevel.
		Level.createStaticTriangleUpSx(gameWorld, localPointToRotate,triangleLength, triangleUpSx);
		
		
		// The floor runs from 1.5 to 3 screen widths at groundLevel.
		Level.createHorizontalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.5f), GameWorld.groundLevel, (int) (ScreenHandler.gameScreenWidth*1.5f), Level.groundHor_height, groundHorizontalImages_div_4,6);
		
	
	
		//verticali di sostegno della barra
		Level.createVerticalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.5f) + groundVert_width + Level.bullet_normal_radius*3, (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + (OVERLAP_OFFSET<<2)*2, groundVert_width, ScreenHandler.gameScreenHeight/4, groundVerticalImages_div_4,1);
		
		// The shelf starts at the support wall's x, a gap of three bullet radii after the tall
		// wall; its y is the support's top plus H/4, which is the support's height.
		Level.createHorizontalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.5f) + groundVert_width + Level.bullet_normal_radius*3, (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + (OVERLAP_OFFSET<<2)*2 + ScreenHandler.gameScreenHeight/4, ScreenHandler.gameScreenWidth/2, Level.groundHor_height, groundHorizontalImages_div_4,2);
		
		//creo una piattaforma
		Level.createHorizontalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.25f), (int) (GameWorld.groundLevel - Level.targetRadius_Y*3 - Level.groundHor_height), ScreenHandler.gameScreenWidth/4, Level.groundHor_height, groundHorizontalImages_div_4,1);
		
	}
	
	
	
	@Override
	public void createUsedBitmap(){
		// The help-ball bitmap is a square with side twice helpBallRadius, the same radius later
		// passed to createHelpBall.
		blueBall60x60 = createArrayOfScaledBitmap(R.drawable.blueball1, Level.helpBallRadius*2, Level.helpBallRadius*2);
		
		// The triangle bitmap uses triangleLength on both sides, the same value passed at
		// placement.
		triangleUpSx = createArrayOfScaledBitmap(R.drawable.sassi45gradialtosx, triangleLength , triangleLength);
		
		// The bar bitmap is barLength by columnHeight_30, the size createSingleColumn receives in
		// resetWorldObject.
		bar = createArrayOfScaledBitmap(R.drawable.legnohor, barLength, columnHeight_30);
		
	}
	
	
	//va nel livello, in quanto diverso per ogni livello
	public void createMessageForUser(){
				
		// A tap hides the message, counts the tap and replays the target view.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v ){
				//comunica la chiusura ad aspetto e comportamento
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE); 
				numberInfoClicks++;
				//visualizza di nuovo i target col nuovo zoom...
				ScreenHandler.startLevelVisualization(2500,2500);
			}
		});
		
		String message = GameInfo.mContext.getResources().getString(R.string.Level_064_mess_1);
		
		//cambia il messaggio da visualizzare
		GameViewHandler.setText(message,Game.levelMessageViewHandler);
				
		
	}
	
	
	//va nel livello, in quanto diverso per ogni livello
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean startLevelVisualization){

		int targetIndex = 0;
	
		// The bar lies on the tall wall's top, using that wall's x and y.
		Level.createSingleColumn(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.5f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + (OVERLAP_OFFSET<<2)*2 , barLength, Level.columnHeight_30, bar);
		
		
		//cilindro di legno con bersaglio accanto
		Level.createSingleColumn(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.9f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + (OVERLAP_OFFSET<<2)*2 + ScreenHandler.gameScreenHeight/4, Level.columnWidth_30, Level.columnHeight_150, woodColumn_150x30);	
		
		//target vicino alla colonna
		targetIndex++;
		// The target sits to the right of the column's right edge by two target radii, and
		// targetRadius_Y above the shelf height where the column starts.
		addTarget(gameWorld, (int) ((int) (ScreenHandler.gameScreenWidth*1.9f) + Level.columnWidth_30 + Level.targetRadius_X*2), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + (OVERLAP_OFFSET<<2)*2 + ScreenHandler.gameScreenHeight/4 - Level.targetRadius_Y, Level.targetRadius_Y, target30x30);
		
		
		//palla dura proiettile
		createHelpBall(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.9f), GameWorld.groundLevel - helpBallRadius, helpBallRadius, blueBall60x60);

		//target a terra
		addTarget(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.2f), GameWorld.groundLevel - Level.targetRadius_Y, Level.targetRadius_Y, target30x30);

		
		// targetIndex was raised once, so totTarget is 2, matching the two addTarget calls.
		GameInfo.totTarget = targetIndex+1;
		
		//al termine fa visualizzare la finestra di messaggio
		if (startLevelVisualization) createMessageForUser();
		
		
	}

	
	
}
