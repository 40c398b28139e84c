/*
 * Shows a menu of six buttons, each opening a song-list screen if the device has a network
 * connection. Without one, it shows the same warning message as an alert dialog and as a toast.
 * One interstitial ad is shared by all buttons. It is created and first loaded in onCreateView,
 * shown after each successful tap, and reloaded both after showing and when the user closes it.
 * onCreateView must inflate mRootView and create the ad before addButtonListeners runs, since the
 * listeners read both.
 */
package com.welratia.MovieSongDrama.Song;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.welratia.MovieSongDrama.R;

public class Song extends Fragment {
	Button momtazButton;
	Button asifButton;
	Button salmansongButton;
	Button runaButton;
	Button hyderButton;
	Button sabinaButton;
	/**
	 * Single interstitial shared by every button handler; null until onCreateView creates it, so
	 * no listener may fire before then.
	 */
	PublisherInterstitialAd mPublisherInterstitialAd ;
	/**
	 * Root of the inflated layout; addButtonListeners finds every button through it, so it must be
	 * set first.
	 */
	View mRootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		mRootView = inflater.inflate(R.layout.activity_song, container, false);

		// Create the InterstitialAd and set the adUnitId.
		mPublisherInterstitialAd = new PublisherInterstitialAd(getActivity());
		// The ad unit must be set before the first loadAd call in requestNewInterstitial.
		mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Reloading on close means the next tap can find a ready ad instead of one still loading.
		mPublisherInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial once this one is closed
				requestNewInterstitial();
			}
		});

		// First load happens at creation, so an ad has time to arrive before the user's first tap.
		requestNewInterstitial();

		// Listeners are attached only after mRootView is inflated, because the buttons are looked
		// up inside it.
		addButtonListeners();

		return mRootView;
	}

	/**
	 * Builds and shows a one-button dialog from the caller's title and message; each call creates
	 * a new dialog.
	 */
	public void showAlertDialog(Context context, String title, String message,
								Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// The same failure icon is used for every call, whatever title and message are passed.
		alertDialog.setIcon(R.drawable.fail);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			// The empty handler is enough, because an AlertDialog button closes the dialog after
			// its listener runs.
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

		});

		// Showing Alert Message
		alertDialog.show();

	}

	// /ANDROID BUTTON CLICK
	public void addButtonListeners() {

		// Open the song list when connected
		momtazButton = mRootView.findViewById(R.id.momtaz);

		// Each of the six handlers below follows this same check, launch, show and reload
		// sequence; they differ only in the screen class they open.
		momtazButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// getActivity() is non-null here only while the fragment is attached, which holds
				// while its buttons can be clicked.
				ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectionManager
						.getActiveNetworkInfo();

				// getActiveNetworkInfo returns null when there is no active network, so the null
				// test must come first; short-circuit evaluation keeps isConnected from running on
				// null.
				if (networkInfo != null && networkInfo.isConnected()) {

					Intent myIntent = new Intent(getActivity(), Momtaz.class);
					startActivity(myIntent);

					// The ad is shown after the new screen has been started, so it appears on top
					// of that screen.
					mPublisherInterstitialAd.isLoaded();
					mPublisherInterstitialAd.show();

					// A new ad is requested right after showing, in addition to the request made
					// by onAdClosed.
					requestNewInterstitial();

				} else {
					// The dialog and the toast carry the same message, so the user sees it even
					// after the toast times out.
					showAlertDialog(getActivity(),
							"No Internet Connection",
							"আপনার ইন্টারনেট সংযোগটি সচল করুন", false);

					Toast.makeText(getActivity(), "আপনার ইন্টারনেট সংযোগটি সচল করুন",
							Toast.LENGTH_LONG).show();

				}

			}
		});

		// Open the song list when connected
		asifButton = mRootView.findViewById(R.id.asif);

		// Same flow as the first button, opening the Asif screen.
		asifButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();

				if (networkInfo != null && networkInfo.isConnected()) {

					Intent myIntent = new Intent(getActivity(), Asif.class);
					startActivity(myIntent);

					mPublisherInterstitialAd.isLoaded();
					mPublisherInterstitialAd.show();

					requestNewInterstitial();

				} else {
					showAlertDialog(getActivity(),
							"No Internet Connection",
							"আপনার ইন্টারনেট সংযোগটি সচল করুন", false);

					Toast.makeText(getActivity(), "আপনার ইন্টারনেট সংযোগটি সচল করুন",
							Toast.LENGTH_LONG).show();

				}

			}
		});

		// Open the song list when connected
		salmansongButton = mRootView.findViewById(R.id.salmansong);

		// Same flow, opening the Salmansong screen.
		salmansongButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();

				if (networkInfo != null && networkInfo.isConnected()) {

					// Salmansong starts its YouTube search download in onCreate, so the
					// connectivity check has to happen before it is launched.
					Intent myIntent = new Intent(getActivity(), Salmansong.class);
					startActivity(myIntent);

					mPublisherInterstitialAd.isLoaded();
					mPublisherInterstitialAd.show();

					requestNewInterstitial();

				} else {
					showAlertDialog(getActivity(),
							"No Internet Connection",
							"আপনার ইন্টারনেট সংযোগটি সচল করুন", false);

					Toast.makeText(getActivity(), "আপনার ইন্টারনেট সংযোগটি সচল করুন",
							Toast.LENGTH_LONG).show();

				}

			}
		});

		// Open the song list when connected
		runaButton = mRootView.findViewById(R.id.runa);

		// Same flow, opening the Runa screen.
		runaButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();

				if (networkInfo != null && networkInfo.isConnected()) {

					Intent myIntent = new Intent(getActivity(), Runa.class);
					startActivity(myIntent);

					mPublisherInterstitialAd.isLoaded();
					mPublisherInterstitialAd.show();

					requestNewInterstitial();

				} else {
					showAlertDialog(getActivity(),
							"No Internet Connection",
							"আপনার ইন্টারনেট সংযোগটি সচল করুন", false);

					Toast.makeText(getActivity(), "আপনার ইন্টারনেট সংযোগটি সচল করুন",
							Toast.LENGTH_LONG).show();

				}

			}
		});

		// Open the song list when connected
		hyderButton = mRootView.findViewById(R.id.hyder);

		// Same flow, opening the Hyder screen.
		hyderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();

				if (networkInfo != null && networkInfo.isConnected()) {

					Intent myIntent = new Intent(getActivity(), Hyder.class);
					startActivity(myIntent);

					mPublisherInterstitialAd.isLoaded();
					mPublisherInterstitialAd.show();

					requestNewInterstitial();

				} else {
					showAlertDialog(getActivity(),
							"No Internet Connection",
							"আপনার ইন্টারনেট সংযোগটি সচল করুন", false);

					Toast.makeText(getActivity(), "আপনার ইন্টারনেট সংযোগটি সচল করুন",
							Toast.LENGTH_LONG).show();

				}

			}
		});

		// Open the song list when connected
		sabinaButton = mRootView.findViewById(R.id.sabina);

		// Same flow, opening the Sabina screen.
		sabinaButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();

				if (networkInfo != null && networkInfo.isConnected()) {

					Intent myIntent = new Intent(getActivity(), Sabina.class);
					startActivity(myIntent);

					mPublisherInterstitialAd.isLoaded();
					mPublisherInterstitialAd.show();

					requestNewInterstitial();

				} else {
					showAlertDialog(getActivity(),
							"No Internet Connection",
							"আপনার ইন্টারনেট সংযোগটি সচল করুন", false);

					Toast.makeText(getActivity(), "আপনার ইন্টারনেট সংযোগটি সচল করুন",
							Toast.LENGTH_LONG).show();

				}

			}
		});

	}

	/**
	 * Called at creation, after every show and on every close; each call builds a fresh request.
	 */
	private void requestNewInterstitial() {
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
				.addTestDevice("")
				.build();

		// loadAd returns at once and the ad arrives later, so a show right after a request may
		// find no ad ready.
		mPublisherInterstitialAd.loadAd(adRequest);
	}


}
