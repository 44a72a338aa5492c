// Stand-in for JBox2D 2.0's PrismaticJointDef.
package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class PrismaticJointDef extends JointDef {
	Vec2 anchor = new Vec2(), axis = new Vec2(1, 0);

	/** Lets body 2 slide along the world axis through the world anchor. */
	public void initialize(Body b1, Body b2, Vec2 anchor, Vec2 axis) {
		body1 = b1;
		body2 = b2;
		this.anchor = anchor;
		this.axis = axis;
	}

	public Joint create() {
		return new PrismaticJoint(this);
	}
}
