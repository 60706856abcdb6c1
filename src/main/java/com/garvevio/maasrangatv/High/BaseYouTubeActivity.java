package com.garvevio.maasrangatv.High;

import android.content.Intent;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Subclasses supply the player fragment. This class shows the recovery dialog on setup failure and
 * retries afterwards.
 */
public abstract class BaseYouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /** The request code used to recover from a player initialization error. */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

   
    protected abstract YouTubePlayer.Provider getPlayerFragment();

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // A dialog is shown only for a user-recoverable error. Otherwise the failure produces no
        // visible response.
        if (errorReason.isUserRecoverableError()) {
            // Let the user try to recover from the error.
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 identifies results from the recovery dialog. Results with other codes are ignored
        // here.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initializing the player after the recovery attempt.
            getPlayerFragment().initialize("YOUR_YOUTUBE_PLAYER_API_KEY", this);
        }
    }
}
