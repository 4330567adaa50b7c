// Stand-in for Glide: b_2.b(context).c(activity).l(path).u(imageView) decodes the image file and shows it in the view.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class b_2 {
    public String path;

    public static b_2 b(Context context) {
        return new b_2();
    }

    public b_2 c(Activity activity) {
        return this;
    }

    public b_2 l(String path) {
        this.path = path;
        return this;
    }

    public void u(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
