/*
 * Checks the three-step walkthrough: each step's texts, image and which of next, previous and
 * finish show, and where finish leads. The static BirthdayActivity.openingInstructions chooses the
 * finish path, so each test sets it before building the screen. False goes home on the first
 * finish and records that in preferences; true returns RESULT_OK to the editor instead.
 */
package com.selterel.happybirthdaycelebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionActivityTest {

    /**
     * The image is matched by the drawable resource id Robolectric records when inflating it, and
     * visibilities by View constants; for example, step 1 shows only next.
     */
    private static void assertStep(InstructionActivity a, String step, String text, int image, int next, int previous, int finish) {
        assertEquals(step, a.binding.firstTxt.getText().toString());
        assertEquals(text, a.binding.secondTxt.getText().toString());
        assertEquals(image, shadowOf(a.binding.instructionIV.getDrawable()).getCreatedFromResId());
        assertEquals(next, a.binding.nextBtn.getVisibility());
        assertEquals(previous, a.binding.previousBtn.getVisibility());
        assertEquals(finish, a.binding.finishBtn.getVisibility());
    }

    @Test
    public void walksThreeStepsAndFirstFinishOpensHome() {
        BirthdayActivity.openingInstructions = false;
        InstructionActivity a = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        assertStep(a, "Step : 1", "Make your own customised cake!", R.drawable.image_1, View.VISIBLE, View.GONE, View.GONE);
        a.binding.nextBtn.performClick();
        assertStep(a, "Step : 2", "Drag a match stick using a finger on a candle to light it up.", R.drawable.image_2,
                View.VISIBLE, View.VISIBLE, View.GONE);
        a.binding.nextBtn.performClick();
        assertStep(a, "Step : 3", "To celebrate birthday with music tap on candle to blow candles.", R.drawable.image_3,
                View.GONE, View.VISIBLE, View.VISIBLE);
        // Two presses back from step 3 return to step 1 with the same state as at launch.
        a.binding.previousBtn.performClick();
        a.binding.previousBtn.performClick();
        assertStep(a, "Step : 1", "Make your own customised cake!", R.drawable.image_1, View.VISIBLE, View.GONE, View.GONE);
        a.binding.nextBtn.performClick();
        a.binding.nextBtn.performClick();

        a.binding.finishBtn.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The first finish marks the walkthrough done in the shared PrefsHelper preferences, and
        // this flag is what changes the second run below.
        assertTrue(prefs.PrefsHelper.preferences.getBoolean("set_InstructionFinish", false));
        assertTrue(a.isFinishing());

        // With the flag now set, finish on a new screen only closes it and starts nothing.
        InstructionActivity again = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        again.binding.finishBtn.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void finishReturnsOkWhenOpenedFromEditor() {
        BirthdayActivity.openingInstructions = true;
        InstructionActivity a = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        a.binding.finishBtn.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        // Reset so later tests in the run start from the standalone path.
        BirthdayActivity.openingInstructions = false;
    }
}
