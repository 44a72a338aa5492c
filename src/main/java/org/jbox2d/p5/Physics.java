package org.jbox2d.p5;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.shapes.CircleDef;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonDef;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.collision.shapes.ShapeDef;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.PulleyJoint;
import org.jbox2d.dynamics.joints.PulleyJointDef;
import org.jbox2d.dynamics.joints.RevoluteJoint;

import processing.core.PApplet;

/**
 * A physics world for a sketch, in the sketch's pixels (y down); the world itself is in metres
 * with y up. Walls just outside the edges keep the bodies in view. Once made, it steps and draws
 * itself after each of the sketch's frames.
 */
public class Physics {

	static final float PIXELS_PER_METER = 10;
	static final float GRAVITY = -10;
	static final float WALL = 20;

	private final PApplet parent;
	private final float height;
	final World world;
	private float density;
	final List<Body> bodies = new ArrayList<Body>();
	private final List<Joint> joints = new ArrayList<Joint>();

	public Physics(PApplet parent, float width, float height) {
		this.parent = parent;
		this.height = height;
		world = new World(new AABB(toWorld(-width, 2 * height), toWorld(2 * width, -height)), new Vec2(0, GRAVITY), true);
		createRect(-WALL, 0, 0, height);
		createRect(width, 0, width + WALL, height);
		createRect(0, -WALL, width, 0);
		createRect(0, height, width, height + WALL);
		parent.registerMethod("draw", this);
	}

	private Vec2 toWorld(float x, float y) {
		return new Vec2(x / PIXELS_PER_METER, (height - y) / PIXELS_PER_METER);
	}

	private Vec2 toScreen(Vec2 v) {
		return new Vec2(v.x * PIXELS_PER_METER, height - v.y * PIXELS_PER_METER);
	}

	/** Density of the bodies made after this call; 0 makes static ones. */
	public void setDensity(float d) {
		density = d;
	}

	private Body createBody(float x, float y, ShapeDef shape) {
		BodyDef bd = new BodyDef();
		bd.position = toWorld(x, y);
		Body b = world.createBody(bd);
		shape.density = density;
		b.createShape(shape);
		b.setMassFromShapes();
		bodies.add(b);
		return b;
	}

	public Body createRect(float x0, float y0, float x1, float y1) {
		return createPolygon(x0, y0, x1, y0, x1, y1, x0, y1);
	}

	public Body createCircle(float x, float y, float r) {
		CircleDef cd = new CircleDef();
		cd.radius = r / PIXELS_PER_METER;
		return createBody(x, y, cd);
	}

	/** Corners as x0, y0, x1, y1, ...; the body sits at their mean. */
	public Body createPolygon(float... xy) {
		int n = xy.length / 2;
		float cx = 0, cy = 0;
		for (int i = 0; i < n; i++) {
			cx += xy[2 * i] / n;
			cy += xy[2 * i + 1] / n;
		}
		PolygonDef pd = new PolygonDef();
		for (int i = 0; i < n; i++) {
			pd.addVertex(new Vec2((xy[2 * i] - cx) / PIXELS_PER_METER, (cy - xy[2 * i + 1]) / PIXELS_PER_METER));
		}
		return createBody(cx, cy, pd);
	}

	public RevoluteJoint createRevoluteJoint(Body a, Body b, float x, float y) {
		RevoluteJoint j = JointUtils.createRevoluteJoint(a, b, toWorld(x, y));
		joints.add(j);
		return j;
	}

	/** Body b slides along the screen direction (dirX, dirY) through its centre. */
	public PrismaticJoint createPrismaticJoint(Body a, Body b, float dirX, float dirY) {
		PrismaticJointDef jd = new PrismaticJointDef();
		jd.initialize(a, b, b.getWorldCenter(), new Vec2(dirX, -dirY));
		PrismaticJoint j = (PrismaticJoint) world.createJoint(jd);
		joints.add(j);
		return j;
	}

	public PulleyJoint createPulleyJoint(Body a, Body b, float groundAx, float groundAy, float groundBx,
			float groundBy, float anchorAx, float anchorAy, float anchorBx, float anchorBy, float ratio) {
		PulleyJointDef jd = new PulleyJointDef();
		jd.initialize(a, b, toWorld(groundAx, groundAy), toWorld(groundBx, groundBy), toWorld(anchorAx, anchorAy),
				toWorld(anchorBx, anchorBy), ratio);
		PulleyJoint j = (PulleyJoint) world.createJoint(jd);
		joints.add(j);
		return j;
	}

	/** Removes every body and joint made here and stops stepping and drawing. */
	public void destroy() {
		for (Body b : bodies) {
			world.destroyBody(b);
		}
		bodies.clear();
		joints.clear();
		parent.unregisterMethod("draw", this);
	}

	/** Called by the sketch after each frame: one step of a 60th of a second, then the scene. */
	public void draw() {
		world.step(1 / 60f, 10);
		parent.stroke(255);
		for (Body b : bodies) {
			Shape s = b.getShapeList();
			XForm xf = b.getXForm();
			parent.fill(b.m_invMass > 0 ? 0xFF4080C0 : 0xFF808080);
			if (s instanceof CircleShape) {
				Vec2 c = toScreen(b.getWorldCenter());
				float d = 2 * ((CircleShape) s).getRadius() * PIXELS_PER_METER;
				parent.ellipse(c.x, c.y, d, d);
			} else {
				parent.beginShape();
				for (Vec2 v : ((PolygonShape) s).getVertices()) {
					Vec2 p = toScreen(XForm.mul(xf, v));
					parent.vertex(p.x, p.y);
				}
				parent.endShape(PApplet.CLOSE);
			}
		}
		parent.stroke(0xFFE0C040);
		for (Joint j : joints) {
			Vec2 p1 = toScreen(j.getBody1().getWorldCenter()), p2 = toScreen(j.getBody2().getWorldCenter());
			parent.line(p1.x, p1.y, p2.x, p2.y);
		}
	}
}
