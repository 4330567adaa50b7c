/*
 * Makes one text sticker the current selection. It clears any earlier selection through the
 * activity, shows this sticker's five controls and records it in the static selectedSticker. It
 * then syncs the colour slider and font list to the sticker's stored positions and opens the text
 * panel.
 */
package com.selterel.happybirthdaycelebration;

import android.view.View;

/**
 * Selects a text sticker: shows its controls alone and sets the colour and font panels to its
 * values.
 */
public final class TextStickerClickListener implements View.OnClickListener {
    public final BirthdayActivity.TextStickerView sticker;
    public final BirthdayActivity activity;

    public TextStickerClickListener(BirthdayActivity.TextStickerView sticker, BirthdayActivity activity) {
        this.sticker = sticker;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearStickerSelection();
        sticker.closeButton.setVisibility(View.VISIBLE);
        sticker.rotateButton.setVisibility(View.VISIBLE);
        sticker.zoomButton.setVisibility(View.VISIBLE);
        sticker.outlineView.setVisibility(View.VISIBLE);
        sticker.editButton.setVisibility(View.VISIBLE);
        BirthdayActivity.selectedSticker = sticker;
        BirthdayActivity.binding.colorpicker.setSelection(sticker.getColorposition());
        // The font adapter may not exist yet; the index is stored either way, and the list is
        // redrawn only when the adapter is there.
        activity.fontIndex = sticker.getfontstyleposition();
        if (activity.fontAdapter != null) {
            activity.fontAdapter.notifyDataSetChanged();
        }
        BirthdayActivity.binding.textLayout.setVisibility(View.VISIBLE);
        BirthdayActivity.binding.textBtn.setImageResource(R.drawable.text_press);
    }
}
