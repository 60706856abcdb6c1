/*
 * Downloads a URL's whole body and parses it as one JSON object; every I/O or parse failure
 * becomes an empty object, so callers never get an exception from it. The optional property sends
 * the request to another server instead, and the tests use it to reach a local playlist server.
 */
package com.garvevio.maasrangatv.Live_Tv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a JSON object over HTTP. The system property "youtube.api.url", when set (e.g.
 * "http://127.0.0.1:8080"), takes the place of the URL's scheme and host.
 */
public class JsonFetcher {

	/** The answer's body as a JSONObject, or an empty one when the request or the parse fails. */
	public static JSONObject fetch(String url) {
		String server = System.getProperty("youtube.api.url");
		if (server != null) {
			url = url.replaceFirst("^[^:]+://[^/]+", server);
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// getInputStream throws for an HTTP error status such as 404, so an error answer also
			// ends in the empty object.
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1; ) {
					body.write(buffer, 0, n);
				}
				// The body is decoded as UTF-8 whatever charset the response declares, and a
				// top-level JSON array throws JSONException, which also gives the empty object.
				return new JSONObject(body.toString("UTF-8"));
			} finally {
				// Runs whether reading worked or not, after try-with-resources has closed the
				// stream.
				connection.disconnect();
			}
		} catch (IOException | JSONException e) {
			return new JSONObject();
		}
	}
}
