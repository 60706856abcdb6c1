/*
 * Stand-in for the YouTube Android Player API's player fragment. Not the real SDK: its view is a
 * black box standing for the video, set-up always succeeds, and the player it hands on writes what
 * it is asked to cue and play to android.util.Log (tag "YouTubePlayer").
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View video = new View(inflater.getContext());
		video.setBackgroundColor(Color.BLACK);
		return video;
	}

	@Override
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		// developerKey is ignored and success is reported at once, inside the call; the real
		// fragment reports later and can fail.
		listener.onInitializationSuccess(this, new YouTubePlayer() {
			@Override
			public void cueVideo(String videoId) {
				Log.i("YouTubePlayer", "cue " + videoId);
			}

			@Override
			public void play() {
				Log.i("YouTubePlayer", "play");
			}
		}, false);
	}
}
