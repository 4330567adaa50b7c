// Stand-in for AndroidX ViewBindings: finds the view with an id below a root view.
package d;

import android.view.View;

public final class b_2 {
    public static View a(View root, int id) {
        return root.findViewById(id);
    }
}
