package l0;

/**
 * Stand-in for AndroidX's ItemTouchHelper.RecoverAnimation (obfuscated q_2): e = the view holder
 * being put back.
 */
public final class q_2 {
    public b0_2 e;
}
