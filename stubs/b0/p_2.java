// Stand-in for AndroidX NotificationCompat.Builder: collects the settings and builds them through Notification.Builder.
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class p_2 {
    // Longest text a notification field keeps.
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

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
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void d(o style) {
        this.style = style;
    }

    public void c() {
        p.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(a, channelId)
                .setContentTitle(e)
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
