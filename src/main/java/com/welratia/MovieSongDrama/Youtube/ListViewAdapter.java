/*
 * Turns a list of search results into list rows. Each result is a string map keyed by Salmansong's
 * TITLE, imgURL and VIDEO_ID constants. getView builds a row, fills in its title, starts a
 * background download of its thumbnail, and makes a tap open the video's YouTube watch page. The
 * caller's list object is kept as passed, not copied.
 */
package com.welratia.MovieSongDrama.Youtube;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratia.MovieSongDrama.R;
import com.welratia.MovieSongDrama.Song.Salmansong;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per search result: its thumbnail and title; tapping a row opens its video.
 */
public class ListViewAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList<HashMap<String, String>> data;

	public ListViewAdapter(Context context, ArrayList<HashMap<String, String>> arraylist) {
		this.context = context;
		data = arraylist;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so every call inflates a new row. attachToRoot is false
		// because the ListView adds the row itself.
		View itemView = inflater.inflate(R.layout.listview_item, parent, false);
		HashMap<String, String> result = data.get(position);

		TextView title = itemView.findViewById(R.id.title);
		title.setText(result.get(Salmansong.TITLE));
		loadThumbnail(itemView.findViewById(R.id.thumbnail), result.get(Salmansong.imgURL));

		// Final so the anonymous listener can capture it.
		final String videoId = result.get(Salmansong.VIDEO_ID);
		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
			}
		});
		return itemView;
	}

	/** Fetches the image off the main thread and shows it once it has come. */
	private static void loadThumbnail(final ImageView imageView, final String url) {
		// Every getView call starts its own thread and download, even for a row shown before.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try (InputStream is = new URL(url).openStream()) {
					// decodeStream gives null for data it cannot decode, and setImageBitmap(null)
					// leaves the view empty.
					final Bitmap bitmap = BitmapFactory.decodeStream(is);
					// The bitmap is set through post so the view is only touched on the UI thread.
					imageView.post(new Runnable() {

						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (IOException e) {
					Log.e("Error", "Thumbnail " + url + ": " + e);
				}
			}
		}).start();
	}
}
