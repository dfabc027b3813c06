package app.dialogs;

import com.dalreto.sensor.view.MainActivity4;

import java.util.EventListener;

/**
 * Holds only the activity reference and declares no listener methods.
 */
public final class ActivityListener implements EventListener {
    public final MainActivity4 activity;

    public ActivityListener(MainActivity4 mainActivity4) {
        this.activity = mainActivity4;
    }
}
