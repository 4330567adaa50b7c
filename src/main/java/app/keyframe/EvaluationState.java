/*
 * Mutable holder for one keyframe evaluation's start and end progress, values and frames, plus the
 * current frame.
 */
package app.keyframe;

/**
 * The values of one evaluation, filled in by ServerResponse.evaluateWith and reused on every call.
 */
public class EvaluationState<T> {
    public float startProgress;
    public float endProgress;
    public T startValue;
    public T endValue;
    public float frame;
    public float startFrame;
    public float endFrame;
}
