package ui;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.a_2;
import androidx.activity.result.b_2;
import androidx.activity.result.c_2;
import androidx.fragment.app.A_2;
import androidx.fragment.app.E_2;

/**
 * Stand-in for AndroidX's AppCompatActivity/FragmentActivity (also called e.h_2): the host of the
 * dialog fragments, the back-press dispatcher and the activity-result registry.
 */
public class BaseActivity extends Activity {
    public E_2 supportFragmentManager;
    public OnBackPressedDispatcher onBackPressedDispatcher;
    /**
     * Result callbacks by request code, filled by m() and read by onActivityResult.
     */
    public final SparseArray<b_2> resultCallbacks = new SparseArray<>();

    /**
     * getSupportFragmentManager: one manager per activity.
     */
    public final E_2 o() {
        if (this.supportFragmentManager == null) {
            this.supportFragmentManager = new E_2(this);
        }
        return this.supportFragmentManager;
    }

    /**
     * getOnBackPressedDispatcher.
     */
    public final OnBackPressedDispatcher i() {
        if (this.onBackPressedDispatcher == null) {
            this.onBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
        }
        return this.onBackPressedDispatcher;
    }

    /**
     * registerForActivityResult: may run from a field initialiser, before onCreate. The launcher
     * starts the activity with its own request code, and onActivityResult hands the result to the
     * callback.
     */
    public final c_2 m(A_2 contract, b_2 callback) {
        int requestCode = 0x7F00 + this.resultCallbacks.size();
        this.resultCallbacks.put(requestCode, callback);
        return new c_2(this, contract, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        b_2 callback = this.resultCallbacks.get(requestCode);
        if (callback != null) {
            callback.g(new a_2(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        i().onBackPressed();
    }
}
