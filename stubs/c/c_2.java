// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult: the result is the result code.
package c;

import androidx.activity.result.ActivityResult;

public class c_2 {
    public ActivityResult a(int resultCode) {
        return new ActivityResult(resultCode);
    }
}
