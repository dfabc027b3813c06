// Stand-in for Play Billing's per-product check in BillingFlowParams.Builder.build: every product is required.
package app.billing;

import java.util.function.Consumer;

public class ProductParamsCheck implements Consumer {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
