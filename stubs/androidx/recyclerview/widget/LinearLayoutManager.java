// Stand-in for AndroidX LinearLayoutManager: the orientation of a RecyclerView's row (only horizontal is asked for).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;

    public final int orientation;

    /**
     * reverseLayout is ignored here, unlike AndroidX.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
