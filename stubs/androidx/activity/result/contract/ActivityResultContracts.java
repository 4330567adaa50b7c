// Stand-in for AndroidX ActivityResultContracts: StartActivityForResult, whose result is the result code.
package androidx.activity.result.contract;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {
    public static class StartActivityForResult {
        /**
         * Ignores result data, unlike AndroidX's parseResult(code, intent).
         */
        public ActivityResult parseResult(int resultCode) {
            return new ActivityResult(resultCode);
        }
    }
}
