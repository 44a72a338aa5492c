package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.R;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

import android.graphics.Canvas;

public class Target extends CircleObject{

	public Target() {
		super();
		reset();
		score = 100;
	}

	public void reset() {
		score = 100;
		super.reset();
		
		isTouched = false;
		reloadFromDestroyed = SCORE_VISUALIZATION_TIME;
		
		//prepara l'oggetto paint usato per scrivere a video.
		paint.setColor(GameInfo.mContext.getResources().getColor(R.color.Red));
		paint.setTextSize(TEXT_DIM);
		paint.setTypeface(Game.gameFont);
	}

	public static final int  SCORE_VISUALIZATION_TIME = 30;
	/**
	 * Evaluated once when the class loads, so later changes to gameScreenHeight do not resize the
	 * text.
	 */
	public static final float TEXT_DIM               = ScreenHandler.gameScreenHeight/480 * 16;
	
	public int reloadFromDestroyed = SCORE_VISUALIZATION_TIME;
	
	public boolean isTouched       = false;   // vero se il target e' stato colpito
	
	/**
	 * Aggiorna lo stato del target rispetto al World.
	 */
	public void update() {
		
		// A target flagged for destruction is reset on the next update, so it is reused rather
		// than discarded.
		if( toBeDestroyed ){
			reset();
		}else if(isTouched && reloadFromDestroyed <= 0){
			//se il Target e' stato colpito e sono trascorsi tot. cicli di draw
			//lo destroy
			toBeDestroyed = true;
		}
		else if (outOfGameField ) {
			//se il Target e' fuori dal campo di gioco
			GameHandler.gameOver(GameHandler.TARGET_OUT_OF_SCREEN);
			toBeDestroyed = true;
		} else if (isTouched) {
			//se il target e' stato colpito
			
			if ( body != null ) {
				GameWorld.getInstance().world.destroyBody( body );
				body = null;
			}
			
		} else {
			super.updateToPhysic();
			
			if (body != null && 
				GameWorld.checkIfCircleOutOfTheScreen( circle_center , circle_radius_ph)) {
				outOfGameField = true;
			}else if ( body != null && 
					   GameWorld.getInstance().checkToTargetTouched( this ) &&
					   !isTouched ) { // se e' stato colpito
				
				// Once isTouched is set, later updates take the isTouched branches, so
				// addTargetHit runs once per hit.
				isTouched = true;
				
				GameInfo.addTargetHit();
				
				if ( body != null ) {
					GameWorld.getInstance().world.destroyBody( body );
					body = null;
				}
			}
			
		}
	}
	

	public void draw(Canvas c) {
		//il target deve essere disegnato se non e' stato colpito
		//oppure se e' stato colpito lo score va ancora contato
		if (isTouched) {
			
			//ecco la visualizzazione dello score per SCORE_VISUALIZATION_TIME cicli di draw
			if (reloadFromDestroyed > 0) {
				ScreenHandler.drawText(c, "OK!", circle_center.x, circle_center.y, paint , true );
				// The countdown advances only here, so the delay before destruction is 30 draw
				// calls, not 30 updates.
				reloadFromDestroyed--;
			}
			
		} else {
			super.drawFromPhysic(c);
		}
	}
		
}
