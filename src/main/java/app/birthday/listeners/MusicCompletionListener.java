/*
 * When the foreground music finishes, this tears down the activity's music player and resumes the
 * background player if there is one. It then hides the music indicator in the activity's shared
 * static binding.
 */
package app.birthday.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

import databinding.ActivityBirthdayBinding;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BirthdayActivity activity;

    @Override
    public void onCompletion(MediaPlayer completed) {
        // The completed argument is not used. The player comes from activity.musicPlayer, so stop
        // and release act on whatever player the activity holds now.
        MediaPlayer currentPlayer = activity.musicPlayer;
        if (currentPlayer != null) {
            MediaPlayer stoppingPlayer = activity.musicPlayer;
            stoppingPlayer.stop();
            MediaPlayer releasingPlayer = activity.musicPlayer;
            releasingPlayer.release();
            // Nulling the field after release stops the released player from being reached again
            // through the activity.
            activity.musicPlayer = null;
        }

        MediaPlayer backgroundPlayer = activity.bgMusicPlayer;
        if (backgroundPlayer != null) {
            activity.bgMusicPlayer.start();
        }

        ActivityBirthdayBinding binding = BirthdayActivity.binding;
        binding.musicIndicator.setVisibility(View.GONE);
    }

    public MusicCompletionListener(BirthdayActivity activity) {
        this.activity = activity;
    }
}
