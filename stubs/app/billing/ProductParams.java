// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.
package app.billing;

import com.google.android.gms.internal.measurement.L1_2;

/**
 * Takes builder.w as its product without the null check that Play Billing's builder makes.
 */
public class ProductParams {
    public final ProductInfo product;

    public ProductParams(L1_2 builder) {
        this.product = (ProductInfo) builder.w;
    }
}
