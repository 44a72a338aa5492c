/*
 * Plays levels through MainMenu, ChooseLevelMenu and Game, with GameHost supplying the surface,
 * touches and time. The tests check the hundred level tiles, level 1's messages and camera tour,
 * and a shot that clears level 1. They also check the score that shot saves and shows on its tile,
 * and what Restart puts back. tearDown ends the running game after each test.
 */
package amep.games.steelshootfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amep.games.steelshootfull.activity.ChooseLevelMenu;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.activity.MainMenu;
import amep.games.steelshootfull.highscores.RecordsManager;
import amep.games.steelshootfull.highscores.SavedRecord;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.world.ScreenHandler;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Choosing and playing levels through the game's own screens, with GameHost as the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	private final MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

	@After
	public void tearDown() {
		GameHost.quit();
	}

	private static String text(Game game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void levelChoiceShowsHundredLevelsFiveARowAndStartsTheChosenOne() {
		menu.findViewById(R.id.MainMenu_Play).performClick();
		ChooseLevelMenu choose = GameHost.follow(menu);
		LinearLayout rows = ChooseLevelMenu.levelsContainer;
		// Twenty rows of five make the hundred levels; the last tile of row r reads r * 5 + 5, so
		// row 19 shows 100.
		for (int r = 0; r < 20; r++) {
			LinearLayout row = (LinearLayout) rows.getChildAt(r);
			assertEquals(5, row.getChildCount());
			assertEquals(String.valueOf(r * 5 + 5), ((TextView) row.getChildAt(4)).getText().toString());
		}
		assertEquals(20, rows.getChildCount());

		((LinearLayout) rows.getChildAt(19)).getChildAt(4).performClick();
		// Choosing a tile closes the chooser; the last tile, row 19 column 4, starts level index
		// 99.
		assertTrue(choose.isFinishing());
		Game game = GameHost.follow(choose);
		// The loading panel is up before the surface exists, and goes within 20 seconds once the
		// surface is attached.
		assertTrue(GameHost.visible(game, R.id.LevelLoadingLayout));
		GameHost.attachSurface();
		assertTrue(GameHost.waitFor(() -> !GameHost.visible(game, R.id.LevelLoadingLayout), 20000));
		// currLevelNumber is 0-based, so 99 is level 100, whose first message is then on screen.
		assertEquals(99, GameInfo.currLevelNumber);
		assertEquals(game.getString(R.string.Level_100_mess_1), text(game, R.id.LevelMessage_TextView));
		assertTrue(GameHost.visible(game, R.id.LevelMessage_Relative_Layout));
	}

	@Test
	@Config(qualifiers = "w854dp-h480dp-land-xhdpi")
	public void levelTilesKeepTheTemplateTextSizeOnADenseScreen() {
		menu.findViewById(R.id.MainMenu_Play).performClick();
		GameHost.follow(menu);
		TextView tile = (TextView) ((LinearLayout) ChooseLevelMenu.levelsContainer.getChildAt(0)).getChildAt(0);
		// On an xhdpi screen a tile's pixel text size must still match the levelsParameters
		// template's, within 0.01.
		assertEquals(ChooseLevelMenu.levelsParameters.getTextSize(), tile.getTextSize(), 0.01f);
	}

	@Test
	public void levelOneMessagesThenTheCameraTour() {
		Game game = GameHost.startLevel(menu, 0);
		// Level 1 has three messages, each click showing the next; after the third the panel is
		// hidden.
		int[] messages = { R.string.Level_001_mess_1, R.string.Level_001_mess_2, R.string.Level_001_mess_3 };
		for (int m : messages) {
			assertEquals(game.getString(m), text(game, R.id.LevelMessage_TextView));
			Game.levelMessageRelativeLayout.performClick();
			GameHost.run(100);
		}
		assertFalse(GameHost.visible(game, R.id.LevelMessage_Relative_Layout));
		// The camera shows the whole field, then comes back to the slingshot.
		assertTrue(GameHost.waitFor(() -> ScreenHandler.scaleFactor < 0.5f, 2000));
		assertTrue(GameHost.waitFor(() -> ScreenHandler.scaleFactor == 1, 5000));
	}

	@Test
	public void levelPlayedToTheEndWithATouchShot() throws Exception {
		Game game = GameHost.startLevel(menu, 0);
		GameHost.clickThroughMessages(game);
		// Target_Text counts hit targets against the level's total, here none of two.
		assertEquals("  0 / 2", text(game, R.id.Target_Text));

		// A pull to (290, 285) hits both targets of level 1, and the normal counter then reads x
		// 1.
		GameHost.shoot(game, 290, 285);
		assertEquals("x  1", text(game, R.id.Normal_Bullet));
		assertTrue("all targets hit", GameHost.waitFor(() -> GameHost.visible(game, R.id.IngameMenuMain), 10000));
		assertEquals("  2 / 2", text(game, R.id.Target_Text));
		// The score breakdown lists - 10 and - 0 before the total = 990, the same value later
		// found saved.
		assertTrue(text(game, R.id.IngameLevelFinished_ScoreView_Values).endsWith("\n- 10\n- 0\n= 990."));
		assertTrue(GameHost.visible(game, R.id.NextLevel_LevelFinished));
		assertFalse(GameHost.visible(game, R.id.Resume_View));
		GameHost.screenshot(game, "level-finished");
		// RecordsManager keeps one record per finished level, keyed by its 0-based index, here
		// level 0 with 990.
		SavedRecord[] records = RecordsManager.getInstance().getAllRecords();
		assertEquals(1, records.length);
		assertEquals(0, records[0].level);
		assertEquals(990, records[0].score);

		// Next Level moves to index 1, shows its first message, hides the menu and resets the shot
		// counter to x  0.
		game.findViewById(R.id.NextLevel_LevelFinished).performClick();
		assertTrue(GameHost.waitFor(() -> GameHost.visible(game, R.id.LevelMessage_Relative_Layout), 5000));
		assertEquals(1, GameInfo.currLevelNumber);
		assertEquals(game.getString(R.string.Level_002_mess_1), text(game, R.id.LevelMessage_TextView));
		assertFalse(GameHost.visible(game, R.id.IngameMenuMain));
		assertEquals("x  0", text(game, R.id.Normal_Bullet));

		game.findViewById(R.id.Pause_View).performClick();
		GameHost.run(50);
		game.findViewById(R.id.InGameMenu_Quit).performClick();
		assertTrue(game.isFinishing());

		// The level choice now shows the finished level with its score.
		menu.findViewById(R.id.MainMenu_Play).performClick();
		ChooseLevelMenu choose = GameHost.follow(menu);
		LinearLayout row = (LinearLayout) ChooseLevelMenu.levelsContainer.getChildAt(0);
		TextView first = (TextView) row.getChildAt(0);
		// A finished tile shows its level number and its best score.
		assertEquals("Level  1\n\nScore:\n990", first.getText().toString());
		// Its tile stands in line with the unfinished one beside it, wholly inside its row.
		assertEquals(row.getChildAt(1).getTop(), first.getTop());
		assertTrue(first.getBottom() <= row.getHeight());
		GameHost.screenshot(choose, "level-choice");
	}

	@Test
	public void restartPutsTheLevelBack() {
		Game game = GameHost.startLevel(menu, 0);
		GameHost.clickThroughMessages(game);
		GameHost.shoot(game, 290, 285);
		assertTrue(GameHost.waitFor(() -> GameHost.visible(game, R.id.IngameMenuMain), 10000));
		// Restart after a won level hides the menu and sets the target count, shot counter and
		// level index back.
		game.findViewById(R.id.Restart_View).performClick();
		// run(300) gives the restart time to rebuild the level before it is checked.
		GameHost.run(300);
		assertFalse(GameHost.visible(game, R.id.IngameMenuMain));
		assertEquals("  0 / 2", text(game, R.id.Target_Text));
		assertEquals("x  0", text(game, R.id.Normal_Bullet));
		assertEquals(0, GameInfo.currLevelNumber);
		// The same shot finishes the level again.
		GameHost.run(500);
		GameHost.shoot(game, 290, 285);
		assertTrue(GameHost.waitFor(() -> GameHost.visible(game, R.id.IngameMenuMain), 10000));
		assertEquals("  2 / 2", text(game, R.id.Target_Text));
	}
}
