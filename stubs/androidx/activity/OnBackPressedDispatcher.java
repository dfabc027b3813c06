package androidx.activity;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's OnBackPressedDispatcher: the last enabled callback added handles the
 * back press; with none, the fallback (the activity's own back handling) runs.
 */
public final class OnBackPressedDispatcher {
    public final Runnable fallback;
    public final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * addCallback(LifecycleOwner, OnBackPressedCallback).
     */
    public final void a(Object owner, OnBackPressedCallback callback) {
        this.callbacks.add(callback);
    }

    public final void onBackPressed() {
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = this.callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (this.fallback != null) {
            this.fallback.run();
        }
    }
}
