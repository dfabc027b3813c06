// Stand-in for Firebase Analytics' app metadata parcel (app-measurement).
package app.worker;

public class AppRequestInfo {
    public String appKey;
    public String appId;
}
