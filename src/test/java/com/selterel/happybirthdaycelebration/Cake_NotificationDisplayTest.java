/*
 * Tests the reminder receiver through Robolectric's shadow NotificationManager. One onReceive call
 * posts one notification, and a string under "noti" in the "noticheck" preferences skips one post
 * and is then removed. A second test forces the SDK version below 26 to check that the reminder is
 * built without a channel.
 */
package com.selterel.happybirthdaycelebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Cake_NotificationDisplayTest {
    @Test
    public void postsReminderOnlyWhileNotiIsUnset() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences check = app.getSharedPreferences("noticheck", Context.MODE_PRIVATE);
        ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Cake_NotificationDisplay receiver = new Cake_NotificationDisplay();

        // An empty intent is enough, and the test checks the result only through the posted
        // notifications.
        receiver.onReceive(app, new Intent());
        assertEquals(1, shown.size());
        Notification n = shown.getAllNotifications().get(0);
        // On this SDK the reminder uses the "default" channel, the app name as its title and big
        // text that starts with the reminder sentence.
        assertEquals("default", n.getChannelId());
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().startsWith("create your own birthday cake"));
        assertEquals(R.drawable.cake_notification, n.getSmallIcon().getResId());
        // Auto-cancel removes the reminder once it is tapped, and its pending intent opens
        // MainActivity.
        assertNotEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Any stored "noti" value blocks the next post: the count stays at 1 and the key is
        // removed, so the following call posts again and the count reaches 2.
        check.edit().putString("noti", "16-12-2026").commit();
        receiver.onReceive(app, new Intent());
        assertEquals(1, shown.size());
        assertNull(check.getString("noti", null));

        receiver.onReceive(app, new Intent());
        assertEquals(2, shown.size());
    }

    // Below Android 8 (API 26) there are no channels: the reminder is built without one
    @Test
    public void postsReminderWithoutChannelBelowApi26() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // SDK_INT is a static final field, so it is changed by reflection and restored in finally,
        // which leaves later tests on VANILLA_ICE_CREAM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            new Cake_NotificationDisplay().onReceive(app, new Intent());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertEquals(1, shown.size());
        Notification n = shown.getAllNotifications().get(0);
        assertNull(n.getChannelId());
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
