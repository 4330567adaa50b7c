// Stand-in for AndroidX ActivityResult: the result code an activity returned.
package androidx.activity.result;

/**
 * Holds no data Intent, unlike AndroidX's.
 */
public final class ActivityResult {
    private final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
