// Stand-in for JBox2D 2.0's Settings: the engine-wide value this project changes.
package org.jbox2d.common;

public class Settings {
	/** Relative speed (m/s) below which contacts do not bounce. */
	public static float velocityThreshold = 1.0f;
}
