// Stand-in for AndroidX RecyclerView: a horizontally scrolling row holding one bound item view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends HorizontalScrollView {
    public Adapter adapter;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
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

    /**
     * A null adapter throws here, unlike AndroidX, which accepts null to clear the list.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        holders.clear();
        row.removeAllViews();
        bindAll();
    }

    // Binds every item, making holders for new items and dropping those past the end.
    public void bindAll() {
        // Keeps one view per item with no recycling, unlike AndroidX, which binds only items near
        // the visible area.
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            row.removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holders.add(holder);
                row.addView(holder.itemView);
            }
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    // Scrolls so that the item at the position starts the visible part of the row.
    public void scrollToPosition(int position) {
        View item = row.getChildAt(position);
        if (item != null) {
            scrollTo(item.getLeft(), 0);
        }
    }

    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        // The data changed: binds all items again.
        public void notifyDataSetChanged() {
            // Rebinds at once, where AndroidX waits for the next layout pass.
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
