// Stand-in for Google Mobile Ads' ad listener (an ad service, not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdClosed; the real listener has further callbacks.
	 */
	public void onAdClosed() {
	}
}
