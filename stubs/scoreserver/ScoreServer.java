// Stand-in for the game's score server (GameNetwork.SITE_URL), which cannot be had: a small HTTP
// server that keeps the uploaded entries in memory. The game reaches it through the JVM's
// http.proxyHost and http.proxyPort settings, so SITE_URL stays as it is.
//   GET ?action=top[&username=NAME]  the top list by score, with NAME's own entry as <myrecord>
//   GET ?action=upload&username=NAME&score=S&level=L  GameNetwork.SERVER_OK, or
//       GameNetwork.SERVER_USERNAME_ALREADY_EXISTS when NAME is taken
package scoreserver;

import amep.games.steelshootfull.GameNetwork;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	public static final int TOP_SIZE = 100;

	private final HttpServer server;
	/** Name to {score, levels done}, in upload order. */
	private final Map<String, int[]> entries = new LinkedHashMap<String, int[]>();

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
		String answer;
		int status = 200;
		try {
			if ("top".equals(params.get("action"))) {
				answer = top(params.get("username"));
			} else if ("upload".equals(params.get("action"))) {
				answer = upload(params.get("username"), Integer.parseInt(params.get("score")),
						Integer.parseInt(params.get("level")));
			} else {
				status = 400;
				answer = "unknown action";
			}
		} catch (NumberFormatException | NullPointerException e) {
			status = 400;
			answer = "bad request";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public synchronized String upload(String username, int score, int level) {
		if (username.isEmpty() || entries.containsKey(username)) {
			return GameNetwork.SERVER_USERNAME_ALREADY_EXISTS;
		}
		entries.put(username, new int[] { score, level });
		return GameNetwork.SERVER_OK;
	}

	public synchronized String top(String username) {
		List<String> names = new ArrayList<String>(entries.keySet());
		names.sort((a, b) -> entries.get(b)[0] - entries.get(a)[0]);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><records>");
		for (int i = 0; i < names.size() && i < TOP_SIZE; i++) {
			xml.append(row("record", i + 1, names.get(i)));
		}
		if (username != null && entries.containsKey(username)) {
			xml.append(row("myrecord", names.indexOf(username) + 1, username));
		}
		return xml.append("</records>").toString();
	}

	private String row(String tag, int position, String name) {
		int[] e = entries.get(name);
		String escaped = name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		return "<" + tag + " position=\"" + position + "\" username=\"" + escaped + "\" score=\"" + e[0]
				+ "\" level=\"" + e[1] + "\"/>";
	}

	private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
		Map<String, String> params = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	/** Starts the server on the port given (8080 by default) until the process is stopped. */
	public static void main(String[] args) throws IOException {
		ScoreServer s = new ScoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		s.start();
		System.out.println("Score server on 127.0.0.1:" + s.getPort()
				+ "; start the game with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort());
	}
}
