// Stand-in for UMP's JavaScript bridge of the consent-form web view (R8-renamed consentform.FormBridge).
package consentform;

public final class FormBridge {
}
