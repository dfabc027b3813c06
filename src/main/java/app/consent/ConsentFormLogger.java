package app.consent;

import android.util.Log;

import consentstate.ConsentError;

/**
 * Logs errors that occur while showing the consent form.
 */
public final class ConsentFormLogger {

  /**
   * Writes only to the debug log with tag "n"; the error is not passed on.
   */
  public static void logError(ConsentError error) {
    Log.d("n", String.format(
            "ConsentFormShow Error : %s(%d)", error.errorMessage, error.errorCode));
  }
}
