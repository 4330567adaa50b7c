// Stand-in for an outline TextView library: a TextView drawing its text with a shadow outline (radius u, offset m,n, colour o) while an outline t is set.
package v3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class a_2 extends TextView {
    // Outline offset x and y in pixels.
    public int m;
    public int n;
    // Outline colour; 0 is transparent.
    public int o;
    // The outline in use; null draws none.
    public a_3 t;
    // Outline radius in pixels.
    public float u;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Applies the outline fields and redraws.
    public void d() {
        setShadowLayer(t == null ? 0f : u, m, n, o);
        requestLayout();
        invalidate();
    }

    // An outline drawn around the text.
    public static class a_3 {
    }
}
