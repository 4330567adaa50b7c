/*
 * Exercises text stickers in the cake editor opened by Editor.open(25). This covers adding through
 * the text dialog, selecting by tap, recolouring and changing font from the bottom rows, and
 * dragging, turning, resizing, editing and removing. binding is a static field of
 * BirthdayActivity, so here it is the view binding of the editor built in setUp. Stickers are read
 * back from the activity's list in the order they were added.
 */
package com.selterel.happybirthdaycelebration;

import static com.selterel.happybirthdaycelebration.BirthdayActivity.binding;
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
import android.widget.LinearLayout;

import com.selterel.happybirthdaycelebration.Text_sticker.ResizeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    BirthdayActivity activity;

    @Before
    public void setUp() {
        activity = Editor.open(25).get();
        // Runs whatever the editor posted during setup before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog textDialog() {
        binding.textBtn.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void ok(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.EditText_Custom)).setText(text);
        dialog.findViewById(R.id.text_ADD).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BirthdayActivity.TextStickerView addSticker(String text) {
        ok(textDialog(), text);
        // The newest sticker is the last in the list.
        return activity.stickers.get(activity.stickers.size() - 1);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0, and x and y are in the receiving view's
        // coordinates; recycle returns the event to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dialogRefusesEmptyTextAndAddsABlackSticker() {
        Dialog dialog = textDialog();
        // Empty text is refused with a toast, leaving the dialog open and no sticker added.
        ok(dialog, "");
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(activity.stickers.isEmpty());

        ok(dialog, "Happy");
        assertFalse(dialog.isShowing());
        BirthdayActivity.TextStickerView sticker = activity.stickers.get(0);
        assertEquals(binding.editormainlayout, sticker.getParent());
        assertEquals("Happy", sticker.getstring());
        assertEquals(Color.BLACK, sticker.getCurrentTextColor());
        // A new sticker starts at colour position 37, and the picker selects the same position.
        assertEquals(37, sticker.getColorposition());
        assertEquals(37, binding.colorpicker.selectedPosition);
        assertEquals(View.VISIBLE, binding.textLayout.getVisibility());
        // the text shrinks from 900sp until it fits its box
        ResizeTextView text = sticker.textView;
        // The size must lie strictly between 1 and maxTextSize, so some shrinking took place.
        assertTrue(text.getTextSize() > 1 && text.getTextSize() < text.maxTextSize);
    }

    @Test
    public void tapSelectsAndTheSlidersRecolourAndRestyleIt() {
        BirthdayActivity.TextStickerView sticker = addSticker("Happy");
        // Tapping the empty layout deselects: the close button and the text tools hide.
        binding.editormainlayout.performClick();
        assertEquals(View.GONE, sticker.closeButton.getVisibility());
        assertEquals(View.GONE, binding.textLayout.getVisibility());

        // A down and an up 2 px apart count as a tap, which selects the sticker and shows the
        // tools again.
        touch(sticker.textView, MotionEvent.ACTION_DOWN, 30, 30);
        touch(sticker.textView, MotionEvent.ACTION_UP, 32, 31);
        assertEquals(View.VISIBLE, sticker.closeButton.getVisibility());
        assertEquals(View.VISIBLE, binding.textLayout.getVisibility());

        // Picker child 5 applies colorValues[5] and records position 5.
        binding.colorpicker.row.getChildAt(5).performClick();
        assertEquals(activity.colorValues[5], sticker.getCurrentTextColor());
        assertEquals(5, sticker.getColorposition());

        LinearLayout fonts = binding.textRecyclerView.row;
        fonts.getChildAt(1).findViewById(R.id.ffont1).performClick();
        assertEquals(activity.fontTypefaces.get(1), sticker.textView.getTypeface());
        assertEquals(1, sticker.getfontstyleposition());
        // Only the chosen font cell gets a background, which marks the selection.
        assertNotNull(fonts.getChildAt(1).getBackground());
        assertNull(fonts.getChildAt(0).getBackground());
    }

    @Test
    public void handlesDragTurnAndResizeIt() {
        BirthdayActivity.TextStickerView sticker = addSticker("Happy");
        binding.editormainlayout.performClick();
        float x = sticker.getX();
        float y = sticker.getY();
        touch(sticker.textView, MotionEvent.ACTION_DOWN, 30, 30);
        // A move of 50 and 30 px moves the sticker by the same amounts, within half a pixel.
        touch(sticker.textView, MotionEvent.ACTION_MOVE, 80, 60);
        touch(sticker.textView, MotionEvent.ACTION_UP, 80, 60);
        assertEquals(x + 50, sticker.getX(), 0.5f);
        assertEquals(y + 30, sticker.getY(), 0.5f);
        // a drag is no tap: the sticker stays unselected
        assertEquals(View.GONE, sticker.closeButton.getVisibility());

        int[] at = new int[2];
        sticker.getLocationOnScreen(at);
        // The centre is taken in screen coordinates; an event dispatched straight to the button
        // keeps the given x and y as its raw position, so the handle measures the turn against the
        // sticker's screen centre.
        float cx = at[0] + sticker.getWidth() / 2f;
        float cy = at[1] + sticker.getHeight() / 2f;
        // Moving from 100 px right of the centre to 100 px below it is a quarter turn, so the
        // rotation becomes 90 degrees.
        touch(sticker.rotateButton, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(sticker.rotateButton, MotionEvent.ACTION_MOVE, cx, cy + 100);
        assertEquals(90f, sticker.getRotation(), 0.5f);

        int width = sticker.getWidth();
        int height = sticker.getHeight();
        // The size grows by the move: 40 px wider and 20 px taller than before.
        touch(sticker.zoomButton, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sticker.zoomButton, MotionEvent.ACTION_MOVE, 40, 20);
        assertEquals(width + 40, sticker.getLayoutParams().width);
        assertEquals(height + 20, sticker.getLayoutParams().height);
        // A huge shrink stops at the 100 by 100 minimum.
        touch(sticker.zoomButton, MotionEvent.ACTION_MOVE, -1000, -1000);
        assertEquals(100, sticker.getLayoutParams().width);
        assertEquals(100, sticker.getLayoutParams().height);
    }

    @Test
    public void editReplacesTheTextAndCloseRemovesIt() {
        BirthdayActivity.TextStickerView sticker = addSticker("Happy");
        sticker.editButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Happy", ((EditText) dialog.findViewById(R.id.EditText_Custom)).getText().toString());
        // OK in the edit dialog replaces the text of the same sticker.
        ok(dialog, "Birthday");
        assertEquals("Birthday", sticker.getstring());

        // with a sticker on the layout the text button edits it too, rather than adding one
        ok(textDialog(), "Party");
        assertEquals("Party", sticker.getstring());
        assertEquals(1, activity.stickers.size());

        // Close detaches the sticker and removes it from the list.
        sticker.closeButton.performClick();
        assertNull(sticker.getParent());
        assertTrue(activity.stickers.isEmpty());
    }
}
