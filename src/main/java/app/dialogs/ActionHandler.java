/*
 * Reacts to a dialog's confirm and cancel buttons according to kind. Kind 0 expects a
 * MainActivity4 target and either closes its task or relaunches it. Any other kind expects a
 * SystemActivity4 and deletes its current config file before refreshing the screen. The target is
 * cast for each kind, so pairing a kind with the wrong activity type throws ClassCastException.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Build;

import app.consent.BaseActivity;
import storage.SettingsStore;
import com.dalreto.sensor.view.MainActivity4;
import com.dalreto.sensor.view.SystemActivity4;

import java.io.File;

public final class ActionHandler implements ConfirmCancelListener {

    public final int kind;
    public final BaseActivity target;

    public ActionHandler(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        switch (kind) {
            case 0:
                MainActivity4 main = (MainActivity4) target;
                main.finishAndRemoveTask();
                // The fade transition is applied only below API level 34.
                if (Build.VERSION.SDK_INT < 34) {
                    main.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            default:
                SystemActivity4 sys = (SystemActivity4) target;
                sys.feedback(sys.records);
                SettingsStore store = sys.settingsStore;
                String name = sys.configFile;
                // Deletes configFile from the directory held by the settings store, then refreshes
                // and clicks the logo to update the screen.
                new File((File) store.w, name).delete();
                sys.refresh();
                sys.logoImage.performClick();
                break;
        }
    }

    @Override
    public final void onCancel() {
        // Only kind 0 acts on cancel; other kinds leave the target untouched.
        switch (kind) {
            case 0:
                MainActivity4 main = (MainActivity4) target;
                // Starting a new MainActivity4 before finish() means the screen is rebuilt rather
                // than just closed.
                main.startActivity(new Intent(main.context, MainActivity4.class));
                main.finish();
                if (Build.VERSION.SDK_INT < 34) {
                    main.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
        }
    }
}
