// Stand-in for JBox2D 2.0's JointDef: the two bodies a joint links.
package org.jbox2d.dynamics.joints;

import org.jbox2d.dynamics.Body;

public abstract class JointDef {
	public Body body1, body2;

	/** Builds the joint (World.createJoint's work). */
	public abstract Joint create();
}
