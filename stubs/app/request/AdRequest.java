// Stand-in for the i-mobile SDK's native-ad request parameters (R8-renamed app.request.AdRequest).
package app.request;

public final class AdRequest {
}
