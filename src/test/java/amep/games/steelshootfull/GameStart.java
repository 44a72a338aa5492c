package amep.games.steelshootfull;

import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.activity.MainMenu;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game under Robolectric as a device would, on an 854x480 landscape screen with the
 * score server stand-in running, and saves each screen it passes as target/start-*.png:
 * mvn test -Dtest=GameStart [-Dlevel=N] [-Dshot=X,Y] (a shot pulls the ball to screen point X,Y).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {

	@Test
	public void start() throws Exception {
		System.out.println("Score server stand-in on port " + GameHost.scoreServer().getPort());
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		show(menu, "start-1-menu");
		menu.findViewById(R.id.MainMenu_Help).performClick();
		show(GameHost.follow(menu), "start-2-help");
		menu.findViewById(R.id.MainMenu_HighScore).performClick();
		Activity scores = GameHost.follow(menu);
		GameHost.waitFor(() -> !GameHost.visible(scores, R.id.ProgressDownload), 10000);
		show(scores, "start-3-highscores");

		int level = Integer.getInteger("level", 1);
		Game game = GameHost.startLevel(menu, level - 1);
		show(game, "start-4-level-" + level);
		GameHost.clickThroughMessages(game);
		show(game, "start-5-slingshot");
		String shot = System.getProperty("shot");
		if (shot != null) {
			String[] xy = shot.split(",");
			GameHost.shoot(game, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			GameHost.run(1500);
			show(game, "start-6-shot");
			GameHost.run(4000);
			show(game, "start-7-after-shot");
		}
		GameHost.quit();
	}

	private static void show(Activity activity, String name) throws Exception {
		System.out.println(activity.getClass().getSimpleName() + ": " + GameHost.screenshot(activity, name));
	}
}
