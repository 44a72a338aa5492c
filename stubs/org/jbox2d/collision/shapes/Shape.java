// Stand-in for JBox2D 2.0's Shape: one fixture of a body in the dyn4j engine.
package org.jbox2d.collision.shapes;

import org.dyn4j.dynamics.BodyFixture;
import org.dyn4j.geometry.Convex;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;
import org.jbox2d.dynamics.Body;

public abstract class Shape {
	private final Body m_body;
	private final BodyFixture fixture;
	private final float m_density;

	protected Shape(ShapeDef def, Body body, Convex convex) {
		m_body = body;
		m_density = def.density;
		fixture = new BodyFixture(convex);
		fixture.setFriction(def.friction);
		fixture.setRestitution(def.restitution);
		// Settings are read as the shape is made; the game sets them before it makes any.
		fixture.setRestitutionVelocity(Settings.velocityThreshold);
		fixture.setUserData(this);
		// The engine wants a positive density; a shape with none leaves its body static.
		fixture.setDensity(def.density > 0 ? def.density : 1);
	}

	public Body getBody() {
		return m_body;
	}

	public BodyFixture getFixture() {
		return fixture;
	}

	public float getDensity() {
		return m_density;
	}

	/** True when the world point p lies inside this shape placed by xf. */
	public boolean testPoint(XForm xf, Vec2 p) {
		Vec2 local = XForm.mulTrans(xf, p);
		return fixture.getShape().contains(new Vector2(local.x, local.y));
	}
}
