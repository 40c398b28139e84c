// Stand-in for Google Mobile Ads' interstitial (an ad service, not served here): only a field's type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
