/* Stand-in for Google Mobile Ads' ad listener (obfuscated name a_2). Not the real SDK. */
package com.google.android.gms.ads;

public class a_2 {

	/** The ad closed. */
	public void a() {
	}
}
