/* Stand-in for Audience Network's interstitial listener (obfuscated name i). Not the real SDK. */
package com.facebook.ads;

public interface i {
	/** Displayed. */
	void a(a_2 ad);

	/** Failed to load. */
	void a(a_2 ad, c error);

	/** Dismissed. */
	void b(a_2 ad);

	/** Loaded. */
	void c(a_2 ad);

	/** Clicked. */
	void d(a_2 ad);

	/** Impression logged. */
	void e(a_2 ad);
}
