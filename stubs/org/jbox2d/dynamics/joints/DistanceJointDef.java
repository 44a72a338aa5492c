// Stand-in for JBox2D 2.0's DistanceJointDef.
package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;
import org.jbox2d.dynamics.Body;

public class DistanceJointDef extends JointDef {
	public Vec2 localAnchor1 = new Vec2(), localAnchor2 = new Vec2();
	public float length = 1.0f;

	/** Anchors at two world points, with the rest length their current distance. */
	public void initialize(Body b1, Body b2, Vec2 anchor1, Vec2 anchor2) {
		body1 = b1;
		body2 = b2;
		localAnchor1 = b1.getLocalPoint(anchor1);
		localAnchor2 = b2.getLocalPoint(anchor2);
		length = new Vec2(anchor2.x, anchor2.y).subLocal(anchor1).length();
	}

	public Joint create() {
		return new DistanceJoint(this, XForm.mul(body1.getXForm(), localAnchor1), XForm.mul(body2.getXForm(), localAnchor2));
	}
}
