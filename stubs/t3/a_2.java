// Stand-in for the gesture library's two-finger detector: measures focus, finger vectors and pressure between the gesture's start event and the current one.
package t3;

import android.view.MotionEvent;

public class a_2 {
    // State the caller keeps with the gesture.
    public b_2 a;
    // A two-finger gesture is in progress.
    public boolean b;
    // The event the gesture is measured from.
    public MotionEvent c;
    // Vector from the first to the second tracked finger in the current event.
    public final t3.b_2 e = new t3.b_2();
    // Focus: the midpoint of the two fingers in the current event.
    public float f;
    public float g;
    // Finger vector x and y in the event the gesture is measured from.
    public float h;
    public float i;
    // Finger vector x and y in the current event.
    public float j;
    public float k;
    // Current span, earlier span and their ratio; -1 until the caller works them out.
    public float l = -1f;
    public float m = -1f;
    public float n = -1f;
    // Summed pressure of the two fingers in the current and in the earlier event.
    public float o;
    public float p;
    // The gesture lost a tracked finger; ignored until the next reset.
    public boolean q;
    // Pointer ids of the first and the second tracked finger.
    public int r = -1;
    public int s = -1;
    // The first tracked finger went down last.
    public boolean t;

    public a_2(b_2 listener) {
        this.a = listener;
    }

    // Index of a pointer in the event other than the pointer id and the excluded index, -1 if none.
    public static int a(int otherId, int excludedIndex, MotionEvent event) {
        int count = event.getPointerCount();
        for (int index = 0; index < count; index++) {
            if (index != excludedIndex && event.getPointerId(index) != otherId) {
                return index;
            }
        }
        return -1;
    }

    // Ends the gesture.
    public void b() {
        if (c != null) {
            c.recycle();
            c = null;
        }
        b = false;
        q = false;
        r = -1;
        s = -1;
        l = -1f;
        m = -1f;
        n = -1f;
    }

    // Measures the current event against the event the gesture is measured from.
    public void c(MotionEvent current) {
        l = -1f;
        m = -1f;
        n = -1f;
        MotionEvent start = c;
        int start0 = start.findPointerIndex(r);
        int start1 = start.findPointerIndex(s);
        int current0 = current.findPointerIndex(r);
        int current1 = current.findPointerIndex(s);
        if (start0 < 0 || start1 < 0 || current0 < 0 || current1 < 0) {
            q = true;
            return;
        }
        h = start.getX(start1) - start.getX(start0);
        i = start.getY(start1) - start.getY(start0);
        float x0 = current.getX(current0);
        float y0 = current.getY(current0);
        j = current.getX(current1) - x0;
        k = current.getY(current1) - y0;
        e.set(j, k);
        f = x0 + j * 0.5f;
        g = y0 + k * 0.5f;
        o = current.getPressure(current0) + current.getPressure(current1);
        p = start.getPressure(start0) + start.getPressure(start1);
    }

    // Base of the state a caller keeps with its gesture.
    public static class b_2 {
    }
}
