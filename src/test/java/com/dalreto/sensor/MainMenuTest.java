/*
 * Drives MainActivity4 under Robolectric through its main-screen labels and menu ids, then checks
 * what each action writes to the activity's settings file and shows on screen. Each test builds
 * its own activity with start. temp reads a stored key back and returns null when nothing was
 * written. menu fires an item by id and drains the main looper, so work the activity posted has
 * run before the asserts. tint reads an item's colour from the spans on its title. The sensor test
 * registers fake sensors before start so the activity can find them while it starts.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.dalreto.sensor.view.MainActivity4;
import com.dalreto.sensor.view.SystemActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.concurrent.TimeUnit;

/** Main screen jobs: zero, monitor, mode, help, exit dialog and settings. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private static MainActivity4 start() {
        // setup() takes the activity through create, start and resume, so its views, menu and
        // listeners exist when it returns.
        return Robolectric.buildActivity(MainActivity4.class).setup().get();
    }

    private static String temp(MainActivity4 a, String key) {
        return a.settingsStore.get(a.settingsFile, key, null);
    }

    private static void menu(MainActivity4 a, int id) {
        // Flag 0 just performs the item's action; without idling, anything the handler posts to
        // the main looper would still be pending.
        a.actionMenuView.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    private static int tint(MenuItem item) {
        Spanned title = (Spanned) item.getTitle();
        // The last colour span is used, so when a title was coloured more than once the latest
        // colour counts; a plain-string title would fail the cast, and one with no spans would
        // throw on the index.
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void zeroLabelStoresPitchRollAndMenu6ResetsThem() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before start() so the default sensors exist when the activity starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        MainActivity4 a = start();
        // Gravity of a phone with its top edge raised 10° and its right edge 20°: both read negative.
        double p = Math.toRadians(10), r = Math.toRadians(20), g = SensorManager.GRAVITY_EARTH;
        // Worked numbers with g = 9.80665: x = sin 20°·cos 10°·g ≈ 3.30, y = sin 10°·g ≈ 1.70, z =
        // cos 20°·cos 10°·g ≈ 9.08 m/s².
        float[] gravity = {(float) (Math.sin(r) * Math.cos(p) * g), (float) (Math.sin(p) * g), (float) (Math.cos(r) * Math.cos(p) * g)};
        for (int type : new int[]{Sensor.TYPE_GRAVITY, Sensor.TYPE_ACCELEROMETER}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(type)).setValues(gravity).build());
        }
        // A run (record mode needs no device) fills the chart; meanwhile the labels only say to stop first.
        a.findViewById(R.id.action_button).performClick();
        // A real sleep past one second, plus 600 ms of looper time, lets the run collect points
        // before the taps below.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        a.findViewById(R.id.zero_label).performClick();
        assertEquals(a.getString(R.string.stop_application), ShadowToast.getTextOfLatestToast().toString());
        assertNull(temp(a, "PITCH"));
        // A tap on the mode label during a run makes no permission request either, which the null
        // last request below proves.
        a.modeText.performClick();
        assertNull(shadowOf(a).getLastRequestedPermission());
        // This tap stops the run, and the chart keeps its lines afterwards.
        a.findViewById(R.id.action_button).performClick();
        assertTrue(a.lineChart.getLineData().dataSets.size() > 0);

        a.findViewById(R.id.zero_label).performClick();
        // Zeroing stores the current tilt with four decimals while the labels show one decimal, so
        // a 10° raised top edge reads back as "-10.0000" and "Pitch -10.0°".
        assertEquals("-10.0000", temp(a, "PITCH"));
        assertEquals("-20.0000", temp(a, "ROLL"));
        assertEquals("Pitch -10.0°", a.pitchValueText.getText().toString());
        assertEquals("Roll -20.0°", a.rollValueText.getText().toString());
        assertEquals(a.getString(R.string.ack_delta), ShadowToast.getTextOfLatestToast().toString());
        // Menu id 6 writes zero back for both keys, resets the labels and empties the chart's data
        // sets.
        menu(a, 6);
        assertEquals("0.0000", temp(a, "PITCH"));
        assertEquals("0.0000", temp(a, "ROLL"));
        assertEquals("Pitch 0.0°", a.pitchValueText.getText().toString());
        assertEquals(0, a.lineChart.getLineData().dataSets.size());
    }

    @Test
    public void monitorSubmenuSetsModeColourTintAndStoresIt() {
        MainActivity4 a = start();
        menu(a, 11);
        // The monitor submenu hangs under the third item; ids 11, 12 and 13 store MONITOR as "0",
        // "1" and "2".
        Menu monitor = a.actionMenuView.getMenu().getItem(2).getSubMenu();
        assertEquals(0, a.monitorMode);
        assertEquals("0", temp(a, "MONITOR"));
        // The chosen entry is tinted red and the others white, so the tint marks the current mode.
        assertEquals(a.getColor(R.color.red), tint(monitor.getItem(0)));
        assertEquals(a.getColor(R.color.white), tint(monitor.getItem(2)));
        menu(a, 12);
        assertEquals("1", temp(a, "MONITOR"));
        // Modes 1 and 2 also recolour the chart data set, Tomato and DodgerBlue, read here from
        // its first colour.
        assertEquals(a.getColor(R.color.Tomato), (int) a.dataSet.a.get(0));
        assertEquals(a.getColor(R.color.red), tint(monitor.getItem(1)));
        menu(a, 13);
        assertEquals("2", temp(a, "MONITOR"));
        assertEquals(a.getColor(R.color.DodgerBlue), (int) a.dataSet.a.get(0));
    }

    @Test
    public void modeLabelSwitchesToRecordThenClearsDeviceAndMenu0ReturnsToFirstMode() {
        MainActivity4 a = start();
        String record = a.getString(R.string.record), gps = a.getString(R.string.compare);
        assertEquals(record, a.modeText.getText().toString());
        // In record mode without the Bluetooth permissions the tap asks for them.
        a.modeText.performClick();
        // Without the permissions the tap only requests them with code 101 and leaves the mode
        // unchanged.
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(record, a.mode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        a.modeText.performClick();
        assertEquals(gps, a.modeText.getText().toString());
        assertEquals(gps, temp(a, "MODE"));
        // Leaving record mode sets the stored device address to "none", and the second menu item
        // turns red as the selected mode.
        assertEquals("none", a.settingsStore.get(a.configFile, "DEVICE_MAC", null));
        assertEquals(a.getColor(R.color.red), tint(a.actionMenuView.getMenu().getItem(1)));
        // Out of record mode the tap switches back to it.
        a.modeText.performClick();
        assertEquals(record, temp(a, "MODE"));
        assertEquals(record, a.modeText.getText().toString());
        a.modeText.performClick();
        assertEquals(gps, a.mode);
        // Menu id 0 returns to the first mode and forgets the device.
        a.settingsStore.put(a.configFile, "DEVICE_MAC", "00:11:22:33:44:55");
        menu(a, 0);
        assertEquals(record, temp(a, "MODE"));
        assertEquals(record, a.modeText.getText().toString());
        assertEquals("none", a.settingsStore.get(a.configFile, "DEVICE_MAC", null));
        assertEquals(a.getColor(R.color.red), tint(a.actionMenuView.getMenu().getItem(0)));
    }

    @Test
    public void helpOpensPageAndExitDialogConfirmsOrRestarts() {
        MainActivity4 a = start();
        menu(a, 7);
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getData().toString().startsWith("https://"));

        // Menu id 8 opens the exit dialog; button2 starts MainActivity4 again and finishes this
        // one, while button4 only finishes.
        menu(a, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.exit_message), ((TextView) dialog.findViewById(R.id.label1)).getText().toString());
        dialog.findViewById(R.id.button2).performClick();
        assertEquals(MainActivity4.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // The first activity is finishing, so a new one is built to try the second button.
        a = start();
        menu(a, 8);
        ShadowDialog.getLatestDialog().findViewById(R.id.button4).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void settingsMenuOpensSystemScreenAndFinishes() {
        MainActivity4 a = start();
        menu(a, 5);
        assertEquals(SystemActivity4.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
