/* Stand-in for Google Mobile Ads' interstitial request and its builder. Not the real SDK. */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

	public static class Builder {

		/**
		 * The id is dropped; the SDK's builder records it.
		 */
		public Builder addTestDevice(String testDevice) {
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
