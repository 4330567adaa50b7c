/*
 * Dialog button handler that closes the birthday activity and plays a slide-in-left and
 * slide-out-right transition.
 */
package app.birthday.listeners;

import android.content.DialogInterface;

import com.selterel.happybirthdaycelebration.BirthdayActivity;
import com.selterel.happybirthdaycelebration.R;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final BirthdayActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // This is called right after finish so the exit uses these animations instead of the
        // default ones.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public FinishActivityListener(BirthdayActivity activity) {
        this.activity = activity;
    }
}
