package androidx.activity;

/**
 * Stand-in for AndroidX's OnBackPressedCallback: the base of the app's back-press callback
 * (com.dalreto.sensor.view.BackPressHandler); the dispatcher calls handleOnBackPressed while it is enabled.
 */
public abstract class OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
