package h0;

import android.app.Activity;

/**
 * Platform call outlines (SDK 34+): the screens' fade transitions, which overridePendingTransition
 * gives below SDK 34.
 */
public final class b_2 {

    /**
     * Fade for opening transitions (overrideActivityTransition OVERRIDE_TRANSITION_OPEN = 0).
     */
    public static void r(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Fade for closing transitions (OVERRIDE_TRANSITION_CLOSE = 1).
     */
    public static void w(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
