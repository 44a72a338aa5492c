// Stand-in for JBox2D 2.0's RevoluteJoint: a pin through both bodies at body 1's anchor.
package org.jbox2d.dynamics.joints;

import org.jbox2d.common.XForm;

public class RevoluteJoint extends Joint {
	RevoluteJoint(RevoluteJointDef def) {
		super(def, new org.dyn4j.dynamics.joint.RevoluteJoint<org.dyn4j.dynamics.Body>(def.body1.getEngineBody(),
				def.body2.getEngineBody(), vector(XForm.mul(def.body1.getXForm(), def.localAnchor1))));
	}
}
