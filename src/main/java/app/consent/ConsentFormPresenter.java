/*
 * Shows the loaded privacy options form in a full-screen dialog, but only when the consent
 * information reports a privacy options requirement of 2. The form's shown flag lets one call
 * through. That call posts a bridge task to the web view's handler, registers lifecycle callbacks
 * on the application, records the activity, then builds and shows the dialog and sends the
 * UMP_messagePresented event to the web view.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import consentcallback.FormLoadListener;
import consentform.BridgeTask;
import consentform.FormBridge;
import consentform.FormErrorBuilder;
import consentform.FormLifecycleCallbacks;
import consentform.FormWebView;
import consentform.PrivacyForm;
import consentstate.ChartController;
import windowtools.WindowInsetsHelper;

/**
 * The listener that shows the privacy options form once it has loaded.
 */
public final class ConsentFormPresenter implements FormLoadListener {

  // The consent information whose privacy options requirement is checked.
  public final ChartController consentForm;

  // The host activity for the consent form.
  public final Activity activity;

  public ConsentFormPresenter(ChartController consentForm, Activity activity) {
    this.consentForm = consentForm;
    this.activity = activity;
  }

  @Override
  public void show(PrivacyForm consentForm) {
    // Any other requirement value returns without doing anything, so the main-thread check below
    // is reached only in this case.
    if (this.consentForm.privacyOptionsRequirement() == 2) {
      ConsentFormLogger consentFormLogger = new ConsentFormLogger();
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw new IllegalStateException("Method must be call on main thread.");
      }
      // compareAndSet lets exactly one caller past; later calls log code 3 with a message that
      // depends on whether the privacy options form is still loading. The flag is not reset here,
      // so a null window below still uses up the one show.
      if (!consentForm.shown.compareAndSet(false, true)) {
        ConsentFormLogger.logError(new FormErrorBuilder(!consentForm.loadingPrivacyOptions
                ? "ConsentForm#show can only be invoked once."
                : "Privacy options form is being loading. Please try again later.", 3).build());
      } else {
        FormWebView webView = consentForm.webView;
        FormBridge bridge = webView.bridge;
        webView.handler.post(new BridgeTask(bridge, 0));
        FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, activity);
        consentForm.application.registerActivityLifecycleCallbacks(callbacks);
        consentForm.lifecycleCallbacks.set(callbacks);
        consentForm.activityHolder.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(consentForm.webView);
        // Not cancelable, so back presses and outside touches do not close the form.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) {
          ConsentFormLogger.logError(new FormErrorBuilder("Activity with null windows is passed in.", 3).build());
        } else {
          window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
          WindowInsetsHelper.setFitsSystemWindows(window, false);
          consentForm.dismissListener.set(consentFormLogger);
          dialog.show();
          consentForm.dialog = dialog;
          // The event is sent only after the dialog is shown and stored on the form.
          consentForm.webView.dispatchEvent("UMP_messagePresented", "");
        }
      }
    }
  }
}
