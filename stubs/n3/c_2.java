package n3;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Stand-in for AndroidX core's GestureDetectorCompat (obfuscated n3.c_2): the framework's
 * GestureDetector.
 */
public final class c_2 {
    public final GestureDetector detector;

    public c_2(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetector(context, listener);
    }

    public final boolean onTouchEvent(MotionEvent e) {
        return this.detector.onTouchEvent(e);
    }
}
