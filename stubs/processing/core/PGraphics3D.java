// Stand-in for Processing 1's software 3D renderer, which the served core (2.2.1) lacks: the
// sketch names it in size(); this draws its 2D scene through Processing's Java2D renderer.
package processing.core;

public class PGraphics3D extends PGraphicsJava2D {
}
