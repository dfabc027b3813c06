// Stand-in for Google Mobile Ads' LoadAdError (R8-renamed adcore.AdLoadError): a code and a message.
package adcore;

public final class AdLoadError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
