package amep.games.steelshootfull.highscores;

import amep.games.steelshootfull.GameNetwork;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Talks to the score server. The top list comes as
 * &lt;records&gt;&lt;record position="1" username="..." score="..." level="..."/&gt;...&lt;myrecord .../&gt;&lt;/records&gt;,
 * where myrecord is the entry of the name this device uploaded under, if the server has it.
 */
public class RecordsNetwork {

	private static final String PREFS = "network";
	private static final String USERNAME_KEY = "username";

	/** Each level counts at most this much towards the uploaded total. */
	public static final int MAX_LEVEL_SCORE = 990;

	/**
	 * Returns null when the server gives no answer.
	 */
	public static WorldRecords getWorldRecords(Context context) {
		String params = "action=top";
		String username = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(USERNAME_KEY, null);
		if (username != null) {
			params += "&username=" + encode(username);
		}
		Document doc;
		try {
			doc = GameNetwork.getWorldRecords(context, params);
		} catch (Exception e) {
			return null;
		}
		if (doc == null) {
			return null;
		}
		WorldRecords result = new WorldRecords();
		NodeList rows = doc.getElementsByTagName("record");
		result.records = new WorldRecord[rows.getLength()];
		for (int i = 0; i < rows.getLength(); i++) {
			result.records[i] = toRecord((Element) rows.item(i));
		}
		NodeList mine = doc.getElementsByTagName("myrecord");
		result.myRecord = mine.getLength() > 0 ? toRecord((Element) mine.item(0)) : new WorldRecord(0, "", 0, 0);
		return result;
	}

	private static WorldRecord toRecord(Element e) {
		return new WorldRecord(Integer.parseInt(e.getAttribute("position")), e.getAttribute("username"),
				Integer.parseInt(e.getAttribute("score")), Integer.parseInt(e.getAttribute("level")));
	}

	/**
	 * Uploads the player's total with the levels done, and returns GameNetwork's code.
	 */
	public static int uploadRecord(String username, Context context) {
		SavedRecord[] records = RecordsManager.getInstance().getAllRecords();
		int total = 0;
		for (int i = 0; i < records.length; i++) {
			total += Math.min(records[i].score, MAX_LEVEL_SCORE);
		}
		int code = GameNetwork.uploadRecordByGet("action=upload&username=" + encode(username) + "&score=" + total
				+ "&level=" + records.length);
		if (code == GameNetwork.OK) {
			SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			prefs.edit().putString(USERNAME_KEY, username).commit();
		}
		return code;
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
