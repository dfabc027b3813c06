/*
 * Robolectric tests of LocationService fed by GPS: fixes passed through the service reach
 * MainActivity4's fields, a stored device with Bluetooth off falls back to GPS, bytesToInt reads
 * little-endian bytes signed or unsigned, and computeMotion turns speed and heading changes into g
 * values. Each test seeds its own settings files and shadow managers.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import com.dalreto.sensor.service.LocationService;
import com.dalreto.sensor.view.MainActivity4;
import storage.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** LocationService on GPS fixes, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * A GPS fix at time ms with speed in m/s and bearing in degrees, a fixed position and
     * altitude, and 5 m accuracy, inside the 20-m limit isSignalWeak uses.
     */
    private static Location fix(long time, float speed, float bearing) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1000000L);
        location.setSpeed(speed);
        location.setBearing(bearing);
        location.setLatitude(35.0);
        location.setLongitude(139.0);
        location.setAltitude(12.0);
        location.setAccuracy(5.0f);
        return location;
    }

    @Test
    public void gpsFixesReachMainScreenThroughService() {
        Application app = RuntimeEnvironment.getApplication();
        new SettingsStore(app).put("GSensor.temporary", "MODE", app.getString(R.string.compare));
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // A gravity sensor is added so the service has one to register with; the event sent later
        // goes to it.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(gravity);
        MainActivity4 act = Robolectric.buildActivity(MainActivity4.class).setup().get();
        act.actionButton.performClick();
        ServiceController<LocationService> controller =
                Robolectric.buildService(LocationService.class, shadowOf(act).getNextStartedService()).create().startCommand(0, 1);
        LocationService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // No last GPS fix exists yet, so the signal reads as weak when the run starts.
        assertEquals(app.getString(R.string.weak_gps), ShadowToast.getTextOfLatestToast());

        LocationManager manager = app.getSystemService(LocationManager.class);
        // The first fix only sets the previous speed and heading; the second, one second later,
        // gives the first acceleration.
        shadowOf(manager).simulateLocation(fix(1000L, 10.0f, 0.0f));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(manager).simulateLocation(fix(2000L, 20.0f, 10.0f));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Smoothed longitudinal / lateral g of +10 m/s in 1 s, then +2 m/s (smoothed) on a 10° turn.
        assertArrayEquals(new double[]{0.856, 0.0712}, act.accelHistory, 1e-3);
        // Speeding up further still reads as speeding up, not braking.
        for (int second = 3; second <= 5; second++) {
            // Speeds of 30, 40 and 50 m/s one second apart at an unchanged bearing.
            shadowOf(manager).simulateLocation(fix(second * 1000L, second * 10.0f, 10.0f));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertTrue(act.accelHistory[0] > 0.0);
        }
        // Latitude and longitude pass through to angleOffsets unchanged.
        assertArrayEquals(new double[]{35.0, 139.0}, act.angleOffsets, 0.0);
        // The service's pitch and roll: top edge raised 10°, right edge 20°.
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(gravity).setValues(new float[]{3.3034f, 1.7029f, 9.0752f}).build());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertArrayEquals(new double[]{-10.0, -20.0}, act.tiltHistory, 0.01);
        // The fixes' altitude of 12 m reaches lastPitch.
        assertEquals(12.0, act.lastPitch, 0.0);

        // Destroying the service removes its GPS listener; after lastSignalTime is reset, 300 ms
        // of idling shows nothing more reaches the screen.
        controller.destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        act.lastSignalTime = 0L;
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0L, act.lastSignalTime);
    }

    @Test
    public void storedDeviceWithBluetoothOffUsesGps() {
        Application app = RuntimeEnvironment.getApplication();
        new SettingsStore(app).put("GSensor.properties", "DEVICE_MAC", "AA:BB:CC:DD:EE:FF");
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // A device is stored but the adapter is off, so the service shows ble_off and uses GPS;
        // the accurate last known fix keeps weak_gps from showing.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(1000L, 0.0f, 0.0f));
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        LocationService service = controller.get();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.ble_off)));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.weak_gps)));
        assertTrue(service.started);
        // Exactly one GPS listener is registered for the run.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        // Bluetooth turned on during the run: stopping still ends the GPS updates
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        controller.destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void bytesToIntReadsLittleEndianSignedOrUnsigned() {
        // Little-endian: 0x34 then 0x12 reads as 0x1234, which is 4660.
        assertEquals(4660, LocationService.bytesToInt(new byte[]{0x34, 0x12}, true));
        assertEquals(65535, LocationService.bytesToInt(new byte[]{-1, -1}, true));
        // Signed, 0xFFFF reads as -1 rather than 65535.
        assertEquals(-1, LocationService.bytesToInt(new byte[]{-1, -1}, false));
        assertEquals(127, LocationService.bytesToInt(new byte[]{0x7F}, false));
        // The top byte 0x80 of three bytes sign-extends to -2^23.
        assertEquals(-8388608, LocationService.bytesToInt(new byte[]{0, 0, -128}, false));
        // Five bytes give 0.
        assertEquals(0, LocationService.bytesToInt(new byte[]{1, 2, 3, 4, 5}, true));
    }

    @Test
    public void computeMotionFromSpeedChangeAndTurn() {
        // Built without its lifecycle; computeMotion works on the public arrays seeded here.
        LocationService service = new LocationService();
        service.timestamps[0] = 1000L;
        service.velocities[0] = 10.0;
        service.headings[0] = 350.0;
        // The first call only gives the previous time, speed and heading for the next one.
        service.computeMotion(true);
        // 20 m/s one second later, turning right across north from 350° to 10°: the smoothed
        // speed rises by 2 m/s (0.204 g), and v²/r on a 20° turn gives 0.712 g.
        service.timestamps[0] = 2000L;
        service.velocities[0] = 20.0;
        service.headings[0] = 10.0;
        service.computeMotion(true);
        // The lateral value traced: 20° in 1 s is 0.349 rad/s, 20 m/s × 0.349 = 6.98 m/s², which
        // over 9.81 is 0.712 g; 2 m/s over 9.81 is the 0.204 g.
        assertArrayEquals(new double[]{0.2039, 0.7117}, service.accelerations, 1e-3);
        // Turning back left to -10° (kept as 350°) one second later: the same g to the other side.
        service.timestamps[0] = 3000L;
        service.headings[0] = -10.0;
        service.computeMotion(true);
        // The previous heading is kept as 350 after the -10 input.
        assertEquals(350.0, service.headings[1], 0.0);
        // A left turn flips the sign of the lateral value.
        assertEquals(-0.7117, service.accelerations[1], 1e-3);
    }
}
