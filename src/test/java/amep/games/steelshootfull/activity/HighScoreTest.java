/*
 * Drives the high-score screen from the main menu against the ScoreServer that GameHost gives. It
 * checks the world table, the local YOU row, name checks on upload and the connection-error toast.
 * Before each test, setUp stores two local level records. open() clicks the menu entry, follows to
 * the started screen and waits for the download spinner to hide. upload() opens the upload form,
 * types a name, submits, waits for the upload spinner to hide and returns the latest toast. Two
 * tests point the http.proxyPort property at a local socket so that the server stays silent or
 * cannot be reached.
 */
package amep.games.steelshootfull.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amep.games.steelshootfull.GameHost;
import amep.games.steelshootfull.R;
import amep.games.steelshootfull.highscores.RecordsManager;

import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighScoreTest {

	private ScoreServer server;
	private MainMenu menu;

	@Before
	public void setUp() throws Exception {
		server = GameHost.scoreServer();
		menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// Two levels done on this device: 1000 counts as 990.
		RecordsManager.getInstance().addRecord(0, 1000);
		// Level 1 scores 500. With the 990 from level 0, the YOU row shows 1490 over 2 levels.
		RecordsManager.getInstance().addRecord(1, 500);
	}

	private HighScore open() {
		menu.findViewById(R.id.MainMenu_HighScore).performClick();
		HighScore screen = GameHost.follow(menu);
		// The test waits until ProgressDownload hides, so the table or the error toast is in place
		// before any rows are read. The wait is capped at 10 s.
		assertTrue("list loaded", GameHost.waitFor(() -> !GameHost.visible(screen, R.id.ProgressDownload), 10000));
		return screen;
	}

	/** The visible rows of a table as "pos user score level" strings. */
	private static String rows(HighScore screen, int table) {
		TableLayout t = (TableLayout) screen.findViewById(table);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < t.getChildCount(); i++) {
			TableRow row = (TableRow) t.getChildAt(i);
			// Rows that are not VISIBLE are skipped, so the string holds only what is shown on
			// screen.
			if (row.getVisibility() == View.VISIBLE) {
				for (int c = 0; c < row.getChildCount(); c++) {
					// Cells are trimmed and joined by spaces, and the fourth cell ends the line.
					// For example, the cells "1.", "alice", "9000" and "10" give "1. alice 9000
					// 10\n".
					s.append(((TextView) row.getChildAt(c)).getText().toString().trim()).append(c < 3 ? " " : "\n");
				}
			}
		}
		return s.toString();
	}

	private String upload(HighScore screen, String name) {
		screen.findViewById(R.id.HighScoreStartOpenUploadLayoutButton).performClick();
		GameHost.run(50);
		assertTrue(GameHost.visible(screen, R.id.HighScoreUploadScore));
		((EditText) screen.findViewById(R.id.HighScoreEditUsername)).setText(name);
		screen.findViewById(R.id.HighScoreUploadButton).performClick();
		assertTrue(GameHost.waitFor(() -> !GameHost.visible(screen, R.id.ProgressUpload), 10000));
		// This gives the newest toast of the test. If this upload showed none, an older toast's
		// text comes back.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void showsTheWorldListInOrderAndTheLocalYouRow() {
		server.upload("bob", 5000, 6);
		server.upload("alice", 9000, 10);
		server.upload("carl", 700, 1);
		HighScore screen = open();
		// The server was fed bob, alice, carl, but the table must come back ordered by score from
		// highest down, numbered from 1.
		assertEquals("1. alice 9000 10\n2. bob 5000 6\n3. carl 700 1\n", rows(screen, R.id.WorldRecordsTableLayout));
		// The leading space is the position cell, which is empty after trim. After an upload the
		// same row reads "2." (see the next test).
		assertEquals(" YOU 1490 2\n", rows(screen, R.id.MyWorldRecordsTableLayoutHeader));
	}

	@Test
	public void validNameUploadsAndAppearsInTheReloadedList() {
		server.upload("alice", 9000, 10);
		HighScore screen = open();
		assertEquals("Your score has been uploaded.", upload(screen, "dave"));
		assertFalse(GameHost.visible(screen, R.id.HighScoreUploadScore));
		GameHost.run(200);
		// The list reloads after the upload. Waiting until dave shows up avoids reading the table
		// from before the reload.
		assertTrue(GameHost.waitFor(() -> rows(screen, R.id.WorldRecordsTableLayout).contains("dave"), 10000));
		// dave's 1490 ranks under alice's 9000, and the YOU row takes that position and the name.
		assertEquals("1. alice 9000 10\n2. dave 1490 2\n", rows(screen, R.id.WorldRecordsTableLayout));
		assertEquals("2. dave 1490 2\n", rows(screen, R.id.MyWorldRecordsTableLayoutHeader));
	}

	@Test
	public void refusedNamesUploadNothing() {
		HighScore screen = open();
		// An empty name and the text "Username" both count as no name. Then 3 and 8 letters fall
		// outside the 4 to 7 range.
		assertEquals("Please type your name.", upload(screen, ""));
		assertEquals("Please type your name.", upload(screen, "Username"));
		assertEquals("The name must have 4 to 7 letters.", upload(screen, "abc"));
		assertEquals("The name must have 4 to 7 letters.", upload(screen, "abcdefgh"));
		// After four refused uploads the server's list is still an empty records document.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><records></records>", server.top(null));
		assertFalse(GameHost.visible(screen, R.id.ProgressUpload));
	}

	@Test
	public void uploadKeepsTheScreenFreeWhileTheServerIsSilent() throws Exception {
		HighScore screen = open();
		// Takes the request and never answers, then goes away after two seconds.
		ServerSocket silent = new ServerSocket(0);
		// The listening socket accepts TCP connections into its backlog without ever calling
		// accept(), so the request hangs until the socket closes.
		System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
		new Thread(() -> {
			GameHost.sleep(2000);
			try {
				silent.close();
			} catch (IOException e) {
			}
		}).start();
		screen.findViewById(R.id.HighScoreStartOpenUploadLayoutButton).performClick();
		((EditText) screen.findViewById(R.id.HighScoreEditUsername)).setText("dave");
		long start = System.currentTimeMillis();
		screen.findViewById(R.id.HighScoreUploadButton).performClick();
		// The click must return in under 1 s while the socket stays silent for 2 s. This holds
		// only if the upload does not block the click's thread.
		assertTrue(System.currentTimeMillis() - start < 1000);
		GameHost.run(50);
		// While the request hangs, the upload spinner is shown.
		assertTrue(GameHost.visible(screen, R.id.ProgressUpload));
		assertTrue(GameHost.waitFor(() -> !GameHost.visible(screen, R.id.ProgressUpload), 10000));
		// Once the socket closes, the failed request ends with the same error toast that is shown
		// when nothing listens at all.
		assertEquals("Connection error: the score server cannot be reached.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void takenNameIsRefusedByTheServer() {
		server.upload("alice", 9000, 10);
		HighScore screen = open();
		assertEquals("This name is already taken: choose another one.", upload(screen, "alice"));
		// The refused upload leaves alice's stored score of 9000 in place.
		assertTrue(server.top(null).contains("score=\"9000\""));
	}

	@Test
	public void withoutServerTheConnectionErrorIsShown() throws Exception {
		// The socket is closed when the try block ends, so its port has nothing listening and
		// connections to it are refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		String error = "Connection error: the score server cannot be reached.";
		HighScore screen = open();
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		// A failed download leaves no visible rows.
		assertEquals("", rows(screen, R.id.WorldRecordsTableLayout));
		// The download already showed the same error text. The reset makes sure the next check
		// sees the upload's own toast.
		ShadowToast.reset();
		assertEquals(error, upload(screen, "dave"));
	}
}
