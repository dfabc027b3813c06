package app.purchase;

import app.billing.StoreClient;

import java.util.ArrayList;

/**
 * The app's Play Billing state: the billing client, the purchases owned, the product details
 * queried and the error texts collected along the way.
 */
public class BillingHelper {
    public ArrayList purchases = new ArrayList();
    public ArrayList productDetails = new ArrayList();
    public ArrayList errors = new ArrayList();
    public Object client = new StoreClient();
}
