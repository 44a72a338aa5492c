/*
 * Holds the shared state of a game object that may be tied to a JBox2D body: flags for drawing,
 * destruction and leaving the field, rotation angles, a Paint and a shape-type code. reset returns
 * the object to an inactive state and destroys its body in the shared GameWorld, so the object can
 * be set up again. Subclasses supply the update and draw steps for screen or physics coordinates.
 */
package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.R;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.world.GameWorld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.jbox2d.dynamics.Body;

public abstract class AbstractWorldObject {
	
	public Body body;
	public Bitmap[] images;
	
	public boolean outOfGameField;
	
	public boolean physicalActive;
	public int indexRotateCoord;
	
	//drawing active
	public boolean toDraw;
	
	public boolean toBeDestroyed;
	
	public float angle;
	public float startingAngle;
	
	public Paint paint;
	
	//Shapes types
	public static final int NO_TYPE = 0;
	public static final int CIRCLE = 1;
	public static final int LINE = 2;
	public static final int RECTANGLE = 3;
	public static final int TRIANGLE = 4;
	
	public int shapeType;
	
	public int score = 10;
	
	/**
	 * Static, so one switch changes every circle, line and rect drawFrom method at once: outlines
	 * instead of bitmaps.
	 */
	public static boolean debugDrawMode = false;
	
	public AbstractWorldObject(){
		paint = new Paint();
	}
	
	public void reset(){
		angle = 0;
		startingAngle = 0;
		
		physicalActive = false;
		outOfGameField = false;

		toDraw =  false;
		paint.setColor(GameInfo.mContext.getResources().getColor(R.color.White));
		toBeDestroyed = false;
		
		// The body is removed from the shared physics world before the reference is dropped;
		// otherwise it would stay in the simulation with no object tracking it.
		if(body != null){
			//TODO check if is locked
			GameWorld.getInstance().world.destroyBody(body);
			body = null;
		}
		images = null;
	}
	
	public abstract void update();
	
	public abstract void updateToScreen();
	public abstract void updateToPhysic();
		
	public abstract void draw(Canvas c);
	
	public abstract void drawFromScreen(Canvas c);
	public abstract void drawFromPhysic(Canvas c);
	
}
