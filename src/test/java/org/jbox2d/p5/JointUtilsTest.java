/*
 * Tests JointUtils on a World with gravity (0, -10). setUp makes a static 2x2 ground box at (0,
 * 10) and a dynamic one at (4, 10). The point-based createDistanceJoint must find a body at each
 * point, first for body 1 and then for body 2, and return null unless it finds two different
 * bodies. The joints are then judged by stepping 120 frames of 1/60 s and measuring where the box
 * ends up.
 */
package org.jbox2d.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.shapes.PolygonDef;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.junit.Before;
import org.junit.Test;

public class JointUtilsTest {

	private World world;
	private Body ground, box;

	/** A 2x2 box centred at (x, y); density 0 leaves it static. */
	private Body box(float x, float y, float density) {
		BodyDef bd = new BodyDef();
		bd.position = new Vec2(x, y);
		Body b = world.createBody(bd);
		PolygonDef pd = new PolygonDef();
		pd.addVertex(new Vec2(-1, -1));
		pd.addVertex(new Vec2(1, -1));
		pd.addVertex(new Vec2(1, 1));
		pd.addVertex(new Vec2(-1, 1));
		pd.density = density;
		b.createShape(pd);
		b.setMassFromShapes();
		return b;
	}

	private void step(int n) {
		for (int i = 0; i < n; i++) {
			world.step(1 / 60f, 10);
		}
	}

	private static float distance(Vec2 a, Vec2 b) {
		return new Vec2(a.x, a.y).subLocal(b).length();
	}

	@Before
	public void setUp() {
		// The AABB bounds the world at ±100 on each axis. The last argument lets resting bodies
		// sleep.
		world = new World(new AABB(new Vec2(-100, -100), new Vec2(100, 100)), new Vec2(0, -10), true);
		ground = box(0, 10, 0);
		box = box(4, 10, 1);
	}

	@Test
	public void distanceJointBetweenTheBodiesAtTwoPoints() {
		// Point (0.5, 10) lies in the ground box (x -1 to 1), and (4, 10.5) lies in the dynamic
		// box (x 3 to 5, y 9 to 11).
		DistanceJoint joint = JointUtils.createDistanceJoint(world, new Vec2(0.5f, 10), new Vec2(4, 10.5f));
		assertNotNull(joint);
		assertSame(ground, joint.getBody1());
		assertSame(box, joint.getBody2());
		// After two seconds the box's local point (0, 0.5) must still be sqrt(3.5² + 0.5²) ≈ 3.54
		// from (0.5, 10).
		step(120);
		// The box swings on a rope of the length the two points had.
		assertEquals(distance(new Vec2(0.5f, 10), new Vec2(4, 10.5f)),
				distance(new Vec2(0.5f, 10), XForm.mul(box.getXForm(), new Vec2(0, 0.5f))), 0.05f);
	}

	@Test
	public void distanceJointLooksPastAShapeWhoseBoxOnlyTouchesThePoint() {
		// A diamond whose bounding box, not its outline, holds (11.5, 11.5), made before the box
		// that holds that point.
		Body diamond = world.createBody(new BodyDef());
		PolygonDef pd = new PolygonDef();
		pd.addVertex(new Vec2(12, 10));
		pd.addVertex(new Vec2(10, 12));
		pd.addVertex(new Vec2(8, 10));
		pd.addVertex(new Vec2(10, 8));
		diamond.createShape(pd);
		// The box spans 11 to 13 on each axis, so it holds (11.5, 11.5). For the diamond, |x-10| +
		// |y-10| = 3 > 2, so the point is outside it.
		Body high = box(12, 12, 1);
		DistanceJoint joint = JointUtils.createDistanceJoint(world, new Vec2(0.5f, 10), new Vec2(11.5f, 11.5f));
		assertNotNull(joint);
		assertSame(high, joint.getBody2());
	}

	@Test
	public void distanceJointNeedsTwoDistinctBodies() {
		// Both x 3.5 and x 4.5 fall inside the box's 3 to 5 span, so both points hit the same
		// body.
		assertNull("both points on one body", JointUtils.createDistanceJoint(world, new Vec2(3.5f, 10), new Vec2(4.5f, 10)));
		assertNull("nothing at the second point", JointUtils.createDistanceJoint(world, new Vec2(0, 10), new Vec2(20, 20)));
		assertNull("nothing at the first point", JointUtils.createDistanceJoint(world, new Vec2(-20, 0), new Vec2(4, 10)));
	}

	@Test
	public void distanceJointBetweenTwoBodiesKeepsTheirCurrentDistance() {
		// The bodies start 4 apart, (0, 10) and (4, 10). That is the length the joint keeps.
		JointUtils.createDistanceJoint(ground, box);
		step(120);
		// The ground is static, so it must stay exactly at x 0 while the box swings.
		assertEquals(4, distance(ground.getMemberPosition(), box.getMemberPosition()), 0.05f);
		assertEquals(new Vec2(0, 10).x, ground.getMemberPosition().x, 0);
	}

	@Test
	public void revoluteJointPinsBothBodiesAtTheWorldPoint() {
		Vec2 pin = new Vec2(2, 10);
		RevoluteJoint joint = JointUtils.createRevoluteJoint(ground, box, pin);
		assertSame(box, joint.getBody2());
		step(120);
		// The pin (2, 10) is the box's local point (-2, 0), since the box's centre is at x 4. That
		// local point is tracked after the swing.
		Vec2 onBox = XForm.mul(box.getXForm(), new Vec2(-2, 0));
		assertEquals(pin.x, onBox.x, 0.05f);
		assertEquals(pin.y, onBox.y, 0.05f);
		// It swings around the pin rather than falling.
		assertTrue(Math.abs(box.getAngle()) > 0.3);
	}
}
