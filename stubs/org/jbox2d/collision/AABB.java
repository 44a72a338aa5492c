// Stand-in for JBox2D 2.0's AABB: an axis-aligned box given by two corners.
package org.jbox2d.collision;

import org.jbox2d.common.Vec2;

public class AABB {
	public Vec2 lowerBound, upperBound;

	public AABB() {
		this(new Vec2(), new Vec2());
	}

	public AABB(Vec2 lower, Vec2 upper) {
		lowerBound = lower;
		upperBound = upper;
	}
}
