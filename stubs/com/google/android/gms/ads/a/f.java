/*
 * Stand-in for Google Mobile Ads' interstitial (obfuscated name a.f). Not the real SDK or an ad
 * service: a request loads it at once; showing shows nothing and, on the main thread's next turn,
 * tells the listener set by then that the ad closed.
 */
package com.google.android.gms.ads.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.a_2;

public class f {

	private boolean loaded;
	private a_2 listener;

	public f(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Loads an ad. */
	public void a(d request) {
		loaded = true;
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Shows the loaded ad. */
	public void b() {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.a();
			}
		});
	}
}
