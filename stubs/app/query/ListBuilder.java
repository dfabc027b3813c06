// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package app.query;

import java.util.List;

public class ListBuilder {
    public List productList;

    public ListBuilder(int kind) {
    }
}
