// Stand-in for the gesture library's vector type: a PointF holding the vector between two fingers.
package multitouch;

import android.graphics.PointF;

public class Vector2D extends PointF {
}
