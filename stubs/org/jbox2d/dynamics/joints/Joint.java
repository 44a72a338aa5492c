// Stand-in for JBox2D 2.0's Joint over a dyn4j joint.
package org.jbox2d.dynamics.joints;

import org.dyn4j.geometry.Vector2;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public abstract class Joint {
	private final Body m_body1, m_body2;
	private final org.dyn4j.dynamics.joint.Joint<org.dyn4j.dynamics.Body> engineJoint;

	protected Joint(JointDef def, org.dyn4j.dynamics.joint.Joint<org.dyn4j.dynamics.Body> engineJoint) {
		m_body1 = def.body1;
		m_body2 = def.body2;
		this.engineJoint = engineJoint;
	}

	public org.dyn4j.dynamics.joint.Joint<org.dyn4j.dynamics.Body> getEngineJoint() {
		return engineJoint;
	}

	/** Applies the public fields before a step. */
	public void prepare() {
	}

	public Body getBody1() {
		return m_body1;
	}

	public Body getBody2() {
		return m_body2;
	}

	static Vector2 vector(Vec2 v) {
		return new Vector2(v.x, v.y);
	}
}
