/*
 * Stand-in for the YouTube Android Player API's player, with its set-up listener and its provider.
 * Not the real SDK: only the members the app calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

	void cueVideo(String videoId);

	void play();

	/** Told how setting up the player went. */
	interface OnInitializedListener {
		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);

		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
	}

	/** Sets a player up. */
	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}
}
