// Stand-in for JBox2D 2.0's CircleShape.
package org.jbox2d.collision.shapes;

import org.dyn4j.geometry.Circle;
import org.jbox2d.dynamics.Body;

/**
 * Always centred on the body's origin, unlike JBox2D's circle, which can have a local offset.
 */
public class CircleShape extends Shape {
	private final float m_radius;

	CircleShape(CircleDef def, Body body, Circle circle) {
		super(def, body, circle);
		m_radius = def.radius;
	}

	public float getRadius() {
		return m_radius;
	}
}
