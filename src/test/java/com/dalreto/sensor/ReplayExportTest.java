/*
 * Checks replay of the TEMPORARY file, CSV export, ZIP export of the access file and the last run,
 * and the file tasks behind them, all started from MainActivity4's menu. ROWS holds three full
 * records and, between them, one two-column record that replay and CSV both drop. file writes such
 * fixtures into the app's files directory before the activity opens. export answers the document
 * request through Robolectric's result hook. await polls a condition while draining the looper.
 * tick advances the looper in 100 ms steps to drive playback. owner reaches the dialog's
 * controller through the play button's listener.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalreto.sensor.view.MainActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.dialogs.PlaybackClickListener;
import app.dialogs.SensorChartDialog;
import chartdata.ChartPoint;
import storage.FileStore;

/** Replay, CSV export and ZIP export from MainActivity4's menu, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReplayExportTest {
    /**
     * Base timestamp in milliseconds; the rows add 0, 60000 and 120000 ms to it.
     */
    private static final long T0 = 1767225600000L;
    /** Three rows as task.TaskRunnable kind 3 records them (a minute apart), and a short row. */
    private static final String ROWS = row(0, "0.10\t0.20\t5.00\t-2.00") + row(60000, "0.30\t-0.40\t20.00\t4.00")
            + "1767225600000\t1.0\n" + row(120000, "-0.50\t0.60\t-10.00\t8.00");

    private static String row(long dt, String last4) {
        // Each row has ten tab-separated columns: the timestamp, five values the same in every
        // row, then the four given.
        return (T0 + dt) + "\t35.0000000\t139.0000000\t1.00\t0.00\t2.00\t" + last4 + "\n";
    }

    private static File file(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Overwrites any earlier file of the same name, so a test can reuse TEMPORARY with new
        // content.
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 1000 rounds of 10 ms, about ten seconds, before the final assert fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Each 100 ms step equals the dialog's playback interval, so each step plays one
            // frame.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private static void assertPoint(ChartPoint p, double x, double y) {
        assertEquals(x, p.x, 1e-6);
        assertEquals(y, p.y, 1e-6);
    }

    /** Starts a document request from the menu and answers it with the given result. */
    private static Intent export(MainActivity4 a, int id, int result, Uri uri) {
        a.actionMenuView.getMenu().performIdentifierAction(id, 0);
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // A null uri sends no data intent, as a cancelled request would.
        shadowOf(a).receiveResult(request, result, uri == null ? null : new Intent().setData(uri));
        return request;
    }

    private static SensorChartDialog owner(Dialog dialog) {
        android.view.View play = dialog.findViewById(R.id.play_button);
        return ((PlaybackClickListener) shadowOf(play).getOnClickListener()).owner;
    }

    private static String exported() {
        // Returns null when no toast has been shown.
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    @Test
    public void replayPlaysPausesScrubsSwitchesAndCloses() throws Exception {
        file("TEMPORARY", ROWS);
        MainActivity4 a = Robolectric.buildActivity(MainActivity4.class).setup().get();
        a.actionMenuView.getMenu().performIdentifierAction(2, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The replay dialog fills the screen width.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, dialog.getWindow().getAttributes().width);
        SensorChartDialog d = owner(dialog);
        SeekBar seek = dialog.findViewById(R.id.replay_seek_bar);
        TextView time = dialog.findViewById(R.id.progress_label);
        assertEquals(100, d.interval);
        assertEquals(3, d.samples.size());
        // Monitor mode 2: secondary columns over max(10, 20) -> first point (-2, 5) / 20.
        assertPoint(d.emptyDataSet.entries.get(0), -0.1, 0.25);

        dialog.findViewById(R.id.play_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(d.playing);
        tick(2);
        // Two frames later the point is the third sample, (8, −10)/20 = (0.4, −0.5), and the trail
        // holds the second, (4, 20)/20 = (0.2, 1.0).
        assertPoint(d.emptyDataSet.entries.get(0), 0.4, -0.5);
        assertTrue(d.lineDataSet.entries.stream().anyMatch(p -> p.x == 0.2f && p.y == 1.0f));
        assertEquals(66, seek.getProgress());
        tick(1);
        assertEquals(100, seek.getProgress());
        // The time label lags the seek bar by one frame: it shows 66% of the 120000 ms span, 79200
        // ms, in the dialog's own format.
        assertEquals(d.timeFormat.format(Float.valueOf(120000 * 66 / 100f)), time.getText().toString());
        tick(12);
        // Twelve more frames run past the end, by which point playback has stopped itself and
        // removed its posted task.
        assertFalse(d.playing);
        assertFalse(d.uiHandler.hasCallbacks(d.playbackTask));

        // Play again from the start, then pause: the index stays.
        dialog.findViewById(R.id.play_button).performClick();
        ShadowLooper.idleMainLooper();
        tick(1);
        // Play at the end starts over, and the pause that follows keeps the index through three
        // more frames.
        assertEquals(2, d.selectedIndex);
        dialog.findViewById(R.id.play_button).performClick();
        tick(3);
        assertFalse(d.playing);
        assertEquals(2, d.selectedIndex);
        // Scrubbing while stopped moves the point and clears the trail.
        seek.setProgress(40);
        // Progress 40 selects the second sample, so the point is (4, 20)/20 = (0.2, 1.0).
        assertEquals(1, d.selectedIndex);
        assertPoint(d.emptyDataSet.entries.get(0), 0.2, 1.0);
        assertTrue(d.lineDataSet.entries.isEmpty());
        // The monitor switch changes mode, label and colour.
        dialog.findViewById(R.id.monitor_switch).performClick();
        assertEquals(1, d.monitorMode);
        assertEquals(a.getString(R.string.service_monitor_off), ((TextView) dialog.findViewById(R.id.mode_text)).getText().toString());
        // Mode 1 colours the trail Tomato, as on the main chart.
        assertEquals(a.getColor(R.color.Tomato), (int) d.lineDataSet.a.get(0));
        // Close while playing stops and dismisses.
        dialog.findViewById(R.id.play_button).performClick();
        ShadowLooper.idleMainLooper();
        // Closing while playing also removes the posted playback task.
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(d.uiHandler.hasCallbacks(d.playbackTask));

        // A file with no parsable rows opens without points.
        file("TEMPORARY", "x\ty\n1\t2\t3\t4\t5\t6\ta\tb\tc\td\n");
        a.actionMenuView.getMenu().performIdentifierAction(2, 0);
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        SensorChartDialog e = owner(empty);
        // Neither the header line nor the row with letters in its value columns parses, so the
        // dialog opens with no samples.
        assertTrue(e.samples.isEmpty());
        assertTrue(e.emptyDataSet.entries.isEmpty());
    }

    @Test
    public void csvExportWritesFormattedRowsAsShiftJis() throws Exception {
        file("TEMPORARY", ROWS);
        MainActivity4 a = Robolectric.buildActivity(MainActivity4.class).setup().get();
        Uri uri = Uri.parse("content://docs/out.csv");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whatever opens the uri for writing.
        shadowOf(a.getContentResolver()).registerOutputStream(uri, out);

        // A cancelled request writes nothing.
        export(a, 3, Activity.RESULT_CANCELED, null);
        tick(3);
        assertEquals(0, out.size());
        assertNull(exported());

        // The request is a CREATE_DOCUMENT whose suggested title is the app name, ten digits and
        // .csv.
        Intent request = export(a, 3, Activity.RESULT_OK, uri);
        assertEquals("android.intent.action.CREATE_DOCUMENT", request.getAction());
        assertTrue(request.getStringExtra(Intent.EXTRA_TITLE).matches(a.getString(R.string.app_name) + "\\d{10}\\.csv"));
        await(() -> a.getString(R.string.export_done).equals(exported()));
        // Each CSV row holds the formatted timestamp, then the last four columns with the first
        // two swapped, then 0.00, so "0.10 0.20 5.00 −2.00" becomes ",0.20,0.10,5.00,-2.00,0.00".
        // The short row is dropped, and the bytes are Shift_JIS.
        String expected = a.fullDateFormat.format(T0) + ",0.20,0.10,5.00,-2.00,0.00\n"
                + a.fullDateFormat.format(T0 + 60000) + ",-0.40,0.30,20.00,4.00,0.00\n"
                + a.fullDateFormat.format(T0 + 120000) + ",0.60,-0.50,-10.00,8.00,0.00\n";
        assertArrayEquals(expected.getBytes("Shift_JIS"), out.toByteArray());
    }

    @Test
    public void zipExportZipsAccessFileAndLastRun() throws Exception {
        // The access-file row names the run file in its last column, and that is the file exported
        // with it.
        String access = "2026/01/01 00:00:00.000\t2\t3\tRecord\t02'00''000\t20260101000000.tsv\n";
        file("_AccessFile.tsv", access);
        File run = file("20260101000000.tsv", ROWS);
        MainActivity4 a = Robolectric.buildActivity(MainActivity4.class).setup().get();
        Uri uri = Uri.parse("content://docs/out.zip");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(uri, out);

        Intent request = export(a, 9, Activity.RESULT_OK, uri);
        assertEquals("application/zip", request.getType());
        // The message names no format that was not written.
        await(() -> "File saved.".equals(exported()));
        // Entries come out in order, access file first, each with its bytes unchanged.
        assertEquals(Arrays.asList("_AccessFile.tsv", access, "20260101000000.tsv", ROWS), unzip(out));
        // The completion task removes the exported files; the ZIP item is disabled.
        assertFalse(run.exists());
        assertFalse(a.actionMenuView.getMenu().getItem(5).isEnabled());
    }

    private static List<String> unzip(ByteArrayOutputStream out) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // Names and contents alternate in the returned list, one pair per entry.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                names.add(e.getName());
                names.add(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return names;
    }

    @Test
    public void lastSavedFileAndZipSkipMissingFiles() throws Exception {
        MainActivity4 a = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // Without an access file there is no last saved file.
        assertNull(a.findLastSavedFile());
        file("A.tsv", "a\n");
        file("B.tsv", "b\n");
        // Rows name A, B and a missing file with second column 2, then A with second column 1,
        // then a row too short. The result B.tsv shows that the missing file, the column-1 row and
        // the short row are all passed over.
        file("_AccessFile.tsv", "t\t2\t1\tRecord\t0\tA.tsv\nt\t2\t1\tRecord\t0\tB.tsv\n"
                + "t\t2\t1\tRecord\t0\tgone.tsv\nt\t1\t1\tRecord\t0\tA.tsv\nt\t2\tA.tsv\n");
        assertEquals("B.tsv", a.findLastSavedFile());

        // A destination that cannot be opened writes and removes nothing.
        new app.consent.ExportTask(new FileStore(a), a, Uri.parse("content://nowhere/x.zip"),
                new ArrayList<>(Arrays.asList("_AccessFile.tsv", "A.tsv")), a).run();
        // The task runs on this thread, so only the looper has to be drained before checking.
        ShadowLooper.idleMainLooper();
        assertTrue(new File(a.getFilesDir(), "A.tsv").exists());

        // The ZIP task skips empty, "noFile" and missing names.
        Uri uri = Uri.parse("content://docs/skip.zip");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(uri, out);
        // Of the five names only A.tsv is written; null, empty, "noFile" and the missing file are
        // skipped.
        new app.consent.ExportTask(new FileStore(a), a, uri,
                new ArrayList<>(Arrays.asList("A.tsv", null, "", "noFile", "gone.tsv")), a).run();
        assertEquals(Arrays.asList("A.tsv", "a\n"), unzip(out));
    }

    @Test
    public void copyFileTaskWritesShiftJisLinesEndingInLf() throws Exception {
        MainActivity4 a = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // The input mixes CRLF lines with a last line that has no ending; the output ends every
        // line, the last included, with a lone LF, in Shift_JIS.
        file("in.csv", "a,1\r\n加速度,2\r\nlast");
        Uri uri = Uri.parse("content://docs/copy.csv");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(uri, out);
        new app.consent.CopyFileTask(new FileStore(a), "in.csv", a, uri).run();
        assertArrayEquals("a,1\n加速度,2\nlast\n".getBytes("Shift_JIS"), out.toByteArray());
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.export_done), exported());

        // A write failure without a message is logged, and the task still ends with its message.
        ShadowToast.reset();
        // Every write to this stream throws an IOException that has no message.
        shadowOf(a.getContentResolver()).registerOutputStream(uri, new java.io.OutputStream() {
            @Override
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException();
            }
        });
        new app.consent.CopyFileTask(new FileStore(a), "in.csv", a, uri).run();
        ShadowLooper.idleMainLooper();
        // The finish message still appears after the failed write.
        assertEquals(a.getString(R.string.export_done), exported());
    }
}
