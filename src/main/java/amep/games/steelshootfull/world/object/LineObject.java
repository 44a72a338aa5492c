/*
 * Two-point segment object. setLine copies two points into line; with a body attached, the updates
 * rebuild both points from the body's polygon vertices and XForm, and updateToScreen also passes
 * them through GameWorld.toScreen. Drawing uses either a line outline or the bitmap anchored and
 * rotated at line[indexRotateCoord].
 */
package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.util.Geometry;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;

public abstract class LineObject extends AbstractWorldObject{

	public Vec2 line[];
	
	public LineObject(){
		super();
		line = new Vec2[2];
		line[0] = new Vec2();
		line[1] = new Vec2();
		shapeType = AbstractWorldObject.LINE;
	}
	
	public void reset(){
		super.reset();
		if(line != null){
			if(line[0] != null){
				line[0].x = 0;
				line[0].y = 0;
			}
			if(line[1] != null){
				line[1].x = 0;
				line[1].y = 0;
			}
		}
	}
	
	public void setLine(Vec2 p1, Vec2 p2){
		
		// Coordinates are copied, so later changes to p1 or p2 do not move the line.
		line[0].x = p1.x;
		line[0].y = p1.y;
		
		line[1].x = p2.x;
		line[1].y = p2.y;
		
		// Index 0 makes the first point both the bitmap anchor and the rotation pivot in the draw
		// methods.
		indexRotateCoord = 0;
		shapeType = AbstractWorldObject.LINE;
	}
	
	public void updateToPhysic(){
		if(body != null){
			angle = body.getAngle();
			
			// The body's first shape must be a PolygonShape with at least two vertices, since
			// vertices[0] and vertices[1] are read.
			PolygonShape polyBody = ((PolygonShape)body.getShapeList());
			Vec2[] vertices = polyBody.getVertices();
			
			XForm xform = body.getXForm();
			
			for(int i =0 ; i < line.length; i++){
				// Each slot is replaced by the transform result rather than updated in place.
				line[i] = XForm.mul(xform, vertices[i]);
			}
		}
	}
	
	public void updateToScreen(){
		if(body != null){
			angle = body.getAngle();
			
			PolygonShape polyBody = ((PolygonShape)body.getShapeList());
			Vec2[] vertices = polyBody.getVertices();
			
			XForm xform = body.getXForm();
			
			for(int i =0 ; i < line.length; i++){
				line[i] = XForm.mul(xform, vertices[i]);
			}
			
			// This pass must follow the one above, because toScreen converts the world-space
			// points it produced.
			for(int i =0 ; i < line.length; i++){
				line[i] = GameWorld.toScreen(line[i]);
			}
		}
	}
	
	public void drawFromScreen(Canvas c){
		
		if(toDraw ){
			if(debugDrawMode){
				ScreenHandler.drawFigureUsingLines(line, c, paint, false);
			}else{
				Bitmap currBitmap = images[ScreenHandler.currIndexScaled100Images];
				float currentRot = Geometry.fromRadiantToDegree(angle);
				currentRot += startingAngle;
				float upperLeft_x, upperLeft_y;
				float rot_x, rot_y;
				// Anchor and pivot are the same point, so the bitmap turns about
				// line[indexRotateCoord], not about the middle of the line.
				upperLeft_x = line[indexRotateCoord].x;
				upperLeft_y = line[indexRotateCoord].y;
				rot_x = upperLeft_x;
				rot_y = upperLeft_y;
				ScreenHandler.drawBitmap(c, upperLeft_x, upperLeft_y, rot_x, rot_y, currBitmap, -currentRot, paint);
			}
			
			
		}
	}
	
	public void drawFromPhysic(Canvas c){
		if(toDraw ){
			if(debugDrawMode){
				ScreenHandler.drawFigureUsingLines(line, c, paint, true);
			}else{
				Bitmap currBitmap = images[ScreenHandler.currIndexScaled100Images];
				float currentRot = Geometry.fromRadiantToDegree(angle);
				currentRot += startingAngle;
				float upperLeft_x, upperLeft_y;
				float rot_x, rot_y;
				upperLeft_x = line[indexRotateCoord].x;
				upperLeft_y = line[indexRotateCoord].y;
				rot_x = upperLeft_x;
				rot_y = upperLeft_y;
				ScreenHandler.drawBitmap_from_physic(c, upperLeft_x, upperLeft_y, rot_x, rot_y, currBitmap, -currentRot, paint);
			}
		}
	}

}
