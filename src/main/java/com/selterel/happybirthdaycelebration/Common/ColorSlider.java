/*
 * Builds one square swatch view per colour in a single horizontal row. setColors rebuilds the row
 * and reapplies the stored selection; setSelection only rescales swatches, while a tap both
 * selects and reports to the listener.
 */
package com.selterel.happybirthdaycelebration.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A scrolling row of colour swatches. The selected swatch is drawn full size, the others smaller;
 * a tap selects a swatch and tells the listener its position and colour.
 */
public class ColorSlider extends HorizontalScrollView {
    /**
     * The row is the scroll view's only child, added once in the constructor; every swatch lives
     * in it.
     */
    public LinearLayout row;
    public int[] colors = new int[0];
    /**
     * -1 means no swatch is selected, so every swatch is drawn at 0.7 scale.
     */
    public int selectedPosition = -1;
    public OnColorChangeListener listener;

    public interface OnColorChangeListener {
        void onColorChanged(int position, int color);
    }

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        row.removeAllViews();
        // Side of a swatch is 36 dp in pixels; at density 2.0 that is 72 px.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.length; i++) {
            final int position = i;
            View swatch = new View(getContext());
            swatch.setBackgroundColor(colors[i]);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelection(position);
                    if (listener != null) {
                        listener.onColorChanged(position, ColorSlider.this.colors[position]);
                    }
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        // Reapplies the old selection to the new swatches; a position past the new end leaves all
        // of them small.
        setSelection(selectedPosition);
    }

    public void setListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setSelection(int position) {
        selectedPosition = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            float scale = i == position ? 1f : 0.7f;
            row.getChildAt(i).setScaleX(scale);
            row.getChildAt(i).setScaleY(scale);
        }
    }
}
