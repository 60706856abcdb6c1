/*
 * Stand-in for Audience Network's banner (obfuscated name e). Not the real SDK or an ad service:
 * a View that requests nothing and shows nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class e extends View {

	public e(Context context, String placementId, AdSize size) {
		super(context);
	}

	/** Requests an ad. */
	public void a() {
	}
}
