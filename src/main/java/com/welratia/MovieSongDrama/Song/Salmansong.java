package com.welratia.MovieSongDrama.Song;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welratia.MovieSongDrama.R;
import com.welratia.MovieSongDrama.Youtube.JSONfunctions;
import com.welratia.MovieSongDrama.Youtube.ListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing up to 50 YouTube search results for one query, fetched once each time the
 * activity is created.
 */
public class Salmansong extends AppCompatActivity {
	// Declare Variables
	ListView listview;
	ListViewAdapter adapter;
	ProgressDialog mProgressDialog;
	ArrayList<HashMap<String, String>> arraylist;
	/**
	 * These values match the literal keys written into each row map below, so a change here must
	 * be made there too.
	 */
	public static String imgURL = "url";
	public static String VIDEO_ID = "videoId";
	public static String TITLE = "title";
	/** The YouTube Data API's address; a run or test may point it elsewhere. */
	public static String API_URL = "https://www.googleapis.com/youtube/v3/";
	/** The search words; each sibling screen sets its own. */
	String query = "bd+salman+shah+song+full";
	JSONObject jsonobject;
	JSONArray jsonarray;
	private InterstitialAd interstitial;
	private AdView mAdView;
	private long lastPressedTime;
	AsyncTask<Void, Void, Void> download;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get the view from listview_main.xml
		setContentView(R.layout.listview_main);

		// Execute DownloadJSON AsyncTask
		download = new DownloadJSON().execute();


		AdView mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.SMART_BANNER);


		mAdView = findViewById(R.id.ad_view);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("")
				.build();

		mAdView.loadAd(adRequest);

	}

	/** Stops the download and closes its dialog, so neither outlives this screen. */
	@Override
	protected void onDestroy() {
		download.cancel(true);
		mProgressDialog.dismiss();
		super.onDestroy();
	}

	// DownloadJSON AsyncTask
	private class DownloadJSON extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(Salmansong.this);
			// Set progressdialog message
			mProgressDialog.setMessage("অপেক্ষা করুন...");
			mProgressDialog.setIndeterminate(false);
			// Show progressdialog
			mProgressDialog.show();
		}

		/**
		 * Runs off the main thread, so it only fills arraylist; the list view is touched in
		 * onPostExecute.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			// Create an array
			arraylist = new ArrayList<HashMap<String, String>>();
			// Retrieve JSON Objects from the given URL address
			jsonobject = JSONfunctions
					.getJSONfromURL(API_URL + "search?part=id%2Csnippet&order=viewCount&q=" + query + "&maxResults=50&key=YOUR_API_KEY");

			try {
				// Locate the array name in JSON
				JSONArray jsonarray = jsonobject.getJSONArray("items");

				// The request asks for at most 50 results, so the list never holds more than 50
				// rows.
				for (int i = 0; i < jsonarray.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					// The loop reuses jsonobject for each item, so after the loop it holds the
					// last item, not the whole response.
					jsonobject = jsonarray.getJSONObject(i);
					// Channel and playlist results have no video to list
					if (!jsonobject.getJSONObject("id").has("videoId")) continue;

					// Retrive JSON Objects
					map.put("videoId", jsonobject.getJSONObject("id").getString("videoId"));

					JSONObject jsonSnippet = jsonobject.getJSONObject("snippet");

					// Retrive JSON Objects
					map.put("title", jsonSnippet.getString("title"));

					JSONObject thumbnails = jsonSnippet.getJSONObject("thumbnails");
					JSONObject high = thumbnails.getJSONObject("high");
					// Retrive JSON Objects
					String url = high.getString("url");
					// Each row holds exactly three entries: videoId, title and the high-quality
					// thumbnail URL.
					map.put("url", url);

					// Set the JSON Objects into the array
					arraylist.add(map);
				}
			} catch (JSONException e) {
				// A JSONException stops the loop, but rows added before the failing item stay in
				// the list and are still shown.
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Runs on the main thread after doInBackground, so building the adapter and dismissing the
		 * dialog here is allowed.
		 */
		@Override
		protected void onPostExecute(Void args) {
			// Locate the listview in listview_main.xml
			listview = findViewById(R.id.listview);
			// Pass the results into ListViewAdapter.java
			adapter = new ListViewAdapter(Salmansong.this, arraylist);
			// Set the adapter to the ListView
			listview.setAdapter(adapter);
			// Close the progressdialog
			mProgressDialog.dismiss();
		}
	}
}
