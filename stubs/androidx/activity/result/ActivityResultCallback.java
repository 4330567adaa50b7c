// Stand-in for AndroidX ActivityResultCallback: gets the result of an activity started for one.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
