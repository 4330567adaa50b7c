/*
 * Resizes a text sticker's layout params from the width and height it had on ACTION_DOWN plus the
 * finger's drag since then, keeping each side at 100 px or more.
 */
package com.selterel.happybirthdaycelebration;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Resizes a text sticker by the distance its zoom handle is dragged, down to 100 px a side.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final BirthdayActivity.TextStickerView sticker;

    public ZoomTouchListener(BirthdayActivity.TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            sticker.baseWidth = sticker.getWidth();
            sticker.baseHeight = sticker.getHeight();
            // These touch-start fields are the same ones TextTouchListener writes.
            sticker.touchStartX = (int) event.getRawX();
            sticker.touchStartY = (int) event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            ViewGroup.LayoutParams params = sticker.getLayoutParams();
            // A width of 300 dragged 250 px left gives 50, which is raised to 100; dragging right
            // or down grows the sticker.
            params.width = Math.max(100, sticker.baseWidth + (int) event.getRawX() - sticker.touchStartX);
            params.height = Math.max(100, sticker.baseHeight + (int) event.getRawY() - sticker.touchStartY);
            sticker.setLayoutParams(params);
        }
        return true;
    }
}
