/*
 * Holds the BLE state that GattCallback and GattTask share: the target service and characteristic
 * UUIDs, the open gatt handle, the servicesFound flag and the two result sinks. The constructor
 * picks where the adapter comes from by API level, takes that adapter's LE scanner and builds both
 * callbacks. GattCallback reads and writes these public fields and posts its work through
 * runOnUiThread on this type.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.regex.Pattern;

import app.eventlog.ActionDispatcher;
import app.sensor.ble.NotificationHandler;
import app.ui.BaseActivity;

public final class BleManager extends BaseActivity {
    public static final UUID CCCD_UUID;
    /**
     * GattCallback cancels this on the main-looper handler once a connection succeeds.
     */
    public Runnable timeoutRunnable;
    public final BluetoothAdapter bluetoothAdapter;
    public final BluetoothLeScanner bluetoothLeScanner;
    public final UUID characteristicNotifyUuid;
    public final UUID characteristicReadUuid;
    public final UUID characteristicWriteUuid;
    /**
     * Starts null, and GattTask calls methods on it, so it must hold the connection before those
     * tasks run.
     */
    public BluetoothGatt gatt;
    public final GattCallback gattCallback;
    public Handler handler;
    public ActionDispatcher listener;
    public final ScanResultCollector scanCallback;
    public final UUID serviceUuid;
    /**
     * Set by onServicesDiscovered, then read on the UI thread by GattTask to choose between an MTU
     * request and a -1 report.
     */
    public boolean servicesFound;
    public NotificationHandler responseSink;
    public NotificationHandler retrySink;

    static {
        CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }

    public BleManager(Context context) {
        this.gatt = null;
        this.serviceUuid = UUID.fromString("00001819-0000-1000-8000-00805f9b34fb");
        this.characteristicReadUuid = UUID.fromString("00002a6a-0000-1000-8000-00805f9b34fb");
        this.characteristicWriteUuid = UUID.fromString("00002a6b-0000-1000-8000-00805f9b34fb");
        this.characteristicNotifyUuid = UUID.fromString("00002a67-0000-1000-8000-00805f9b34fb");
        this.gattCallback = new GattCallback(this);
        this.handler = new Handler(Looper.getMainLooper());
        // 0x1F is API level 31; from there on the adapter comes from the BluetoothManager system
        // service, and below it from the static default.
        if(Build.VERSION.SDK_INT >= 0x1F) {
            this.bluetoothAdapter = ((BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        else {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        BluetoothLeScanner scanner = this.bluetoothAdapter.getBluetoothLeScanner();
        this.bluetoothLeScanner = scanner;
        this.scanCallback = new ScanResultCollector(context);
    }

    /**
     * Empty or "none" count as valid. Otherwise six hex pairs must fill the whole string, and each
     * separator is checked on its own, so "AA-BB:CC-DD:EE:FF" passes while "AABBCCDDEEFF" fails.
     */
    public static Boolean isValidMacAddress(String s) {
        if(!s.isEmpty() && !s.equals("none")) {
            return Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}$").matcher(s).find();
        }
        return Boolean.TRUE;
    }
}
