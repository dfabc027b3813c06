// Stand-in for the i-mobile SDK's native-ad image holder (R8-renamed core.AdHolder): the image URL and the
// listener told when it is shown.
package core;

public final class AdHolder {
    public Object url;
    public Object listener;
}
