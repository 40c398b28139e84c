// Stand-in for the YouTube Data API's search, which can't be had here: a small server on
// 127.0.0.1 that answers GET /youtube/v3/search in the API's shape from the videos its caller
// adds, and serves each thumbnail as a plain one-colour PNG.
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchServer {
	record Video(String videoId, String title, long views) {
	}

	private final List<Video> videos = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public SearchServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/youtube/v3/search", this::search);
		server.createContext("/thumbnail/", this::thumbnail);
		server.start();
	}

	/** A video that searches can find; a null field is left out of its item. */
	public void addVideo(String videoId, String title, long views) {
		videos.add(new Video(videoId, title, views));
	}

	/** The API's address on this machine, to stand where the real one does. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
	}

	public void stop() {
		server.stop(0);
	}

	private void search(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
		}
		String[] words = params.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
		// Unlike YouTube's relevance search, a video matches only if its title holds every query
		// word, ignoring case.
		Stream<Video> found = videos.stream().filter(v -> Arrays.stream(words)
				.allMatch(v.title().toLowerCase(Locale.ROOT)::contains));
		// Without order=viewCount, results keep insertion order, where YouTube would rank by
		// relevance.
		if ("viewCount".equals(params.get("order"))) {
			found = found.sorted(Comparator.comparingLong(Video::views).reversed());
		}
		List<Video> page = found.limit(Long.parseLong(params.getOrDefault("maxResults", "5"))).toList();
		String thumbnails = url().replace("youtube/v3/", "thumbnail/");
		try {
			JSONArray items = new JSONArray();
			for (Video v : page) {
				JSONObject high = new JSONObject().put("url", thumbnails + v.videoId() + ".png");
				items.put(new JSONObject().put("id", new JSONObject().put("videoId", v.videoId()))
						.put("snippet", new JSONObject().put("title", v.title())
								.put("thumbnails", new JSONObject().put("high", high))));
			}
			send(exchange, "application/json",
					new JSONObject().put("items", items).toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private void thumbnail(HttpExchange exchange) throws IOException {
		// Every thumbnail is the same 120 by 90 image, whatever the video.
		BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(new Color(0xC62828));
		g.fillRect(0, 0, 120, 90);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, "image/png", png.toByteArray());
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}
}
