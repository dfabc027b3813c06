// Stand-in for UMP's FormError (R8-renamed consentstate.ConsentError): a message and a code.
package consentstate;

public final class ConsentError {
    public final String errorMessage;
    public final int errorCode;

    public ConsentError(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
