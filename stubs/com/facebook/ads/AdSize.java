/* Stand-in for Audience Network's ad size. Not the real SDK. */
package com.facebook.ads;

public class AdSize {

	/**
	 * Carries no height, unlike the SDK's 50-high banner size.
	 */
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
