// Stand-in for Google Mobile Ads' publisher interstitial (an ad service, not served here): no ad
// is fetched; loadAd leaves it loaded, and showing a loaded one ends at once as if it were closed.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(PublisherAdRequest adRequest) {
		// Loaded at once, unlike the real load, which is asynchronous.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			if (listener != null) {
				listener.onAdClosed();
			}
		}
	}
}
