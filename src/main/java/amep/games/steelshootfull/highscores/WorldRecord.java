package amep.games.steelshootfull.highscores;

/**
 * One row of the world list: position, name, total score and levels done.
 */
public class WorldRecord {
	public int position;
	public String username;
	public int score;
	public int level;

	public WorldRecord(int position, String username, int score, int level) {
		this.position = position;
		this.username = username;
		this.score = score;
		this.level = level;
	}
}
