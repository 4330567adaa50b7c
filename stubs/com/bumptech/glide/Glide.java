// Stand-in for Glide: Glide.with(activity).load(path).into(imageView) decodes the image file and shows it in the view.
package com.bumptech.glide;

import android.app.Activity;

public final class Glide {
    public static RequestManager with(Activity activity) {
        // Ignores the activity, which Glide uses for lifecycle.
        return new RequestManager();
    }
}
