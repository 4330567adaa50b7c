// Stand-in for AndroidX NotificationCompat.BigTextStyle: the long text shown when the notification is expanded.
package b0;

public class o {
    public CharSequence b;
}
