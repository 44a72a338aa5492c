/*
 * Background image drawn at one of 760 precomputed positions. setCloud keeps the given bitmap
 * array and fills cache_x and cache_y from the top-left corner, scaled by 0.25 + i × 0.001, which
 * runs from 0.25 to about 1.0. draw picks the position by ScreenHandler.currIndexScaled1000Images
 * and the bitmap by currIndexScaled100Images.
 */
package amep.games.steelshootfull.world.object;

import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.world.ScreenHandler;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Cloud {

	public int[] cache_x = new int[760];
	public int[] cache_y = new int[760];
	
	
	public Bitmap[] images;
	
	public Cloud(){
		
	}
	
	public void reset(){
		if(cache_x != null)
			for(int i=0; i < cache_x.length; i++){
				cache_x[i] = 0;
			}
		if(cache_y != null)
			for(int i=0; i < cache_y.length; i++){
				cache_y[i] = 0;
			}
		if(images != null){
			for(int i=0; i < images.length; i++){
				// The array from setCloud is stored by reference, so nulling its slots here also
				// clears them for any other holder of that array.
				images[i] = null;
			}
			images =  null;
		}
	}
	
	public void draw(Canvas c){
				
		int idx1, idx2;
		idx1 = ScreenHandler.currIndexScaled100Images;
		idx2 = ScreenHandler.currIndexScaled1000Images;
		
		c.drawBitmap(images[idx1], cache_x[idx2] - ScreenHandler.XtranslateFactor, 
								   cache_y[idx2] + ScreenHandler.YtranslateFactor, null);
		
	};
	
	public void setCloud(float topLeftX, float topLeftY, Bitmap[] images) {
		this.images = images;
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
	
}
