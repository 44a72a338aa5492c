/*
 * Builds one level: initializeFionda sets the camera target and zoom constants and lays out the
 * static ground pieces, and resetWorldObject adds the wooden bar and the single target and can
 * show the level message. The stone-square and bar bitmaps live in fields. createUsedBitmap fills
 * them before any piece uses them, and reset drops them again. The static pieces are a ledge
 * spanning 2.25 to 2.5 screen widths, two short walls hanging from it, two stone squares below the
 * walls, and a tall wall at 1.5 widths.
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

//Livello 63


public class Level_0063 extends Level{

	//variabili con le bitmap
	
	public Bitmap [] squareBitmap ;
	public Bitmap [] bar ;
	/**
	 * Both lengths are read once, when the level object is built, so they take the static sizes
	 * current at that moment; with a game width of 800, barLength is 200.
	 */
	public int squareLength = Level.groundHor_height; 
	public int barLength = ScreenHandler.gameScreenWidth/4;

	
	
	public Level_0063(){
	}

	
	/**
	 * Each slot is cleared before the array is dropped, so no bitmap stays reachable through this
	 * level; the null checks let reset run before createUsedBitmap, or twice in a row.
	 */
	@Override
	public void reset(){
	//azzera le bitmap
		
		if (squareBitmap != null){
			for (int i = 0; i < squareBitmap.length;i++){
				squareBitmap[i] = null;
			}
			squareBitmap = null;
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
		// The parent setup runs first; createUsedBitmap then has to run before the createGround
		// calls below, which pass squareBitmap and would otherwise get null.
		super.initializeFionda(gameWorld);
		
		//crea le bitmap utilizzate nel livello
		createUsedBitmap();
		
	
		initializeCloudsPos();
		
	
		//level code
		numLevel = 77;
		
		//legge il record del livello
		highScore = getHighScore(numLevel);
		
		cameraTarget = new Vec2 ();
		cameraTarget.x = GameInfo.screenWidth * 2.8981264f;
		cameraTarget.y = GameInfo.screenHeight * 0.0f;
		
		scaleThatFillAllTargets = 0.33f;
		
		cameraTargetTranslation = new Vec2 ();
		cameraTargetTranslation.x = ScreenHandler.gameScreenWidth;
		cameraTargetTranslation.y = 0.0f;
		
		cameraMaximumScale = 0.33f;
		
		// Straight-line distance from the bullet's start point to the camera target, with both
		// points truncated to ints.
		distance = Geometry.getLineLength(new int[]{(int) DrawInputHandler.x_bullet,(int) DrawInputHandler.y_bullet},new int[]{(int) cameraTarget.x,(int) cameraTarget.y});

		
		scaleFillPerRelPixel = scaleThatFillAllTargets*GameWorld.REL_METER_PIXEL;
		
		//calcolo transConst3_initial
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x ;
		
		//creo le parti dell'area di gioco
	
		
		Level.createHorizontalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.25f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*0.5f), ScreenHandler.gameScreenWidth/4, Level.groundHor_height, groundHorizontalImages_div_4,1);
		
		Level.createHorizontalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.25f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f), ScreenHandler.gameScreenWidth/4, Level.groundHor_height, groundHorizontalImages_div_4,1);
		
		// The two short walls start at the ledge's y; the second is moved left by groundVert_width
		// so its right edge meets the ledge's end, e.g. 1800 to 2000 for a width of 800.
		Level.createVerticalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.25f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f), groundVert_width, ScreenHandler.gameScreenHeight/4, groundVerticalImages_div_4,1);
		Level.createVerticalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.5f) - groundVert_width, (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f), groundVert_width, ScreenHandler.gameScreenHeight/4, groundVerticalImages_div_4,1);

		
		// The stone squares use the x of the two walls and the same y the bar gets in
		// resetWorldObject: the ledge top plus H/4 plus 1.5 bar heights.
		createGround (gameWorld, (int) (ScreenHandler.gameScreenWidth*2.25f), (int) ((int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + ScreenHandler.gameScreenHeight/4 + columnHeight_30*1.5f), squareLength, squareLength, squareBitmap);
		createGround (gameWorld, (int) (ScreenHandler.gameScreenWidth*2.5f) - groundVert_width, (int) ((int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + ScreenHandler.gameScreenHeight/4 + columnHeight_30*1.5f), squareLength, squareLength, squareBitmap);

		
		// The offset above groundLevel, 1.5 heights, equals the height passed, so this wall covers
		// exactly the span from that point to groundLevel.
		Level.createVerticalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*1.5f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*1.5f), groundVert_width, (int) (ScreenHandler.gameScreenHeight*1.5f), groundVerticalImages_div_4,6);	

		
	}
	
	
	
	@Override
	public void createUsedBitmap(){
		// Each bitmap is scaled to the size later passed with it: squareLength on both sides for
		// the stones, barLength by columnHeight_30 for the bar.
		squareBitmap = createArrayOfScaledBitmap(R.drawable.sassisquareconcontorno, squareLength, squareLength);
		bar = createArrayOfScaledBitmap(R.drawable.legnohor, barLength, columnHeight_30);
	}
	
	//va nel livello, in quanto diverso per ogni livello
	public void createMessageForUser(){

		// A tap hides the message, counts the tap in numberInfoClicks and replays the target view
		// by passing 2500 and 2500 to startLevelVisualization.
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v ){
				//comunica la chiusura ad aspetto e comportamento
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE); 
				numberInfoClicks++;
				//visualizza di nuovo i target col nuovo zoom...
				ScreenHandler.startLevelVisualization(2500,2500);
			}
		});
		
		String message = GameInfo.mContext.getResources().getString(R.string.Level_063_mess_1);
		
		//cambia il messaggio da visualizzare
		GameViewHandler.setText(message,Game.levelMessageViewHandler);
		
		
	}
	
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean startLevelVisualization){
		
		int targetIndex = 0;
		
		Level.createSingleColumn(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.25f), (int) ((int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + ScreenHandler.gameScreenHeight/4 + columnHeight_30*1.5f), barLength, Level.columnHeight_30, bar);
		
		// The x is the ledge start plus W/8, half the W/4 bar, so the target is centred on the
		// bar: 1800 + 100 = 1900 for a width of 800.
		addTarget(gameWorld, (int) (ScreenHandler.gameScreenWidth*2.25f) + ScreenHandler.gameScreenWidth/8, (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2f) + ScreenHandler.gameScreenHeight/4 + columnHeight_30/2 - Level.targetRadius_Y, Level.targetRadius_Y, target30x30);

		// targetIndex is never raised here, so totTarget is 1, matching the single addTarget call.
		GameInfo.totTarget = targetIndex+1;
		
		//al termine fa visualizzare la finestra di messaggio
		if (startLevelVisualization) createMessageForUser();
		
		
	}

	
	
}
