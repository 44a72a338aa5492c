package org.jbox2d.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;

/** Physics on its own (an AWT applet needs a display: run under xvfb-run). */
public class PhysicsTest {

	private Physics physics;

	@Before
	public void setUp() {
		physics = new Physics(new PApplet(), 940, 480);
		physics.setDensity(1);
	}

	private void step(int frames) {
		for (int i = 0; i < frames; i++) {
			physics.world.step(1 / 60f, 10);
		}
	}

	/** Screen y of a world point; the world is 10 pixels a metre, y up. */
	private static float screenY(Vec2 world) {
		return 480 - world.y * 10;
	}

	private static float screenDistance(Vec2 a, Vec2 b) {
		return new Vec2(a.x, a.y).subLocal(b).length() * 10;
	}

	@Test
	public void bodiesFallAndRestOnTheBottomWall() {
		Body rect = physics.createRect(100, 10, 140, 30);
		Body circle = physics.createCircle(300, 50, 10);
		Body diamond = physics.createPolygon(510, 100, 500, 90, 490, 100, 500, 110);
		step(600);
		assertEquals(470, screenY(rect.getWorldCenter()), 1);
		assertEquals(470, screenY(circle.getWorldCenter()), 1);
		// On a corner (10 pixels up) or on a side (7 up).
		assertTrue(screenY(diamond.getWorldCenter()) > 469 && screenY(diamond.getWorldCenter()) < 474);
		assertEquals(100 * 0.1f + 2, rect.getWorldCenter().x, 0.5f);
		assertEquals(Body.e_sleepFlag, rect.m_flags);
	}

	@Test
	public void staticBodiesStayInTheAir() {
		physics.setDensity(0);
		Body shelf = physics.createRect(100, 100, 200, 110);
		step(60);
		assertEquals(105, screenY(shelf.getWorldCenter()), 0.01f);
	}

	@Test
	public void revoluteJointKeepsThePinTogether() {
		physics.setDensity(0);
		Body post = physics.createRect(200, 100, 220, 120);
		physics.setDensity(1);
		Body arm = physics.createRect(220, 100, 300, 120);
		physics.createRevoluteJoint(post, arm, 220, 110);
		step(120);
		// The arm's left end stays on the pin while the arm swings.
		Vec2 end = XForm.mul(arm.getXForm(), new Vec2(-4, 0));
		assertEquals(110, screenY(end), 1);
		assertEquals(220, end.x * 10, 1);
		assertTrue(Math.abs(arm.getAngle()) > 0.3);
	}

	@Test
	public void prismaticJointSlidesWithinItsLimits() {
		physics.setDensity(0);
		Body frame = physics.createRect(400, 100, 420, 120);
		physics.setDensity(1);
		Body wheel = physics.createCircle(410, 125, 5);
		PrismaticJoint joint = physics.createPrismaticJoint(frame, wheel, 0, 1);
		joint.m_enableLimit = true;
		joint.setLimits(-3.0f, 1.0f);
		step(120);
		// It slides straight down the screen and stops 1 m (10 pixels) from where it started.
		assertEquals(410, wheel.getWorldCenter().x * 10, 0.5f);
		assertEquals(135, screenY(wheel.getWorldCenter()), 1);
	}

	@Test
	public void pulleyJointKeepsTheRopeLength() {
		Body left = physics.createRect(100, 200, 120, 220);
		Body right = physics.createRect(300, 200, 320, 220);
		physics.createPulleyJoint(left, right, 110, 100, 310, 100, 110, 210, 310, 210, 1);
		// The right load is pulled down; the rope drags the left one up.
		for (int i = 0; i < 30; i++) {
			right.applyForce(new Vec2(0, -400), right.getWorldCenter());
			step(1);
		}
		Vec2 l = left.getWorldCenter(), r = right.getWorldCenter();
		assertTrue(screenY(l) < 210 - 5);
		assertEquals(220, screenDistance(l, new Vec2(11, 38)) + screenDistance(r, new Vec2(31, 38)), 2);
	}

	@Test
	public void destroyEmptiesTheWorldAndTheSceneBuildsAgain() {
		Body rect = physics.createRect(100, 10, 140, 30);
		physics.createCircle(110, 35, 5);
		physics.createRevoluteJoint(rect, physics.createRect(140, 10, 160, 30), 140, 20);
		physics.destroy();
		AABB everywhere = new AABB(new Vec2(-1000, -1000), new Vec2(1000, 1000));
		assertEquals(null, physics.world.query(everywhere, 10)[0]);
		assertEquals(0, physics.bodies.size());

		new JBox2dP5Test().initScene();
	}
}
