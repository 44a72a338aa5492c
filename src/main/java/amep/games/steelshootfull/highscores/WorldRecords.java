package amep.games.steelshootfull.highscores;

/**
 * The server's top list and the player's own entry; myRecord.username is "" when the player has
 * none.
 */
public class WorldRecords {
	public WorldRecord[] records;
	public WorldRecord myRecord;
}
