package l0;

/**
 * Stand-in for AndroidX's ItemTouchHelper.Callback (obfuscated r_2): rows swipe horizontally;
 * a finished swipe calls onSwiped with the row's view holder and the direction (4 left, 8 right).
 * a = mCachedMaxScrollSpeed; the static a(holder) is the default clearView.
 */
public abstract class r_2 {
    public int a = -1;

    /**
     * clearView: puts the row back where it was laid out.
     */
    public static void a(b0_2 viewHolder) {
        viewHolder.a.setTranslationX(0.0f);
        viewHolder.a.setTranslationY(0.0f);
    }

    public abstract void onSwiped(b0_2 viewHolder, int direction);
}
