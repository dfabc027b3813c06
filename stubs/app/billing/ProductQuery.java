// Stand-in for Play Billing's QueryProductDetailsParams.Product (the app's one in-app product).
package app.billing;

public class ProductQuery {
}
