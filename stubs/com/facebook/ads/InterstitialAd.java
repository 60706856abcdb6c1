/*
 * Stand-in for Audience Network's interstitial. Not the real SDK or an ad service: loading fails
 * with "Network Error" when no network is connected and succeeds otherwise; showing shows nothing
 * and reports the ad displayed, then dismissed.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	private final Context context;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** The listener hears how loading went on the main thread's next turn. */
	public void loadAd() {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (online) {
				listener.onAdLoaded(this);
			} else {
				listener.onError(this, new AdError("Network Error"));
			}
		});
	}

	/**
	 * Both callbacks run at once, inside show(); the SDK reports dismissal only after the user
	 * closes the ad.
	 */
	public void show() {
		listener.onInterstitialDisplayed(this);
		listener.onInterstitialDismissed(this);
	}
}
