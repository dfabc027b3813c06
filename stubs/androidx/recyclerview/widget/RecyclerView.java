package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import l0.D_2;
import l0.b0_2;
import l0.p_2;
import l0.t_2;

/**
 * Stand-in for AndroidX's RecyclerView: a LinearLayout that lays out one row per adapter item
 * (created by the adapter's d, bound by its c) and hands touches to its item touch listeners.
 * I = mOnItemTouchListeners, J = mInterceptingOnItemTouchListener, T = mOnChildAttachStateListeners.
 */
public class RecyclerView extends LinearLayout {
    public final ArrayList I = new ArrayList();
    public p_2 J;
    public ArrayList T;
    public final ArrayList decorations = new ArrayList();
    public final ArrayList<b0_2> holders = new ArrayList<>();
    public D_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        if (layoutManager != null) {
            setOrientation(layoutManager.orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    }

    /**
     * Replaces the adapter (the old one is told it is detached, e) and lays out the new one's rows.
     */
    public void setAdapter(D_2 adapter) {
        if (this.adapter != null) {
            this.adapter.e();
        }
        this.adapter = adapter;
        removeAllViews();
        this.holders.clear();
        if (adapter == null) {
            return;
        }
        // RecyclerView creates only the rows on screen and recycles them; this stub builds and
        // binds a row for every item at once and never rebinds when the data changes later.
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            b0_2 holder = adapter.d(this);
            this.holders.add(holder);
            addView(holder.a);
            adapter.c(holder, i);
        }
    }

    public D_2 getAdapter() {
        return this.adapter;
    }

    /**
     * addItemDecoration.
     */
    public final void g(t_2 decoration) {
        // Decorations are only stored here, while RecyclerView draws them and applies their item
        // offsets.
        this.decorations.add(decoration);
    }

    /**
     * removeItemDecoration.
     */
    public final void W(t_2 decoration) {
        this.decorations.remove(decoration);
    }

    /**
     * The row (child view) under the point, or null.
     */
    public final View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    public final b0_2 getChildViewHolder(View child) {
        for (b0_2 holder : this.holders) {
            if (holder.a == child) {
                return holder;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.J = null;
        }
        if (this.J == null) {
            for (Object o : this.I) {
                p_2 listener = (p_2) o;
                if (listener.a(this, e)) {
                    this.J = listener;
                    return true;
                }
            }
        }
        return this.J != null || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (this.J != null) {
            this.J.b(this, e);
        } else {
            for (Object o : this.I) {
                p_2 listener = (p_2) o;
                if (listener.a(this, e)) {
                    this.J = listener;
                    break;
                }
            }
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.J = null;
        }
        return !this.I.isEmpty() || super.onTouchEvent(e);
    }
}
