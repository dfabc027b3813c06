/*
 * Turns Android GATT callbacks into byte arrays for the manager's responseSink and into GattTask
 * steps run on the UI thread. A successful connection cancels the pending timeout and queues
 * action 0, which starts service discovery. Discovery sets manager.servicesFound and queues action
 * 1, which either requests the MTU or reports -1 to retrySink. The order therefore runs from
 * connect, to discovery, to MTU.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;

import java.util.List;
import java.util.UUID;

import app.util.MtuResultRunnable;

public final class GattCallback extends BluetoothGattCallback {
    public final BleManager manager;

    public GattCallback(BleManager manager) {
        super();
        this.manager = manager;
    }

    @Override  // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        UUID uuid = characteristic.getUuid();
        // A change on any other characteristic still reaches the sink, but as an empty array, so a
        // zero length marks data that is not from the notify characteristic.
        byte[] value = uuid.equals(manager.characteristicNotifyUuid) ? characteristic.getValue() : new byte[0];
        manager.responseSink.parseNotification(value);
    }

    @Override  // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Status 0 is GATT_SUCCESS. A failed read, or a read of another characteristic, reaches
        // the sink as an empty array.
        byte[] value = status == 0 && characteristic.getUuid().equals(manager.characteristicReadUuid) ? characteristic.getValue() : new byte[0];
        manager.responseSink.parseNotification(value);
    }

    @Override  // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The written data is not forwarded. A successful write to the write characteristic is
        // signalled by the single byte {0}, and anything else by an empty array.
        byte[] value = status == 0 && characteristic.getUuid().equals(manager.characteristicWriteUuid) ? new byte[]{0} : new byte[0];
        manager.responseSink.parseNotification(value);
    }

    @Override  // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // newState 2 is STATE_CONNECTED. For a failed status or any other state, including
        // disconnection, nothing happens here and the timeout stays scheduled.
        if(status == 0 && newState == 2) {
            Runnable timeoutRunnable = manager.timeoutRunnable;
            Handler handler = manager.handler;
            handler.removeCallbacks(timeoutRunnable);
            manager.runOnUiThread(new GattTask(this, 0));
        }
    }

    @Override  // android.bluetooth.BluetoothGattCallback
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // Only the status is handed on, not the negotiated mtu, and it is handled on the UI
        // thread.
        MtuResultRunnable mtuTask = new MtuResultRunnable(status, 2, this);
        this.manager.runOnUiThread(mtuTask);
    }

    @Override  // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Cleared first so that a failed or repeated discovery cannot leave an earlier true in
        // place.
        manager.servicesFound = false;
        if(status == 0) {
            List services = gatt.getServices();
            for(Object serviceObject: services) {
                BluetoothGattService service = (BluetoothGattService)serviceObject;
                List characteristics = service.getCharacteristics();
                for(Object characteristicObject: characteristics) {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)characteristicObject;
                    UUID characteristicUuid = characteristic.getUuid();
                    List descriptors = characteristic.getDescriptors();
                }
                // One matching service in the list is enough to set the flag. The null check
                // guards the equals call.
                if(service.getUuid() != null && service.getUuid().equals(manager.serviceUuid)) {
                    manager.servicesFound = true;
                }
            }
        }
        // Posted whatever the status, so a failed discovery also reaches GattTask and ends in the
        // -1 report.
        manager.runOnUiThread(new GattTask(this, 1));
    }
}
