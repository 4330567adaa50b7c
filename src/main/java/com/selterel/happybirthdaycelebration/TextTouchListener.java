/*
 * Drags a text sticker by keeping the finger's offset from its top-left corner fixed, using the
 * sticker's own offset and touch-start fields. A touch ending within 10 px of its start becomes a
 * click.
 */
package com.selterel.happybirthdaycelebration;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a text sticker with the finger; a touch that barely moves is a tap and selects it.
 */
public final class TextTouchListener implements View.OnTouchListener {
    public final BirthdayActivity.TextStickerView sticker;

    public TextTouchListener(BirthdayActivity.TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sticker.touchStartX = (int) event.getRawX();
                sticker.touchStartY = (int) event.getRawY();
                // Positions are cut to int here, so the sticker may jump by up to a pixel on the
                // first move.
                sticker.offsetX = (int) sticker.getX() - sticker.touchStartX;
                sticker.offsetY = (int) sticker.getY() - sticker.touchStartY;
                break;
            case MotionEvent.ACTION_MOVE:
                sticker.setX(event.getRawX() + sticker.offsetX);
                sticker.setY(event.getRawY() + sticker.offsetY);
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getRawX() - sticker.touchStartX) < 10
                        && Math.abs(event.getRawY() - sticker.touchStartY) < 10) {
                    // Because onTouch returns true, the view never handles these events itself, so
                    // its click listener runs only through this call.
                    sticker.performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
