/*
 * Splash screen that, on each launch, stamps the "noti" skip marker, schedules the daily reminder
 * alarm, and moves on after three seconds. The marker makes Cake_NotificationDisplay skip its next
 * delivery and clear the marker. After the delay it opens InstructionActivity until
 * set_InstructionFinish has been stored, otherwise MainActivity, and then finishes itself.
 */
package com.selterel.happybirthdaycelebration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoadingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        new prefs.PrefsHelper(this);

        // While "noti" is set, the receiver skips one notification and clears it
        Calendar c = Calendar.getInstance();
        // Only whether the stored value is non-null matters; the receiver never reads the date
        // itself.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String dateString = sdf.format(c.getTime());
        SharedPreferences pref = getSharedPreferences("noticheck", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("noti", dateString);
        editor.commit();

        Calendar calendar = Calendar.getInstance();
        // repeat daily from 09:00

        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Intent alarmIntent = new Intent(this, Cake_NotificationDisplay.class);

        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The same target and request code on every launch let the alarm set below replace the
        // earlier one instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, flag | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager service = (AlarmManager) getSystemService(ALARM_SERVICE);

        // If 09:00 today has already passed, the start time lies in the past and AlarmManager
        // delivers the first broadcast immediately; the marker written above makes such a delivery
        // silent.
        service.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);


        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // show the instructions until they have been finished once
                boolean isFinish = prefs.PrefsHelper.preferences.getBoolean("set_InstructionFinish", false);
                if (!isFinish)
                    startActivity(new Intent(LoadingActivity.this, InstructionActivity.class));
                else
                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));

                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, 3000);
    }
}
