/*
 * Exercises the game's GameWorld, ScreenHandler and levels together. setUp fills GameInfo for an
 * 854x480 screen, then initialises DrawInputHandler, ScreenHandler, the GameWorld singleton and
 * Level, in that order. tearDown turns world updates off, resets the levels and drops the
 * singleton, so each test gets a new world. Tests step world.world by hand for a bullet and a
 * target, or call updateWorld for level pieces. They also check the bounce threshold across a
 * rebuild, a scroll after a reset, and that every level builds.
 */
package amep.games.steelshootfull.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.level.Level;
import amep.games.steelshootfull.level.LevelCreator;
import amep.games.steelshootfull.world.object.Bullet;
import amep.games.steelshootfull.world.object.DynamicRect;
import amep.games.steelshootfull.world.object.Target;

import org.robolectric.RuntimeEnvironment;

import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The physics as the game joins it: GameWorld over the org.jbox2d stand-in, and the levels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameWorldTest {

	private GameWorld world;

	@Before
	public void setUp() {
		// What Game and GameInitializer set before the world exists, for an 854x480 screen.
		GameInfo.mContext = RuntimeEnvironment.getApplication();
		GameInfo.screenWidth = GameInfo.surfaceWidth = 854;
		GameInfo.screenHeight = GameInfo.surfaceHeight = 480;
		DrawInputHandler.initialize();
		ScreenHandler.initialize();
		world = GameWorld.getInstance();
		Level.initialize();
	}

	@After
	public void tearDown() {
		GameHandler.enableWorldUpdate = false;
		Level.resetAll();
		GameWorld.resetInstance();
	}

	@Test
	public void firedBallFliesAndTouchesTheTarget() {
		Target target = world.getFreeTarget();
		target.setCircle(500, 300, 30);
		world.addWorldObject(target, 1, 1);
		Bullet ball = world.getFreeBullet();
		ball.setCircle(100, 300, 25);
		// Angle 0 fires along +x, toward the target 400 px away at the same height (the next test
		// uses PI to fire away from it).
		world.addWorldObject(ball, GameWorld.MAX_SHOT_POWER, 0, 1);

		float startX = ball.body.getWorldCenter().x;
		int steps = 0;
		// The loop stops at 40 steps so that a miss fails the assertion instead of looping
		// forever.
		while (!world.checkToTargetTouched(target) && steps < 40) {
			world.world.step(world.timeStep, world.iterations);
			steps++;
		}
		assertTrue("the ball reaches the target", world.checkToTargetTouched(target));
		// More than one step means the touch came from flight, not from an overlap at the start.
		assertTrue(steps > 1);
		// The circles touch when their centres are 25 + 30 = 55 apart, near x 445, about 345 px
		// from the start at 100. So the ball must have moved more than 300 px, converted by
		// dimToPhysics.
		assertTrue(ball.body.getWorldCenter().x > startX + GameWorld.dimToPhysics(300));
	}

	@Test
	public void targetUntouchedByTheBallIsNotReported() {
		Target target = world.getFreeTarget();
		target.setCircle(500, 300, 30);
		world.addWorldObject(target, 1, 1);
		Bullet ball = world.getFreeBullet();
		ball.setCircle(100, 300, 25);
		// Fired away from the target.
		world.addWorldObject(ball, GameWorld.MAX_SHOT_POWER, (float) Math.PI, 1);
		// Contact is checked after every step, not just at the end, so a touch while passing would
		// also fail.
		for (int i = 0; i < 20; i++) {
			world.world.step(world.timeStep, world.iterations);
			assertFalse(world.checkToTargetTouched(target));
		}
	}

	@Test
	public void levelObjectsStayWhereTheyArePlaced() {
		Level level = LevelCreator.getLevel(5);
		level.initializeFionda(world);
		level.resetWorldObject(world, false);
		GameHandler.enableWorldUpdate = true;
		// The first updateWorld runs with firstTime set. Positions are recorded only after it, so
		// whatever that call does becomes the baseline.
		GameWorld.firstTime = true;
		world.updateWorld();
		Vec2[] before = new Vec2[world.dynamic_rect.length];
		for (int i = 0; i < before.length; i++) {
			DynamicRect r = world.dynamic_rect[i];
			// Slots without a body record null and are skipped in the checks below.
			before[i] = r.body == null ? null : r.body.getWorldCenter();
		}
		for (int step = 0; step < 60; step++) {
			world.updateWorld();
		}
		int placed = 0;
		for (int i = 0; i < before.length; i++) {
			if (before[i] != null) {
				DynamicRect r = world.dynamic_rect[i];
				Vec2 now = r.body.getWorldCenter();
				assertEquals(before[i].x, now.x, 0.01f);
				assertEquals(before[i].y, now.y, 0.01f);
				// Every corner follows the body, one piece's width apart at the top.
				assertEquals(GameWorld.dimToPhysics(r.width), r.rect[2].x - r.rect[3].x, 0.01f);
				assertEquals(r.rect[3].y, r.rect[2].y, 0.01f);
				placed++;
			}
		}
		assertTrue("the level places wooden pieces", placed > 3);
	}

	@Test
	public void rebuiltWorldKeepsTheBounceThreshold() {
		// velocityThreshold is a static setting. Its value after the first world is compared with
		// its value after a second getInstance.
		float first = Settings.velocityThreshold;
		GameWorld.resetInstance();
		GameWorld.getInstance();
		assertEquals(first, Settings.velocityThreshold, 0);
	}

	@Test
	public void scrollAfterResetMovesTheView() {
		GameHandler.mCurrGameState = 0;
		ScreenHandler.reset();
		// To where the view already is: a zero step.
		ScreenHandler.goTo(0, 0);
		ScreenHandler.update(true);
		ScreenHandler.scrollX(100);
		// There are NUMBER_UPDATES_FOR_TRANSSCALE + 1 updates after the scroll. By then the offset
		// must be exactly 100 and isToTranslateX must be off.
		for (int i = 0; i <= ScreenHandler.NUMBER_UPDATES_FOR_TRANSSCALE; i++) {
			ScreenHandler.update(true);
		}
		assertEquals(100, ScreenHandler.XtranslateFactor, 0.01f);
		assertFalse(ScreenHandler.isToTranslateX);
	}

	@Test
	public void everyLevelBuildsItsWorld() {
		for (int n = 1; n <= LevelCreator.TOTAL_LEVELS; n++) {
			// Static objects are cleared and the target count is zeroed for each level. This way
			// targets or ground left over from the previous level cannot satisfy the checks.
			world.resetEvenStaticObjects();
			GameInfo.totTarget = 0;
			Level level = LevelCreator.getLevel(n);
			level.initializeFionda(world);
			level.resetWorldObject(world, false);
			assertTrue("level " + n + " has targets", GameInfo.totTarget > 0);
			assertTrue("level " + n + " has ground", Level.groundUnderFionda.body != null);
		}
	}
}
