/*
 * Four-corner rectangle object. setRect and setRectFromBottom fill rect from a top-left or
 * bottom-left corner and record width, height and the longer side in max_length. With a body
 * attached, the updates instead rebuild every corner from the body's polygon vertices and XForm,
 * and updateToScreen also converts them to screen coordinates. Drawing uses the corner at
 * indexRotateCoord, which both setters set to 3, as bitmap anchor and pivot.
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

public abstract class RectObject extends AbstractWorldObject{

	public Vec2 rect[];
	public int width, height;
	public int max_length;
	
	public RectObject(){
		super();
		rect = new Vec2[4];
		rect[0] = new Vec2();
		rect[1] = new Vec2();
		rect[2] = new Vec2();
		rect[3] = new Vec2();
		shapeType = AbstractWorldObject.RECTANGLE;
	}
	
	public void reset(){
		super.reset();
		if(rect != null){
			if(rect[0] != null){
				rect[0].x = 0;
				rect[0].y = 0;
			}
			if(rect[1] != null){
				rect[1].x = 0;
				rect[1].y = 0;
			}
			if(rect[2] != null){
				rect[2].x = 0;
				rect[2].y = 0;
			}
			if(rect[3] != null){
				rect[3].x = 0;
				rect[3].y = 0;
			}
		}
	}
	
	/**
	 * Corner order is rect[3] top-left, rect[2] top-right, rect[1] bottom-right, rect[0]
	 * bottom-left, with y growing by height from rect[3] to rect[0]. For example, (10, 20) with
	 * width 30 and height 40 gives rect[1] = (40, 60).
	 */
	public void setRect(float topLeftX, float topLeftY, int width, int height){
		rect[3].x = topLeftX;
		rect[3].y = topLeftY;

		rect[2].x = width + topLeftX;
		rect[2].y = topLeftY;

		rect[1].x = width + topLeftX;
		rect[1].y = height + topLeftY;

		rect[0].x = topLeftX;
		rect[0].y = height + topLeftY;
		
		shapeType = AbstractWorldObject.RECTANGLE;
		
		indexRotateCoord = 3;
		
		this.width = width;
		this.height = height;
		
		// On a tie the height is taken, which is the same number.
		if(width > height){
			max_length = width;
		}else{
			max_length = height;
		}
	}
	
	/**
	 * Produces the same corners as setRect with topLeftY = bottomLeftY - height; for example,
	 * bottom-left (10, 60) with height 40 puts rect[3] at (10, 20).
	 */
	public void setRectFromBottom(float bottomLeftX, float bottomLeftY, int width, int height){
		rect[3].x = bottomLeftX;
		rect[3].y = bottomLeftY - height;

		rect[2].x = width + bottomLeftX;
		rect[2].y = bottomLeftY - height;

		rect[1].x = width + bottomLeftX;
		rect[1].y = bottomLeftY;

		rect[0].x = bottomLeftX;
		rect[0].y = bottomLeftY;
		
		shapeType = AbstractWorldObject.RECTANGLE;
		
		indexRotateCoord = 3;
		
		this.width = width;
		this.height = height;
		
		if(width > height){
			max_length = width;
		}else{
			max_length = height;
		}
	}
	
	public void updateToPhysic(){
		if(body != null){
			angle = body.getAngle();
			
			// Needs a polygon shape with at least four vertices. After this, rect follows the
			// shape's vertex order rather than the layout the setters used, so indexRotateCoord 3
			// points at whichever corner the fourth vertex is.
			PolygonShape polyBody = ((PolygonShape)body.getShapeList());
			Vec2[] vertices = polyBody.getVertices();
			
			XForm xform = body.getXForm();
			
			// All four corners follow the body, for the debug outline and the out-of-field check.
			for(int i =0 ; i < rect.length; i++){
				rect[i] = XForm.mul(xform, vertices[i]);
			}
		}
	}
	
	public void updateToScreen(){
		if(body != null){
			angle = body.getAngle();
			
			PolygonShape polyBody = ((PolygonShape)body.getShapeList());
			Vec2[] vertices = polyBody.getVertices();
			
			XForm xform = body.getXForm();
			
			for(int i =0 ; i < rect.length; i++){
				rect[i] = XForm.mul(xform, vertices[i]);
			}
			
			// Runs after the transform pass, because it converts the world-space corners produced
			// there.
			for(int i =0 ; i < rect.length; i++){
				rect[i] = GameWorld.toScreen(rect[i]);
			}
		}
	}
	
	public void drawFromScreen(Canvas c){
		
		if(toDraw ){
			if(debugDrawMode){
				ScreenHandler.drawFigureUsingLines(rect, c, paint, false);
			}else{
				Bitmap currBitmap = images[ScreenHandler.currIndexScaled100Images];
				float currentRot = Geometry.fromRadiantToDegree(angle);
				currentRot += startingAngle;
				float upperLeft_x, upperLeft_y;
				float rot_x, rot_y;
				// Anchor and pivot are the same corner, so the bitmap rotates about that corner
				// rather than the rectangle's centre.
				upperLeft_x = rect[indexRotateCoord].x;
				upperLeft_y = rect[indexRotateCoord].y;
				rot_x = upperLeft_x;
				rot_y = upperLeft_y;
				ScreenHandler.drawBitmap(c, upperLeft_x, upperLeft_y, rot_x, rot_y, currBitmap, -currentRot, paint);
			}
			
			
		}
	}
	
	public void drawFromPhysic(Canvas c){
		if(toDraw ){
			if(debugDrawMode){
				ScreenHandler.drawFigureUsingLines(rect, c, paint, true);
			}else{
				Bitmap currBitmap = images[ScreenHandler.currIndexScaled100Images];
				float currentRot = Geometry.fromRadiantToDegree(angle);
				currentRot += startingAngle;
				float upperLeft_x, upperLeft_y;
				float rot_x, rot_y;
				upperLeft_x = rect[indexRotateCoord].x;
				upperLeft_y = rect[indexRotateCoord].y;
				rot_x = upperLeft_x;
				rot_y = upperLeft_y;
				ScreenHandler.drawBitmap_from_physic(c, upperLeft_x, upperLeft_y, rot_x, rot_y, currBitmap, -currentRot, paint);
			}
		}
	}

}
