package l0;

import android.view.GestureDetector;

/**
 * Stand-in for ItemTouchHelper's ItemTouchHelperGestureListener (obfuscated s_2): v =
 * mShouldReactToLongPress (rows here are swiped, not dragged, so a long press starts nothing).
 */
public final class s_2 extends GestureDetector.SimpleOnGestureListener {
    public boolean v = true;

    public s_2(t_2 helper) {
    }
}
