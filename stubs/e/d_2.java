// Stand-in for AndroidX AppCompatActivity: an Activity that starts activities for a result and hands each result to its callback.
package e;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import result.ResultLauncher;

public class d_2 extends Activity {
    // Request codes this activity owns for its registered launchers.
    private static final int FIRST_REQUEST_CODE = 0x7a00;

    private final SparseArray<Registration> registrations = new SparseArray<>();

    public ResultLauncher<Intent> registerForActivityResult(c.c_2 contract, ResultLauncher.Callback callback) {
        Registration registration = new Registration(FIRST_REQUEST_CODE + registrations.size(), contract, callback);
        registrations.put(registration.requestCode, registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Registration registration = registrations.get(requestCode);
        if (registration != null) {
            registration.callback.onResult(registration.contract.a(resultCode));
        }
    }

    private final class Registration extends ResultLauncher<Intent> {
        final int requestCode;
        final c.c_2 contract;
        final ResultLauncher.Callback callback;

        Registration(int requestCode, c.c_2 contract, ResultLauncher.Callback callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void a(Intent input) {
            startActivityForResult(input, requestCode);
        }
    }
}
