/*
 * Gives tests a running cake editor: it starts the home screen so the bundled data is unpacked,
 * registers a fake 1000 ms media entry for every unpacked track, clears the editor's static state,
 * then builds the editor through its full lifecycle.
 */
package com.selterel.happybirthdaycelebration;

import android.app.Application;
import android.net.Uri;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Opens the cake editor as the home screen's age dialog does, on the data the home screen unpacks. */
final class Editor {
    static final int TRACK_MS = 1000;

    static ActivityController<BirthdayActivity> open(int age) {
        MainActivityTest.startHome();
        Application app = RuntimeEnvironment.getApplication();
        // The host's media set-up: MediaPlayer.create gets a player for each bundled track.
        for (String folder : new String[]{"LiteBGMusic", "MusicData"}) {
            // Relies on startHome having unpacked both folders, since listFiles gives null for a
            // folder that does not exist.
            for (File track : new File(app.getFilesDir(), "SelteRelData/" + folder).listFiles()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(track)),
                        new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
            }
        }
        // These statics outlive any one activity, so they are set before the build to keep values
        // left by an earlier test out.
        BirthdayActivity.ageValue = age;
        BirthdayActivity.selectedSticker = null;
        BirthdayActivity.openingInstructions = false;
        return Robolectric.buildActivity(BirthdayActivity.class).setup();
    }
}
