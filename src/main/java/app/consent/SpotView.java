package app.consent;

/**
 * The app's listener bound to an i-mobile ad spot (AdSpot.spotView): the screen showing the spot and the
 * settings file that keeps the last ad click time.
 */
public final class SpotView {
    public BaseActivity activity;
    /** Name of the settings file AD_CLICKED_TIME is written to. */
    public String context;

    /** The ad was shown: no ad load is in flight any more. */
    public void onAdShown() {
        this.activity.adLoading = false;
    }
}
