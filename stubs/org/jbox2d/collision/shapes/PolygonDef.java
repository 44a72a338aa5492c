// Stand-in for JBox2D 2.0's PolygonDef: a convex polygon from vertices in the body's frame.
package org.jbox2d.collision.shapes;

import java.util.ArrayList;
import java.util.List;

import org.dyn4j.geometry.Geometry;
import org.dyn4j.geometry.Polygon;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class PolygonDef extends ShapeDef {
	private final List<Vec2> vertices = new ArrayList<Vec2>();

	public void clearVertices() {
		vertices.clear();
	}

	public void addVertex(Vec2 v) {
		vertices.add(new Vec2(v.x, v.y));
	}

	public Shape create(Body body) {
		Vector2[] points = new Vector2[vertices.size()];
		for (int i = 0; i < points.length; i++) {
			points[i] = new Vector2(vertices.get(i).x, vertices.get(i).y);
		}
		// The engine takes counter-clockwise polygons only; the shape keeps the given order.
		if (Geometry.getWinding(points) < 0) {
			Geometry.reverseWinding(points);
		}
		return new PolygonShape(this, body, new Polygon(points), vertices.toArray(new Vec2[0]));
	}
}
