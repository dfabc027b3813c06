// Stand-in for Play Billing's QueryProductDetailsParams.
package app.request;

import app.query.ListBuilder;

public class ProductQueryRequest {
    public ProductQueryRequest(ListBuilder builder) {
    }
}
