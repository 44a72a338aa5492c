// Stand-in for JBox2D 2.0's CircleDef: a circle centred on the body's origin.
package org.jbox2d.collision.shapes;

import org.dyn4j.geometry.Circle;
import org.jbox2d.dynamics.Body;

public class CircleDef extends ShapeDef {
	public float radius = 1.0f;

	public Shape create(Body body) {
		return new CircleShape(this, body, new Circle(radius));
	}
}
