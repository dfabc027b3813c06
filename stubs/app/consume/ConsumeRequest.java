// Stand-in for Play Billing's ConsumeParams.
package app.consume;

public class ConsumeRequest {
    public String purchaseToken;
}
