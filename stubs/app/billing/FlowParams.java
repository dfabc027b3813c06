// Stand-in for Play Billing's BillingFlowParams.
package app.billing;

import app.params.UpdateParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are set directly, and the constructor ignores its argument.
 */
public class FlowParams {
    public boolean packageNameSet;
    public UpdateParams subscriptionUpdate;
    public ArrayList skuDetailsList;
    public List productParamsList;

    public FlowParams(int kind) {
    }
}
