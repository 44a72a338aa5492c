/*
 * A Processing sketch that waits about 100 frames, then builds a hinged chain of ten rectangles.
 * Each rectangle carries a circle on a limited prismatic joint, and the two ends are tied by a
 * pulley. A mouse press drops a small diamond, and any key destroys and rebuilds the scene.
 */
package org.jbox2d.p5;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.PrismaticJoint;

import processing.core.PApplet;

public class JBox2dP5Test extends PApplet {
	private static final long serialVersionUID = 1L;

	public Physics physics;
	private boolean set;
	private Body body;
	private Body body2;


	private int count = 0;
	public JBox2dP5Test() {

	}

	public void setup() {
		size(940, 480, "processing.core.PGraphics3D");
		frameRate(60);

		set = false;
		
	}

	public void draw() {
		background(0);
		count++;
		// At 60 fps, 100 frames is about 1.7 seconds.
		if (!set && count>100) initScene();
		
		// The mouse and keys act only once the scene exists.
		if (mousePressed && physics != null) {
			// Four points 10 pixels from the cursor make a diamond.
			float[] xyInterleaved = {mouseX+10, mouseY, mouseX, mouseY-10, 
									 mouseX-10, mouseY, mouseX, mouseY+10};

			physics.createPolygon(xyInterleaved);
		}
		if (keyPressed && physics != null) {
			physics.destroy();
			// Clearing both references means the first loop pass joins nothing.
			body2=null;
			body = null;
			initScene();
		}
	}



	public void initScene() {
		// get a physics controller
		physics = new Physics(this, 940, 480);
		physics.setDensity(1.0f);
		Body b1 = null;
		Body b2 = null;
		
		
		for (int i = 0; i < 10; i++) {
			
			// body becomes the previous rectangle, which is null on the first pass.
			body = body2;
			body2 = physics.createRect(i * 25 + 100, 10, i * 25 + 120, 30);
			Body body3 = physics.createCircle(i * 25 + 110, 35, 5);
			PrismaticJoint pj = physics.createPrismaticJoint(body2, body3, 0, 1);
			pj.m_enableLimit = true;
			pj.setLimits(-3.0f, 1.0f);


			if (i == 0) b1 = body2;
			if (i == 9) b2 = body2;
			if (body == null) body = body2;
			else {
				// The hinge sits at rectangle i's left edge. The rectangles are 20 wide on a 25
				// pitch, so the previous right edge is 5 pixels left.
				physics.createRevoluteJoint(body, body2, i * 25 + 100, 20);
			}
			
		}
		
		float groundAnchorAx = 100; 
		float groundAnchorAy = 150; 
		float groundAnchorBx = 860;
		float groundAnchorBy = 150;
		float anchorAx = 100;
		float anchorAy = 20;
		// 345 is the last rectangle's right edge, 9*25+120.
		float anchorBx = 345;
		float anchorBy = 20;
		float ratio = 1;
		physics.createPulleyJoint(b1,b2,groundAnchorAx, groundAnchorAy, groundAnchorBx, 
									  groundAnchorBy, anchorAx, anchorAy, anchorBx, anchorBy, ratio);
		set = true;
		
	}

	public static void main(String[] args) {
		PApplet.main(new String[] {"org.jbox2d.p5.JBox2dP5Test"});
	}

}
