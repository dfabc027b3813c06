/*
 * Applies an unlock result to MainActivity4: only -1 sets unlocked and writes UNLOCK=true to the
 * settings file.
 */
package app.dialogs;

import com.dalreto.sensor.view.MainActivity4;

public final class UnlockCallback {
    public final MainActivity4 activity;

    public UnlockCallback(MainActivity4 activity) {
        this.activity = activity;
    }

    public final void onResult(int resultCode) {
        MainActivity4 x1 = this.activity;
        if (resultCode == -1) {
            // The flag check means a repeated -1 result writes the setting only once.
            if (!x1.unlocked) {
                x1.unlocked = true;
                x1.settingsStore.put(x1.settingsFile, "UNLOCK", String.valueOf(true));
            }
        } else {
            int sel = MainActivity4.DEFAULT_INDEX;
        }
    }
}
