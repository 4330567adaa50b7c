/*
 * Dialog button handler that opens the system app-details settings screen for this app's own
 * package.
 */
package app.birthday.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selterel.happybirthdaycelebration.MainActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URI has the form package:<package name>, which the APPLICATION_DETAILS_SETTINGS
        // action uses to pick the app to show.
        Uri packageUri = Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any result comes back to MainActivity's onActivityResult with request code 103.
        activity.startActivityForResult(intent, 103);
    }

    public OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
