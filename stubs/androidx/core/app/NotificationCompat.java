// Stand-in for AndroidX NotificationCompat: its Builder collects the settings and builds them through Notification.Builder; BigTextStyle holds the long text shown when the notification is expanded.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class NotificationCompat {
    public static class Builder {
        public Context mContext;
        public CharSequence mContentTitle;
        public PendingIntent mContentIntent;
        public Bitmap mLargeIcon;
        public int mPriority;
        public BigTextStyle mStyle;
        public final String mChannelId;
        // Holds the icon, sound, vibration, time and flags set directly on it.
        public Notification mNotification = new Notification();

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
        }

        /**
         * Returns the text whole, unlike AndroidX, which cuts it to 5120 characters.
         */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text;
        }

        public void setStyle(BigTextStyle style) {
            this.mStyle = style;
        }

        /**
         * Returns nothing, unlike AndroidX, whose setters return the Builder for chaining.
         */
        public void setAutoCancel(boolean autoCancel) {
            if (autoCancel) {
                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
        }

        public Notification build() {
            // The channel exists only from Android 8 (API 26)
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(mContext, mChannelId) : new Notification.Builder(mContext);
            builder.setContentTitle(mContentTitle)
                    .setSmallIcon(mNotification.icon)
                    .setLargeIcon(mLargeIcon)
                    .setPriority(mPriority)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setWhen(mNotification.when)
                    .setSound(mNotification.sound, mNotification.audioAttributes)
                    .setVibrate(mNotification.vibrate);
            if (mStyle != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(mStyle.mBigText));
            }
            Notification notification = builder.build();
            notification.audioStreamType = mNotification.audioStreamType;
            return notification;
        }
    }

    public static class BigTextStyle {
        public CharSequence mBigText;
    }
}
