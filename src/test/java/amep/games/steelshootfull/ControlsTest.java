/*
 * Each test enters a level of the real Game activity through MainMenu and GameHost, clicks buttons
 * or sends touches, and checks what changes. The checks read static game state:
 * GameHandler.mCurrGameState, the game thread's state, ScreenHandler's camera fields and
 * GameInfo's sound and bullet settings. They also read view visibility, toasts and button
 * background colours. That state outlives a single test, so tearDown ends the running game after
 * each one.
 */
package amep.games.steelshootfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.activity.MainMenu;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;
import amep.games.steelshootfull.world.object.Target;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import org.jbox2d.common.Vec2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The in-game controls, each doing what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {

	private final MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

	/**
	 * Runs after a failed test too, so a level left running is still quit and the main looper
	 * drained.
	 */
	@After
	public void tearDown() {
		GameHost.quit();
	}

	/**
	 * Solid colour of the view's GradientDrawable background, which the tests compare to tell
	 * selected, unselected and switched-off buttons apart.
	 */
	private static int fill(Game game, int id) {
		return ((GradientDrawable) game.findViewById(id).getBackground()).getColor().getDefaultColor();
	}

	private static int threadState() {
		return GameInitializer.getInstance().gameThread.getMCurrState();
	}

	@Test
	public void pauseAndResumeByButtonAndByOptionsMenu() {
		Game game = GameHost.startLevel(menu, 1);
		GameHost.clickThroughMessages(game);
		game.findViewById(R.id.Pause_View).performClick();
		GameHost.run(50);
		assertTrue(GameHost.visible(game, R.id.IngameMenuMain));
		assertEquals("PAUSE", ((TextView) game.findViewById(R.id.IngameLevelFinished_TextScore)).getText().toString());
		assertEquals(GameThread.PAUSED, threadState());
		assertEquals(GameHandler.PAUSED, GameHandler.mCurrGameState);
		game.findViewById(R.id.Resume_View).performClick();
		GameHost.run(50);
		assertFalse(GameHost.visible(game, R.id.IngameMenuMain));
		assertEquals(GameHandler.EXPLORING, GameHandler.mCurrGameState);
		// The thread's return to RUNNING is not immediate, so it is polled for up to two seconds.
		assertTrue(GameHost.waitFor(() -> threadState() == GameThread.RUNNING, 2000));

		// Options-menu item 0 pauses and item 1 resumes, giving the same thread states as the
		// buttons.
		assertTrue(shadowOf(game).clickMenuItem(0));
		assertEquals(GameThread.PAUSED, threadState());
		assertTrue(shadowOf(game).clickMenuItem(1));
		assertTrue(GameHost.waitFor(() -> threadState() == GameThread.RUNNING, 2000));
	}

	@Test
	public void viewHandlerShowsTheDrawableItIsSentAtItsSize() {
		TextView view = new TextView(menu);
		// setCompoundDrawable goes through the handler, so the main looper is idled before the
		// left drawable, index 0, is checked.
		GameViewHandler.setCompoundDrawable(Game.createHandler(view), R.drawable.redball);
		shadowOf(Looper.getMainLooper()).idle();
		Drawable icon = view.getCompoundDrawables()[0];
		assertTrue(icon.getIntrinsicWidth() > 0);
		assertEquals(new Rect(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight()), icon.getBounds());
	}

	@Test
	public void soundIconSwitchesOffAndOn() {
		Game game = GameHost.startLevel(menu, 1);
		// Sound is forced on first, so the first fill read is the on colour whatever an earlier
		// test left.
		GameInfo.setSound(true);
		int on = fill(game, R.id.InGameMenu_Sound_View);
		// Each click toggles GameInfo.soundEnabled and the icon fill, and two clicks must bring
		// back the exact starting colour.
		game.findViewById(R.id.InGameMenu_Sound_View).performClick();
		GameHost.run(50);
		assertFalse(GameInfo.soundEnabled);
		int off = fill(game, R.id.InGameMenu_Sound_View);
		assertTrue(on != off);
		game.findViewById(R.id.InGameMenu_Sound_View).performClick();
		GameHost.run(50);
		assertTrue(GameInfo.soundEnabled);
		assertEquals(on, fill(game, R.id.InGameMenu_Sound_View));
	}

	@Test
	public void goldBallIsRefusedBeforeLevelThirty() {
		// Index 28 is level 29: GameHost opens row 28 / 5 = 5, tile 28 % 5 = 3, the last level
		// before the gold ball is allowed.
		Game game = GameHost.startLevel(menu, 28);
		int normalFill = fill(game, R.id.Normal_Bullet_Button);
		game.findViewById(R.id.Destroyer_Bullet_Button).performClick();
		GameHost.run(50);
		// A refused choice shows the toast and leaves both the bullet type and the normal button's
		// fill as they were.
		assertEquals(game.getString(R.string.Too_early_for_gold_ball), ShadowToast.getTextOfLatestToast());
		assertEquals(GameInfo.NORMAL_BULLET, GameInfo.bulletType);
		assertEquals(normalFill, fill(game, R.id.Normal_Bullet_Button));
	}

	@Test
	public void goldBallFromLevelThirtyAndTooHighAShot() {
		Game game = GameHost.startLevel(menu, 29);
		GameHost.clickThroughMessages(game);
		int emptyGold = fill(game, R.id.Destroyer_Bullet_Button);
		game.findViewById(R.id.Destroyer_Bullet_Button).performClick();
		GameHost.run(50);
		assertEquals(GameInfo.DESTROYER_BULLET, GameInfo.bulletType);
		assertTrue(emptyGold != fill(game, R.id.Destroyer_Bullet_Button));
		assertEquals(0, fill(game, R.id.Normal_Bullet_Button));

		// Pulled straight down, the light gold ball leaves the field at the top.
		GameHost.shoot(game, DrawInputHandler.x_bullet, 460);
		assertEquals("x  1", ((TextView) game.findViewById(R.id.Destroyer_Bullet)).getText().toString());
		String tooHigh = game.getString(R.string.Error_too_high);
		// The too-high toast comes only once the ball has flown off the top, so it is polled for
		// up to ten seconds.
		assertTrue(GameHost.waitFor(() -> tooHigh.equals(ShadowToast.getTextOfLatestToast()), 10000));
	}

	@Test
	public void shootAgainNowPutsANewBallInTheSlingshot() {
		Game game = GameHost.startLevel(menu, 1);
		GameHost.clickThroughMessages(game);
		// A pull to (250, 200) launches a normal ball: the state turns FLYING_SHOT and
		// DrawInputHandler.bullet is emptied.
		GameHost.shoot(game, 250, 200);
		assertEquals(GameHandler.FLYING_SHOT, GameHandler.mCurrGameState);
		assertEquals(null, DrawInputHandler.bullet);
		// Shoot-now reloads without waiting for the flight to end, and sends the camera back to
		// scale 1 with no translation.
		game.findViewById(R.id.ShotNowButton).performClick();
		assertTrue(GameHost.waitFor(() -> DrawInputHandler.bullet != null, 2000));
		assertEquals(GameHandler.EXPLORING, GameHandler.mCurrGameState);
		assertTrue(GameHost.waitFor(() -> ScreenHandler.scaleFactor == 1 && ScreenHandler.XtranslateFactor == 0, 3000));
	}

	@Test
	public void dragPansTapZoomsInDoubleTapZoomsOut() {
		Game game = GameHost.startLevel(menu, 1);
		GameHost.clickThroughMessages(game);
		// A 100-pixel drag to the left, from x 750 to 650, ends with the camera translated by 150.
		GameHost.drag(game, 750, 300, 650, 300);
		assertTrue(GameHost.waitFor(() -> ScreenHandler.XtranslateFactor == 150, 2000));

		// Two down-up pairs sent back to back make a double tap, zooming out to MIN_SCALE; one
		// later pair zooms in to SCALES[1].
		GameHost.touch(game, MotionEvent.ACTION_DOWN, 700, 400);
		GameHost.touch(game, MotionEvent.ACTION_UP, 700, 400);
		GameHost.touch(game, MotionEvent.ACTION_DOWN, 700, 400);
		GameHost.touch(game, MotionEvent.ACTION_UP, 700, 400);
		assertTrue(GameHost.waitFor(() -> ScreenHandler.scaleFactor == ScreenHandler.MIN_SCALE, 3000));

		GameHost.touch(game, MotionEvent.ACTION_DOWN, 700, 400);
		GameHost.touch(game, MotionEvent.ACTION_UP, 700, 400);
		assertTrue(GameHost.waitFor(() -> ScreenHandler.scaleFactor == ScreenHandler.SCALES[1], 3000));
	}

	@Test
	public void targetKnockedOffTheFieldEndsTheGame() {
		Game game = GameHost.startLevel(menu, 0);
		GameHost.clickThroughMessages(game);
		// Physics updates are switched on directly, so the force acts without a shot being fired.
		GameHandler.enableWorldUpdate = true;
		Target target = GameWorld.getInstance().targetObjs[GameWorld.MAX_TARGET - 1];
		assertNotNull(target.body);
		// A hard knock to the right, past the end of the ground.
		target.body.applyForce(new Vec2(400, 40), target.body.getWorldCenter());
		// A target off the field ends the level as lost: the menu shows TargetOutOfScreen and
		// offers Restart but not Next Level.
		assertTrue(GameHost.waitFor(() -> GameHost.visible(game, R.id.IngameMenuMain), 15000));
		assertEquals(game.getString(R.string.TargetOutOfScreen),
				((TextView) game.findViewById(R.id.IngameLevelFinished_TextScore)).getText().toString());
		assertTrue(GameHost.visible(game, R.id.Restart_View));
		assertFalse(GameHost.visible(game, R.id.NextLevel_LevelFinished));
	}
}
