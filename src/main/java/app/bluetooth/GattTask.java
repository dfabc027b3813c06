/*
 * Runs one GATT step on the UI thread for GattCallback. Action 0 starts service discovery after a
 * connection, and any other value continues once discovery has finished.
 */
package app.bluetooth;

public final class GattTask implements Runnable {
    public final int action;
    public final GattCallback callback;

    public GattTask(GattCallback callback, int action) {
        super();
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.callback.manager.gatt.discoverServices();
                return;
            }
            default: {
                // After service discovery: negotiate the MTU, or report failure if the service is missing
                BleManager bleManager = this.callback.manager;
                if(bleManager.servicesFound) {
                    // 0x200 asks for a 512-byte MTU, and the outcome comes back through
                    // GattCallback.onMtuChanged.
                    bleManager.gatt.requestMtu(0x200);
                    return;
                }
                bleManager.retrySink.onConnectionResult(-1);
            }
        }
    }
}
