package org.jbox2d.p5;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.DistanceJointDef;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

/**
 * Joint convenience methods
 */
public class JointUtils {

	/**
	 * Create a distance joint between two bodies
	 * @return new joint
	 */
	public static DistanceJoint createDistanceJoint(World w, Vec2 pA, Vec2 pB) {
		Body[] targets = getTwoDistinctBodies(w, pA, pB);
		// Returns null unless two different bodies are found under pA and pB.
		if (targets != null && targets.length == 2) {
			DistanceJointDef jd = new DistanceJointDef();
			jd.initialize(targets[0], targets[1], pA, pB);
			return (DistanceJoint) w.createJoint(jd);
		} else {
			return null;
		}
	}

	public static DistanceJoint createDistanceJoint(Body a, Body b) {
		DistanceJointDef jd = new DistanceJointDef();
		jd.body1 = a;
		jd.body2 = b;
		// Rest length is the current distance between the two body positions; the anchors keep the
		// def's defaults. sub gives a new vector, so a's own position is left as it is.
		jd.length = a.getMemberPosition().sub(b.getMemberPosition()).length();
		return (DistanceJoint) a.getWorld().createJoint(jd);
	}

	public static RevoluteJoint createRevoluteJoint(Body a, Body b, Vec2 worldCenter) {
		RevoluteJointDef jd;
		// Connect pairs of bodies together.
		jd = new RevoluteJointDef();

		jd.body1 = a;
		jd.body2 = b;
		// Both anchors come from the same world point, so the bodies start joined with no
		// separation.
		jd.localAnchor1 = a.getLocalPoint(worldCenter);
		jd.localAnchor2 = b.getLocalPoint(worldCenter);
		return (RevoluteJoint) a.getWorld().createJoint(jd);
	}

	/**
	 * Gets two different bodies found at the two given points.
	 */
	private static Body[] getTwoDistinctBodies(World w, Vec2 pA, Vec2 pB) {
		// Each point is probed with a box 0.002 wide, returning at most 10 shapes.
		final float E = 0.001f;
		AABB aabb1 = new AABB(new Vec2(pA.x-E, pA.y-E), new Vec2(pA.x+E, pA.y+E));
		AABB aabb2 = new AABB(new Vec2(pB.x-E, pB.y-E), new Vec2(pB.x+E, pB.y+E));

		int k = 10; // max shape
		Shape[] shapes1 = w.query(aabb1, k);
		if (shapes1[0] == null) return null;

		Shape[] shapes2 = w.query(aabb2, k);
		if (shapes2[0] == null) return null;


		boolean different = false;
		int i=0, j;
		Body body1 = null;
		Body body2 = null;
		// Each outer pass may set body1 from the next shape containing pA, then scans shapes2
		// until a shape containing pB gives a body2 other than body1. A shape whose box only
		// touches a point sets nothing and the scan goes on.
		while (different==false) {
			if (i>=shapes1.length || shapes1[i] == null) return null;

			if (shapes1[i].testPoint(shapes1[i].getBody().getMemberXForm(), pA)) {
				body1 = shapes1[i].getBody();
			}
			i++;
			for (j=0;; j++) {
				if (j>=shapes2.length || shapes2[j] == null) {
					break;
				}
				if (shapes2[j].testPoint(shapes2[j].getBody().getMemberXForm(), pB)) {
					body2 = shapes2[j].getBody();
				}
				if (body1!=null && body2!=null && body2!=body1) {
					different = true;
					break;
				}
			}
		}

		if (body1==null||body2==null) return null;

		Body[] to = new Body[2];
		to[0] = body1;
		to[1] = body2;
		return to;
	}

}
