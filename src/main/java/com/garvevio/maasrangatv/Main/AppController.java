/*
 * Keeps the running Application in a static field from onCreate, so code without a Context can
 * reach it. On first request it builds one Volley ImageLoader over a small in-memory bitmap cache,
 * and every later caller shares that loader.
 */
package com.garvevio.maasrangatv.Main;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application. The row adapters load their thumbnails through its one ImageLoader.
 */
public class AppController extends Application {

	/**
	 * Null until onCreate runs, so getInstance returns null before the application is created.
	 */
	private static AppController instance;
	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AppController getInstance() {
		return instance;
	}

	public ImageLoader getImageLoader() {
		// Built on the first call and reused afterwards, so every caller shares one request queue
		// and one cache.
		if (imageLoader == null) {
			// LruCache's default sizeOf counts entries, so this holds 20 bitmaps whatever their
			// byte size, and the 21st put evicts the least recently used one.
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
			imageLoader = new ImageLoader(Volley.newRequestQueue(this), new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return imageLoader;
	}
}
