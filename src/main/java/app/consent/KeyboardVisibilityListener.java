/*
 * Runs on each global layout of the root view. When the estimated keyboard visibility changes, it
 * makes the input dialog non-cancelable while the keyboard is shown and cancelable again once it
 * hides.
 */
package app.consent;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.m_2;

import app.dialogs.InputDialogFragment;

/**
 * キーボードの表示状態を監視し、ダイアログのキャンセル可否を切り替えるリスナー
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final m_2 keyboardState;
    public final View rootView;
    public final InputDialogFragment listener;

    public KeyboardVisibilityListener(m_2 state, View root, InputDialogFragment dialogFragment) {
        this.keyboardState = state;
        this.rootView = root;
        listener = dialogFragment;
    }

    @Override
    public final void onGlobalLayout() {
        m_2 state = keyboardState;
        // 148dp 以上隠れていればキーボード表示中とみなす
        final int heightThreshold = (int) TypedValue.applyDimension(
                1, 148f, rootView.getResources().getDisplayMetrics());
        Rect outRect = (Rect) state.x;
        rootView.getWindowVisibleDisplayFrame(outRect);
        // The part of the root rootView's height outside the visible frame, e.g. a 2000 px root with a
        // 1400 px visible frame gives 600.
        int height = rootView.getRootView().getHeight() - (outRect.bottom - outRect.top);
        boolean isKeyboardVisible = height >= heightThreshold;
        // cancelable is written only when the result differs from the flag kept in keyboardState,
        // so repeated layouts with the keyboard still up change nothing.
        if (isKeyboardVisible != state.v) {
            state.v = isKeyboardVisible;
            listener.cancelable = isKeyboardVisible ^ true;
        }
    }

}
