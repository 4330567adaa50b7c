package model;

/**
 * A plain value held at the start or end of a keyframe.
 */
public class KeyframeValue {
}
