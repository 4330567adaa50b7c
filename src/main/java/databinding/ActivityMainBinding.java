/*
 * Holds the create button, options menu button and a photo layout of the main screen. Unlike the
 * other bindings, it neither inflates nor looks views up, but takes ready views through its
 * constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_main; MainActivity looks the views up and passes them in, and keeps
 * the ones it uses later.
 */
public final class ActivityMainBinding {
    public final ImageView createBtn;
    public final ImageView optionMenuBtn;
    public final RelativeLayout photoLayout1;

    public ActivityMainBinding(ConstraintLayout rootView, ImageView createBtn, FrameLayout flAdplaceholder,
            ImageView optionMenuBtn, RelativeLayout photoLayout, RelativeLayout photoLayout1,
            RelativeLayout topallbutton, LinearLayout tvNativeexit) {
        // Views are kept by reference exactly as passed, so a null argument leaves its field null.
        this.createBtn = createBtn;
        this.optionMenuBtn = optionMenuBtn;
        this.photoLayout1 = photoLayout1;
    }
}
