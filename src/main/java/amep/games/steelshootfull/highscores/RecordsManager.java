package amep.games.steelshootfull.highscores;

import amep.games.steelshootfull.infoinit.GameInfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Keeps the player's records on the device, one per level, with the better score.
 */
public class RecordsManager {

	private static final String PREFS = "records";
	private static final String LEVEL_KEY = "level_";

	private static RecordsManager instance = null;

	public static RecordsManager getInstance() {
		if (instance == null) {
			instance = new RecordsManager();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return GameInfo.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void addRecord(int level, int score) {
		// Scores are never negative, so -1 stands for a level with no record yet.
		SharedPreferences prefs = prefs();
		if (prefs.getInt(LEVEL_KEY + level, -1) < score) {
			prefs.edit().putInt(LEVEL_KEY + level, score).commit();
		}
	}

	/**
	 * New objects on every call, so a caller may change them.
	 */
	public SavedRecord[] getAllRecords() {
		Map<String, ?> all = prefs().getAll();
		SavedRecord[] records = new SavedRecord[all.size()];
		int i = 0;
		for (Map.Entry<String, ?> e : all.entrySet()) {
			int level = Integer.parseInt(e.getKey().substring(LEVEL_KEY.length()));
			records[i++] = new SavedRecord(level, (Integer) e.getValue());
		}
		return records;
	}
}
