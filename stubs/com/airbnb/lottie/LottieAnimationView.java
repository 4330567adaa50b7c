// Stand-in for Lottie's LottieAnimationView: an ImageView that keeps the raw animation it is given and whether it plays; the animation itself is not drawn.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    // Raw resource id of the animation last given to setAnimation, 0 before any.
    public int animationRes;
    public boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        animationRes = rawRes;
    }

    public void playAnimation() {
        playing = true;
    }

    /**
     * Stays true until setImageResource; in Lottie it turns false once the animation ends.
     */
    public boolean isAnimating() {
        return playing;
    }

    @Override
    public void setImageResource(int resId) {
        playing = false;
        super.setImageResource(resId);
    }
}
