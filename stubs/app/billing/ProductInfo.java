// Stand-in for Play Billing's ProductDetails: one-time offer, subscription offers, package name.
package app.billing;

import java.util.List;

public class ProductInfo {
    public OneTimeOffer oneTimeOffer;
    public List subscriptionOffers;
    public String packageName = "";

    public OneTimeOffer getOneTimeOffer() {
        return this.oneTimeOffer;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
