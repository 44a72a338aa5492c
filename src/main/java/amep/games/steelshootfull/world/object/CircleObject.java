/*
 * Circular game object that keeps its radius in two forms: circle_radius in the units passed to
 * setCircle, and circle_radius_ph converted by GameWorld.dimToPhysics. Each update copies the
 * body's angle and world centre into circle_center, either converted by GameWorld.toScreen or left
 * in physics units. The matching draw method then renders either an outline or the bitmap at
 * ScreenHandler.currIndexScaled100Images, rotated about the centre.
 */
package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.util.Geometry;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jbox2d.common.Vec2;

public abstract class CircleObject extends AbstractWorldObject{

	public float circle_radius;
	public float circle_radius_ph;
	public Vec2 circle_center = new Vec2();
	
	public CircleObject(){
		super();
		shapeType = AbstractWorldObject.CIRCLE;
	}
	
	public void reset(){
		super.reset();
		if(circle_center != null){
			circle_center.x = 0;
			circle_center.y = 0;
		}
		circle_radius = 0;
		circle_radius_ph = 0;
	}
	
	public void setCircle(float center_x, float center_y, float radius){
		circle_center.x = center_x;
		circle_center.y = center_y;
		
		circle_radius = radius;
		// The physics radius is derived only here, so setting circle_radius directly leaves
		// circle_radius_ph unchanged.
		circle_radius_ph = GameWorld.dimToPhysics(circle_radius);
		
		shapeType = AbstractWorldObject.CIRCLE;
	}
	
	public void updateToScreen(){
		// Without a body, angle and circle_center keep whatever setCircle or earlier updates left
		// there.
		if(body != null){
			angle = body.getAngle();
			
			Vec2 pos = GameWorld.toScreen(body.getWorldCenter());
			
			circle_center.x = pos.x;
			circle_center.y = pos.y;
		}
	}
	
	public void updateToPhysic(){
		if(body != null){
			angle = body.getAngle();
			
			Vec2 pos = body.getWorldCenter();
			
			circle_center.x = pos.x;
			circle_center.y = pos.y;
		}
	}
	
	public void drawFromScreen(Canvas c){
		
		if(toDraw ){
			if(debugDrawMode){
				ScreenHandler.drawCircle(c, circle_center.x, circle_center.y, circle_radius, paint, false);
			}else{
				Bitmap currBitmap = images[ScreenHandler.currIndexScaled100Images];
				// The body angle is in radians; it is turned into degrees, offset by
				// startingAngle, and passed negated to the bitmap call.
				float currentRot = Geometry.fromRadiantToDegree(angle);
				currentRot += startingAngle;
				float upperLeft_x, upperLeft_y;
				float rot_x, rot_y;
				// With a body, the corner uses circle_radius_ph and adds it to y. Without one, it
				// subtracts circle_radius from both coordinates, so centre (100, 50) with radius
				// 10 gives (90, 40).
				if(body != null){
					upperLeft_x = circle_center.x - circle_radius_ph;
					upperLeft_y = circle_center.y + circle_radius_ph;
				}
				else{
					upperLeft_x = circle_center.x - circle_radius;
					upperLeft_y = circle_center.y - circle_radius;					
				}
				rot_x = circle_center.x;
				rot_y = circle_center.y;
				ScreenHandler.drawBitmap(c, upperLeft_x, upperLeft_y, rot_x, rot_y, currBitmap, -currentRot, paint);
			}
		}
	}
	
	/**
	 * Same steps as drawFromScreen, but the outline flag is true and the bitmap goes through
	 * ScreenHandler.drawBitmap_from_physic.
	 */
	public void drawFromPhysic(Canvas c){
		if(toDraw ){
			if(debugDrawMode){
				ScreenHandler.drawCircle(c, circle_center.x, circle_center.y, circle_radius, paint, true);
			}else{
				Bitmap currBitmap = images[ScreenHandler.currIndexScaled100Images];
				float currentRot = Geometry.fromRadiantToDegree(angle);
				currentRot += startingAngle;
				float upperLeft_x, upperLeft_y;
				float rot_x, rot_y;
				if(body != null){
					upperLeft_x = circle_center.x - circle_radius_ph;
					upperLeft_y = circle_center.y + circle_radius_ph;
				}
				else{
					upperLeft_x = circle_center.x - circle_radius;
					upperLeft_y = circle_center.y - circle_radius;					
				}
				rot_x = circle_center.x;
				rot_y = circle_center.y;
				ScreenHandler.drawBitmap_from_physic(c, upperLeft_x, upperLeft_y, rot_x, rot_y, currBitmap, -currentRot, paint);
			}
		}
	}
}
