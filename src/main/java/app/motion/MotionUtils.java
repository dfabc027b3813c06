/*
 * Shared interpolator instances and linear interpolation helpers; MotionSpec puts the table
 * interpolators in place of the platform ones.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interpolator.TableInterpolator;

public abstract class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final TableInterpolator accelerateDecelerateInterpolator = new TableInterpolator(TableInterpolator.ACCELERATE_DECELERATE_VALUES);
    public static final TableInterpolator accelerateInterpolator = new TableInterpolator();
    public static final TableInterpolator decelerateInterpolator = new TableInterpolator(TableInterpolator.DECELERATE_VALUES);

    static {
        new DecelerateInterpolator();
    }

    /**
     * Unclamped: lerp(10, 20, 0.25) gives 12.5, and a proportion outside 0..1 extrapolates.
     */
    public static float lerp(float startValue, float endValue, float proportion) {
        return ((endValue - startValue) * proportion) + startValue;
    }

    /**
     * From 0 to 100 over 0.2 to 0.6, progress 0.4 gives proportion 0.5 and so 50. Equal fractions
     * never divide for any non-NaN progress, because every such value hits one of the two early
     * returns.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float progress) {
        if (progress <= startFraction) {
            return startValue;
        }
        if (progress >= endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (progress - startFraction) / (endFraction - startFraction));
    }

    /**
     * The scaled difference is rounded before startValue is added: 0.5 between 0 and 3 rounds 1.5
     * up to 2.
     */
    public static int lerpInt(float proportion, int startValue, int endValue) {
        return Math.round(proportion * (endValue - startValue)) + startValue;
    }
}
