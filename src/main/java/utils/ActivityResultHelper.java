/*
 * Wraps one StartActivityForResult registration. Its callback forwards each result to whatever
 * onResult holds when the result arrives, and the launcher is exposed under the caller's type
 * parameter. androidx requires registration before the activity is started, so instances must be
 * built while it is being created.
 */
package utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Registers one activity-result launcher and hands each result to the current onResult.
 */
public final class ActivityResultHelper<I, O> {
    public ActivityResultLauncher<I> launcher;
    public ActivityResultCallback<O> onResult;

    @SuppressWarnings("unchecked")
    public ActivityResultHelper(AppCompatActivity activity, ActivityResultContracts.StartActivityForResult contract) {
        ActivityResultLauncher<Intent> registered = activity.registerForActivityResult(contract, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result that arrives while onResult is null is dropped.
                if (onResult != null) {
                    onResult.onActivityResult((O) result);
                }
            }
        });
        launcher = (ActivityResultLauncher<I>) (ActivityResultLauncher) registered;
    }
}
