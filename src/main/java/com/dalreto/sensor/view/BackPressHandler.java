package com.dalreto.sensor.view;

import com.dalreto.sensor.R;

import androidx.activity.OnBackPressedCallback;

/**
 * The screens' back press. Kind 1 (MainActivity4) asks before leaving, with the same dialog as
 * menu id 8: confirm exits, cancel restarts. Kind 2 (SystemActivity4) goes back to the main screen
 * as the logo tap and the left fling do.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressHandler(Object target, int kind) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                MainActivity4 main = (MainActivity4) this.target;
                main.showDetailDialog(main.getString(R.string.exit_message));
                break;
            default:
                SystemActivity4 system = (SystemActivity4) this.target;
                system.feedback(system.backButton);
                system.logoImage.performClick();
                break;
        }
    }
}
