/*
 * Reacts to BLE connection results and decodes notification packets for a LocationService, writing
 * decoded values straight into the service's shared fields. onConnectionResult treats status 0 as
 * a failed connection, 1 as connected, and any other value as a case that shows an alert and stops
 * the service. On connection it installs a handler as the BLE manager's response sink and enables
 * notifications on the speed characteristic. parseNotification reads a flag-driven packet whose
 * optional fields shift later offsets, then derives a bearing from the previous to the current
 * coordinate and asks the service to recompute motion.
 */
package app.sensor.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalreto.sensor.R;
import com.dalreto.sensor.service.LocationService;

import java.util.Arrays;

import app.bluetooth.BleManager;

import geo.GreatCircle;

public final class NotificationHandler {
    public final LocationService service;

    public NotificationHandler(LocationService locationService) {
        this.service = locationService;
    }

    public void onConnectionResult(int i) {
        if (i == 0) {
            if (!service.calibrated) {
                // The previous toast is cancelled first so repeated failures don't queue messages.
                Toast toast = service.toast;
                if (toast != null) {
                    toast.cancel();
                }
                service.toast = Toast.makeText(service.context, R.string.connectionFailed, Toast.LENGTH_SHORT);
                service.toast.show();
            }
            service.calibrated = false;
            service.started = false;
            service.intent = new Intent();
            Intent intent = new Intent();
            service.intent = intent;
            intent.setAction("SEND_MESSAGE");
            service.intent.putExtra("STATUS", String.valueOf(i));
            // MESSAGE carries the string resource id as decimal text, not the text itself;
            // receivers must resolve it.
            service.intent.putExtra("MESSAGE", String.valueOf(R.string.connectionFailed));
            service.bleClient.sendBroadcast(service.intent);
        } else if (i != 1) {
            service.started = false;
            service.calibrated = true;
            service.showAlert(R.string.fakeGPS, service.beepSoundId);
            service.stopSelf();
        } else {
            service.showAlert(R.string.deviceConnected, service.startSoundId);
            String currentMode = service.mode;
            if (currentMode != null) {
                service.settingsStore.put(service.tempFileName, LocationService.deviceMac, currentMode);
            }
            Intent intent = new Intent();
            service.intent = intent;
            intent.setAction("SEND_MESSAGE");
            service.intent.putExtra("STATUS", String.valueOf(i));
            service.intent.putExtra("MESSAGE", String.valueOf(R.string.deviceConnected));
            service.bleClient.sendBroadcast(service.intent);
            service.started = true;
            NotificationHandler notificationHandler = new NotificationHandler(service);
            BleManager ble_client = service.gattManager;
            // A fresh handler bound to the same service becomes the sink for incoming GATT
            // responses.
            ble_client.responseSink = notificationHandler;
            BluetoothGatt gatt = ble_client.gatt;
            if (gatt != null && gatt.getService(service.locationServiceUuid) != null) {
                BluetoothGattCharacteristic characteristic = ble_client.gatt.getService(service.locationServiceUuid).getCharacteristic(service.speedCharacteristicUuid);
                // Each of these steps only logs on failure and carries on; writeDescriptor is
                // asynchronous, so true only means the write was queued.
                if (!ble_client.gatt.setCharacteristicNotification(characteristic, true)) {
                    Log.d("c", "setCharacteristicNotification:failure");
                }
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleManager.CCCD_UUID);
                if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    Log.d("c", "setValue:failure");
                }
                if (!ble_client.gatt.writeDescriptor(descriptor)) {
                    Log.d("c", "writeDescriptor:failure");
                }
            }
        }
    }

    public void parseNotification(byte[] data) {
        int i;
        String mac = LocationService.deviceMac;
        service.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Arrival time is stored even when the packet is then ignored.
        service.timestamps[0] = currentTimeMillis;
        // Empty packets, and packets arriving within 25 ms of timestamps[1], are dropped; that
        // timestamp is not updated here.
        if (data.length > 0 && currentTimeMillis - service.timestamps[1] > 25) {
            // A one-byte packet skips all field decoding but still runs the bearing step below.
            if (data.length > 1) {
                // Field offsets depend on which optional fields the flag bits mark as present.
                if ((data[0] & 1) == 1) {
                    if (data.length > 3) {
                        // Bytes 2 and 3, scaled by 0.01 and divided by conversionFactor; raw 1234
                        // gives 12.34 / conversionFactor. A shorter packet sets speed to 0.
                        service.velocities[0] = (((double) LocationService.bytesToInt(Arrays.copyOfRange(data, 2, 4), true)) * Math.pow(10.0d, -2.0d)) / LocationService.conversionFactor;
                    } else {
                        service.velocities[0] = 0.0d;
                    }
                }
                byte flagsLocation = data[0];
                if ((flagsLocation & 4) == 4) {
                    int speedBytes = (flagsLocation & 1) > 0 ? 2 : 0;
                    int distanceBytes = (flagsLocation & 2) > 0 ? 3 : 0;
                    // Byte 0 bit 0 adds 2 bytes and bit 1 adds 3. With bits 0–2 set, offset is
                    // 2+2+3 = 7, values sit at 7..10 and 11..14, and the packet needs 15 bytes; a
                    // shorter packet keeps the previous coordinates.
                    if (data.length > speedBytes + 2 + distanceBytes + 7) {
                        int offset = distanceBytes + 2 + speedBytes;
                        service.accelBuffer[0] = ((double) LocationService.bytesToInt(Arrays.copyOfRange(data, offset, offset + 4), false)) * Math.pow(10.0d, -7.0d);
                        service.accelBuffer[1] = ((double) LocationService.bytesToInt(Arrays.copyOfRange(data, offset + 4, offset + 8), false)) * Math.pow(10.0d, -7.0d);
                    }
                }
                byte flagsElevation = data[0];
                if ((flagsElevation & 8) == 8) {
                    int skipped = (flagsElevation & 1) > 0 ? 2 : 0;
                    int distanceBytes = (flagsElevation & 2) > 0 ? 3 : 0;
                    if ((flagsElevation & 4) > 0) {
                        skipped += 8;
                    }
                    // With bits 0, 2 and 3 set: skipped 2+8 = 10, offset 12, the 3 bytes at 12..14
                    // are read and scaled by 0.01.
                    int offset = skipped + 2 + distanceBytes;
                    if (data.length > offset + 2) {
                        service.lastValue = ((float) LocationService.bytesToInt(Arrays.copyOfRange(data, offset, offset + 3), false)) * ((float) Math.pow(10.0d, -2.0d));
                    } else {
                        service.lastValue = 0.0f;
                    }
                }
                byte flagsHeading = data[0];
                if ((flagsHeading & 16) == 16) {
                    int skipped = (flagsHeading & 1) > 0 ? 2 : 0;
                    int distanceBytes = (flagsHeading & 2) > 0 ? 3 : 0;
                    if ((flagsHeading & 4) > 0) {
                        skipped += 8;
                    }
                    if ((flagsHeading & 8) > 0) {
                        skipped += 3;
                    }
                    // With bits 0–4 all set: skipped 2+8+3 = 13, plus 3 for distance gives offset
                    // 18, so bytes 18..19 are read and the packet needs 20 bytes.
                    int offset = skipped + 2 + distanceBytes;
                    if (data.length > offset + 1) {
                        service.headings[0] = ((float) LocationService.bytesToInt(Arrays.copyOfRange(data, offset, offset + 2), true)) * ((float) Math.pow(10.0d, -2.0d));
                    } else {
                        service.headings[0] = 0.0d;
                    }
                }
                // Only when futureUse is 1 and byte 1 bit 5 is set; this 4-byte value, scaled by
                // 0.1, overwrites any lastValue set from elevation above.
                if (service.futureUse == 1) {
                    byte flagsHigh = data[1];
                    if ((flagsHigh & 32) == 32) {
                        byte flagsExtra = data[0];
                        if ((flagsExtra & 1) > 0) {
                            i = 2;
                        } else {
                            i = 0;
                        }
                        // Adds the size of every earlier field: 2, 3, 8, 3, 2 and 1 for byte 0
                        // bits 0–5, and 8 for byte 1 bit 0. With byte 0 = 0x05 the offset is 2+2+8
                        // = 12, reading 12..15.
                        int offset = i + 2;
                        if ((flagsExtra & 2) > 0) {
                            offset += 3;
                        }
                        if ((flagsExtra & 4) > 0) {
                            offset += 8;
                        }
                        if ((flagsExtra & 8) > 0) {
                            offset += 3;
                        }
                        if ((flagsExtra & 16) > 0) {
                            offset += 2;
                        }
                        if ((flagsExtra & 32) > 0) {
                            offset++;
                        }
                        if ((flagsHigh & 1) > 0) {
                            offset += 8;
                        }
                        if (data.length > offset + 3) {
                            service.lastValue = ((float) LocationService.bytesToInt(Arrays.copyOfRange(data, offset, offset + 4), false)) * ((float) Math.pow(10.0d, -1.0d));
                        } else {
                            service.lastValue = 0.0f;
                        }
                    }
                }
            }
            double[] headings = service.headings;
            // Bearing from the previous coordinate (accelBuffer[2], [3]) to the current one ([0],
            // [1]); it replaces any heading decoded above.
            headings[0] = GreatCircle.bearing(new double[]{service.accelBuffer[2], service.accelBuffer[3]}, new double[]{service.accelBuffer[0], service.accelBuffer[1]});
            double[] coordinates = service.accelBuffer;
            // The current point becomes the previous one only after the bearing, which would
            // otherwise be computed from a point to itself.
            coordinates[2] = coordinates[0];
            coordinates[3] = coordinates[1];
            service.computeMotion(true);
        }
    }
}
