/*
 * Builds a tappable list of the files in the app's SelteRelData/MusicData folder, sorted by full
 * path, and highlights the row whose index equals the saved setMusicPosition. A tap writes that
 * row's index back to the preferences, returns RESULT_OK and closes the screen.
 */
package com.selterel.happybirthdaycelebration;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.birthday.listeners.StringOrderComparator;

/**
 * Lists the celebration tracks in the order BirthdayActivity plays them from, marks the saved
 * one, and saves the tapped one's index as "setMusicPosition".
 */
public class MusicActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        new prefs.PrefsHelper(this);

        // Same folder and sort as BirthdayActivity's musicPaths, so an index means the same track
        ArrayList<String> musicPaths = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = new File(getFilesDir() + "/SelteRelData/MusicData").listFiles();
        if (files != null) {
            for (File file : files) {
                musicPaths.add(file.getAbsolutePath());
            }
        }
        Collections.sort(musicPaths, new StringOrderComparator());

        // With nothing saved, the first track is marked; a saved index past the list end marks no
        // row.
        int selected = prefs.PrefsHelper.preferences.getInt("setMusicPosition", 0);
        LinearLayout list = findViewById(R.id.musicList);
        for (int i = 0; i < musicPaths.size(); i++) {
            TextView row = new TextView(this);
            // Only the file name is shown; the full path decides the sort order.
            row.setText(new File(musicPaths.get(i)).getName());
            row.setTextSize(18);
            row.setTextColor(Color.parseColor("#1E2742"));
            row.setPadding(40, 32, 40, 32);
            row.setBackgroundColor(i == selected ? Color.parseColor("#EFCD79") : Color.WHITE);
            row.setOnClickListener(new TrackClickListener(i));
            list.addView(row);
        }
    }

    public final class TrackClickListener implements View.OnClickListener {
        public final int position;

        public TrackClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // commit writes synchronously, so the index is stored before setResult and finish run.
            prefs.PrefsHelper.editor.putInt("setMusicPosition", position).commit();
            setResult(RESULT_OK);
            finish();
        }
    }
}
