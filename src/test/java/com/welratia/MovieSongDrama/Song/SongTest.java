package com.welratia.MovieSongDrama.Song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.welratia.MovieSongDrama.MainActivity;
import com.welratia.MovieSongDrama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks the Song menu as MainActivity shows it. There are six singer buttons with their labels.
 * When online, each button opens its own screen and shows and reloads the interstitial. When
 * offline, a warning dialog and a toast appear instead. BUTTONS and SCREENS are matched by index,
 * and SalmansongTest reuses SCREENS in the same order.
 */
@RunWith(RobolectricTestRunner.class)
public class SongTest {
	static final int[] BUTTONS = {R.id.momtaz, R.id.asif, R.id.salmansong, R.id.runa, R.id.hyder, R.id.sabina};
	static final Class<?>[] SCREENS = {Momtaz.class, Asif.class, Salmansong.class, Runa.class, Hyder.class, Sabina.class};

	/**
	 * JUnit makes a new instance per test, so each test gets a fresh activity. The fragment is
	 * found by the container MainActivity adds it to.
	 */
	final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	final Song song = (Song) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

	@Test
	public void startsOnTheMenuOfSixSingers() {
		String[] words = {"Momtaz", "Asif", "Salman Shah", "Runa Laila", "Hyder Hossain", "Sabina Yasmin"};
		for (int i = 0; i < BUTTONS.length; i++) {
			assertEquals(words[i], ((Button) activity.findViewById(BUTTONS[i])).getText().toString());
		}
	}

	@Test
	public void onlineEachButtonStartsItsScreenAndShowsTheInterstitial() {
		// An array so the anonymous class can change the counts: [0] counts shows, [1] counts
		// loads.
		final int[] shownAndLoaded = new int[2];
		// Overriding show and loadAd takes the stub's loaded flag and listener out of play, so
		// only the calls are counted.
		song.mPublisherInterstitialAd = new PublisherInterstitialAd(activity) {
			@Override
			public void show() {
				shownAndLoaded[0]++;
			}

			@Override
			public void loadAd(PublisherAdRequest adRequest) {
				shownAndLoaded[1]++;
			}
		};
		for (int i = 0; i < BUTTONS.length; i++) {
			activity.findViewById(BUTTONS[i]).performClick();
			assertEquals(SCREENS[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			// Each tap must show the ad once and load it once more, so both counts equal the taps
			// so far.
			assertEquals(i + 1, shownAndLoaded[0]);
			assertEquals(i + 1, shownAndLoaded[1]);
		}
	}

	@Test
	public void offlineATapWarnsAndStartsNothing() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the menu treats the device as offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		activity.findViewById(R.id.runa).performClick();

		assertNull(shadowOf(activity).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
		assertEquals("আপনার ইন্টারনেট সংযোগটি সচল করুন", shadowOf(dialog).getMessage().toString());
		// The icon is checked by the drawable resource it was created from.
		assertEquals(R.drawable.fail, shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable())
				.getCreatedFromResId());
		// The toast repeats the dialog's message, with the long duration.
		assertEquals("আপনার ইন্টারনেট সংযোগটি সচল করুন", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
