// Stand-in for JBox2D 2.0's ShapeDef: the settings a shape is made from.
package org.jbox2d.collision.shapes;

import org.jbox2d.collision.FilterData;
import org.jbox2d.dynamics.Body;

public abstract class ShapeDef {
	public float density, friction = 0.2f, restitution;
	public FilterData filter = new FilterData();

	/** Builds the shape on the body (Body.createShape's work). */
	public abstract Shape create(Body body);
}
