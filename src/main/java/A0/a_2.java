package A0;

import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Two uses in one class. Kind 27 is the main screen's line-chart gesture listener (owner MainActivity4);
 * kind 0 holds the rating prompt's dialog options (android-rate DialogOptions), where w is the
 * weak reference to the button callback.
 */
public final class a_2 implements OnChartGestureListener {
    public final int kind;
    public final Object owner;
    public Object w;

    public a_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
