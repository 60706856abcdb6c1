/*
 * Stand-in for Google Mobile Ads' banner. Not the real SDK or an ad service: a View that requests
 * nothing and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The size is dropped; the SDK's banner keeps and uses it.
	 */
	public void setAdSize(AdSize size) {
	}

	public void loadAd(AdRequest request) {
	}
}
