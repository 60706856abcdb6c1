/* Stand-in for Google Mobile Ads' interstitial request (obfuscated name a.d) and its builder. Not the real SDK. */
package com.google.android.gms.ads.a;

public class d {

	public static class a_2 {

		/** Adds a test device. */
		public a_2 a(String testDevice) {
			return this;
		}

		/** Builds the request. */
		public d a() {
			return new d();
		}
	}
}
