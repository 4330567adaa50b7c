// Stand-in for Glide's RequestBuilder: decodes its image file into a view.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class RequestBuilder {
    public final String path;

    public RequestBuilder(String path) {
        this.path = path;
    }

    public void into(ImageView view) {
        // Decodes synchronously; Glide loads in the background.
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
