// Stand-in for JBox2D 2.0's PulleyJoint: one rope over two ground points, which may go slack.
package org.jbox2d.dynamics.joints;

public class PulleyJoint extends Joint {
	PulleyJoint(PulleyJointDef def) {
		super(def, new org.dyn4j.dynamics.joint.PulleyJoint<org.dyn4j.dynamics.Body>(def.body1.getEngineBody(),
				def.body2.getEngineBody(), vector(def.groundAnchor1), vector(def.groundAnchor2), vector(def.anchor1),
				vector(def.anchor2)));
		org.dyn4j.dynamics.joint.PulleyJoint<?> rope = (org.dyn4j.dynamics.joint.PulleyJoint<?>) getEngineJoint();
		rope.setRatio(def.ratio);
		rope.setSlackEnabled(true);
	}
}
