// Stand-in for AndroidX RecyclerView: a horizontally scrolling row holding one bound item view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends HorizontalScrollView {
    public d_2 adapter;
    public final ArrayList<z_2> holders = new ArrayList<>();
    // The item views are children of this row.
    public final LinearLayout row;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    // The row takes the manager's orientation (LinearLayout uses the same values).
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        row.setOrientation(layoutManager.orientation);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Only a hint for skipping measures; the row measures itself each time.
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        holders.clear();
        row.removeAllViews();
        bindAll();
    }

    // Binds every item, making holders for new items and dropping those past the end.
    public void bindAll() {
        int count = adapter.a();
        while (holders.size() > count) {
            row.removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                z_2 holder = adapter.e(this);
                holders.add(holder);
                row.addView(holder.itemView);
            }
            adapter.d(holders.get(position), position);
        }
    }

    // Scrolls so that the item at the position starts the visible part of the row.
    public void a0(int position) {
        View item = row.getChildAt(position);
        if (item != null) {
            scrollTo(item.getLeft(), 0);
        }
    }

    public abstract static class d_2 {
        public RecyclerView recyclerView;

        public abstract z_2 e(RecyclerView parent);

        public abstract int a();

        public abstract void d(z_2 holder, int position);

        // The data changed: binds all items again.
        public void c() {
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }
    }

    public static class z_2 {
        public final View itemView;

        public z_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
