/* Stand-in for Google Mobile Ads' ad size. Not the real SDK. */
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Carries no dimensions, unlike the SDK's.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
