package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for Material's BottomSheetBehavior as its settling runnable uses it: M_3 = the drag
 * helper, L_3 = the state, C = setStateInternal.
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_SETTLING = 2;
    public ViewDragHelper M_3;
    public int L_3 = 4;

    public final void C(int state) {
        this.L_3 = state;
    }
}
