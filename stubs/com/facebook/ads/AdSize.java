/* Stand-in for Audience Network's ad size; c is the 50-high banner. Not the real SDK. */
package com.facebook.ads;

public class AdSize {

	public static final AdSize c = new AdSize();
}
