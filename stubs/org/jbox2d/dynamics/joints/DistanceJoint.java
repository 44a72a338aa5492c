// Stand-in for JBox2D 2.0's DistanceJoint: keeps two anchors at a fixed length.
package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;

public class DistanceJoint extends Joint {
	DistanceJoint(DistanceJointDef def, Vec2 anchor1, Vec2 anchor2) {
		super(def, new org.dyn4j.dynamics.joint.DistanceJoint<org.dyn4j.dynamics.Body>(def.body1.getEngineBody(),
				def.body2.getEngineBody(), vector(anchor1), vector(anchor2)));
		((org.dyn4j.dynamics.joint.DistanceJoint<?>) getEngineJoint()).setRestDistance(def.length);
	}
}
