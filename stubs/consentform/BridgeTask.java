// Stand-in for UMP's bridge task (R8-renamed consentform.BridgeTask): kind 0 marks the form as shown; the
// bridge keeps no state here, so it does nothing.
package consentform;

public final class BridgeTask implements Runnable {
    public BridgeTask(FormBridge bridge, int kind) {
    }

    @Override
    public void run() {
    }
}
