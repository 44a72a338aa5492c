package org.jbox2d.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.function.BooleanSupplier;

import org.jbox2d.dynamics.Body;
import org.junit.After;
import org.junit.Test;

import processing.core.PApplet;

/** The sketch in its window (needs a display: xvfb-run). */
public class SketchTest {

	private final JBox2dP5Test sketch = new JBox2dP5Test();

	@After
	public void tearDown() {
		sketch.dispose();
		if (sketch.frame != null) {
			sketch.frame.dispose();
		}
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Waits until the sketch has counted more than the given number of frames from now. */
	private void waitForFrames(int frames) throws InterruptedException {
		int start = sketch.frameCount;
		waitFor(() -> sketch.frameCount > start + frames);
	}

	private void mouse(int id, long when) {
		sketch.dispatchEvent(new MouseEvent(sketch, id, when, InputEvent.BUTTON1_DOWN_MASK, 470, 200, 1, false,
				MouseEvent.BUTTON1));
	}

	@Test
	public void chainHangsMouseDropsDiamondsKeyRebuilds() throws Exception {
		PApplet.runSketch(new String[] { "JBox2dP5Test" }, sketch);
		// The mouse and a key before the scene exists change nothing.
		waitForFrames(0);
		long early = System.currentTimeMillis();
		mouse(MouseEvent.MOUSE_PRESSED, early);
		waitForFrames(2);
		mouse(MouseEvent.MOUSE_RELEASED, early + 100);
		sketch.dispatchEvent(new KeyEvent(sketch, KeyEvent.KEY_PRESSED, early + 200, 0, KeyEvent.VK_R, 'r'));
		waitForFrames(2);
		sketch.dispatchEvent(new KeyEvent(sketch, KeyEvent.KEY_RELEASED, early + 300, 0, KeyEvent.VK_R, 'r'));
		assertNull(sketch.physics);
		waitFor(() -> sketch.physics != null);
		// physics is set as initScene begins; once two more frames are counted, the scene is whole.
		waitForFrames(1);
		assertTrue("built after about 100 frames", sketch.frameCount > 100);
		Physics first = sketch.physics;
		// Four walls, then ten boxes each with its wheel.
		assertEquals(24, first.bodies.size());
		waitForFrames(240);
		for (int i = 4; i < 24; i += 2) {
			Body box = first.bodies.get(i);
			float y = 480 - box.getWorldCenter().y * 10;
			// Below the pulley's ground anchors (y 150), held off the floor by the rope.
			assertTrue("box " + i + " hangs, at " + y, y > 150 && y < 460);
			if (i > 4) {
				Body previous = first.bodies.get(i - 2);
				float apart = new org.jbox2d.common.Vec2(box.getWorldCenter().x, box.getWorldCenter().y)
						.subLocal(previous.getWorldCenter()).length() * 10;
				assertTrue("boxes " + i + " stay linked", apart < 26);
			}
		}
		sketch.save(new File("target", "sketch.png").getAbsolutePath());

		long now = System.currentTimeMillis();
		mouse(MouseEvent.MOUSE_PRESSED, now);
		waitFor(() -> first.bodies.size() > 30);
		mouse(MouseEvent.MOUSE_RELEASED, now + 1000);
		int dropped = first.bodies.size();
		Thread.sleep(300);
		assertTrue("no more diamonds once released", first.bodies.size() <= dropped + 2);

		sketch.dispatchEvent(new KeyEvent(sketch, KeyEvent.KEY_PRESSED, now + 2000, 0, KeyEvent.VK_R, 'r'));
		waitFor(() -> sketch.physics != first);
		sketch.dispatchEvent(new KeyEvent(sketch, KeyEvent.KEY_RELEASED, now + 2100, 0, KeyEvent.VK_R, 'r'));
		waitForFrames(2);
		assertNotSame(first, sketch.physics);
		assertEquals(0, first.bodies.size());
		assertEquals(24, sketch.physics.bodies.size());
	}
}
