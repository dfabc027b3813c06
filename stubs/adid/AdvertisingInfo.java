// Stand-in for play-services-ads-identifier's AdvertisingIdClient.Info (R8-renamed adid.AdvertisingInfo).
package adid;

public final class AdvertisingInfo {
    public String advertisingId;
    public boolean limitAdTracking;
}
