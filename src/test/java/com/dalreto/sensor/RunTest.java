/*
 * Exercises measurement runs on MainActivity4 through its action button. In the first mode a run
 * writes tab-separated rows to a TEMPORARY file in the app's files directory and starts no
 * service. Stopping it records the run in _AccessFile.tsv, copies the rows to a file named from
 * the start time and enables menu items 3 to 5. The second test picks a device from a scan result
 * and checks that LocationService is started only while a network is active. Each
 * getNextStartedService or getNextStoppedService call takes one queued intent, so later checks see
 * only services started or stopped after the previous check.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import app.eventlog.ActionDispatcher;

import com.dalreto.sensor.service.LocationService;
import com.dalreto.sensor.view.MainActivity4;
import storage.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Runs started and stopped from the action button. */
@RunWith(RobolectricTestRunner.class)
public class RunTest {

    @Test
    public void actionButtonRecordsRunAndSavesIt() throws Exception {
        // setup() runs create, start and resume, so the button, seek bar and menu exist before the
        // first click.
        ActivityController<MainActivity4> controller = Robolectric.buildActivity(MainActivity4.class).setup();
        MainActivity4 act = controller.get();
        File dir = act.getFilesDir();
        File temporary = new File(dir, "TEMPORARY");
        File access = new File(dir, "_AccessFile.tsv");
        // The menu is captured once; items 3, 4 and 5 are checked after the stop.
        Menu menu = act.actionMenuView.getMenu();

        // Start in the first mode (record): controls locked, no service.
        act.actionButton.performClick();
        assertEquals(act.getString(R.string.stop_measuring), act.actionButton.getText().toString());
        assertEquals(View.INVISIBLE, act.actionMenuView.getVisibility());
        assertFalse(act.gScaleSeekBar.isEnabled());
        assertNull(shadowOf(act).getNextStartedService());

        // The loop waits 1 s of wall time for its first reading, then each tick writes a row.
        Thread.sleep(1100);
        // These two idles advance the main looper by 100 ms and then 300 ms, and the row count
        // below is what the loop writes in that span.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        List<String> rows = Files.readAllLines(temporary.toPath());
        assertEquals(3, rows.size());
        // Each row has ten tab-separated columns.
        assertEquals(10, rows.get(0).split("\t").length);

        // Stop: service stopped, label back, the run saved on its own thread and listed.
        act.actionButton.performClick();
        assertEquals(act.getString(R.string.start_measuring), act.actionButton.getText().toString());
        assertEquals(LocationService.class.getName(), shadowOf(act).getNextStoppedService().getComponent().getClassName());
        // The save finishes on another thread, so this polls up to 1000 times at 10 ms, letting
        // main-looper work run each time. After about 10 s it gives up, and the assertion below
        // fails instead of the test hanging.
        for (int i = 0; i < 1000 && !menu.getItem(5).isEnabled(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(true, menu.getItem(3).isEnabled() && menu.getItem(4).isEnabled() && menu.getItem(5).isEnabled());
        // The first line of the access file describes the saved run: field 2 equals the three rows
        // written, and field 5 is the saved file's name.
        String[] record = Files.readAllLines(access.toPath()).get(0).split("\t");
        assertEquals("2", record[1]);
        assertEquals("3", record[2]);
        assertEquals(act.fileNameFormat.format(new Date(act.startTime)) + ".tsv", record[5]);
        assertEquals(record[5], act.findLastSavedFile());
        File saved = new File(dir, record[5]);
        // The saved file holds exactly the rows that were in TEMPORARY before the stop.
        assertEquals(rows, Files.readAllLines(saved.toPath()));
        // After a first-mode run this key has no value, whereas the device-mode run below leaves
        // "false".
        assertNull(new SettingsStore(act).get("GSensor.temporary", "UNLOCK"));

        // A new run removes the last one; a run left running when the screen resumes is stopped.
        act.actionButton.performClick();
        // All three files from the previous run are deleted as soon as the next run starts.
        assertFalse(temporary.exists() || access.exists() || saved.exists());
        // Resuming with a run going stops it, so the label resets and a second LocationService
        // stop is queued.
        controller.pause().resume();
        assertEquals(act.getString(R.string.start_measuring), act.actionButton.getText().toString());
        assertEquals(LocationService.class.getName(), shadowOf(act).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void deviceModeRunStartsServiceOnlyWhileConnected() {
        MainActivity4 act = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // A device chosen at the scan's end (online) sets a device mode.
        ArrayList<String> found = new ArrayList<>(List.of("GL770M\tAA:BB:CC:DD:EE:FF\t2"));
        // The scan result is one tab-separated entry of name, address and a number; onScanFinished
        // shows a dialog listing it.
        new ActionDispatcher(act, 10, new ArrayList()).onScanFinished(found);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.entries)).performItemClick(null, 1, 1);
        // The mode is the picked device's name followed by a space.
        assertEquals("GL770M ", act.mode);

        act.actionButton.performClick();
        assertEquals(LocationService.class.getName(), shadowOf(act).getNextStartedService().getComponent().getClassName());
        act.actionButton.performClick();
        assertEquals("false", new SettingsStore(act).get("GSensor.temporary", "UNLOCK"));

        // Offline and locked: only the message shows.
        shadowOf((ConnectivityManager) act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Idling lets any connectivity handling posted to the main looper run before the click.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        act.actionButton.performClick();
        assertEquals(act.getString(R.string.no_device_connected), ShadowToast.getTextOfLatestToast().toString());
        assertEquals(act.getString(R.string.start_measuring), act.actionButton.getText().toString());
        assertNull(shadowOf(act).getNextStartedService());
    }
}
