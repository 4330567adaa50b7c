// Stand-in for an outline TextView library: a TextView drawing its text with a shadow outline (radius, offset, colour) while an outline is set.
package outline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class OutlineTextView extends TextView {
    // Outline offset x and y in pixels.
    public int outlineDx;
    public int outlineDy;
    // Outline colour; 0 is transparent.
    public int outlineColor;
    // The outline in use; null draws none.
    public Outline outline;
    public float outlineRadius;

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Applies the outline fields and redraws.
    public void updateOutline() {
        setShadowLayer(outline == null ? 0f : outlineRadius, outlineDx, outlineDy, outlineColor);
        requestLayout();
        invalidate();
    }

    // An outline drawn around the text.
    public static class Outline {
    }
}
