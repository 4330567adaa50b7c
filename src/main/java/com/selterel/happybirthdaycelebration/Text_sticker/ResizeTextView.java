/*
 * Fits text to its box by a binary search over text size, rerun whenever the size, layout or text
 * changes. setTextSize stores the requested size in pixels as the upper bound, and fitText writes
 * each result back through the parent's setTextSize so the bound stays put. A string key of box,
 * bound and text marks the last fit, letting the cache skip repeat work.
 */
package com.selterel.happybirthdaycelebration.Text_sticker;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import outline.OutlineTextView;

/**
 * A text view that shrinks its text, from the size last set, until the text fits its box. With
 * the size cache on, a box and text already fitted are not measured again.
 */
public class ResizeTextView extends OutlineTextView {
    /**
     * Upper bound in pixels; it stays 0 until setTextSize runs, which keeps fitText idle.
     */
    public float maxTextSize;
    public boolean enableSizeCache;
    public String fittedKey;

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        fittedKey = null;
    }

    @Override
    public void setTextSize(int unit, float size) {
        // For example, 20 sp with a scaled density of 2.0 becomes 40 px.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        fittedKey = null;
        super.setTextSize(unit, size);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fitText();
    }

    // Finds the largest size up to maxTextSize at which the wrapped text fits the box
    public void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0 || maxTextSize <= 0) {
            return;
        }
        String text = getText().toString();
        String key = width + "x" + height + ":" + maxTextSize + ":" + text;
        if (enableSizeCache && key.equals(fittedKey)) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        // The search stops once high - low is at most 0.5; from 1 to 40 that takes 7 halvings. The
        // starting low of 1 is never tested, so text that fits at no size ends at 1 px.
        float low = 1;
        float high = maxTextSize;
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            paint.setTextSize(mid);
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            // A word may not be broken over lines, so each has to fit the width
            boolean fits = layout.getHeight() <= height;
            for (String word : text.split("\\s+")) {
                fits &= Layout.getDesiredWidth(word, paint) <= width;
            }
            if (fits) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // Calling super skips this class's override, so maxTextSize and the key are kept for the
        // next fit.
        fittedKey = key;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }
}
