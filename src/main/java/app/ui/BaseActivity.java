package app.ui;

import android.app.Activity;

/**
 * Base of BleManager, which is built with new and never attached: Activity's runOnUiThread then
 * posts to the handler the Activity made on the main thread when it was constructed.
 */
public class BaseActivity extends Activity {
}
