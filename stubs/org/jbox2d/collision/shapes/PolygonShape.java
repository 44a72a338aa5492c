// Stand-in for JBox2D 2.0's PolygonShape.
package org.jbox2d.collision.shapes;

import org.dyn4j.geometry.Polygon;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class PolygonShape extends Shape {
	private final Vec2[] m_vertices;

	PolygonShape(PolygonDef def, Body body, Polygon polygon, Vec2[] vertices) {
		super(def, body, polygon);
		m_vertices = vertices;
	}

	/** The local vertices, in the order the def was given them. */
	public Vec2[] getVertices() {
		return m_vertices;
	}
}
