/*
 * Triangle-shaped world object that keeps three vertices and a drawing point, filled in by
 * setTriangle. Each update method reads the body's angle and turns the first three vertices of its
 * polygon shape into world points, in meters (updateToPhysic) or also into pixels
 * (updateToScreen). The draw method matching the chosen update then draws either the outline in
 * debug mode or the bitmap rotated about triangle_draw_coord. reset clears the drawing point to
 * null, so setTriangle must run again before a bitmap draw.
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

/**
 * World object di forma triangolare.
 *
 */
public abstract class TriangleObject extends AbstractWorldObject {
	/* I vertici del triangolo */
    public Vec2[] triangle;
    
    /* Il punto in alto a sinistra dal quale si disegna il triangolo */
    public Vec2  triangle_draw_coord;
    
    /**
     * Constructor.
     */
	public TriangleObject() {
		super();
		 
		triangle                = new Vec2[3];
		triangle[0]             = new Vec2();
		triangle[1]             = new Vec2();
		triangle[2]             = new Vec2();
		triangle_draw_coord     = new Vec2();
		 
		shapeType = AbstractWorldObject.TRIANGLE;
	}
	
	/**
	 * Reset dell'oggetto.
	 */
	public void reset() {
		super.reset();

		// Cleared to null here, so a non-debug draw needs a later setTriangle to give a drawing
		// point.
		triangle_draw_coord = null;
		
		// The vertices are zeroed in place, and each level is checked for null.
		if (triangle != null) {
			if (triangle[0] != null) {
				triangle[0].x = 0.0f;
				triangle[0].y = 0.0f;
			}
			if (triangle[1] != null) {
				triangle[1].x = 0.0f;
				triangle[1].y = 0.0f;
			}
			if (triangle[2] != null) {
				triangle[2].x = 0.0f;
				triangle[2].y = 0.0f;
			}
		}
	}

	/**
	 * The vertices are copied into the existing Vec2 objects, but drawUpperLeft is kept as the
	 * caller's reference.
	 */
	public void setTriangle (float x1 , float y1,
			 float x2 , float y2,
			 float x3 , float y3,
			 Vec2 drawUpperLeft) {
		
   		 triangle[0].x          = x1;
   		 triangle[0].y          = y1;
   		 triangle[1].x          = x2;
   		 triangle[1].y          = y2;
   		 triangle[2].x          = x3;
   		 triangle[2].y          = y3;
   		 
   		 // Set again so an object that is being reused is still tagged as a triangle.
   		 shapeType                = AbstractWorldObject.TRIANGLE;
   		 indexRotateCoord         = 0;
   		 triangle_draw_coord      = drawUpperLeft;
	}

    /**
     * Aggiorna la posizione del triangolo triangle (in pixel).
     */
    public void updateToScreen() {
        if (body != null) {
            angle = body.getAngle();
    
    		// The body's first shape must be a PolygonShape with at least three vertices, or the
    		// cast or the indexing below fails.
    		PolygonShape polygon = (PolygonShape)body.getShapeList();
    		Vec2[] localVertices = polygon.getVertices();
    		XForm xf = body.getXForm();
    		
    		// XForm.mul gives new vectors, so the array slots are replaced rather than changed in
    		// place.
    		for (int i = 0; i < triangle.length; ++i){
    			triangle[i] = XForm.mul(xf, localVertices[i]);
    		}
    		
    		for (int i = 0; i < triangle.length; ++i){
    			// This second pass maps the meter coordinates to pixels. updateToPhysic stops
    			// before it.
    			triangle[i] = GameWorld.toScreen(triangle[i]);
    		}
        }
    }

    /**
     * Aggiorna la posizione del triangolo triangle (in metri).
     */
    public void updateToPhysic() {
        if (body != null) {
            angle = body.getAngle();
    
            PolygonShape polygon = (PolygonShape)body.getShapeList();
    		Vec2[] localVertices = polygon.getVertices();
    		XForm xf = body.getXForm();
    		
    		for (int i = 0; i < triangle.length; ++i){
    			triangle[i] = XForm.mul(xf, localVertices[i]);
    		}
        }
    }
	    
    /**
     * Disegna l'oggetto triangolare.
     * @param c il canvas
     */
    public void drawFromScreen(Canvas c) {
    	
    	if (toDraw) {
    		if ( debugDrawMode ) {
    			ScreenHandler.drawFigureUsingLines( triangle , c , paint , false);
    		} else {
				Bitmap bitmap  = images[ ScreenHandler.currIndexScaled100Images ];
				// The angle goes from radians to degrees plus startingAngle, then is negated. For
				// example, π/2 with startingAngle 0 is drawn at -90.
				float degrees  = Geometry.fromRadiantToDegree( angle );
				degrees       += startingAngle;
				float  x       = triangle_draw_coord.x;
				float  y       = triangle_draw_coord.y;
				// The pivot is the drawing point itself, so the bitmap turns about its upper-left
				// corner.
				float  rot_x   = x;
				float  rot_y   = y;
				
				ScreenHandler.drawBitmap( c , x , y , rot_x , rot_y , bitmap , -degrees , paint );
    		}
    	}
    }

    /**
     * Disegna l'oggetto triangolare a partire dalle coordinate fisiche.
     * @param c il canvas
     */
    public void drawFromPhysic(Canvas c) {

    	// This matches drawFromScreen, except that the debug flag is true and
    	// drawBitmap_from_physic is used.
    	if (toDraw) {
    		if ( debugDrawMode ) {
    			ScreenHandler.drawFigureUsingLines( triangle , c , paint , true);
    		} else {
				Bitmap bitmap  = images[ ScreenHandler.currIndexScaled100Images ];
				float degrees  = Geometry.fromRadiantToDegree( angle );
				degrees       += startingAngle;
				float  x       = triangle_draw_coord.x;
				float  y       = triangle_draw_coord.y;
				float  rot_x   = x;
				float  rot_y   = y;
				
				ScreenHandler.drawBitmap_from_physic( c , x , y , rot_x , rot_y , bitmap , -degrees , paint );
    		}
    	}
    }
    
}
