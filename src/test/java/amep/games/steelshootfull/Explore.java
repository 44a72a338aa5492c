package amep.games.steelshootfull;

import amep.games.steelshootfull.activity.ChooseLevelMenu;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.activity.MainMenu;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.world.ScreenHandler;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Explore {
	@Test
	public void explore() throws Exception {
		int level = Integer.getInteger("lvl", 0);
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.MainMenu_Play).performClick();
		ChooseLevelMenu choose = GameHost.follow(menu);
		((LinearLayout) ChooseLevelMenu.levelsContainer.getChildAt(level / 5)).getChildAt(level % 5).performClick();
		Game game = GameHost.follow(choose);
		GameHost.attachSurface();
		System.out.println("loaded " + GameHost.waitFor(() -> GameInitializer.allReady, 20000));
		GameHost.run(500);
		for (int i = 0; i < 3 && GameHost.visible(game, R.id.LevelMessage_Relative_Layout); i++) {
			Game.levelMessageRelativeLayout.performClick();
			GameHost.run(300);
		}
		GameHost.run(1000);
		GameHost.screenshot(game, "x_tour");
		GameHost.run(3000);
		System.out.println("scale " + ScreenHandler.scaleFactor + " state " + GameHandler.mCurrGameState);
		int n = 0;
		for (int dx = 150; dx <= 260; dx += 20) {
			for (int dy = 0; dy <= 200; dy += 25) {
				GameHost.drag(game, 440, 160, 440 - dx, 160 + dy);
				long t0 = System.currentTimeMillis();
				GameHost.waitFor(() -> GameHandler.mCurrGameState == 0 || GameInfo.totTargetHit > 0, 8000);
				GameHost.run(1500);
				System.out.println("pull " + dx + "," + dy + " hits " + GameInfo.totTargetHit + " state " + GameHandler.mCurrGameState + " t " + (System.currentTimeMillis() - t0));
				if (n++ == 0) GameHost.screenshot(game, "x_shot");
				if (GameInfo.totTargetHit > 0) { GameHost.run(3000); GameHost.screenshot(game, "x_hit"); return; }
				game.findViewById(R.id.ShotNowButton).performClick();
				GameHost.run(500);
			}
		}
	}
}
