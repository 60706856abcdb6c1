/*
 * Shows the same playlist screen as HighMain, reached when HighMain's interstitial is dismissed,
 * but with no interstitial of its own. onCreate checks connectivity once. When connected it sets
 * the layout, starts PlaylistLoadTask and loads the banner; otherwise a non-cancelable dialog
 * offers Wi-Fi, data settings or exit. Its retry buttons restart HighMain2 itself after 5000 ms.
 * The loaded list goes to HighItemAdapter, so rows open FragmentDemoActivity, whose back button
 * returns to HighMain.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighMain2 extends Activity {

	/**
	 * Same values as HighMain's keys; the adapters read HighMain's copies, not these.
	 */
	public static String KEY_URL = "url";
	public static String KEY_VIDEO_ID = "videoId";
	public static String KEY_TITLE = "title";
	ListView listView;
	HighItemAdapter adapter;
	ArrayList<HashMap<String, String>> videos;
	JSONObject response;
	AdView adView;

	private ProgressBar progressBar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
		wifiManager.isWifiEnabled();
		final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network counts as offline.
		if(networkInfo != null && networkInfo.isConnected())
		{
			Toast.makeText(HighMain2.this, "You are Connected to the Internet", Toast.LENGTH_LONG).show();
			// Shares the listview_high_main layout with HighMain, so it relies on the same
			// listview, progressBar1 and ad_view ids.
			setContentView(R.layout.listview_high_main);

			// Assigned before the task runs because onPreExecute uses it.
			progressBar = (ProgressBar) findViewById(R.id.progressBar1);

			new PlaylistLoadTask().execute();

			//Ads...............................
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			// The AdView built above is replaced by the ad_view instance from the layout, which is
			// the one loaded.
			adView = (AdView) this.findViewById(R.id.ad_view);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
			adView.loadAd(adRequest);

		} 
		else
		{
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
								Intent intent = new Intent(HighMain2.this, HighMain2.class);
								startActivity(intent);
								finish(); 
							}
						};

						// Restarts this activity after 5000 ms so connectivity is checked again,
						// even if Wi-Fi has not connected by then.
						handler.postDelayed(r, 5000);
						wifiManager.setWifiEnabled(true);
						Toast.makeText(HighMain2.this, "WiFi Enabling in 5sec Please Wait", Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						// Exceptions from enabling Wi-Fi leave the click handler as unchecked
						// exceptions.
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
									Intent intent = new Intent(HighMain2.this, HighMain2.class);
									startActivity(intent);
									finish(); 
								}
							};

							// Scheduled before the settings screen opens, so the restart happens
							// after 5000 ms regardless of what the user changes.
							handler.postDelayed(r, 5000);
							android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
							Toast.makeText(HighMain2.this, "Your DATA Connection is NOW Connected", Toast.LENGTH_LONG).show();
							startActivity(intent);
						}

					}
							)
							.setNeutralButton("Exit", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									Toast.makeText(HighMain2.this, "To use this Application you have to Connected to the Internet", Toast.LENGTH_LONG).show();

									// Exit only finishes this activity; HighMain may still be
									// beneath it.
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
			// Hidden again in onPostExecute whether or not parsing succeeded.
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

				// Parsing stops at the first item missing a required field, keeping the earlier
				// ones.
				for (int i =0; i < list.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					// The response field is overwritten per item.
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
			adapter = new HighItemAdapter(HighMain2.this, videos);
			listView.setAdapter(adapter);
			progressBar.setVisibility(View.GONE);
		}
	}
}
