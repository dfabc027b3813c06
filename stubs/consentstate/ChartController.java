// Stand-in for UMP's ConsentInformation (R8-renamed consentstate.ChartController): consent is not required
// (status 1, NOT_REQUIRED; 2 would be REQUIRED).
package consentstate;

public final class ChartController {
    public int privacyOptionsRequirement() {
        return 1;
    }
}
