package l0;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's ItemTouchHelper (obfuscated t_2), attached by SystemActivity4's inlined
 * attachToRecyclerView: a horizontal drag of a row past the touch slop selects it (w) and moves
 * it with the finger; on release, a fling faster than the escape velocity (f, capped at g) or a
 * move past half the row's width calls the callback's onSwiped, otherwise the row goes back.
 * r = mRecyclerView, z = mOnItemTouchListener, p = mRecoverAnimations, t = mVelocityTracker,
 * y = gesture listener, x = gesture detector, q = touch slop.
 */
public final class t_2 {
    public final r_2 callback;
    public RecyclerView r;
    public final p_2 z = new p_2(this);
    public final ArrayList p = new ArrayList();
    public b0_2 w;
    public VelocityTracker t;
    public s_2 y;
    public n3.c_2 x;
    public float f;
    public float g;
    public int q;
    public float initialX;
    public float initialY;
    public float dX;

    public t_2(r_2 callback) {
        this.callback = callback;
    }

    public final void onTouch(MotionEvent e) {
        if (this.x != null) {
            this.x.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.initialX = e.getX();
            this.initialY = e.getY();
            this.dX = 0.0f;
            this.w = null;
            if (this.t != null) {
                this.t.recycle();
            }
            this.t = VelocityTracker.obtain();
        }
        if (this.t != null) {
            this.t.addMovement(e);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - this.initialX;
            float dy = e.getY() - this.initialY;
            if (this.w == null && Math.abs(dx) > this.q && Math.abs(dx) > Math.abs(dy)) {
                View child = this.r.findChildViewUnder(this.initialX, this.initialY);
                if (child != null) {
                    this.w = this.r.getChildViewHolder(child);
                }
            }
            if (this.w != null) {
                this.dX = dx;
                this.w.a.setTranslationX(dx);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            b0_2 selected = this.w;
            this.w = null;
            if (selected != null) {
                int direction = action == MotionEvent.ACTION_UP ? swipeDirection(selected) : 0;
                r_2.a(selected);
                if (direction != 0) {
                    this.callback.onSwiped(selected, direction);
                }
            }
            if (this.t != null) {
                this.t.recycle();
                this.t = null;
            }
        }
    }

    /**
     * 4 (left) or 8 (right) when the release finishes a swipe, else 0.
     */
    public final int swipeDirection(b0_2 selected) {
        int direction = this.dX < 0 ? 4 : 8;
        if (this.t != null) {
            this.t.computeCurrentVelocity(1000, this.g);
            float vx = this.t.getXVelocity();
            float vy = this.t.getYVelocity();
            if (vx != 0 && (vx < 0) == (this.dX < 0) && Math.abs(vx) >= this.f && Math.abs(vx) > Math.abs(vy)) {
                return direction;
            }
        }
        return this.dX != 0 && Math.abs(this.dX) >= selected.a.getWidth() * 0.5f ? direction : 0;
    }
}
