// Stand-in for UMP's form-error factory (R8-renamed consentform.FormErrorBuilder): build() gives the ConsentError.
package consentform;

import consentstate.ConsentError;

public final class FormErrorBuilder {
    public final String message;
    public final int code;

    public FormErrorBuilder(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentError build() {
        return new ConsentError(this.message, this.code);
    }
}
