/*
 * Layers image-sticker ImageViews under one shared delete icon, which stays the last child so it
 * draws above them. Taps and addSticker go through select, which moves the border and turns border
 * and icon back on; update then draws that state. The drag offsets live in the outer view and are
 * shared by every sticker's listener.
 */
package com.selterel.happybirthdaycelebration.ImageStickerClass;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selterel.happybirthdaycelebration.R;

/**
 * Holds the image stickers. A touched sticker is selected and follows the finger; the selected
 * one shows a border and a delete icon at its corner, each of which can be hidden.
 */
public class StickerView extends FrameLayout {
    public ImageView selected;
    public ImageView deleteIcon;
    public boolean showBorder = true;
    public boolean showIcons = true;
    /**
     * Difference between the sticker's position and the finger's raw screen position, taken on
     * touch down so the sticker keeps its grip point while dragged.
     */
    public float offsetX;
    public float offsetY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = new ImageView(context);
        deleteIcon.setImageResource(R.drawable.ic_del);
        deleteIcon.setVisibility(View.GONE);
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected sticker is removed first; select(null) then hides the icon.
                removeView(selected);
                select(null);
            }
        });
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(deleteIcon, new LayoutParams(size, size));
    }

    // Adds a sticker in the middle of the view and selects it.
    public ImageView addSticker(Drawable drawable) {
        ImageView sticker = new ImageView(getContext());
        sticker.setImageDrawable(drawable);
        sticker.setOnTouchListener(new DragListener());
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        // Inserting at getChildCount() - 1 places the sticker just below the delete icon, keeping
        // the icon on top.
        addView(sticker, getChildCount() - 1, new LayoutParams(size, size));
        // Centres using the current view size: width 1080 and a 360 px sticker give x = 360.
        // Before layout the size is 0, so x is -180.
        sticker.setX((getWidth() - size) / 2f);
        sticker.setY((getHeight() - size) / 2f);
        select(sticker);
        return sticker;
    }

    public void select(ImageView sticker) {
        if (selected != null) {
            selected.setBackground(null);
        }
        selected = sticker;
        // Picking a sticker always turns border and icon back on, undoing an earlier
        // setShowBorder(false) or setShowIcons(false); clearing the selection turns both off.
        showBorder = showIcons = sticker != null;
        update();
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
        update();
    }

    public void setShowIcons(boolean show) {
        showIcons = show;
        update();
    }

    public void update() {
        if (selected == null) {
            deleteIcon.setVisibility(View.GONE);
            return;
        }
        // A new white 4 px stroke drawable is made on each update.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(4, Color.WHITE);
        selected.setBackground(showBorder ? border : null);
        deleteIcon.setVisibility(showIcons ? View.VISIBLE : View.GONE);
        deleteIcon.setX(selected.getX());
        deleteIcon.setY(selected.getY());
    }

    // Selects the touched sticker and moves it with the finger
    public final class DragListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                select((ImageView) view);
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                update();
            }
            // Returning true keeps the MOVE events coming to this listener after ACTION_DOWN.
            return true;
        }
    }
}
