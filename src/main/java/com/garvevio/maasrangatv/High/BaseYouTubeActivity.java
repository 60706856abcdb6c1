package com.garvevio.maasrangatv.High;

import android.content.Intent;

import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Subclasses supply the player fragment. This class shows the recovery dialog on setup failure and
 * retries afterwards.
 */
public abstract class BaseYouTubeActivity extends com.google.android.youtube.player.b implements com.google.android.youtube.player.c.a_2 {

    /** The request code used to recover from a player initialization error. */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

   
    protected abstract com.google.android.youtube.player.c.b getPlayerFragment();

    @Override
    public void a(com.google.android.youtube.player.c.b provider, YouTubeInitializationResult errorReason) {
        // A dialog is shown only when errorReason.a() is true. Otherwise the failure produces no
        // visible response.
        if (errorReason.a()) {
            // Let the user try to recover from the error.
            errorReason.a(this, RECOVERY_DIALOG_REQUEST).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 identifies results from the recovery dialog. Results with other codes are ignored
        // here.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initializing the player after the recovery attempt.
            getPlayerFragment().a("YOUR_YOUTUBE_PLAYER_API_KEY", this);
        }
    }
}
