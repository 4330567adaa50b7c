/*
 * Broadcast receiver fired by the daily alarm that LoadingActivity schedules. It posts a
 * high-priority reminder notification unless the "noticheck" preferences hold a "noti" value. When
 * that value is present, the receiver posts nothing and clears it, so one delivery is skipped each
 * time the app writes it. Posting creates the "default" channel on Android O and later and builds
 * a tap intent back to MainActivity. It then fills the NotificationCompat builder fields directly
 * (sound, vibration, icons, timestamp) before notifying under notificationId.
 */
package com.selterel.happybirthdaycelebration;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class Cake_NotificationDisplay extends BroadcastReceiver {

    /**
     * Id used for the post; it is incremented afterwards, so a later post from this same receiver
     * instance gets a new id instead of replacing the previous notification.
     */
    public int notificationId=100;
    @Override
    public void onReceive(Context context, Intent intent) {
        long when = System.currentTimeMillis();
        SharedPreferences pref = context.getSharedPreferences("noticheck",Context.MODE_PRIVATE);
        String sharedPrefValue = pref.getString("noti",null);
        // A null value means the app has not marked this delivery to be skipped; any stored
        // string, whatever its content, takes the else branch.
        if(sharedPrefValue==null){
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The id "default" must match the channel id given to the builder below; creating
                // a channel that already exists on each delivery is accepted by the platform.
                NotificationChannel channel = new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Channel description");
                notificationManager.createNotificationChannel(channel);
            }

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);

            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android 12 (S) and later require an explicit mutability flag on PendingIntents;
            // below S no extra flag is added.
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every post and
            // refreshes its intent; FLAG_ACTIVITY_CLEAR_TOP drops activities stacked above an
            // existing MainActivity.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent1, flag | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,"default");
            mBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(context.getResources().getString(R.string.app_name));
            NotificationCompat.BigTextStyle mNotifyBuilder = new NotificationCompat.BigTextStyle();
            mNotifyBuilder.mBigText = NotificationCompat.Builder.limitCharSequenceLength("create your own birthday cake and celebrate your birthday, using Cake Maker Virtual Happy Bday app.");
            mBuilder.setStyle(mNotifyBuilder);
            mBuilder.mNotification.sound = alarmSound;
            // -1 is Notification.STREAM_DEFAULT, so playback is governed by the notification audio
            // attributes set next.
            mBuilder.mNotification.audioStreamType = -1;
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mBuilder.mNotification.audioAttributes =audioAttributes ;
            mBuilder.mNotification.icon = R.drawable.cake_notification;
            // scale the large icon down to the allowed size on older versions
            if (icon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources res = mBuilder.mContext.getResources();
                int maxWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                    // The smaller ratio is used so both sides fit while the aspect ratio is kept,
                    // and Math.max(1, ...) prevents division by zero. For example, with a 64x64
                    // limit a 128x96 icon gives min(0.5, 0.667) = 0.5 and becomes 64x48, with
                    // Math.ceil rounding partial pixels up.
                    double scale = Math.min((double) maxWidth / Math.max(1, icon.getWidth()),
                            (double) maxHeight / Math.max(1, icon.getHeight()));
                    icon = Bitmap.createScaledBitmap(icon, (int) Math.ceil(icon.getWidth() * scale),
                            (int) Math.ceil(icon.getHeight() * scale), true);
                }
            }
            mBuilder.mLargeIcon = icon;
            // 1 is NotificationCompat.PRIORITY_HIGH, which plays the role of the channel's high
            // importance on versions before O, where channels do not exist.
            mBuilder.mPriority = 1;
            mBuilder.setAutoCancel(true);
            mBuilder.mNotification.when = when;
            mBuilder.mContentIntent=contentIntent;

            // Android reads the pattern as alternating off and on durations in milliseconds: wait
            // 1 s, vibrate 1 s, wait 1 s, vibrate 1 s, wait 1 s.
            mBuilder.mNotification.vibrate = new long[] { 1000, 1000, 1000,
                    1000, 1000 };

            notificationManager.notify(notificationId, mBuilder.build());
            notificationId++;
        }
        else{
            // Putting null removes the key, so the next alarm delivery reads null and posts the
            // notification; commit writes synchronously before onReceive returns.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("noti",null);
            editor.commit();
        }
    }
}
