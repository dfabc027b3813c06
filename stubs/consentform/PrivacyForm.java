// Stand-in for UMP's ConsentForm (R8-renamed consentform.PrivacyForm), the state its show() uses; no form is
// ever loaded here, since consent is not required.
package consentform;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PrivacyForm {
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public boolean loadingPrivacyOptions;
    public FormWebView webView;
    public Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    /** The listener told when the form is dismissed. */
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    /** The activity showing the form. */
    public static final class ActivityHolder {
        public Activity activity;
    }
}
