/*
 * Equal only when the interpolators are equal objects, unlike Material, which compares their
 * classes.
 */
package app.motion;

import android.animation.TimeInterpolator;

import java.util.Objects;

/**
 * Stand-in for Material's animation MotionTiming: one animator's delay, duration, interpolator and
 * repeat; equal when all of them are equal.
 */
public final class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MotionTiming)) {
            return false;
        }
        MotionTiming other = (MotionTiming) o;
        return this.delay == other.delay && this.duration == other.duration && this.repeatCount == other.repeatCount
                && this.repeatMode == other.repeatMode && Objects.equals(this.interpolator, other.interpolator);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.delay, this.duration, this.interpolator, this.repeatCount, this.repeatMode);
    }

    @Override
    public String toString() {
        return "\n" + getClass().getName() + "{delay: " + this.delay + " duration: " + this.duration + " interpolator: "
                + this.interpolator + " repeatCount: " + this.repeatCount + " repeatMode: " + this.repeatMode + "}\n";
    }
}
