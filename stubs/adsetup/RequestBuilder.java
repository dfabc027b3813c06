// Stand-in for Google Mobile Ads' AdRequest.Builder (R8-renamed adsetup.RequestBuilder; the int is R8's merge id).
package adsetup;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
