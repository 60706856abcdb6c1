/* Stand-in for Google Mobile Ads' banner request and its builder. Not the real SDK. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * The id is dropped; the SDK's builder records it.
		 */
		public Builder addTestDevice(String testDevice) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
