/*
 * Shows the privacy layout and closes itself when the privacyBack view is tapped.
 */
package com.selterel.happybirthdaycelebration;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy text; the back button and system back close it.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.privacyBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so a caller waiting for one receives RESULT_CANCELED.
                finish();
            }
        });
    }
}
