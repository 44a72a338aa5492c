package amep.games.steelshootfull.util;

/*--------------------------------------------------------------
|      Collection of static functions for basic geometry         |
 ---------------------------------------------------------------*/
public class Geometry
{
	public static float getAngle(int[] p1, int[] p2, int[] p3)		//Function to obtain degree angle between to lines given the 3 points of the triangles
	{																//Return: degree angle
		float d_1_3=getLineLength(p1, p3);
		float d_2_3=getLineLength(p2, p3);
		float d_1_2=getLineLength(p1, p2);

		// By the law of cosines k is minus 2*d_2_3*d_1_2 times the cosine at p2. For integer points
		// it is a whole number, so rounding removes the float error of the squared lengths.
		float k=Math.round((Math.pow(d_1_3, 2))-(Math.pow(d_2_3, 2))-(Math.pow(d_1_2, 2)));

		// Coincident points make a length zero, so r becomes NaN or infinite. Example
		// (0,0),(1,0),(1,1): k=0, r=0, 90 degrees.
		float r=k/(2*d_2_3*d_1_2);   
		
		return fromRadiantToDegree((float)Math.acos(r));
	}

	public static float fromRadiantToDegree(float rad)
	{
		return (float)((rad*180)/Math.PI);
	}


	public static float getRadAngle(int[] p1, int[] p2, int[] p3)		//Function to obtain radian angle between to lines given the 3 points of the triangles
	{																	//Return: radian angle between 0 and PI 
		float d_1_3=getLineLength(p1, p3);
		float d_2_3=getLineLength(p2, p3);
		float d_1_2=getLineLength(p1, p2);

		float k=Math.round((Math.pow(d_1_3, 2))-(Math.pow(d_2_3, 2))-(Math.pow(d_1_2, 2)));

		float r=k/(2*d_2_3*d_1_2);   
		
		// PI minus acos(r) gives the interior angle at p2.
		return (float)((float)Math.PI -Math.acos(r));
	}

	public static float getLineLength(int[] p1, int[] p2)
	{
		return (float)Math.sqrt(Math.pow(p1[0]-p2[0], 2.0)+Math.pow(p1[1]-p2[1], 2.0));
	}



}
