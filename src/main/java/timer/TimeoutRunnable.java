package timer;

import app.bluetooth.BleManager;

/**
 * End of the 20-s device scan: stops the scan and hands the collected device lines to the scan
 * listener (ActionDispatcher kind 10).
 */
public final class TimeoutRunnable implements Runnable {
    public final BleManager ble;
    public final int kind;

    public TimeoutRunnable(BleManager ble, int kind) {
        this.ble = ble;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (ble.bluetoothAdapter.isEnabled()) {
            ble.bluetoothLeScanner.stopScan(ble.scanCallback);
        }
        ble.listener.onScanFinished(ble.scanCallback.deviceLines);
    }
}
