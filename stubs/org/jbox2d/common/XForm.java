// Stand-in for JBox2D 2.0's XForm, a body's position and rotation, taken from the dyn4j engine.
package org.jbox2d.common;

import org.dyn4j.geometry.Transform;

public class XForm {
	private final float px, py, cos, sin;

	public XForm(Transform t) {
		px = (float) t.getTranslationX();
		py = (float) t.getTranslationY();
		cos = (float) t.getCost();
		sin = (float) t.getSint();
	}

	/** Maps a point from the body's local frame to the world. */
	public static Vec2 mul(XForm t, Vec2 v) {
		return new Vec2(t.px + t.cos * v.x - t.sin * v.y, t.py + t.sin * v.x + t.cos * v.y);
	}

	/** Maps a world point into the local frame. */
	public static Vec2 mulTrans(XForm t, Vec2 v) {
		float dx = v.x - t.px, dy = v.y - t.py;
		return new Vec2(t.cos * dx + t.sin * dy, -t.sin * dx + t.cos * dy);
	}
}
