/*
 * Holds one GestureDetectorCompat built from the row's listener and passes touch events to it;
 * onTouchEvent returns whether the detector used the event.
 */
package app.tasks;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

/**
 * Gesture detector of a swipeable row.
 */
public final class GestureDetectorWrapper {
    public final GestureDetectorCompat detector;

    public GestureDetectorWrapper(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetectorCompat(context, listener);
    }

    public final boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
