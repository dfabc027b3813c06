// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (default, empty).
package app.params;

public class UpdateParams {
    public UpdateParams(int kind) {
    }
}
