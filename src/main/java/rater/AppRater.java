/*
 * Builds and shows a three-button rating dialog. Its choices are remembered in a separate
 * "app_rater" preferences file under the "do_not_show_again" key, not in the file PrefsHelper
 * opens. The public static fields are plain holders that showRateDialog does not touch.
 */
package rater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Rate prompt state kept by MainActivity's back handling, and the prompt itself.
 */
public final class AppRater {
    public static Activity activity;
    public static int launchCount;
    public static int rateCount;
    public static long launchDateTime;
    public static int dayCount;

    // "Rate" opens the store page and "No, thanks" refuses; both stop the prompt for good.
    // "Later" only closes it.
    public static void showRateDialog(final Activity activity) {
        // One editor serves both listeners, and each listener commits synchronously, so the flag
        // is on disk before the dialog closes.
        final SharedPreferences.Editor editor = activity.getSharedPreferences("app_rater", Activity.MODE_PRIVATE).edit();
        new AlertDialog.Builder(activity)
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("do_not_show_again", true).commit();
                        // The flag is committed first, so it stays set even when the store page
                        // sends this activity to the background.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("do_not_show_again", true).commit();
                    }
                })
                .show();
    }
}
