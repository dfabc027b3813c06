package app.dialogs;

import com.dalreto.sensor.view.MainActivity4;

public final class UnlockCallback {
    public final MainActivity4 activity;

    public UnlockCallback(MainActivity4 activity) {
        this.activity = activity;
    }

    /**
     * -1 is RESULT_OK. The unlock is stored only on the first success. Other codes change nothing.
     */
    public final void onResult(int resultCode) {
        if (resultCode == -1) {
            if (!activity.unlocked) {
                activity.unlocked = true;
                activity.settingsStore.put(activity.settingsFile, "UNLOCK", String.valueOf(true));
            }
        } else {
            int sel = MainActivity4.DEFAULT_INDEX;
        }
    }
}
