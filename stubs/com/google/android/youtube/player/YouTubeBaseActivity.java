/*
 * Stand-in for the YouTube Android Player API's base activity, which the player screen extends. Not
 * the real SDK: a plain Activity, so the app's own code can run here.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
