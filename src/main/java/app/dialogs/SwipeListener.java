/*
 * Turns a leftward fling into the same action as clicking logoImage, after feedback on backButton.
 */
package app.dialogs;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalreto.sensor.view.SystemActivity4;

public final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
    public final SystemActivity4 activity;

    public SwipeListener(SystemActivity4 activity) {
        super();
        this.activity = activity;
    }

	@Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // Only horizontal distance counts. Start X minus end X above 100 pixels, for example 300
        // to 150, triggers it, and rightward flings and velocity are ignored.
        if (start.getX() - end.getX() > 100.0f) {
            activity.feedback(activity.backButton);
            activity.logoImage.performClick();
        }
        return false;
    }
}
