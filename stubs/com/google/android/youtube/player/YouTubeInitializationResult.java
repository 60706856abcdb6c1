/*
 * Stand-in for the YouTube Android Player API's set-up outcome. Not the real SDK: a failure that the
 * user can recover from offers, in its dialog, to get the player app.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
	/**
	 * Only two outcomes here; the real enum also has others, such as SERVICE_DISABLED.
	 */
	SUCCESS, SERVICE_MISSING;

	/** Whether the user can recover from this outcome. */
	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING;
	}

	/** The recovery dialog; its button starts, for result with requestCode, getting the player app. */
	public Dialog getErrorDialog(final Activity activity, final int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("The YouTube player is unavailable: " + name())
				.setPositiveButton("Get YouTube", (dialog, which) -> activity.startActivityForResult(
						new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube")),
						requestCode))
				.create();
	}
}
