/*
 * Unit tests for Keyframe: progress values derived from frame numbers in a composition running
 * from frame 0 to frame 100, and the rule that a keyframe is a hold only when every interpolator
 * is null.
 */
package app.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import core.Composition;

import org.junit.Test;

public class KeyframeTest {
    @Test
    public void progressIsMeasuredAcrossTheComposition() {
        Composition composition = new Composition();
        composition.startFrame = 0;
        composition.endFrame = 100;
        Keyframe<Float> span = new Keyframe<>(composition, 1f, 2f, new LinearInterpolator(), 25, 50f);
        // Start frame 25 of the 100-frame span gives 25 / 100 = 0.25, and end frame 50 gives 0.5.
        assertEquals(0.25f, span.getStartProgress(), 0f);
        assertEquals(0.5f, span.getEndProgress(), 0f);

        Keyframe<Float> open = new Keyframe<>(composition, 1f, 2f, new LinearInterpolator(), 25, null);
        // A null end frame makes the keyframe run to the end of the composition, so its end
        // progress is 1.
        assertEquals(1f, open.getEndProgress(), 0f);

        Keyframe<Float> free = new Keyframe<>(1f);
        // A keyframe made from a single value has no composition and covers the whole range, from
        // 0 to 1.
        assertEquals(0f, free.getStartProgress(), 0f);
        assertEquals(1f, free.getEndProgress(), 0f);
    }

    @Test
    public void isHoldOnlyWithNoInterpolatorAtAll() {
        LinearInterpolator linear = new LinearInterpolator();
        // The fourth to sixth arguments are the interpolators, and one non-null interpolator among
        // them is enough to stop the keyframe being a hold.
        assertTrue(new Keyframe<PointF>(null, null, null, null, null, null, 0, null).isHold());
        assertFalse(new Keyframe<PointF>(null, null, null, linear, null, null, 0, null).isHold());
        assertFalse(new Keyframe<PointF>(null, null, null, null, linear, null, 0, null).isHold());
        assertFalse(new Keyframe<PointF>(null, null, null, null, null, linear, 0, null).isHold());
    }
}
