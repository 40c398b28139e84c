/*
 * Puts a Song fragment in as the whole content view when the app starts.
 */
package com.welratia.MovieSongDrama;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welratia.MovieSongDrama.Song.Song;

/**
 * Launcher: shows the Song menu fragment.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager brings back the earlier Song, so adding one here
		// would stack two.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new Song()).commit();
		}
	}
}
