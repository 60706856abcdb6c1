/* Stand-in for Google Mobile Ads' banner request (obfuscated name c_2) and its builder. Not the real SDK. */
package com.google.android.gms.ads;

public class c_2 {

	public static class a_2 {

		/** Adds a test device. */
		public a_2 b(String testDevice) {
			return this;
		}

		/** Builds the request. */
		public c_2 a() {
			return new c_2();
		}
	}
}
