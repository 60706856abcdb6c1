/*
 * Stand-in for the YouTube Android Player API's player (obfuscated name c), with its set-up listener
 * (c.a_2) and its provider (c.b). Not the real SDK: only the members the app calls.
 */
package com.google.android.youtube.player;

public interface c {

	/** Cues the video with this id. */
	void a(String videoId);

	/** Plays the cued video. */
	void a();

	/** Told how setting up the player went. */
	interface a_2 {
		void a(b provider, YouTubeInitializationResult result);

		void a(b provider, c player, boolean wasRestored);
	}

	/** Sets a player up. */
	interface b {
		void a(String developerKey, a_2 listener);
	}
}
