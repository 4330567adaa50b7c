/*
 * Checks the splash: it waits three seconds, then finishes and opens the walkthrough until the
 * walkthrough flag is set, and the home screen after that. A first run also stores today's date
 * under noticheck and schedules a daily alarm.
 */
package com.selterel.happybirthdaycelebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /**
     * Pins the delay: nothing is started at 2900 ms, and at 3000 ms the splash has started its
     * next screen and is finishing; it returns that screen's class name.
     */
    private static String nextScreenAfterSplash() {
        Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunMarksTodaySchedulesOneDailyReminderAndOpensWalkthrough() {
        // Together with the helper this starts two splashes, yet exactly one alarm is expected
        // below, so a second launch must not add another.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(InstructionActivity.class.getName(), nextScreenAfterSplash());

        Context app = RuntimeEnvironment.getApplication();
        // The date is written day-month-year with two-digit day and month, and must match today's
        // date formatted the same way.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                app.getSharedPreferences("noticheck", Context.MODE_PRIVATE).getString("noti", null));
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The repeating alarm fires at 09:00 local time and every INTERVAL_DAY after, delivering
        // to Cake_NotificationDisplay.
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(Cake_NotificationDisplay.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void finishedWalkthroughOpensHome() {
        // The constructor runs first so the static editor is set for this application before the
        // flag is written.
        new prefs.PrefsHelper(RuntimeEnvironment.getApplication());
        prefs.PrefsHelper.editor.putBoolean("set_InstructionFinish", true).commit();
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
    }
}
