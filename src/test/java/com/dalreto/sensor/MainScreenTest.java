/*
 * Seeds the two settings files through its own SettingsStore before opening MainActivity4, then
 * checks how the screen reads, clamps and resets those values and how its labels, layers, charts
 * and menu follow them. The store field uses the same application context as the activity, so
 * values written before open are the ones the activity reads at start, and values the activity
 * saves can be read back the same way. pick opens a label's choice dialog and selects a row, and
 * fails if the dialog stays open. The live-display test feeds fake gravity, magnetic and
 * accelerometer events and compares the charts with numbers worked out from them.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.dialogs.ChartMarkerView;
import chartdata.ChartEntry;
import chartdata.ChartPoint;

import com.dalreto.sensor.view.MainActivity4;
import storage.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Main screen jobs and the stored-value rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * These are the file names given to the store; the tests write and read them directly.
     */
    private static final String TEMP = "GSensor.temporary";
    private static final String PROPS = "GSensor.properties";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so each test gets its own store handle.
     */
    private final SettingsStore store = new SettingsStore(app);

    private MainActivity4 open() {
        MainActivity4 main = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // Drains what start-up left on the main looper so the asserts see the finished screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a label and picks a row of the choice dialog it opens. */
    private static void pick(TextView label, int row) {
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.entries);
        // The row view comes from the list's own adapter, and the row number serves as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openReadsBothFilesResetsExpiredDeviceBuildsMenuAndHandlesBack() throws Exception {
        // The expiry one second in the past makes the stored device stale: on open the address
        // becomes "none" and mode "Device" becomes "GPS". ACCELERATION 3 shows "Longitudinal +
        // lateral", PITCH_ROLL 0 hides the pitch/roll layer, and with a TEMPORARY file present ids
        // 2 and 3 are enabled while id 9 is not.
        store.put(PROPS, "DEVICE_MAC", "00:11:22:33:44:55");
        store.put(TEMP, "MODE", "Device");
        store.put(TEMP, "EXPIRE", String.valueOf(System.currentTimeMillis() - 1000L));
        store.put(TEMP, "ACCELERATION", "3");
        store.put(TEMP, "PITCH_ROLL", "0");
        new File(app.getFilesDir(), "TEMPORARY").createNewFile();
        MainActivity4 main = open();
        assertEquals("none", store.get(PROPS, "DEVICE_MAC", null));
        assertEquals("GPS", store.get(TEMP, "MODE", null));
        assertEquals("GPS", text(main.modeText));
        assertEquals("Longitudinal + lateral", text(main.accelerationText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.settings_layer).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pitch_roll_layer).getVisibility());
        Menu menu = main.actionMenuView.getMenu();
        // There are eleven items, and id 10 carries a three-entry submenu.
        assertEquals(11, menu.size());
        assertTrue(menu.findItem(2).isEnabled());
        assertTrue(menu.findItem(3).isEnabled());
        assertFalse(menu.findItem(9).isEnabled());
        assertTrue(menu.findItem(4).isEnabled());
        assertEquals(3, menu.findItem(10).getSubMenu().size());
        // Back asks before leaving.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Close the app? Cancel restarts the screen.", text(exit.findViewById(R.id.label1)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void storedValuesFallBackAndClampAndMissingExpiryIsExpired() {
        // Out-of-range values are clamped: MONITOR 3 becomes mode 2, G_SCALE 0 becomes progress 1
        // and T_SCALE 10 becomes 9.
        store.put(TEMP, "MONITOR", "3");
        store.put(TEMP, "G_SCALE", "0");
        store.put(TEMP, "T_SCALE", "10");
        store.put(TEMP, "MODE", "Device");
        store.put(PROPS, "DEVICE_MAC", "00:11:22:33:44:55");
        // No EXPIRE stored: expired.
        MainActivity4 main = open();
        assertEquals(2, main.monitorMode);
        assertEquals(1, main.gScaleSeekBar.getProgress());
        assertEquals(9, main.tScaleSeekBar.getProgress());
        // Each G step is 0.5 g and each T step 10°: progress 1 shows ±0.5 g and 9 shows ±90°, just
        // as the slider test's 6 and 3 show ±3.0 g and ±30°.
        assertEquals("±0.5 g", text(main.gScaleText));
        assertEquals("±90°", text(main.tScaleText));
        assertEquals("none", store.get(PROPS, "DEVICE_MAC", null));
        // With the time counted as expired, the purchase item id 4 stays available.
        assertTrue(main.actionMenuView.getMenu().findItem(4).isEnabled());
    }

    @Test
    public void liveDisplayFollowsPhoneSensors() throws Exception {
        // These two settings select the lines drawn; the run below finds four data sets, with
        // Longitudinal G first and Roll third.
        store.put(TEMP, "ACCELERATION", "1");
        store.put(TEMP, "PITCH_ROLL", "2");
        ShadowSensorManager sensors = Shadows.shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(gravity);
        sensors.addSensor(magnetic);
        MainActivity4 main = open();
        // The scatter trail stays hidden until a run starts.
        assertEquals(View.INVISIBLE, main.scatterChart.getVisibility());
        // A run in record mode needs no device; the display waits a second for data and the
        // accelerometer stays at zero meanwhile.
        assertEquals(View.VISIBLE, main.actionButton.getVisibility());
        main.actionButton.performClick();
        Thread.sleep(1050L);
        // The real sleep passes the one-second wait; idling then runs the check, which finds the
        // accelerometer silent and shows the toast.
        ShadowLooper.idleMainLooper(100L, TimeUnit.MILLISECONDS);
        assertEquals("The accelerometer sends no data.", ShadowToast.getTextOfLatestToast().toString());
        // Phone pitched 30° with its top edge raised, facing a heading, in a car speeding up at
        // 0.3 G and turning at 0.2 G: the Longitudinal line shows the 0.3 G (×100 at G_SCALE 2).
        float[] g = {0f, 4.9033f, 8.4928f};
        // A heading needs a magnetic field as well as gravity, as the getRotationMatrix call below
        // shows.
        float[] field = {0f, 20f, -40f};
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity).setValues(g).setTimestamp(1L).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(field).setTimestamp(2L).build());
        // Worked numbers: gravity at 30° is 9.80665·sin 30° ≈ 4.903 on y and 9.80665·cos 30° ≈
        // 8.493 on z. A 0.3 G push along the tilted forward axis is 2.942, split as 2.942·cos 30°
        // ≈ 2.548 on y and −2.942·sin 30° ≈ −1.471 on z. The 0.2 G lateral push is 1.961 on x.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{1.9613f, g[1] + 2.5479f, g[2] - 1.4710f}).setTimestamp(3L).build());
        ShadowLooper.idleMainLooper(200L, TimeUnit.MILLISECONDS);
        ArrayList<ChartEntry> lines = main.lineChart.getLineData().dataSets;
        assertEquals(4, lines.size());
        assertEquals("Longitudinal G", lines.get(0).label);
        assertEquals(30.0f, lines.get(0).entries.get(lines.get(0).entries.size() - 1).y, 0.01f);
        // The total is √(0.3² + 0.2²) ≈ 0.3606, shown to two decimals.
        assertEquals("0.36 G", text(main.infoText));
        // The 30° raised top edge reads as −30.0°, the same sign rule as the −10° in the zero
        // test.
        assertEquals("-30.0°", text(main.longitudinalText));
        assertEquals("Roll", lines.get(2).label);
        ChartPoint roll = lines.get(2).entries.get(lines.get(2).entries.size() - 1);
        assertEquals(0f, roll.y, 0.01f);
        assertEquals(View.VISIBLE, main.scatterChart.getVisibility());
        assertEquals(9, main.scatterEntries.size());
        ChartPoint marker = main.placeholderSet.entries.get(0);
        assertEquals(0f, marker.x, 0.01f);
        assertEquals(-33.33f, marker.y, 0.01f);
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        // The expected heading comes from the same platform calls on the same gravity and field,
        // normalised to 0–360°, and the compass rotation should equal 315° minus it.
        SensorManager.getRotationMatrix(rotation, null, g, field);
        SensorManager.getOrientation(rotation, orientation);
        double heading = (Math.toDegrees(orientation[0]) + 360.0) % 360.0;
        assertEquals(View.VISIBLE, main.pieChart.getVisibility());
        assertEquals((float) (315.0 - heading), main.pieChart.getRotation(), 0.1f);
        // Stopped: the trail and the compass hide again; the texts still follow the phone, now
        // with its top edge raised 10° and its right edge 20°.
        main.actionButton.performClick();
        // These values are the 10°/20° tilt vector (≈3.30, 1.70, 9.08) from the zero test.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity)
                .setValues(new float[]{3.3034f, 1.7029f, 9.0752f}).setTimestamp(4L).build());
        ShadowLooper.idleMainLooper(100L, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, main.scatterChart.getVisibility());
        assertEquals(View.INVISIBLE, main.pieChart.getVisibility());
        assertEquals("-10.0°", text(main.longitudinalText));
        assertEquals("-20.0°", text(main.lateralText));
    }

    @Test
    public void accelerationPickerStoresChoiceAndWaitsForStop() {
        store.put(TEMP, "ACCELERATION", "0");
        MainActivity4 main = open();
        // ACCELERATION 0 hides the settings layer; choosing row 2 stores "2" and brings back both
        // the layer and the line chart.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.settings_layer).getVisibility());
        pick(main.accelerationText, 2);
        assertEquals("2", store.get(TEMP, "ACCELERATION", null));
        assertEquals("Lateral", text(main.accelerationText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.settings_layer).getVisibility());
        assertEquals(View.VISIBLE, main.lineChart.getVisibility());
        // While a run is active the tap only says to stop first.
        main.actionButton.performClick();
        // Keeping the latest dialog lets assertSame prove that the tap during a run opens no new
        // one.
        Dialog last = ShadowDialog.getLatestDialog();
        main.accelerationText.performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals("Stop the measurement first.", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void pitchRollPickerStoresChoiceAndHidesChartWhenBothNone() {
        store.put(TEMP, "ACCELERATION", "0");
        // With ACCELERATION 0 and PITCH_ROLL 3 the chart is shown for the pitch/roll lines alone;
        // setting PITCH_ROLL to 0 leaves neither, and the chart hides.
        store.put(TEMP, "PITCH_ROLL", "3");
        MainActivity4 main = open();
        assertEquals(View.VISIBLE, main.lineChart.getVisibility());
        pick(main.pitchRollText, 0);
        assertEquals("0", store.get(TEMP, "PITCH_ROLL", null));
        assertEquals("None", text(main.pitchRollText));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pitch_roll_layer).getVisibility());
        assertEquals(View.INVISIBLE, main.lineChart.getVisibility());
    }

    @Test
    public void slidersStoreScalesAndUpdateLabelsAndMarker() {
        MainActivity4 main = open();
        // setProgress fires the seek bar listeners, which store each value and pass it to the
        // chart marker.
        main.gScaleSeekBar.setProgress(6);
        main.tScaleSeekBar.setProgress(3);
        assertEquals("6", store.get(TEMP, "G_SCALE", null));
        assertEquals("3", store.get(TEMP, "T_SCALE", null));
        assertEquals("±3.0 g", text(main.gScaleText));
        assertEquals("±30°", text(main.tScaleText));
        ChartMarkerView marker = (ChartMarkerView) main.lineChart.marker;
        assertEquals(6, marker.gScale);
        assertEquals(3, marker.tScale);
    }
}
