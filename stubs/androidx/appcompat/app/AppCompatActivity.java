// Stand-in for AndroidX AppCompatActivity: an Activity that starts activities for a result and hands each result to its callback.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Unlike AndroidX, registrations are plain request codes counted up in order, with no lifecycle
 * check: registering after start does not throw.
 */
public class AppCompatActivity extends Activity {
    // Request codes this activity owns for its registered launchers.
    private static final int FIRST_REQUEST_CODE = 0x7a00;

    private final SparseArray<Registration> registrations = new SparseArray<>();

    public ActivityResultLauncher<Intent> registerForActivityResult(ActivityResultContracts.StartActivityForResult contract,
            ActivityResultCallback<ActivityResult> callback) {
        Registration registration = new Registration(FIRST_REQUEST_CODE + registrations.size(), contract, callback);
        registrations.put(registration.requestCode, registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Registration registration = registrations.get(requestCode);
        if (registration != null) {
            // Only the result code reaches the callback; the data Intent is dropped.
            registration.callback.onActivityResult(registration.contract.parseResult(resultCode));
        }
    }

    private final class Registration extends ActivityResultLauncher<Intent> {
        final int requestCode;
        final ActivityResultContracts.StartActivityForResult contract;
        final ActivityResultCallback<ActivityResult> callback;

        Registration(int requestCode, ActivityResultContracts.StartActivityForResult contract,
                ActivityResultCallback<ActivityResult> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(Intent input) {
            startActivityForResult(input, requestCode);
        }
    }
}
