// Stand-in for JBox2D 2.0's World: keeps the JBox2D-style bodies and joints and hands the
// physics to a dyn4j world.
package org.jbox2d.dynamics;

import java.util.ArrayList;
import java.util.List;

import org.dyn4j.dynamics.contact.ContactConstraint;
import org.dyn4j.dynamics.Settings;
import org.dyn4j.geometry.Transform;
import org.jbox2d.collision.AABB;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.contacts.ContactEdge;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.JointDef;

public class World {
	private final org.dyn4j.world.World<org.dyn4j.dynamics.Body> engine = new org.dyn4j.world.World<org.dyn4j.dynamics.Body>();
	private final List<Body> bodies = new ArrayList<Body>();
	private final List<Joint> joints = new ArrayList<Joint>();

	/** The bounds are not enforced: the callers test for bodies leaving the field themselves. */
	public World(AABB worldAABB, Vec2 gravity, boolean doSleep) {
		engine.setGravity(gravity.x, gravity.y);
		Settings settings = engine.getSettings();
		settings.setAtRestDetectionEnabled(doSleep);
		// JBox2D 2.0 limits no step's travel; a long step may carry a body far.
		settings.setMaximumTranslation(1e6);
		settings.setMaximumRotation(1e6);
	}

	public Body createBody(BodyDef def) {
		Body body = new Body(def, this);
		engine.addBody(body.getEngineBody());
		bodies.add(body);
		return body;
	}

	public void destroyBody(Body body) {
		if (bodies.remove(body)) {
			engine.removeBody(body.getEngineBody());
			joints.removeIf(j -> j.getBody1() == body || j.getBody2() == body);
		}
	}

	public Joint createJoint(JointDef def) {
		Joint joint = def.create();
		engine.addJoint(joint.getEngineJoint());
		joints.add(joint);
		return joint;
	}

	/** Advances dt seconds. */
	public void step(float dt, int iterations) {
		Settings settings = engine.getSettings();
		settings.setVelocityConstraintSolverIterations(iterations);
		settings.setPositionConstraintSolverIterations(iterations);
		for (Body b : bodies) {
			b.prepare();
		}
		for (Joint j : joints) {
			j.prepare();
		}
		engine.step(1, dt);
		for (Body b : bodies) {
			ContactEdge edges = null;
			for (ContactConstraint<org.dyn4j.dynamics.Body> c : engine.getContacts(b.getEngineBody())) {
				if (c.isEnabled() && !c.isSensor() && !c.getContacts().isEmpty()) {
					edges = new ContactEdge((Body) c.getOtherBody(b.getEngineBody()).getUserData(), edges);
				}
			}
			b.afterStep(edges);
		}
	}

	/** The shapes whose bounding boxes overlap aabb, first in an array of maxCount, then nulls. */
	public Shape[] query(AABB aabb, int maxCount) {
		Shape[] found = new Shape[maxCount];
		org.dyn4j.geometry.AABB box = new org.dyn4j.geometry.AABB(aabb.lowerBound.x, aabb.lowerBound.y,
				aabb.upperBound.x, aabb.upperBound.y);
		int n = 0;
		for (Body b : bodies) {
			Transform t = b.getEngineBody().getTransform();
			for (org.dyn4j.dynamics.BodyFixture f : b.getEngineBody().getFixtures()) {
				if (n < maxCount && f.getShape().createAABB(t).overlaps(box)) {
					found[n++] = (Shape) f.getUserData();
				}
			}
		}
		return found;
	}
}
