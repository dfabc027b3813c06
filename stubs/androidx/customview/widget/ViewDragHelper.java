package androidx.customview.widget;

import android.widget.OverScroller;

/**
 * Stand-in for AndroidX customview's ViewDragHelper, as BottomSheetBehavior uses it:
 * isSettling = continueSettling(true), true while the settle scroll is still moving.
 */
public final class ViewDragHelper {
    public OverScroller scroller;

    public final boolean isSettling() {
        return this.scroller.computeScrollOffset() && !this.scroller.isFinished();
    }
}
