/*
 * Robolectric tests of the Bluetooth path: the scan menu action with its permission request and
 * 20-s timeout, the chooser dialog that stores the picked device in the settings files,
 * LocationService's GATT connection with a notification reaching MainActivity4, failed connect
 * steps, and the MAC and scan-collector rules. The helpers build the shadow adapter (adapter), a
 * fake advertisement (advert), a started run (runWithDevice) and a GATT service with one notifying
 * characteristic (service). runWithDevice leaves the activity in the screen field, so a test can
 * read it after the service posts values to it.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.view.View;
import android.widget.ListView;

import com.dalreto.sensor.service.LocationService;
import com.dalreto.sensor.view.MainActivity4;
import storage.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.bluetooth.BleManager;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    /**
     * The three permissions asked for together before a scan; result arrays passed to
     * onRequestPermissionsResult follow this order, so index 0 is location, 1 is connect and 2 is
     * scan.
     */
    static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    /**
     * Address of the fake device; it is queued in the scanner, stored as DEVICE_MAC and checked
     * against the GATT device.
     */
    static final String MAC = "AA:BB:CC:DD:EE:01";

    /**
     * Sets the package manager's BLE feature flag and the shadow adapter's enabled state; it is
     * called again mid-test to change the conditions under an activity that is already open.
     */
    static BluetoothAdapter adapter(boolean bleFeature, boolean enabled) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", bleFeature);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(enabled);
        return adapter;
    }

    /**
     * The name is set on the shadow device, so a null name leaves the device unnamed, which the
     * collector lists under unknown_device.
     */
    static ScanResult advert(String name, String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        Shadows.shadowOf(device).setName(name);
        // flags (type 01) and a complete local name (type 09)
        byte[] record = {2, 0x01, 0x06, 3, 0x09, 'G', 'L', 0};
        return new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0L);
    }

    /** Menu id 1 asks for the permissions, scans 20 s and stores the chosen device. */
    @Test
    public void scanOffersFoundDevicesAndStoresTheChoice() {
        // With the adapter on and one result queued in the shadow scanner, the scan finds exactly
        // this device.
        BluetoothAdapter adapter = adapter(true, true);
        Shadows.shadowOf(adapter.getBluetoothLeScanner()).addScanResult(advert("GL770M", MAC));
        MainActivity4 act = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // Lets the work posted during activity startup run before the menu is used.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Menu id 1 is the scan action; the permissions are not yet held, so it requests them with
        // code 101 instead of scanning.
        act.actionMenuView.getMenu().performIdentifierAction(1, 0);
        assertEquals(101, Shadows.shadowOf(act).getLastRequestedPermission().requestCode);
        Shadows.shadowOf(act.getApplication()).grantPermissions(PERMS);
        // All-granted results resume the scan: scanAllowed turns false for its length, so a second
        // scan cannot start, and the progress bar shows.
        act.onRequestPermissionsResult(101, PERMS, new int[]{0, 0, 0});
        assertFalse(act.scanAllowed);
        assertEquals(View.VISIBLE, act.progressBar.getVisibility());
        // Advancing 20 s runs the scan timeout, which stops the scan and hands the device lines to
        // the listener; scanAllowed is true again and the chooser dialog is open.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(act.scanAllowed);
        assertEquals(View.INVISIBLE, act.progressBar.getVisibility());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.entries);
        // Two rows: the "none" row at index 0 and the found device, shown as "name (MAC)".
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("GL770M (" + MAC + ")", list.getAdapter().getItem(1));
        // Picking row 1 writes DEVICE_MAC and CONVERSION "1.0" to the properties file and the mode
        // to the temporary file; a new SettingsStore reads the files from disk, so these checks
        // prove the values were written.
        list.performItemClick(list.getChildAt(1), 1, 1);
        SettingsStore store = new SettingsStore(act);
        String props = act.getString(R.string.app_name) + ".properties";
        assertEquals(MAC, store.get(props, "DEVICE_MAC", ""));
        assertEquals("1.0", store.get(props, "CONVERSION", ""));
        assertEquals(act.mode, store.get(act.getString(R.string.app_name) + ".temporary", "MODE", ""));
        assertTrue(act.mode.startsWith("GL770M"));
        // scanning again (permissions now held) and choosing the first row, "none", clears the device
        act.actionMenuView.getMenu().performIdentifierAction(1, 0);
        // No permission request this time, so the scan starts at once and the 20-s idle reaches
        // the timeout directly.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        list = ShadowDialog.getLatestDialog().findViewById(R.id.entries);
        // Row 0 stores the literal "none" as DEVICE_MAC and puts the compare text back in the mode
        // field.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("none", store.get(props, "DEVICE_MAC", ""));
        assertEquals(act.getString(R.string.compare), act.modeText.getText().toString());
    }

    /** Errors: no BLE feature, adapter off, denied permissions; each shows its message and scans nothing. */
    @Test
    public void scanRefusesWithoutBleAdapterOrPermission() {
        // No BLE feature: the scan action shows ble_unavailable even though the permissions are
        // granted.
        adapter(false, true);
        MainActivity4 act = Robolectric.buildActivity(MainActivity4.class).setup().get();
        Shadows.shadowOf(act.getApplication()).grantPermissions(PERMS);
        act.actionMenuView.getMenu().performIdentifierAction(1, 0);
        assertEquals(act.getString(R.string.ble_unavailable), ShadowToast.getTextOfLatestToast());
        // Feature present but adapter off gives the same message; the toast reset makes the next
        // check see a new toast, not the one from before.
        adapter(true, false);
        ShadowToast.reset();
        act.actionMenuView.getMenu().performIdentifierAction(1, 0);
        assertEquals(act.getString(R.string.ble_unavailable), ShadowToast.getTextOfLatestToast());
        adapter(true, true);
        // Only connect denied (index 1) gives bluetooth_permission_denied.
        act.onRequestPermissionsResult(101, PERMS, new int[]{0, -1, 0});
        assertEquals(act.getString(R.string.bluetooth_permission_denied), ShadowToast.getTextOfLatestToast());
        // Only location denied (index 0) gives location_permission_denied.
        act.onRequestPermissionsResult(101, PERMS, new int[]{-1, 0, 0});
        assertEquals(act.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast());
        // an interrupted request (empty results) scans nothing either
        Shadows.shadowOf(act.getApplication()).denyPermissions(PERMS);
        // Empty arrays, as an interrupted request delivers; scanAllowed stays true and no callback
        // is registered on the default adapter's scanner.
        act.onRequestPermissionsResult(101, new String[0], new int[0]);
        assertTrue(act.scanAllowed);
        assertEquals(0, Shadows.shadowOf(adapter(true, true).getBluetoothLeScanner()).getScanCallbacks().size());
    }

    /**
     * Activity opened by runWithDevice, kept for tests that read the screen after the service has
     * posted to it.
     */
    MainActivity4 screen;

    /** Opens the main screen in compare mode, stores the chosen device and starts a run: LocationService connects. */
    LocationService runWithDevice() {
        adapter(true, true);
        Application app = RuntimeEnvironment.getApplication();
        // MODE is written before the activity is built, so it opens in compare mode.
        new SettingsStore(app).put(app.getString(R.string.app_name) + ".temporary", "MODE", app.getString(R.string.compare));
        MainActivity4 act = screen = Robolectric.buildActivity(MainActivity4.class).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // opening with an expired period clears a stored device, so it is stored as the chooser does
        new SettingsStore(app).put(app.getString(R.string.app_name) + ".properties", "DEVICE_MAC", MAC);
        // The action button starts the run; the intent of the service it started is captured and
        // the service built from it by hand, since Robolectric does not start services itself.
        act.actionButton.performClick();
        Intent intent = Shadows.shadowOf(act).getNextStartedService();
        LocationService svc = Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1).get();
        // Lets the service's posted connect work run, after which gattManager.gatt holds the
        // connection the tests use.
        ShadowLooper.idleMainLooper();
        return svc;
    }

    /**
     * The 16-bit id is placed in the Bluetooth base UUID; the one characteristic, 0x2A67 with
     * notify, carries the CCCD that the service writes to turn notifications on. Passing "180f"
     * gives a device without the 0x1819 service.
     */
    static BluetoothGattService service(String uuid16) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000" + uuid16 + "-0000-1000-8000-00805f9b34fb"), 0);
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.fromString("00002a67-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        ch.addDescriptor(new BluetoothGattDescriptor(BleManager.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ch);
        return service;
    }

    /** Connect, discover 0x1819, MTU, notifications on 0x2A67; a notification's values reach the main screen. */
    @Test
    public void deviceNotificationsReachTheMainScreen() {
        LocationService svc = runWithDevice();
        BluetoothGatt gatt = svc.gattManager.gatt;
        assertEquals(MAC, gatt.getDevice().getAddress());
        // Discovery will find the 0x1819 service once the connection comes up.
        Shadows.shadowOf(gatt).addDiscoverableService(service("1819"));
        // The connection change starts discovery, the MTU step and the CCCD write; after idling,
        // deviceConnected shows and the descriptor holds ENABLE_NOTIFICATION_VALUE.
        Shadows.shadowOf(gatt.getDevice()).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        assertEquals(svc.getString(R.string.deviceConnected), ShadowToast.getTextOfLatestToast());
        BluetoothGattCharacteristic ch = gatt.getService(svc.locationServiceUuid).getCharacteristic(svc.speedCharacteristicUuid);
        assertEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, ch.getDescriptor(BleManager.CCCD_UUID).getValue());
        // flags: speed, location, elevation, heading; 36.00 km/h, 35.6812345 N 139.7671234 E, 40.00 m, 90.00 deg
        ch.setValue(ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x1D).put((byte) 0)
                .putShort((short) 3600).putInt(356812345).putInt(1397671234).put(new byte[]{(byte) 0xA0, 0x0F, 0}).putShort((short) 9000).array());
        // Delivered through the shadow's GATT callback as a device would notify; 3600 hundredths
        // of km/h is 36.00 km/h, and 36 / 3.6 gives the 10 m/s in velocities[0].
        Shadows.shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, ch);
        assertEquals(10.0, svc.velocities[0], 1e-6);
        // 150 ms lets the service's update reach the activity: latitude and longitude land in
        // angleOffsets, the elevation in lastPitch.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        MainActivity4 act = screen;
        assertEquals(35.6812345, act.angleOffsets[0], 1e-7);
        assertEquals(139.7671234, act.angleOffsets[1], 1e-7);
        assertEquals(40.0, act.lastPitch, 1e-6);
        assertTrue(act.rollOffset > 0);
    }

    /** Errors: a failed connect step sends STATUS 0 that the main screen shows; a device without 0x1819 ends in the alert and the service stops. */
    @Test
    public void failedConnectIsShownAndMissingServiceStops() {
        LocationService svc = runWithDevice();
        BluetoothGatt gatt = svc.gattManager.gatt;
        // A connected state starts the connect steps, so the MTU answer below is one the service
        // is waiting for.
        Shadows.shadowOf(gatt.getDevice()).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED);
        ShadowToast.reset();
        // the device answers the MTU step with an error (4.18.1's shadow always answers success)
        Shadows.shadowOf(gatt).getGattCallback().onMtuChanged(gatt, 23, BluetoothGatt.GATT_FAILURE);
        ShadowLooper.idleMainLooper();
        // Two toasts since the reset, the last one connectionFailed, and the run is no longer
        // started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(svc.getString(R.string.connectionFailed), ShadowToast.getTextOfLatestToast());
        assertFalse(svc.started);
        // Reconnecting with only 0x180F discoverable: discovery finds no 0x1819, so fakeGPS shows
        // and the service stops itself.
        Shadows.shadowOf(gatt).addDiscoverableService(service("180f"));
        Shadows.shadowOf(gatt.getDevice()).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        assertEquals(svc.getString(R.string.fakeGPS), ShadowToast.getTextOfLatestToast());
        assertTrue(Shadows.shadowOf(svc).isStoppedBySelf());
    }

    /** Rules: MAC check accepts empty and "none", six hex pairs; the collector keeps one line per address. */
    @Test
    public void macRuleAndOneLinePerAddress() {
        // Colons and dashes may be mixed and hex letters of either case pass; five pairs or a
        // non-hex pair fail.
        assertTrue(BleManager.isValidMacAddress("AA:bb-CC:dd:EE:0f"));
        assertTrue(BleManager.isValidMacAddress("none"));
        assertTrue(BleManager.isValidMacAddress(""));
        assertFalse(BleManager.isValidMacAddress("AA:BB:CC:DD:EE"));
        assertFalse(BleManager.isValidMacAddress("AA:BB:CC:DD:EE:GG"));
        // The collector is fed results directly, without a scanner.
        app.bluetooth.ScanResultCollector collector = new app.bluetooth.ScanResultCollector(RuntimeEnvironment.getApplication());
        collector.onScanResult(1, advert("GL770M", MAC));
        // The same address again adds no line.
        collector.onScanResult(1, advert("GL770M", MAC));
        collector.onScanResult(1, advert(null, "AA:BB:CC:DD:EE:02"));
        assertEquals(2, collector.deviceLines.size());
        // A line is name, tab, address, tab, then the AD types present in the advertisement joined
        // by ":", here 01 and 09 from advert's record.
        assertEquals("GL770M\t" + MAC + "\t01:09", collector.deviceLines.get(0));
        assertTrue(((String) collector.deviceLines.get(1)).startsWith(RuntimeEnvironment.getApplication().getString(R.string.unknown_device) + "\t"));
    }
}
