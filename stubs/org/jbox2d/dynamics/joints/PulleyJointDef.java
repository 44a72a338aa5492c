// Stand-in for JBox2D 2.0's PulleyJointDef.
package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class PulleyJointDef extends JointDef {
	Vec2 groundAnchor1, groundAnchor2, anchor1, anchor2;
	float ratio = 1;

	/** Ground and body anchors in world coordinates; the rope lengths are the current ones. */
	public void initialize(Body b1, Body b2, Vec2 ga1, Vec2 ga2, Vec2 anchor1, Vec2 anchor2, float r) {
		body1 = b1;
		body2 = b2;
		groundAnchor1 = ga1;
		groundAnchor2 = ga2;
		this.anchor1 = anchor1;
		this.anchor2 = anchor2;
		ratio = r;
	}

	public Joint create() {
		return new PulleyJoint(this);
	}
}
