// Stand-in for Google Mobile Ads' publisher request (an ad service, not served here): it asks for nothing.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
