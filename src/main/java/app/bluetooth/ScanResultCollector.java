/*
 * Collects BLE scan results and builds one tab-separated line per distinct device address: the
 * name, the address, and the colon-joined hex type bytes of its advertisement fields. Batch
 * results are stored as delivered. A single result is stored only when it is reported for every
 * match and carries a scan record. reset empties the result sets and swaps in fresh line and
 * address lists.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.dalreto.sensor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ScanResultCollector extends ScanCallback {
    public final Context context;
    public ArrayList deviceLines;
    public ArrayList seenAddresses;
    public final Byte serviceDataType;
    public final ArrayList batchResults;
    public final HashSet seenResults;

    public ScanResultCollector(Context context) {
        super();
        this.seenResults = new HashSet();
        this.batchResults = new ArrayList();
        this.deviceLines = new ArrayList();
        this.seenAddresses = new ArrayList();
        this.serviceDataType = (byte)0x16;
        this.context = context;
    }

    /**
     * The line and address lists are replaced rather than cleared, so a reference taken before the
     * call keeps the old entries.
     */
    public final synchronized void reset() {
        this.seenResults.clear();
        this.batchResults.clear();
        this.deviceLines = new ArrayList();
        this.seenAddresses = new ArrayList();
    }

    @Override  // android.bluetooth.le.ScanCallback
    public final void onBatchScanResults(List list) {
        this.batchResults.addAll(list);
    }

    @Override  // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int errorCode) {
    }

    @Override  // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        // callbackType 1 is CALLBACK_TYPE_ALL_MATCHES. Results without a scan record are dropped
        // entirely.
        if(callbackType == 1 && scanResult.getScanRecord() != null) {
            this.seenResults.add(scanResult);
            byte[] recordBytes = scanResult.getScanRecord().getBytes();
            BluetoothDevice bluetoothDevice = scanResult.getDevice();
            // Deduplicated by address, so a device's line comes from its first qualifying
            // advertisement, and later results only add to seenResults.
            if(!this.seenAddresses.contains(bluetoothDevice.getAddress())) {
                this.seenAddresses.add(bluetoothDevice.getAddress());
                StringBuilder stringBuilder = new StringBuilder();
                int offset;
                // Walk the length-type-data structures of the advertisement, collecting each type byte
                for(offset = 0; offset < recordBytes.length && recordBytes[offset] != 0; offset = offset + (((int)recordBytes[offset]) & 0xFF) + 1) {
                    int fieldLength = ((int)recordBytes[offset]) & 0xFF;
                    // The field spans offset to offset+fieldLength, so it must end inside the
                    // array. A length that runs past the end stops parsing and keeps the types
                    // found so far.
                    if(offset + fieldLength >= recordBytes.length) {
                        break;
                    }
                    byte b = recordBytes[offset + 1];
                    stringBuilder.append(String.format((stringBuilder.length() > 0 ? ":%02x" : "%02x"), ((int)b) & 0xFF));
                    // The data excludes the length and type bytes, so a field of length 1 gives an
                    // empty array.
                    byte[] fieldData = Arrays.copyOfRange(recordBytes, offset + 2, fieldLength + offset + 1);
                    this.serviceDataType.byteValue();
                    byte[] fieldBytes = fieldData;
                    int length = fieldBytes.length;
                    for(int index = 0; index < length; ++index) {
                        Integer value = ((int)fieldBytes[index]) & 0xFF;
                        String.format("%02x", value);
                    }
                }
                // A device that reports no name is listed under the unknown_device string
                // resource.
                String s = bluetoothDevice.getName() == null ? this.context.getString(R.string.unknown_device) : bluetoothDevice.getName();
                this.deviceLines.add(s + "\t" + bluetoothDevice.getAddress() + "\t" + stringBuilder);
            }
        }
    }
}
