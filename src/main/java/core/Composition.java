/*
 * Holds an animation's start and end frame as two public mutable floats.
 */
package core;

/**
 * The frame span of an animation, against which a keyframe's progress is measured.
 */
public class Composition {
    public float startFrame;
    public float endFrame;
}
