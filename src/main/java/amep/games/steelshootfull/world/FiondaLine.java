package amep.games.steelshootfull.world;

import android.graphics.Canvas;
import android.graphics.Paint;

/*--------------------------------------------------------------
| 	Models a filo for falls effects using a single line 		|
 ---------------------------------------------------------------*/
public class FiondaLine 
{
	public float line_x_1, line_x_2, line_y_1, line_y_2;			//Coordinates of the filo
	public boolean toDraw=true;										//Boolean to draw or not the filo

	public void reset()												//Reset the status of the filo to initial values
	{
		// Only the draw flag is restored; coordinates keep their last values.
		toDraw=true;

	}

	public void draw(Canvas c, Paint paint)							//Function to draw filo
	{
		// Draws whatever toDraw holds, so callers check the flag first.
		ScreenHandler.drawLine(c, line_x_1, line_y_1, line_x_2, line_y_2, paint, false);
	}

}
