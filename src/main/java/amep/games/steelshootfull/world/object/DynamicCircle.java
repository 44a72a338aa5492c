/*
 * Physics-driven circle drawn in physics coordinates. After it leaves the screen, three update
 * calls clear it: outOfGameField is set, then toBeDestroyed, then reset runs.
 */
package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.world.GameWorld;

import android.graphics.Canvas;

public class DynamicCircle extends CircleObject{

	public DynamicCircle(){
		super();
	}
	
	public void draw(Canvas c){
		super.drawFromPhysic(c);
	}
	
	public void update(){
		if(toBeDestroyed){
			reset();
		}else{
			if(outOfGameField){
				toBeDestroyed = true;
			}else{
				super.updateToPhysic();
				
				if(body != null && GameWorld.checkIfCircleOutOfTheScreen(circle_center, circle_radius_ph)){
					outOfGameField = true;
				}
			}
		}
	}
}
