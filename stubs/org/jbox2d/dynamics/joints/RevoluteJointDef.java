// Stand-in for JBox2D 2.0's RevoluteJointDef.
package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;

/**
 * Holds the bodies and anchors; create pins at localAnchor1 alone, whereas JBox2D's joint also
 * uses localAnchor2.
 */
public class RevoluteJointDef extends JointDef {
	public Vec2 localAnchor1 = new Vec2(), localAnchor2 = new Vec2();

	public Joint create() {
		return new RevoluteJoint(this);
	}
}
