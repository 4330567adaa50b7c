// Stand-in for the gesture library's two-finger detector: measures focus, finger vectors and pressure between the gesture's start event and the current one.
package multitouch;

import android.view.MotionEvent;

public class ScaleGestureDetector {
    // State the caller keeps with the gesture.
    public SimpleOnScaleGestureListener listener;
    public boolean gestureInProgress;
    // The event the gesture is measured from.
    public MotionEvent previousEvent;
    // Vector from the first to the second tracked finger in the current event.
    public final Vector2D currentSpanVector = new Vector2D();
    // Focus: the midpoint of the two fingers in the current event.
    public float focusX;
    public float focusY;
    // Finger vector x and y in the event the gesture is measured from.
    public float previousFingerDiffX;
    public float previousFingerDiffY;
    // Finger vector x and y in the current event.
    public float currentFingerDiffX;
    public float currentFingerDiffY;
    // Current span, earlier span and their ratio; -1 until the caller works them out.
    public float currentLength = -1f;
    public float previousLength = -1f;
    public float scaleFactor = -1f;
    // Summed pressure of the two fingers in the current and in the earlier event.
    public float currentPressure;
    public float previousPressure;
    // The gesture lost a tracked finger; ignored until the next reset.
    public boolean invalidGesture;
    // Pointer ids of the first and the second tracked finger.
    public int activeId0 = -1;
    public int activeId1 = -1;
    // The first tracked finger went down last.
    public boolean active0MostRecent;

    public ScaleGestureDetector(SimpleOnScaleGestureListener listener) {
        this.listener = listener;
    }

    // Index of a pointer in the event other than the pointer id and the excluded index, -1 if none.
    public static int findNewActiveIndex(int otherActiveId, int excludedIndex, MotionEvent event) {
        int count = event.getPointerCount();
        for (int index = 0; index < count; index++) {
            if (index != excludedIndex && event.getPointerId(index) != otherActiveId) {
                return index;
            }
        }
        return -1;
    }

    // Ends the gesture.
    public void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        gestureInProgress = false;
        invalidGesture = false;
        activeId0 = -1;
        activeId1 = -1;
        currentLength = -1f;
        previousLength = -1f;
        scaleFactor = -1f;
    }

    // Measures the current event against the event the gesture is measured from.
    public void setContext(MotionEvent current) {
        currentLength = -1f;
        previousLength = -1f;
        scaleFactor = -1f;
        MotionEvent start = previousEvent;
        int start0 = start.findPointerIndex(activeId0);
        int start1 = start.findPointerIndex(activeId1);
        int current0 = current.findPointerIndex(activeId0);
        int current1 = current.findPointerIndex(activeId1);
        if (start0 < 0 || start1 < 0 || current0 < 0 || current1 < 0) {
            invalidGesture = true;
            return;
        }
        previousFingerDiffX = start.getX(start1) - start.getX(start0);
        previousFingerDiffY = start.getY(start1) - start.getY(start0);
        float x0 = current.getX(current0);
        float y0 = current.getY(current0);
        currentFingerDiffX = current.getX(current1) - x0;
        currentFingerDiffY = current.getY(current1) - y0;
        currentSpanVector.set(currentFingerDiffX, currentFingerDiffY);
        focusX = x0 + currentFingerDiffX * 0.5f;
        focusY = y0 + currentFingerDiffY * 0.5f;
        currentPressure = current.getPressure(current0) + current.getPressure(current1);
        previousPressure = start.getPressure(start0) + start.getPressure(start1);
    }

    // Base of the state a caller keeps with its gesture.
    public static class SimpleOnScaleGestureListener {
    }
}
