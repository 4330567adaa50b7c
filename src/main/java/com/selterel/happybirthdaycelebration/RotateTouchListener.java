/*
 * Rotates a text sticker by the change in the finger's angle around its centre. ACTION_DOWN stores
 * the angle and the current rotation in the sticker's startAngle and startRotation fields; each
 * move adds the change since then.
 */
package com.selterel.happybirthdaycelebration;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a text sticker about its centre by the angle its rotate handle is dragged through.
 */
public final class RotateTouchListener implements View.OnTouchListener {
    public final BirthdayActivity.TextStickerView sticker;

    public RotateTouchListener(BirthdayActivity.TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            sticker.startAngle = angle(event);
            sticker.startRotation = sticker.getRotation();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A drag across the left side wraps atan2 from 179 to -179, a change of -358 degrees,
            // which draws the same as +2.
            sticker.setRotation(sticker.startRotation + angle(event) - sticker.startAngle);
        }
        return true;
    }

    // Angle in degrees of the finger seen from the sticker's centre, in screen coordinates
    public float angle(MotionEvent event) {
        int[] parent = new int[2];
        ((View) sticker.getParent()).getLocationOnScreen(parent);
        // getX and getY are relative to the parent, so the parent's screen origin is added to
        // match getRawX and getRawY.
        float centerX = parent[0] + sticker.getX() + sticker.getWidth() / 2f;
        float centerY = parent[1] + sticker.getY() + sticker.getHeight() / 2f;
        return (float) Math.toDegrees(Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX));
    }
}
