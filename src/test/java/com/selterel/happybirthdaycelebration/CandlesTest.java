/*
 * Robolectric tests of the editor's candles. One test covers the age dialog, which rebuilds one
 * candle per digit. The other covers the stick gesture that lights the candles, whose clicks then
 * blow them out until all three are out and the celebration starts. lightAll drags the stick over
 * each candle, assertCandles checks the visibility and digit tag of the hundreds, tens and ones
 * candles, and the test waits Editor.TRACK_MS for the celebration track to end.
 */
package com.selterel.happybirthdaycelebration;

import static com.selterel.happybirthdaycelebration.BirthdayActivity.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CandlesTest {

    private static BirthdayActivity open(int age) {
        BirthdayActivity activity = Editor.open(age).get();
        // Idling lets work posted during startup finish before the test touches the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertCandles(BirthdayActivity activity, int... digits) {
        for (int i = 0; i < 3; i++) {
            int digit = digits[i];
            // A digit of -1 marks a hidden candle; otherwise the candle is visible and its tag
            // holds the digit.
            assertEquals(digit < 0 ? View.GONE : View.VISIBLE, activity.digitViews[i].getVisibility());
            if (digit >= 0) {
                assertEquals(digit, activity.digitViews[i].getTag());
            }
        }
    }

    private static Dialog ageDialog() {
        binding.ageBtn.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(Dialog dialog, String age) {
        ((EditText) dialog.findViewById(R.id.EditText_Custom)).setText(age);
        dialog.findViewById(R.id.age_ADD).performClick();
    }

    @Test
    public void ageButtonShowsTheAgeAndRebuildsTheCandles() {
        BirthdayActivity activity = open(25);
        Dialog dialog = ageDialog();
        assertEquals("25", ((EditText) dialog.findViewById(R.id.EditText_Custom)).getText().toString());
        // An empty age shows a toast and keeps the dialog open. An age of "0" closes the dialog
        // with a toast and leaves the candles at 2 and 5.
        submit(dialog, "");
        assertEquals("Please Enter Age", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        submit(dialog, "0");
        assertFalse(dialog.isShowing());
        assertEquals("select more then 0 year", ShadowToast.getTextOfLatestToast());
        assertCandles(activity, -1, 2, 5);

        // Age 7 shows only the ones candle, and age 125 fills all three candles as 1, 2 and 5.
        submit(ageDialog(), "7");
        assertCandles(activity, -1, -1, 7);
        submit(ageDialog(), "125");
        assertCandles(activity, 1, 2, 5);
    }

    /** Drags the stick over each candle; a MOVE tests where the stick was before it moves. */
    private static void lightAll(BirthdayActivity a) {
        View stick = binding.stickAnimView;
        // The holder's left edge and the spacer's height turn candle positions, which are relative
        // to their container, into the stick's coordinates.
        int holder = binding.candlealllayout.getLeft();
        int spacer = binding.somespace.getHeight();
        TextStickerTest.touch(stick, MotionEvent.ACTION_DOWN, 10, 10);
        for (View candle : a.digitViews) {
            // the finger is at (10, 10) in the stick, and the stick moves by the finger's travel
            float dx = candle.getLeft() + holder + 5 - stick.getX();
            float dy = candle.getTop() + stick.getHeight() - 25 + spacer - stick.getY();
            TextStickerTest.touch(stick, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        }
        // Each MOVE tests where the stick was before it moves, so this zero-travel MOVE is the one
        // that tests the last candle.
        TextStickerTest.touch(stick, MotionEvent.ACTION_MOVE, 10, 10);
        TextStickerTest.touch(stick, MotionEvent.ACTION_UP, 10, 10);
    }

    @Test
    public void stickLightsCandlesAndBlowingAllOutCelebrates() {
        BirthdayActivity activity = open(125);
        // Saving music position 1 makes the celebration play musicPaths[1].
        prefs.PrefsHelper.editor.putInt("setMusicPosition", 1).commit();
        LottieAnimationView[] candles = activity.digitViews;
        // an unlit candle does not go out
        candles[2].performClick();
        assertFalse(activity.digit0Done);
        // The candle's smoke stays invisible, so nothing was blown out.
        assertEquals(View.INVISIBLE, binding.smokeNo3.getVisibility());

        View stick = binding.stickAnimView;
        float startX = stick.getX();
        lightAll(activity);
        int[] lit = {R.raw.numers_1, R.raw.numers_2, R.raw.numers_5};
        for (int i = 0; i < 3; i++) {
            // Each lit candle plays the raw animation for its digit (1, 2 and 5), and releasing
            // the stick puts it back where it started.
            assertEquals(lit[i], candles[i].animationRes);
            assertTrue(candles[i].playing);
        }
        assertTrue(activity.digit2Playing && activity.digit1Playing && activity.digit0Playing);
        assertEquals(startX, stick.getX(), 0.5f);

        // Blowing out the hundreds candle stops it, shows candle_1 and puffs smoke that is gone
        // after 250 ms. With two candles still lit there is no celebration yet.
        candles[0].performClick();
        assertFalse(candles[0].playing);
        assertEquals(R.drawable.candle_1, shadowOf(candles[0].getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, binding.smokeNo1.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.GONE, binding.smokeNo1.getVisibility());
        assertEquals(View.GONE, binding.celebrateLayout.getVisibility());

        // The sticker panel is opened so the test can see the celebration close it.
        binding.stickerBtn.performClick();
        candles[1].performClick();
        candles[2].performClick();
        assertEquals(View.GONE, binding.stickerLayout.getVisibility());
        // Blowing out the last candle pauses background music, shows and plays the celebration,
        // and plays the saved track.
        assertFalse(activity.bgMusicPlayer.isPlaying());
        assertEquals(View.VISIBLE, binding.celebrateLayout.getVisibility());
        assertTrue(binding.celebrateAnimView.playing);
        assertTrue(activity.musicPlayer.isPlaying());
        Uri track = Uri.fromFile(new File(activity.musicPaths.get(1)));
        assertEquals(DataSource.toDataSource(activity, track), shadowOf(activity.musicPlayer).getDataSource());

        // After Editor.TRACK_MS the track has ended: its player is released, background music
        // resumes and the music indicator is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Editor.TRACK_MS));
        assertNull(activity.musicPlayer);
        assertTrue(activity.bgMusicPlayer.isPlaying());
        assertEquals(View.GONE, binding.musicIndicator.getVisibility());

        // a second celebration, closed with back
        lightAll(activity);
        for (int i = 0; i < 3; i++) {
            candles[i].performClick();
        }
        assertEquals(View.VISIBLE, binding.celebrateLayout.getVisibility());
        // Back closes the celebration, stops the track and resumes background music.
        activity.onBackPressed();
        assertEquals(View.GONE, binding.celebrateLayout.getVisibility());
        assertNull(activity.musicPlayer);
        assertTrue(activity.bgMusicPlayer.isPlaying());
    }
}
