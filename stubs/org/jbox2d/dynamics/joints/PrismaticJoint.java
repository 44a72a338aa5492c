// Stand-in for JBox2D 2.0's PrismaticJoint; m_enableLimit takes effect at the next step.
package org.jbox2d.dynamics.joints;

public class PrismaticJoint extends Joint {
	public boolean m_enableLimit;

	PrismaticJoint(PrismaticJointDef def) {
		super(def, new org.dyn4j.dynamics.joint.PrismaticJoint<org.dyn4j.dynamics.Body>(def.body1.getEngineBody(),
				def.body2.getEngineBody(), vector(def.anchor), vector(def.axis)));
	}

	private org.dyn4j.dynamics.joint.PrismaticJoint<?> engine() {
		return (org.dyn4j.dynamics.joint.PrismaticJoint<?>) getEngineJoint();
	}

	/** Translation limits along the axis, in metres. */
	public void setLimits(float lower, float upper) {
		engine().setLimits(lower, upper);
	}

	public void prepare() {
		engine().setLimitsEnabled(m_enableLimit);
	}
}
