// Stand-in for Google Mobile Ads' offline ad manager (R8-renamed adremote.InterstitialHolder): its listener
// hears that loads fail (task.TaskRunnable kind 5).
package adremote;

public final class InterstitialHolder {
    public FailCallback callback;
}
