/*
 * Plays one video in a YouTube player fragment and lists a fixed playlist beneath it, with a
 * banner ad. onCreate reads the id from the "videoId" intent extra before initializing the player,
 * because onInitializationSuccess cues whatever that field holds. PlaylistLoadTask fetches and
 * parses the playlist off the UI thread into the videos field. onPostExecute then hands that list
 * to ItemAdapter, whose rows start this activity again with another id. Back returns to HighMain.
 */
package com.garvevio.maasrangatv.High;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvevio.maasrangatv.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDemoActivity extends BaseYouTubeActivity {

	ListView listView;
	ItemAdapter adapter;
	ArrayList<HashMap<String, String>> videos;
	JSONObject response;
	/**
	 * Null if the starting intent lacks the "videoId" extra.
	 */
	private String videoId;
	private AdView bannerAd;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected YouTubePlayer.Provider getPlayerFragment() {
		return (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// On a restored player the cue and play are skipped, so the player's restored state is
		// left as it is.
		if (!wasRestored) {
			player.cueVideo(videoId);
			player.play();
		}
	}

	@Override
	public void onBackPressed() {
		Intent backscreen = new Intent(FragmentDemoActivity.this, // From Activity context
				com.garvevio.maasrangatv.High.HighMain.class);                 // To Activity Class
		// The HighMain already in the task is brought back, with the screens above it closed, so
		// list screens do not stack up and reload. A new one starts only if none is left.
		backscreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// This screen finishes whether or not a HighMain is still in the task.
		finish();
		startActivity(backscreen);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragments_demo);

		videoId = getIntent().getStringExtra("videoId");

		new PlaylistLoadTask().execute();

		//Banner_Ads
		bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		// Add the ad view to your activity layout
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(bannerAd);
		// Request an ad
		bannerAd.loadAd();


		YouTubePlayerFragment playerFragment =
				(YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment);
		// This activity is the listener. Success cues videoId, and failure goes to the base class,
		// which may show a recovery dialog and retry through getPlayerFragment.
		playerFragment.initialize("YOUR_YOUTUBE_PLAYER_API_KEY", this);
	}

	private class PlaylistLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			videos = new ArrayList<HashMap<String, String>>();
			String url = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet"
					+ "&maxResults=50"
					+ "&playlistId=PL21d6KG07hRRh-NZX_1n6vRlP8IXKq5gU" + "&key="
					+ "YOUR_YOUTUBE_DATA_API_KEY";
			response =  com.garvevio.maasrangatv.Live_Tv.JsonFetcher.fetch(url);
			try {
				JSONArray list = response.getJSONArray("items");
				// Each item needs snippet.title, snippet.thumbnails.high.url and
				// snippet.resourceId.videoId. The first missing one throws and ends the loop,
				// keeping the maps added so far.
				for (int i =0; i < list.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					// The response field is reused for each item, so after the loop it holds the
					// last item, not the whole reply.
					response = list.getJSONObject(i);
					JSONObject snippet = response.getJSONObject("snippet");
					map.put("title", snippet.getString("title"));
					map.put("url", snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url"));
					map.put("videoId", snippet.getJSONObject("resourceId").getString("videoId"));
					videos.add(map);
				}
			} catch (JSONException e) {
				Log.e("Error",  e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after the fetch; an empty videos list gives an empty list
			// view.
			listView = (ListView)findViewById(R.id.listview2);
			adapter = new ItemAdapter(FragmentDemoActivity.this, videos);
			listView.setAdapter(adapter);
		}
	}
}
