package app.birthday.listeners;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

import databinding.ActivityBirthdayBinding;

import result.ResultLauncher;

public final class CancelledResultListener implements ResultLauncher.Callback {
    @Override
    public void onResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        ActivityBirthdayBinding binding = BirthdayActivity.binding;
        // Only a result other than RESULT_OK is logged; RESULT_OK does nothing.
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.i("_test", "Result Cancelled");
        }
    }
}
