/* Stand-in for Google Mobile Ads' ad size (obfuscated name d_2); g is the smart banner. Not the real SDK. */
package com.google.android.gms.ads;

public class d_2 {

	public static final d_2 g = new d_2();
}
