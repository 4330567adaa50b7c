/*
 * Holds one animation segment: a start and end value, the frames they cover and the interpolators
 * that shape the change between them. Progress values place the segment inside its composition's
 * frame range as fractions; each is worked out on first request and then cached. A keyframe with
 * no interpolators at all is a hold. The single-value and KeyframeValue constructors build static
 * keyframes with no composition, whose progress is always 0 to 1.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import core.Composition;

import model.KeyframeValue;

public class Keyframe<T> {
    public final Composition composition;
    public final T startValue;
    /**
     * endValue and endFrame are not final, so they can be set after construction.
     */
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;

    // Sentinel values mark caches that have not been computed yet
    public float cachedStartFrame = -3987645.8F;
    public float cachedEndFrame = -3987645.8F;
    public int cachedStartFrameIndex = 784923401;
    public int cachedEndFrameIndex = 784923401;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks progress that has not been worked out
     * yet. A computed value equal to it would just be computed again.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startValueControlPoint = null;
    public PointF endValueControlPoint = null;

    /**
     * True only when all three interpolators are null, as with the single-value and KeyframeValue
     * constructors.
     */
    public boolean isHold() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a keyframe that interpolates x and y separately. endFrame is left null, so
     * getEndProgress reports 1.0.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static-value keyframe spanning the widest float range; with no composition, its progress
     * runs from 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Example: with composition frames 0 to 100 and a startFrame of 25, the result is (25 - 0) /
     * (100 - 0) = 0.25.
     */
    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
            }
            return this.startProgress;
        }
    }

    /**
     * With the same composition and an endFrame of 75, the result is 0.25 + (75 - 25) / 100 =
     * 0.75. A null endFrame gives 1.0.
     */
    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    this.endProgress = 1.0F;
                } else {
                    float startProgress = this.getStartProgress();
                    float frameDelta = this.endFrame - this.startFrame;
                    float progressDelta = frameDelta / (this.composition.endFrame - this.composition.startFrame);
                    this.endProgress = startProgress + progressDelta;
                }
            }
            return this.endProgress;
        }
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
