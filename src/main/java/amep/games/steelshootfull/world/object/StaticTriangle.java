/*
 * Non-moving triangle drawn from 760 precomputed positions, like the static rectangle. After the
 * superclass stores the triangle, setTriangle fills cache_x and cache_y from triangle_draw_coord
 * scaled by 0.25 + i × 0.001. draw uses the entry and bitmap picked by ScreenHandler's current
 * indices plus its translate factors. update is empty.
 */
package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.world.ScreenHandler;

import android.graphics.Canvas;

import org.jbox2d.common.Vec2;

public class StaticTriangle extends TriangleObject{

	public int[] cache_x = new int[760];
	public int[] cache_y = new int[760];
	
	
	public StaticTriangle(){
		super();
	}
	
	public void reset(){
		super.reset();
		if(cache_x != null)
			for(int i=0; i < cache_x.length; i++){
				cache_x[i] = 0;
			}
		if(cache_y != null)
			for(int i=0; i < cache_y.length; i++){
				cache_y[i] = 0;
			}
	}
	
	public void draw(Canvas c){
		
		if(toDraw ){
			
			int idx1, idx2;
			idx1 = ScreenHandler.currIndexScaled100Images;
			idx2 = ScreenHandler.currIndexScaled1000Images;
			
			c.drawBitmap(images[idx1], cache_x[idx2] - ScreenHandler.XtranslateFactor, 
									   cache_y[idx2] + ScreenHandler.YtranslateFactor, null);
		}
		
	};
		
	@Override
	public void update() {
	}

	@Override
	public void setTriangle(float p1_x, float p1_y, float p2_x,
			float p2_y, float p3_x, float p3_y, Vec2 triangle_draw_coord) {
		super.setTriangle(p1_x, p1_y, p2_x, p2_y, p3_x, p3_y, triangle_draw_coord);
		
		float currPerc;
		for(int i=0; i < cache_x.length; i++){
			currPerc = 0.25f + i*0.001f;
			// Reads the field triangle_draw_coord as it stands after super.setTriangle returns,
			// not the parameter.
			cache_x[i] = (int)(this.triangle_draw_coord.x * currPerc);
		}
		for(int i=0; i < cache_y.length; i++){
			currPerc = 0.25f + i*0.001f;
			cache_y[i] = (int)(GameInfo.surfaceHeight - ((GameInfo.surfaceHeight - this.triangle_draw_coord.y)*currPerc));
		}
	}
	
}
