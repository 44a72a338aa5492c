// Stand-in for JBox2D 2.0's Vec2 (no registry serves that version): the members this project calls.
package org.jbox2d.common;

public class Vec2 {
	public float x, y;

	public Vec2() {
	}

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vec2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vec2 set(Vec2 v) {
		return set(v.x, v.y);
	}

	public Vec2 sub(Vec2 v) {
		return new Vec2(x - v.x, y - v.y);
	}

	public Vec2 subLocal(Vec2 v) {
		x -= v.x;
		y -= v.y;
		return this;
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y);
	}
}
