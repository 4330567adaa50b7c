// Stand-in for AndroidX NotificationCompat.Builder: collects the settings and builds them through Notification.Builder.
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class p_2 {
    public Context a;
    public CharSequence e;
    public PendingIntent g;
    public Bitmap h;
    public int i;
    public o style;
    public final String channelId;
    // Holds the icon, sound, vibration, time and flags set directly on it.
    public Notification p = new Notification();

    public p_2(Context context, String channelId) {
        this.a = context;
        this.channelId = channelId;
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    public void d(o style) {
        this.style = style;
    }

    public void c() {
        p.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    public Notification a() {
        // The channel exists only from Android 8 (API 26)
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(a, channelId) : new Notification.Builder(a);
        builder.setContentTitle(e)
                .setSmallIcon(p.icon)
                .setLargeIcon(h)
                .setPriority(i)
                .setContentIntent(g)
                .setAutoCancel((p.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setWhen(p.when)
                .setSound(p.sound, p.audioAttributes)
                .setVibrate(p.vibrate);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.b));
        }
        Notification notification = builder.build();
        notification.audioStreamType = p.audioStreamType;
        return notification;
    }
}
