package com.selterel.happybirthdaycelebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    BirthdayActivity activity;

    @Before
    public void setUp() {
        activity = Editor.open(25).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog textDialog() {
        BirthdayActivity.binding.textBtn.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void ok(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.EditText_Custom)).setText(text);
        dialog.findViewById(R.id.text_ADD).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BirthdayActivity.TextStickerView addSticker(String text) {
        ok(textDialog(), text);
        return activity.stickers.get(activity.stickers.size() - 1);
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dialogRefusesEmptyTextAndAddsABlackSticker() {
        Dialog dialog = textDialog();
        ok(dialog, "");
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(activity.stickers.isEmpty());

        ok(dialog, "Happy");
        assertFalse(dialog.isShowing());
        BirthdayActivity.TextStickerView sticker = activity.stickers.get(0);
        assertEquals(BirthdayActivity.binding.editormainlayout, sticker.getParent());
        assertEquals("Happy", sticker.getstring());
        assertEquals(Color.BLACK, sticker.getCurrentTextColor());
        assertEquals(37, sticker.getColorposition());
        assertEquals(37, BirthdayActivity.binding.colorpicker.selectedPosition);
        assertEquals(View.VISIBLE, BirthdayActivity.binding.textLayout.getVisibility());
    }

    @Test
    public void tapSelectsAndTheSlidersRecolourAndRestyleIt() {
        BirthdayActivity.TextStickerView sticker = addSticker("Happy");
        BirthdayActivity.binding.editormainlayout.performClick();
        assertEquals(View.GONE, sticker.closeButton.getVisibility());
        assertEquals(View.GONE, BirthdayActivity.binding.textLayout.getVisibility());

        touch(sticker.textView, MotionEvent.ACTION_DOWN, 30, 30);
        touch(sticker.textView, MotionEvent.ACTION_UP, 32, 31);
        assertEquals(View.VISIBLE, sticker.closeButton.getVisibility());
        assertEquals(View.VISIBLE, sticker.zoomButton.getVisibility());
        assertEquals(View.VISIBLE, BirthdayActivity.binding.textLayout.getVisibility());
        assertEquals(sticker, BirthdayActivity.selectedSticker);

        BirthdayActivity.binding.colorpicker.row.getChildAt(5).performClick();
        assertEquals(activity.colorValues[5], sticker.getCurrentTextColor());
        assertEquals(5, sticker.getColorposition());

        View fonts = BirthdayActivity.binding.textRecyclerView.row;
        fonts.findViewById(R.id.ffont1);
        ((android.view.ViewGroup) fonts).getChildAt(1).findViewById(R.id.ffont1).performClick();
        assertEquals(activity.fontTypefaces.get(1), sticker.textView.getTypeface());
        assertEquals(1, sticker.getfontstyleposition());
        assertNotNull(((android.view.ViewGroup) fonts).getChildAt(1).getBackground());
        assertNull(((android.view.ViewGroup) fonts).getChildAt(0).getBackground());
    }
}
