package sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Stand-in for Material's BottomSheetBehavior.StateSettlingTracker: dragging = its settle
 * runnable is posted, sheet = the behaviour, targetState = the state it settles to.
 */
public final class SheetHolder {
    public BottomSheetBehavior sheet;
    public boolean dragging;
    public int targetState;

    /**
     * continueSettlingToState: the sheet reaches the state once its drag helper stops settling.
     */
    public final void settleTo(int state) {
        this.targetState = state;
        if (this.sheet.M_3 == null || !this.sheet.M_3.isSettling()) {
            this.sheet.C(state);
        }
    }
}
