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

//livello 65

public class Level_0065 extends Level{

	
	public Level_0065(){
	}

	
	/**
	 * This level builds no bitmaps of its own, so reset has nothing to free and createUsedBitmap
	 * nothing to create.
	 */
	@Override
	public void reset(){

	}
	
	
	@Override
	public void initializeFionda(GameWorld gameWorld){
		super.initializeFionda(gameWorld);
		
		//crea le bitmap utilizzate nel livello
		createUsedBitmap();
		
		
		initializeCloudsPos();
		
	
		//level code
		numLevel = 67;
		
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
		
		//calcolo transConst3_initial
		ScreenHandler.transConst3 = scaleThatFillAllTargets * cameraTargetTranslation.x ;
		
		//creo le parti dell'area di gioco
		
		
		Level.createHorizontalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*3f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.5f), GameInfo.screenWidth/4, Level.groundHor_height, groundHorizontalImages_div_4,1);
		
	
		// This wall starts at groundLevel - 3.5H + 4*OVERLAP_OFFSET and is one H long. Its end
		// therefore lies 4*OVERLAP_OFFSET past the platform y of groundLevel - 2.5H.
		Level.createVerticalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*3f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*3.5f) + (OVERLAP_OFFSET << 2), groundVert_width, ScreenHandler.gameScreenHeight, groundVerticalImages_div_4,4);
		Level.createVerticalGrounds(gameWorld, (int) (ScreenHandler.gameScreenWidth*3.5f), (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.6f), groundVert_width, ScreenHandler.gameScreenHeight/2, groundVerticalImages_div_4,2);

		
	}
	
	
	
	@Override
	public void createUsedBitmap(){
		
	}
	
	
	//va nel livello, in quanto diverso per ogni livello
	public void createMessageForUser(){
				
		Game.levelMessageRelativeLayout.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v ){
				//comunica la chiusura ad aspetto e comportamento
				GameViewHandler.setVisibility(Game.levelMessageViewHandler,View.GONE); 
				numberInfoClicks++;
				//visualizza di nuovo i target col nuovo zoom...
				ScreenHandler.startLevelVisualization(2500,2500);
			}
		});
		
		String message = GameInfo.mContext.getResources().getString(R.string.Level_065_mess_1);
		
		//cambia il messaggio da visualizzare
		GameViewHandler.setText(message,Game.levelMessageViewHandler);
				
		
	}
	
	
	//va nel livello, in quanto diverso per ogni livello
	@Override
	public void resetWorldObject(GameWorld gameWorld, boolean startLevelVisualization){

		int targetIndex = 0;
	
		
		// The x is 3W + W/8. The platform starts at 3W and is GameInfo.screenWidth/4 wide, so the
		// target sits at its middle only while that width equals gameScreenWidth. The y is the
		// platform y less targetRadius_Y.
		addTarget(gameWorld, (int) (ScreenHandler.gameScreenWidth*3f) + ScreenHandler.gameScreenWidth/8, (int) (GameWorld.groundLevel - ScreenHandler.gameScreenHeight*2.5f)- Level.targetRadius_Y, Level.targetRadius_Y, target30x30);

		
		// There is no increment, so the single target gives a totTarget of 1.
		GameInfo.totTarget = targetIndex+1;
		
		//al termine fa visualizzare la finestra di messaggio
		if (startLevelVisualization)createMessageForUser();
		
		
	}

	
	
}
