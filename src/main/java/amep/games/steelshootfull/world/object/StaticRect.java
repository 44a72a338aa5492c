/*
 * Non-moving rectangle drawn from precomputed positions. Setting its corners also fills 760
 * cache_x and cache_y entries, scaled from the top-left corner by 0.25 + i × 0.001. draw picks an
 * entry by ScreenHandler.currIndexScaled1000Images and a bitmap by currIndexScaled100Images, then
 * applies the translate factors. update does nothing.
 */
package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.world.ScreenHandler;

import android.graphics.Canvas;

public class StaticRect extends RectObject {

	
	public int[] cache_x = new int[760];
	public int[] cache_y = new int[760];
	
	
	public StaticRect(){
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
		
		if(toDraw){
			
			int idx1, idx2;
			idx1 = ScreenHandler.currIndexScaled100Images;
			idx2 = ScreenHandler.currIndexScaled1000Images;
			
			// Drawing needs images set and a cache index between 0 and 759.
			c.drawBitmap(images[idx1], cache_x[idx2] - ScreenHandler.XtranslateFactor, 
									   cache_y[idx2] + ScreenHandler.YtranslateFactor, null);
		}
		
	};
		
	public void update(){}
	
	public void setRect(float topLeftX, float topLeftY, int width, int height) {
		super.setRect(topLeftX, topLeftY, width, height);
		
		float currPerc;
		for(int i=0; i < cache_x.length; i++){
			currPerc = 0.25f + i*0.001f;
			cache_x[i] = (int)(topLeftX * currPerc);
		}
		for(int i=0; i < cache_y.length; i++){
			currPerc = 0.25f + i*0.001f;
			cache_y[i] = (int)(GameInfo.surfaceHeight - ((GameInfo.surfaceHeight - topLeftY)*currPerc));
		}
	}
	
	public void setRectFromBottom(float bottomLeftX, float bottomLeftY, int width, int height) {
		super.setRectFromBottom(bottomLeftX, bottomLeftY, width, height);
		
		// Gives the distance from the top edge to surfaceHeight. For example, surfaceHeight 480,
		// bottomLeftY 300 and height 100 give 280, so cache_y matches what setRect gives for
		// topLeftY 200.
		int bottomLeftTopY = GameInfo.surfaceHeight - (int)(bottomLeftY - height);
		
		float currPerc;
		for(int i=0; i < cache_x.length; i++){
			currPerc = 0.25f + i*0.001f;
			cache_x[i] = (int)(bottomLeftX * currPerc);
		}
		for(int i=0; i < cache_y.length; i++){
			currPerc = 0.25f + i*0.001f;
			cache_y[i] = (int)(GameInfo.surfaceHeight - (bottomLeftTopY * currPerc));
		}
	}
	
	
}
