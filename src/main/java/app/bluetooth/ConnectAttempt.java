package app.bluetooth;

import android.content.Context;

/**
 * The service's connect step for the stored device: the first run opens GATT to mac, then it checks
 * every second. GattCallback removes it once connected; if that has not happened TIMEOUT ms after
 * startTime, the attempt is closed and reported as failed (onConnectionResult(0)).
 */
public final class ConnectAttempt implements Runnable {
    public static final long TIMEOUT = 15000L;
    public final BleManager ble;
    public final String mac;
    public final Context context;
    public final long startTime;
    public final int kind;

    public ConnectAttempt(BleManager ble, String mac, Context context, long startTime, int kind) {
        this.ble = ble;
        this.mac = mac;
        this.context = context;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (System.currentTimeMillis() - this.startTime > TIMEOUT) {
            if (ble.gatt != null) {
                ble.gatt.close();
                ble.gatt = null;
            }
            ble.retrySink.onConnectionResult(0);
            return;
        }
        if (ble.gatt == null) {
            ble.gatt = ble.bluetoothAdapter.getRemoteDevice(this.mac).connectGatt(this.context, false, ble.gattCallback);
        }
        ble.handler.postDelayed(this, 1000L);
    }
}
