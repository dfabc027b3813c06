package l0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ItemTouchHelper's OnItemTouchListener (obfuscated p_2): a = onInterceptTouchEvent
 * (true once a row is being swiped), b = onTouchEvent; both hand the touch to the helper.
 */
public final class p_2 {
    public final t_2 helper;

    public p_2(t_2 helper) {
        this.helper = helper;
    }

    public final boolean a(RecyclerView recyclerView, MotionEvent e) {
        this.helper.onTouch(e);
        return this.helper.w != null;
    }

    public final void b(RecyclerView recyclerView, MotionEvent e) {
        this.helper.onTouch(e);
    }
}
