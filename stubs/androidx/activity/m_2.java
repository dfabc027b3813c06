package androidx.activity;

/**
 * Stand-in for a small mutable holder R8 merged into androidx.activity: InputDialogFragment keeps
 * the reused Rect (x), the host activity (w) and the last keyboard-visible flag (v) in it.
 */
public final class m_2 {
    public Object x;
    public Object w;
    public boolean v;
}
