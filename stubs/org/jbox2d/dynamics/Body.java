// Stand-in for JBox2D 2.0's Body, handing the physics to a dyn4j body. The public m_ fields the
// game writes are read by World.step before each step.
package org.jbox2d.dynamics;

import org.dyn4j.dynamics.BodyFixture;
import org.dyn4j.geometry.Mass;
import org.dyn4j.geometry.MassType;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.collision.shapes.ShapeDef;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;
import org.jbox2d.dynamics.contacts.ContactEdge;

public class Body {
	public static final int e_staticType = 0;
	public static final int e_dynamicType = 1;
	public static final int e_sleepFlag = 0x0008;

	public int m_type = e_staticType;
	public int m_flags;
	public float m_mass, m_invMass;
	/** The bodies touching this one after the last step. */
	public ContactEdge m_contactList;

	private final World m_world;
	private final org.dyn4j.dynamics.Body body = new org.dyn4j.dynamics.Body();
	private Shape m_shapeList;
	private Mass shapeMass;
	private float appliedInvMass = -1;

	Body(BodyDef def, World world) {
		m_world = world;
		body.setUserData(this);
		body.setAngularDamping(0);
		body.translate(def.position.x, def.position.y);
	}

	public org.dyn4j.dynamics.Body getEngineBody() {
		return body;
	}

	public Shape createShape(ShapeDef def) {
		Shape shape = def.create(this);
		body.addFixture(shape.getFixture());
		if (m_shapeList == null) {
			m_shapeList = shape;
		}
		return shape;
	}

	/** Takes mass from the shapes with density; without any the body stays static. */
	public void setMassFromShapes() {
		boolean massive = false;
		for (BodyFixture f : body.getFixtures()) {
			massive |= ((Shape) f.getUserData()).getDensity() > 0;
		}
		if (massive) {
			body.setMass(MassType.NORMAL);
			shapeMass = body.getMass();
			m_mass = (float) shapeMass.getMass();
			m_invMass = 1 / m_mass;
			m_type = e_dynamicType;
		} else {
			m_mass = m_invMass = 0;
			m_type = e_staticType;
		}
		appliedInvMass = -1;
	}

	/** Applies the m_ fields to the engine body; World.step calls it before each step. */
	void prepare() {
		float invMass = m_type == e_dynamicType && shapeMass != null ? m_invMass : 0;
		if (invMass != appliedInvMass) {
			if (invMass > 0) {
				float scale = (float) (1 / invMass / shapeMass.getMass());
				body.setMass(new Mass(shapeMass.getCenter(), 1 / invMass, shapeMass.getInertia() * scale));
			} else {
				body.setMass(MassType.INFINITE);
			}
			appliedInvMass = invMass;
		}
		if ((m_flags & e_sleepFlag) != 0 && !body.isAtRest()) {
			body.setAtRest(true);
		}
	}

	/** Reads the engine's state back after a step. */
	void afterStep(ContactEdge contacts) {
		m_flags = body.isAtRest() ? e_sleepFlag : 0;
		m_contactList = contacts;
	}

	/** Acts over the next step and wakes the body. */
	public void applyForce(Vec2 force, Vec2 point) {
		m_flags &= ~e_sleepFlag;
		body.applyForce(new Vector2(force.x, force.y), new Vector2(point.x, point.y));
	}

	public void setBullet(boolean flag) {
		body.setBullet(flag);
	}

	public void allowSleeping(boolean flag) {
		body.setAtRestDetectionEnabled(flag);
	}

	public float getAngle() {
		return (float) body.getTransform().getRotationAngle();
	}

	public Vec2 getWorldCenter() {
		Vector2 c = body.getWorldCenter();
		return new Vec2((float) c.x, (float) c.y);
	}

	public Vec2 getMemberPosition() {
		return new Vec2((float) body.getTransform().getTranslationX(), (float) body.getTransform().getTranslationY());
	}

	public XForm getXForm() {
		return new XForm(body.getTransform());
	}

	public XForm getMemberXForm() {
		return getXForm();
	}

	public Vec2 getLocalPoint(Vec2 worldPoint) {
		return XForm.mulTrans(getXForm(), worldPoint);
	}

	public Shape getShapeList() {
		return m_shapeList;
	}

	public World getWorld() {
		return m_world;
	}
}
