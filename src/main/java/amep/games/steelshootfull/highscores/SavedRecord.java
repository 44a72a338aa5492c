package amep.games.steelshootfull.highscores;

/**
 * Best score of one finished level; level is 0-based.
 */
public class SavedRecord {
	public int level;
	public int score;

	public SavedRecord(int level, int score) {
		this.level = level;
		this.score = score;
	}
}
