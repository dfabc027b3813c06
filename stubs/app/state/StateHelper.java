// Stand-in for the i-mobile SDK's unboxed-enum helper (R8-generated app.state.StateHelper): states are 1..n.
package app.state;

public final class StateHelper {
    /** The ordinal of a 1-based state. */
    public static int ordinal(int state) {
        return state - 1;
    }

    /** The states 1..n. */
    public static int[] values(int n) {
        int[] states = new int[n];
        for (int i = 0; i < n; i++) {
            states[i] = i + 1;
        }
        return states;
    }
}
