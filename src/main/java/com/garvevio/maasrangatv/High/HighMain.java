/*
 * Lists a fixed playlist when a network is connected, and otherwise offers a dialog to enable
 * Wi-Fi, open data settings or exit. Connectivity is checked once in onCreate. The Wi-Fi and data
 * buttons finish this activity and start a new one 5000 ms later so the check runs again.
 * Separately, a Facebook interstitial is requested at creation, shown as soon as it loads, and on
 * dismissal starts HighMain2. PlaylistLoadTask fills videos in the background and passes it to
 * HighItemAdapter, whose rows open FragmentDemoActivity.
 */
package com.garvevio.maasrangatv.High;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garvevio.maasrangatv.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighMain extends Activity {

	/**
	 * These three keys name the map entries the load tasks write and the adapters read; their
	 * values must match the literal keys used in doInBackground.
	 */
	public static String KEY_URL = "url";
	public static String KEY_VIDEO_ID = "videoId";
	public static String KEY_TITLE = "title";
	ListView listView;
	HighItemAdapter adapter;
	ArrayList<HashMap<String, String>> videos;
	JSONObject response;
	AdView adView;

	private InterstitialAd interstitialAd;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before the connectivity check, so it also loads on the offline path. A load
		// failure only shows a toast with the error message.
		interstitialAd = new InterstitialAd(HighMain.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		// Set the Listener
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onError(Ad ad, AdError error) {
				Toast.makeText(HighMain.this, "Thank You : " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
			}

			// HighMain2 opens on top; this activity stays below it.
			@Override
			public void onInterstitialDismissed(Ad ad) {
				Intent intent = new Intent(HighMain.this, HighMain2.class);
				startActivity(intent);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Shown immediately on load, over whatever this screen shows at that moment.
				interstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		interstitialAd.loadAd();


		final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
		wifiManager.isWifiEnabled();
		final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// A null result means there is no active network and leads to the offline dialog.
		final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.isConnected())
		{
			Toast.makeText(HighMain.this, "You are Connected to the Internet", Toast.LENGTH_LONG).show();
			// The layout is set only when connected; offline, the dialog is shown without it.
			setContentView(R.layout.listview_high_main);

			// Must be found before the task starts, since onPreExecute makes it visible.
			progressBar = (ProgressBar) findViewById(R.id.progressBar1);

			new PlaylistLoadTask().execute();

			//Ads...............................
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			// The banner actually loaded is the ad_view from the layout, replacing the AdView
			// built just above.
			adView = (AdView) this.findViewById(R.id.ad_view);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
			adView.loadAd(adRequest);

		} 
		else
		{
			// Not cancelable, so the user must pick one of the three buttons.
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("Your DATA Connection is Currently Unreachable")
			.setMessage("Connect your WiFi or 2G/3G DATA Connection")
			.setPositiveButton("WiFi ",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					try {
						Handler handler  = new Handler();
						final Runnable r = new Runnable()
						{
							@Override
							public void run()
							{
								Intent intent = new Intent(HighMain.this, HighMain.class);
								startActivity(intent);
								finish(); 
							}
						};

						// After 5000 ms on the main thread a new HighMain starts and this one
						// finishes, rerunning the connectivity check.
						handler.postDelayed(r, 5000);
						wifiManager.setWifiEnabled(true);
						Toast.makeText(HighMain.this, "WiFi Enabling in 5sec Please Wait", Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						// Any failure while enabling Wi-Fi is rethrown unchecked from the click
						// handler.
						throw new RuntimeException(e);
					}
				}
			}
					)        
					.setNegativeButton("3G/2G ",
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {

							Handler handler = new Handler();
							final Runnable r  = new Runnable()
							{
								@Override
								public void run()
								{
									Intent intent = new Intent(HighMain.this, HighMain.class);
									startActivity(intent);
									finish(); 
								}
							};

							// The restart is scheduled before the settings screen opens, so it
							// fires after 5000 ms whatever the user does there.
							handler.postDelayed(r, 5000);
							android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
							Toast.makeText(HighMain.this, "Your DATA Connection is NOW Connected", Toast.LENGTH_LONG).show();
							startActivity(intent);
						}

					}
							)
							.setNeutralButton("Exit", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									Toast.makeText(HighMain.this, "To use this Application you have to Connected to the Internet", Toast.LENGTH_LONG).show();

									finish();    

								}

							})

							.setCancelable(false).show();

		}
	}


	private class PlaylistLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown before the fetch and hidden in onPostExecute, even when parsing stopped early.
			progressBar.setVisibility(View.VISIBLE);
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

				// A JSONException on any item ends the loop; the items parsed before it remain in
				// videos.
				for (int i =0; i < list.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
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
			listView = (ListView)findViewById(R.id.listview);
			// The adapter keeps this videos list by reference.
			adapter = new HighItemAdapter(HighMain.this, videos);
			listView.setAdapter(adapter);
			progressBar.setVisibility(View.GONE);
		}
	}
}
