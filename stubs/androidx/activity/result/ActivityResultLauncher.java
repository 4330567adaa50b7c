// Stand-in for AndroidX ActivityResultLauncher: launch(input) starts the activity for its result.
package androidx.activity.result;

/**
 * No unregister, unlike AndroidX.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
