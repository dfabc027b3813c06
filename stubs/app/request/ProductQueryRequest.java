// Stand-in for Play Billing's QueryProductDetailsParams.
package app.request;

import app.query.ListBuilder;

import java.util.List;

public class ProductQueryRequest {
    public final List productList;

    public ProductQueryRequest(ListBuilder builder) {
        this.productList = builder.productList;
    }
}
