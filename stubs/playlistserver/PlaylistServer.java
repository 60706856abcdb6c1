/*
 * Stand-in for the YouTube Data API's playlistItems endpoint, on this machine: GET
 * /youtube/v3/playlistItems?playlistId=...&maxResults=... answers {"items": [...]} with at most
 * maxResults (default 5) items of that playlist, read at each request from a JSON file that maps
 * playlist ids to their items (the system property "playlists.file", default stubs/playlists.json).
 * An unknown playlist gets a 404 with an error body. Not the real service.
 */
package playlistserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistServer {

	/** Starts the server on 127.0.0.1 at a free port; its address is "http://127.0.0.1:" + getAddress().getPort(). */
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only this path is handled. The key and part parameters are never checked, although the
		// real endpoint requires part and credentials.
		server.createContext("/youtube/v3/playlistItems", PlaylistServer::answer);
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String file = System.getProperty("playlists.file", "stubs/playlists.json");
		int status = 200;
		JSONObject body = new JSONObject();
		try {
			JSONObject playlists = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
			JSONArray all = playlists.optJSONArray(String.valueOf(query.get("playlistId")));
			if (all == null) {
				status = 404;
				body.put("error", new JSONObject().put("code", 404).put("message", "Playlist not found: " + query.get("playlistId")));
			} else {
				// There is no upper cap here, unlike the real API's limit of 50, and no
				// nextPageToken is ever returned.
				int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
				JSONArray items = new JSONArray();
				for (int i = 0; i < all.length() && i < max; i++) {
					items.put(all.get(i));
				}
				body.put("items", items);
			}
		} catch (JSONException e) {
			throw new IOException(file + ": " + e.getMessage(), e);
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
