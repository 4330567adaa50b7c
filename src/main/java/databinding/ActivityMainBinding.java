package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_main; MainActivity looks the views up and passes them in.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout rootView;
    public final ImageView createBtn;
    public final FrameLayout flAdplaceholder;
    public final ImageView optionMenuBtn;
    public final RelativeLayout photoLayout;
    public final RelativeLayout photoLayout1;
    public final RelativeLayout topallbutton;
    public final LinearLayout tvNativeexit;

    public ActivityMainBinding(ConstraintLayout rootView, ImageView createBtn, FrameLayout flAdplaceholder,
            ImageView optionMenuBtn, RelativeLayout photoLayout, RelativeLayout photoLayout1,
            RelativeLayout topallbutton, LinearLayout tvNativeexit) {
        this.rootView = rootView;
        this.createBtn = createBtn;
        this.flAdplaceholder = flAdplaceholder;
        this.optionMenuBtn = optionMenuBtn;
        this.photoLayout = photoLayout;
        this.photoLayout1 = photoLayout1;
        this.topallbutton = topallbutton;
        this.tvNativeexit = tvNativeexit;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
