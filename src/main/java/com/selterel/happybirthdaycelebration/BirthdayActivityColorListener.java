package com.selterel.happybirthdaycelebration;

import com.selterel.happybirthdaycelebration.Common.ColorSlider;

/**
 * Gives the picked colour and its position to the selected text sticker, if any.
 */
public final class BirthdayActivityColorListener implements ColorSlider.OnColorChangeListener {
    @Override
    public void onColorChanged(int position, int color) {
        if (BirthdayActivity.selectedSticker != null) {
            BirthdayActivity.selectedSticker.setColorText(color);
            BirthdayActivity.selectedSticker.setColorposition(position);
        }
    }
}
