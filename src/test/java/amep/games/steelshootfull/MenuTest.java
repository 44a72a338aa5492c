/*
 * Checks with Robolectric, on a landscape 854x480 mdpi configuration, that the main menu shows its
 * title and that each of its three entries starts its screen. It also checks that the help
 * screen's text starts with "HOW TO PLAY" and sits in a ScrollView.
 */
package amep.games.steelshootfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import amep.games.steelshootfull.activity.ChooseLevelMenu;
import amep.games.steelshootfull.activity.HelpMenu;
import amep.games.steelshootfull.activity.HighScore;
import amep.games.steelshootfull.activity.MainMenu;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class MenuTest {

	@Test
	public void mainMenuEntriesOpenTheirScreens() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertEquals("Steel Shoot", ((TextView) menu.findViewById(R.id.MainMenu_TITLE)).getText().toString());
		int[] entries = { R.id.MainMenu_Play, R.id.MainMenu_HighScore, R.id.MainMenu_Help };
		Class<?>[] screens = { ChooseLevelMenu.class, HighScore.class, HelpMenu.class };
		// Entries and screens are paired by index. All three clicks go to the one menu, so each
		// check reads the next queued started activity, and getNextStartedActivity removes it from
		// the queue.
		for (int i = 0; i < entries.length; i++) {
			menu.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(),
					Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void helpShowsTheHelpTextInAScrollView() {
		Activity help = Robolectric.buildActivity(HelpMenu.class).setup().get();
		TextView text = (TextView) help.findViewById(R.id.MainMenu_HelpDetails);
		assertTrue(text.getText().toString().startsWith("HOW TO PLAY"));
		assertTrue(help.findViewById(R.id.MainMenu_HelpDetails_Scroll) instanceof ScrollView);
	}
}
