package receivers;

/**
 * Type of MainActivity4.bluetoothStateHandler, the main screen's Bluetooth state receiver; the code
 * never builds or registers one (the service shows the Bluetooth-off notice itself).
 */
public final class BluetoothStateHandler {
}
