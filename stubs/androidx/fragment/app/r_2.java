package androidx.fragment.app;

import ui.BaseActivity;

/**
 * Stand-in for AndroidX's FragmentHostCallback (obfuscated r_2): w is the host activity.
 */
public final class r_2 {
    public final BaseActivity w;

    public r_2(BaseActivity activity) {
        this.w = activity;
    }
}
