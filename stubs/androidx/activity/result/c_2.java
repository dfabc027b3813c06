package androidx.activity.result;

import android.content.Intent;

import androidx.fragment.app.A_2;

import ui.BaseActivity;

/**
 * Stand-in for AndroidX's ActivityResultLauncher (obfuscated c_2): u0 = launch, starting the
 * activity for a result that BaseActivity.onActivityResult hands to the registered callback.
 */
public final class c_2 {
    public final BaseActivity activity;
    public final int requestCode;

    public c_2(BaseActivity activity, A_2 contract, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public final void u0(Intent intent) {
        this.activity.startActivityForResult(intent, this.requestCode);
    }
}
