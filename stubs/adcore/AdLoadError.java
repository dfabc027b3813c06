// Stand-in for Google Mobile Ads' LoadAdError (R8-renamed adcore.AdLoadError): the failure handed to
// onAdFailedToLoad, which reads nothing from it.
package adcore;

public final class AdLoadError {
}
