/*
 * Logs under the tag "_test" when an activity result comes back with any code other than
 * RESULT_OK; successful results are ignored.
 */
package app.birthday.listeners;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CancelledResultListener implements ActivityResultCallback<ActivityResult> {
    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.i("_test", "Result Cancelled");
        }
    }
}
