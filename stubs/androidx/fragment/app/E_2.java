package androidx.fragment.app;

import android.app.Dialog;

import ui.BaseActivity;

/**
 * Stand-in for AndroidX's FragmentManager (obfuscated E_2): shows a DialogFragment by attaching it
 * to the activity and showing the Dialog its K() builds.
 */
public final class E_2 {
    public final BaseActivity activity;

    public E_2(BaseActivity activity) {
        this.activity = activity;
    }

    public final void show(DialogFragment fragment, String tag) {
        if (fragment.N != null) {
            return;
        }
        fragment.N = new r_2(this.activity);
        Dialog dialog = fragment.K();
        fragment.shownDialog = dialog;
        dialog.setOnDismissListener(fragment);
        dialog.show();
    }
}
