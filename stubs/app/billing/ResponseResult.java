// Stand-in for Play Billing's BillingResult (obfuscated N0.f): response code and debug message.
package app.billing;

public class ResponseResult {
    public final int responseCode;
    public final String debugMessage;

    public ResponseResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
