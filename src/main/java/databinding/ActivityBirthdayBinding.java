/*
 * Inflates the birthday editor layout and looks up each of its views once into final fields, so
 * the editor reaches them by name instead of by repeated lookups. The constructor is private, so
 * inflate is the only way to build one. getRoot gives the top view to pass to setContentView.
 * Field names follow the layout ids, except celebrateCloseBtn for celebrate_closeBtn.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selterel.happybirthdaycelebration.Common.ColorSlider;
import com.selterel.happybirthdaycelebration.ImageStickerClass.StickerView;
import com.selterel.happybirthdaycelebration.R;

/**
 * View binding of activity_birthday.
 */
public final class ActivityBirthdayBinding {
    /**
     * The layout's top element, which inflate casts to RelativeLayout.
     */
    public final RelativeLayout rootView;
    public final ImageView backBtn;
    public final ImageView ageBtn;
    public final ImageView cakeBtn;
    /**
     * Panel fields come in sets sharing a prefix, such as cakeBtn, cakeLayout, cakeLayoutClose and
     * cakeRecyclerView.
     */
    public final ImageView cakeLayoutClose;
    public final ImageView backgroundBtn;
    public final ImageView bgLayoutClose;
    public final ImageView stickerBtn;
    public final ImageView stickerLayoutClose;
    public final ImageView musicBtn;
    public final ImageView textBtn;
    public final ImageView resetBtn;
    public final ImageView celebrateCloseBtn;
    public final ImageView insBtn;
    public final ImageView cakeImageView;
    public final ImageView musicIndicator;
    public final ImageView smokeNo1;
    public final ImageView smokeNo2;
    public final ImageView smokeNo3;
    public final RelativeLayout alllayout;
    public final RelativeLayout editormainlayout;
    public final RelativeLayout cakeLayout;
    public final RelativeLayout bgLayout;
    public final RelativeLayout stickerLayout;
    public final RelativeLayout textLayout;
    public final RelativeLayout celebrateLayout;
    public final RelativeLayout topbuttonlayout;
    public final LinearLayout candlealllayout;
    /**
     * This binding only looks up the Lottie views; it starts no animation.
     */
    public final LottieAnimationView ageNo1;
    public final LottieAnimationView ageNo2;
    public final LottieAnimationView ageNo3;
    public final LottieAnimationView stickAnimView;
    public final LottieAnimationView celebrateAnimView;
    /**
     * Plain View fields are looked up as View, so no cast can fail for them.
     */
    public final View somespace;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /**
     * The four recycler views are found here but get no adapter or layout manager from this class.
     */
    public final RecyclerView cakeRecyclerView;
    public final RecyclerView bgRecyclerView;
    public final RecyclerView stickerRecyclerView;
    public final RecyclerView textRecyclerView;
    /**
     * If the view with the given id is of another class, the assignment throws ClassCastException.
     */
    public final ColorSlider colorpicker;
    public final StickerView imgstckview;

    private ActivityBirthdayBinding(RelativeLayout root) {
        rootView = root;
        // findViewById searches the whole inflated tree from the root and returns null for an id
        // not found there, which leaves that field null.
        backBtn = root.findViewById(R.id.backBtn);
        ageBtn = root.findViewById(R.id.ageBtn);
        cakeBtn = root.findViewById(R.id.cakeBtn);
        cakeLayoutClose = root.findViewById(R.id.cakeLayoutClose);
        backgroundBtn = root.findViewById(R.id.backgroundBtn);
        bgLayoutClose = root.findViewById(R.id.bgLayoutClose);
        stickerBtn = root.findViewById(R.id.stickerBtn);
        stickerLayoutClose = root.findViewById(R.id.stickerLayoutClose);
        musicBtn = root.findViewById(R.id.musicBtn);
        textBtn = root.findViewById(R.id.textBtn);
        resetBtn = root.findViewById(R.id.resetBtn);
        celebrateCloseBtn = root.findViewById(R.id.celebrate_closeBtn);
        insBtn = root.findViewById(R.id.insBtn);
        cakeImageView = root.findViewById(R.id.cakeImageView);
        musicIndicator = root.findViewById(R.id.musicIndicator);
        smokeNo1 = root.findViewById(R.id.smokeNo1);
        smokeNo2 = root.findViewById(R.id.smokeNo2);
        smokeNo3 = root.findViewById(R.id.smokeNo3);
        alllayout = root.findViewById(R.id.alllayout);
        editormainlayout = root.findViewById(R.id.editormainlayout);
        cakeLayout = root.findViewById(R.id.cakeLayout);
        bgLayout = root.findViewById(R.id.bgLayout);
        stickerLayout = root.findViewById(R.id.stickerLayout);
        textLayout = root.findViewById(R.id.textLayout);
        celebrateLayout = root.findViewById(R.id.celebrateLayout);
        topbuttonlayout = root.findViewById(R.id.topbuttonlayout);
        candlealllayout = root.findViewById(R.id.candlealllayout);
        ageNo1 = root.findViewById(R.id.ageNo1);
        ageNo2 = root.findViewById(R.id.ageNo2);
        ageNo3 = root.findViewById(R.id.ageNo3);
        stickAnimView = root.findViewById(R.id.stickAnimView);
        celebrateAnimView = root.findViewById(R.id.celebrateAnimView);
        somespace = root.findViewById(R.id.somespace);
        firstView = root.findViewById(R.id.firstView);
        secondView = root.findViewById(R.id.secondView);
        thirdView = root.findViewById(R.id.thirdView);
        cakeRecyclerView = root.findViewById(R.id.cakeRecyclerView);
        bgRecyclerView = root.findViewById(R.id.bgRecyclerView);
        stickerRecyclerView = root.findViewById(R.id.stickerRecyclerView);
        textRecyclerView = root.findViewById(R.id.textRecyclerView);
        colorpicker = root.findViewById(R.id.colorpicker);
        imgstckview = root.findViewById(R.id.imgstckview);
    }

    public static ActivityBirthdayBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached and
        // without its XML layout_ attributes applied. The cast throws ClassCastException if that
        // root is not a RelativeLayout.
        return new ActivityBirthdayBinding((RelativeLayout) inflater.inflate(R.layout.activity_birthday, null, false));
    }

    /**
     * Pass this to setContentView; the binding holds no other state.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
