package amep.games.steelshootfull;

import static org.robolectric.Shadows.shadowOf;

import amep.games.steelshootfull.activity.ChooseLevelMenu;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.activity.MainMenu;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.world.ScreenHandler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import scoreserver.ScoreServer;

/**
 * The part of a device that Robolectric lacks: it starts the activities that the game asks for,
 * gives the Game activity's GameView a surface (its callbacks and a canvas behind the holder that
 * GameThread draws on), passes touches and time, and saves what the screen shows as PNG files.
 */
public final class GameHost {

	private static ScoreServer server;

	/** The last frame GameThread drew. */
	public static Bitmap frame;

	private GameHost() {
	}

	/** Starts a new, empty score server stand-in and points the JVM's HTTP requests at it. */
	public static ScoreServer scoreServer() throws IOException {
		if (server != null) {
			server.stop();
		}
		server = new ScoreServer(0);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		return server;
	}

	/** Creates, starts and shows the activity that `from` asked for last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * From MainMenu through the level choice into level index `level` (0-based), as a player does;
	 * returns the Game once its loading panel is gone.
	 */
	public static Game startLevel(MainMenu menu, int level) {
		menu.findViewById(R.id.MainMenu_Play).performClick();
		ChooseLevelMenu choose = follow(menu);
		LinearLayout row = (LinearLayout) ChooseLevelMenu.levelsContainer.getChildAt(level / 5);
		row.getChildAt(level % 5).performClick();
		Game game = follow(choose);
		attachSurface();
		if (!waitFor(() -> GameInitializer.allReady && !visible(game, R.id.LevelLoadingLayout), 20000)) {
			throw new IllegalStateException("the level did not load");
		}
		return game;
	}

	/** Clicks the level's messages away, then waits for the camera tour to end at the slingshot. */
	public static void clickThroughMessages(Game game) {
		while (visible(game, R.id.LevelMessage_Relative_Layout)) {
			Game.levelMessageRelativeLayout.performClick();
			run(100);
		}
		run(2600);
		waitFor(() -> ScreenHandler.scaleFactor == 1 && ScreenHandler.XtranslateFactor == 0
				&& !ScreenHandler.isToScale && !ScreenHandler.isToTranslateX, 5000);
	}

	/** Pulls the ball in the slingshot to (x, y) on the screen and lets it go. */
	public static void shoot(Game game, float x, float y) {
		drag(game, DrawInputHandler.x_bullet, DrawInputHandler.y_bullet, x, y);
		// The game thread takes the touches at its frames, and then posts the shot count.
		waitFor(() -> GameHandler.mCurrGameState == GameHandler.FLYING_SHOT, 2000);
		run(50);
	}

	/** Ends a running game as its Quit entry does. */
	public static void quit() {
		if (GameInitializer.instance != null && GameInitializer.instance.gameThread != null) {
			GameHandler.quit();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the device does once the GameView is on screen: a surface of the view's size. */
	public static void attachSurface() {
		GameView view = GameInitializer.getInstance().gameView;
		frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = new BitmapHolder(frame);
		GameInitializer.getInstance().gameThread.setMSurfaceHolder(holder);
		view.surfaceCreated(holder);
		view.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
	}

	/** Runs the main thread's messages until the condition holds; false after timeoutMs. */
	public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			sleep(20);
		}
	}

	/** Lets the game run for ms milliseconds while the main thread handles its messages. */
	public static void run(long ms) {
		waitFor(() -> false, ms);
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A finger on the screen at (x, y), as the window hands it to the activity. */
	public static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger that goes down at (x0, y0), moves in steps to (x1, y1) and lifts there. */
	public static void drag(Activity activity, float x0, float y0, float x1, float y1) {
		touch(activity, MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= 10; i++) {
			touch(activity, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
		}
		touch(activity, MotionEvent.ACTION_UP, x1, y1);
	}

	public static boolean visible(Activity activity, int id) {
		View v = activity.findViewById(id);
		return v.getVisibility() == View.VISIBLE;
	}

	/** Saves the activity's views, and the last game frame under them, as target/NAME.png. */
	public static File screenshot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		GameInitializer init = GameInitializer.instance;
		if (frame != null && init != null && init.gameMenu == activity) {
			// A surface shows through its view: the frame goes first, then every other view.
			synchronized (init.gameThread.getMSurfaceHolder()) {
				canvas.drawBitmap(frame, 0, 0, null);
			}
			ViewGroup content = (ViewGroup) init.gameView.getParent();
			int[] at = new int[2];
			for (int i = 0; i < content.getChildCount(); i++) {
				View child = content.getChildAt(i);
				if (child != init.gameView && child.getVisibility() == View.VISIBLE) {
					child.getLocationInWindow(at);
					canvas.save();
					canvas.translate(at[0], at[1]);
					child.draw(canvas);
					canvas.restore();
				}
			}
		} else {
			root.draw(canvas);
		}
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** A surface holder whose canvas draws into a bitmap. */
	static final class BitmapHolder implements SurfaceHolder {
		private final Bitmap bitmap;

		BitmapHolder(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Canvas lockCanvas() {
			return new Canvas(bitmap);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}

		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		public Surface getSurface() {
			return null;
		}
	}
}
