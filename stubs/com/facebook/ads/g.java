/*
 * Stand-in for Audience Network's interstitial (obfuscated name g). Not the real SDK or an ad
 * service: loading fails with "Network Error" when no network is connected and succeeds otherwise;
 * showing shows nothing and reports the ad displayed, then dismissed.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class g implements a_2 {

	private final Context context;
	private i listener;

	public g(Context context, String placementId) {
		this.context = context;
	}

	public void a(i listener) {
		this.listener = listener;
	}

	/** Loads the ad; the listener hears of it on the main thread's next turn. */
	public void a() {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (online) {
				listener.c(this);
			} else {
				listener.a(this, new c("Network Error"));
			}
		});
	}

	/** Shows the ad. */
	public void b() {
		listener.a(this);
		listener.b(this);
	}
}
