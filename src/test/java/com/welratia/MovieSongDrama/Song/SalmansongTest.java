package com.welratia.MovieSongDrama.Song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welratia.MovieSongDrama.R;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import youtube.SearchServer;

/**
 * Runs the singers' list screens under Robolectric against a local search server. Before every
 * test, the server's address replaces Salmansong.API_URL. The tests check four things: each screen
 * lists only its own matches, most viewed first, with thumbnails loaded; a tapped row starts a
 * view intent for its video; destroying a screen mid-download leaves it with no adapter; and
 * broken or unserved answers do not stop the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SalmansongTest {
	SearchServer server;

	@Before
	public void startServer() throws IOException {
		server = new SearchServer();
		Salmansong.API_URL = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Polls up to 500 times, about 10 seconds. Each round sleeps 20 ms of real time and advances
	 * the main looper by 20 ms. This is needed because downloads run on real threads, while
	 * Robolectric's main looper only moves when idled. The final assert fails the test on timeout.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(done.getAsBoolean());
	}

	/** Opens the screen and waits until its list is filled in. */
	static ListView open(Class<? extends Activity> screen) throws InterruptedException {
		final ListView listview = Robolectric.setupActivity(screen).findViewById(R.id.listview);
		// The adapter being set marks the end of the download.
		waitFor(() -> listview.getAdapter() != null);
		// Lets tasks still queued on the main looper run before any rows are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return listview;
	}

	static String title(ListView listview, int row) {
		return ((TextView) listview.getChildAt(row).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void eachScreenListsItsOwnResultsMostViewedFirst() throws InterruptedException {
		// Kept in the same order as SongTest.SCREENS, so words[i] names the singer of SCREENS[i].
		String[] words = {"momtaz", "asif", "salman shah", "runa", "hyder", "sabina"};
		for (String word : words) {
			// The two titles differ in case, so the match has to ignore case. Their views, 10 and
			// 500, are the reverse of insertion order.
			server.addVideo(word + "1", "BD " + word + " song full, rarely seen", 10);
			server.addVideo(word + "2", "bd " + word + " Song Full, most seen", 500);
		}
		// This title has no "full", so it should be left out of momtaz's list despite its 900
		// views.
		server.addVideo("other", "bd momtaz song", 900);
		for (int i = 0; i < words.length; i++) {
			ListView listview = open((Class<? extends Activity>) SongTest.SCREENS[i]);
			ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertEquals("অপেক্ষা করুন...", shadowOf(progress).getMessage().toString());
			// The dialog has already been dismissed once the list is filled.
			assertFalse(progress.isShowing());

			assertEquals(2, listview.getAdapter().getCount());
			assertEquals("bd " + words[i] + " Song Full, most seen", title(listview, 0));
			assertEquals("BD " + words[i] + " song full, rarely seen", title(listview, 1));
			final ImageView thumbnail = listview.getChildAt(0).findViewById(R.id.thumbnail);
			waitFor(() -> thumbnail.getDrawable() != null);
			// 120 is the width of the server's thumbnails, which shows the bitmap came from the
			// server.
			assertEquals(120, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void tappingARowOpensItsVideo() throws InterruptedException {
		server.addVideo("vid42", "bd salman shah song full", 1);
		ListView listview = open(Salmansong.class);
		listview.getChildAt(0).performClick();

		Intent intent = shadowOf((Activity) listview.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.youtube.com/watch?v=vid42", intent.getDataString());
	}

	@Test
	public void leavingDuringTheDownloadDropsItsResults() throws Exception {
		// Port 0 picks a free port. This socket never answers, so the download waits while the
		// screen is destroyed. Closing it lets that download end.
		ServerSocket silent = new ServerSocket(0);
		Salmansong.API_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
		Salmansong screen = Robolectric.buildActivity(Salmansong.class).setup().destroy().get();
		silent.close();
		waitFor(() -> screen.download.getStatus() == AsyncTask.Status.FINISHED);
		// The finished download must not attach an adapter to the destroyed screen.
		assertEquals(null, screen.adapter);
	}

	@Test
	public void brokenAnswersLeaveTheOtherResults() throws InterruptedException {
		server.addVideo("good", "bd salman shah song full", 3);
		// A null id gives an item with no videoId. Only that one is dropped, which leaves 2 rows.
		server.addVideo(null, "bd salman shah song full, no id", 2);
		server.addVideo("after", "bd salman shah song full", 1);
		assertEquals(2, open(Salmansong.class).getAdapter().getCount());

		// The server does not serve this path, so the screen should get an empty list rather than
		// fail.
		Salmansong.API_URL = server.url() + "missing/";
		assertEquals(0, open(Salmansong.class).getAdapter().getCount());
	}
}
