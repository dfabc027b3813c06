// Stand-in for Google Mobile Ads' offline ad loader (R8-renamed adremote.BannerHolder): the listener of its
// builder (inner.callback) hears that loads fail (task.TaskRunnable kind 4).
package adremote;

public final class BannerHolder {
    public Builder inner;

    /** The ad-loader builder holding the ad listener. */
    public static final class Builder {
        public FailCallback callback;
    }
}
