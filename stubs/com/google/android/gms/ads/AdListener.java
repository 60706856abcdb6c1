/* Stand-in for Google Mobile Ads' ad listener. Not the real SDK. */
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK's listener also has onAdLoaded.
 */
public class AdListener {

	public void onAdClosed() {
	}
}
