package com.welratia.MovieSongDrama.Youtube;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONfunctions {

	/**
	 * Returns the JSON object that the address answers, or an empty one when nothing readable
	 * comes back, so callers never get null.
	 */
	public static JSONObject getJSONfromURL(String url) {
		try (InputStream is = new URL(url).openStream()) {
			// The whole body must parse as one JSON object; an array or plain text gives the empty
			// result.
			return new JSONObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			Log.e("log_tag", "Error reading " + url + ": " + e);
			return new JSONObject();
		}
	}
}
