// Stand-in for AndroidX ViewBindings: finds the view with an id below a root view.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    public static <T extends View> T findChildViewById(View root, int id) {
        // Root itself can match here, unlike AndroidX.
        return root.findViewById(id);
    }
}
