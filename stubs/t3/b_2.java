// Stand-in for the gesture library's vector type: a PointF holding the vector between two fingers.
package t3;

import android.graphics.PointF;

public class b_2 extends PointF {
}
