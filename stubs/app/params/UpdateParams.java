// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (default, empty).
package app.params;

public class UpdateParams {
    public final int kind;

    public UpdateParams(int kind) {
        this.kind = kind;
    }
}
