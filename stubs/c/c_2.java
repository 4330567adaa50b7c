// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult: the result is the result code and the returned intent.
package c;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class c_2 {
    public ActivityResult a(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
