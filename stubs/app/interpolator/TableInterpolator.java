package app.interpolator;

import android.animation.TimeInterpolator;

/**
 * Stand-in for AndroidX interpolator's lookup-table interpolators (FastOutSlowIn, LinearOutSlowIn,
 * FastOutLinearIn): the curve sampled at 201 points of a cubic Bezier, interpolated linearly.
 * The no-argument form is FastOutLinearIn (accelerate).
 */
public final class TableInterpolator implements TimeInterpolator {
    public static final float[] ACCELERATE_DECELERATE_VALUES = table(0.4f, 0.0f, 0.2f, 1.0f);
    public static final float[] DECELERATE_VALUES = table(0.0f, 0.0f, 0.2f, 1.0f);
    public final float[] values;
    public final float stepSize;

    public TableInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1.0f / (values.length - 1);
    }

    public TableInterpolator() {
        this(table(0.4f, 0.0f, 1.0f, 1.0f));
    }

    /**
     * y of the Bezier from (0,0) to (1,1) with control points (x1,y1), (x2,y2), at 201 evenly spaced x.
     */
    public static float[] table(float x1, float y1, float x2, float y2) {
        float[] out = new float[201];
        for (int i = 0; i < out.length; i++) {
            double x = i / 200.0;
            double lo = 0.0;
            double hi = 1.0;
            double t = x;
            for (int n = 0; n < 50; n++) {
                t = (lo + hi) / 2.0;
                if (bezier(t, x1, x2) < x) {
                    lo = t;
                } else {
                    hi = t;
                }
            }
            out[i] = (float) bezier(t, y1, y2);
        }
        return out;
    }

    public static double bezier(double t, double p1, double p2) {
        double u = 1.0 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        int position = Math.min((int) (input * (this.values.length - 1)), this.values.length - 2);
        float quantized = position * this.stepSize;
        float weight = (input - quantized) / this.stepSize;
        return this.values[position] + weight * (this.values[position + 1] - this.values[position]);
    }
}
