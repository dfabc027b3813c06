// Stand-in for UMP's OnConsentFormLoadSuccessListener (R8-renamed consentcallback.FormLoadListener).
package consentcallback;

import consentform.PrivacyForm;

public interface FormLoadListener {
    void show(PrivacyForm form);
}
