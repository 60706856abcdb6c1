/*
 * Adapter for the playlist under the player in FragmentDemoActivity. It binds each map's title and
 * Volley-loaded thumbnail into a listview_item2 row and, on click, starts another
 * FragmentDemoActivity with that row's videoId. It reads items by reference from the caller. Every
 * getView replaces the shared interstitialAd with a freshly loaded one. A click shows that ad when
 * it is loaded and leaves navigation to its close listener, then requests the next ad.
 */
package com.garvevio.maasrangatv.High;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvevio.maasrangatv.Main.AppController;
import com.garvevio.maasrangatv.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	/**
	 * If this is null here, getView fetches the loader again before any thumbnail is bound.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	/**
	 * Holds the row last bound or clicked, not a fixed row.
	 */
	HashMap<String, String> currentItem = new HashMap<String, String>();
	ArrayList<HashMap<String, String>> items;
	ArrayList<HashMap<String, String>> originalItems;
	ArrayList<HashMap<String, String>> filteredItems ;
	private PublisherInterstitialAd interstitialAd;

	public ItemAdapter(Context context, ArrayList<HashMap<String, String>> items) {
		this.context = context;
		this.items = items;
		originalItems = new ArrayList<HashMap<String, String>>(items) ;
		filteredItems = new ArrayList<HashMap<String, String>>(items);
	}

	//InterstitialAd
	private void loadInterstitialAd() {
		// Request an ad 
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		// Load the interstitial ad
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (imageLoader == null) {
			imageLoader = AppController.getInstance().getImageLoader();
		}
		// A new row is inflated on every call; convertView is not reused.
		convertView = inflater.inflate(R.layout.listview_item2, parent, false);
		currentItem = items.get(position);
		TextView country = (TextView) convertView.findViewById(R.id.country);
		NetworkImageView thumbnail = (NetworkImageView)convertView.findViewById(R.id.thumbnail);
		// The keys come from HighMain and match the "title" and "url" entries that
		// FragmentDemoActivity's task writes.
		country.setText(currentItem.get(HighMain.KEY_TITLE));
		thumbnail.setImageUrl(currentItem.get(HighMain.KEY_URL), imageLoader);


		// Each bind swaps in a new ad, so the click handlers of all rows share the latest one.
		interstitialAd = new PublisherInterstitialAd(context);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		loadInterstitialAd();

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) { 

				// When an ad is loaded, it is shown and the listener below opens the video.
				// Otherwise the video opens directly.
				if(interstitialAd.isLoaded()){
					interstitialAd.show();             
				}
				else {
					// Looked up by the captured position because currentItem may hold a different
					// row by the time of the click.
					currentItem = items.get(position);
					Intent intent = new Intent(context, FragmentDemoActivity.class);
					intent.putExtra("videoId", currentItem.get(HighMain.KEY_VIDEO_ID));
					context.startActivity(intent);
				}

				interstitialAd.setAdListener(new AdListener() {

					@Override
					public void onAdClosed() {
						currentItem = items.get(position);
						Intent intent = new Intent(context, FragmentDemoActivity.class);
						intent.putExtra("videoId", currentItem.get(HighMain.KEY_VIDEO_ID));
						context.startActivity(intent);
					}
				});
				
				
				// Reloads the same ad object after each click, ready for the next one.
				loadInterstitialAd(); 
				
			}
		});

		return convertView;
	}
}
