/*
 * Dialog button handler that restarts the birthday activity by finishing it and starting it again
 * with its own intent.
 */
package app.birthday.listeners;

import android.content.DialogInterface;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

public final class RestartOnClickListener implements DialogInterface.OnClickListener {
    public final BirthdayActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // Passing zero for both animations turns off the transition when leaving and when the new
        // instance opens, so the restart looks instant.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }

    public RestartOnClickListener(BirthdayActivity activity) {
        this.activity = activity;
    }
}
