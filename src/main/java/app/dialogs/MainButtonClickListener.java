/*
 * Handles clicks on the main screen's buttons, choosing behavior by the action code given at
 * construction. Action 0 toggles a measuring run. Starting a run resets chart data, statistics and
 * saved files and starts LocationService. Stopping halts the service, clears the chart's data sets
 * and hands any TEMPORARY file to an ExportTask on a single worker thread. Actions 1 and 2 open
 * option dialogs, 3 stores the latest readings as pitch and roll offsets, and any other code
 * switches to record mode or calls requestBluetoothPermissions. All actions except the start/stop
 * toggle are refused while a run is active, which is detected from the button's label.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.dalreto.sensor.R;
import com.dalreto.sensor.service.LocationService;
import com.dalreto.sensor.view.MainActivity4;
import storage.FileStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainButtonClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity4 activity;

    public MainButtonClickListener(MainActivity4 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity4 act = activity;
        switch (action) {
            case 0:
                // Nothing happens at all while scanAllowed is false.
                if (act.scanAllowed) {
                    // Outside record and compare modes, a run can start only while connected or
                    // unlocked; otherwise only a message is shown.
                    if (!act.mode.equals(act.getString(R.string.record)) && !act.mode.equals(act.getString(R.string.compare)) && !act.connected && !act.unlocked) {
                        act.showMessage(R.string.no_device_connected, act.messageError);
                    } else {
                        act.feedback(act.records);
                        act.lineChart.f(null);
                        // Menu items 3 and 4 are enabled only if TEMPORARY exists and item 5 only
                        // if _AccessFile.tsv exists, checked before the start branch below deletes
                        // those files.
                        boolean hasTemp = act.fileHelper.exists("TEMPORARY");
                        app.consent.BaseActivity.tintMenuItem(act.actionMenuView.getMenu().getItem(3), act.getColor(hasTemp ? R.color.white : R.color.disabled), hasTemp);
                        app.consent.BaseActivity.tintMenuItem(act.actionMenuView.getMenu().getItem(4), act.getColor(hasTemp ? R.color.white : R.color.disabled), hasTemp);
                        boolean hasAccess = act.fileHelper.exists("_AccessFile.tsv");
                        app.consent.BaseActivity.tintMenuItem(act.actionMenuView.getMenu().getItem(5), act.getColor(hasAccess ? R.color.white : R.color.disabled), hasAccess);
                        // The button's label holds the run state: the start label means no run is
                        // active, so this click starts one.
                        if (act.actionButton.getText().equals(act.getString(R.string.start_measuring))) {
                            act.measuringStopped = false;
                            act.startTime = System.currentTimeMillis();
                            act.actionButton.setText(act.getString(R.string.stop_measuring));
                            act.actionButton.setTextColor(act.getColor(R.color.white));
                            // Files from the previous run are removed so the new run starts empty.
                            act.fileHelper.delete(act.findLastSavedFile());
                            act.fileHelper.delete("_AccessFile.tsv");
                            act.fileHelper.delete("TEMPORARY");
                            LineChart chart = act.lineChart;
                            chart.U = null;
                            chart.setLastHighlighted(null);
                            chart.invalidate();
                            act.lineChart.setData(new app.chartdata.ChartDataSet());
                            act.lineChart.k();
                            // Trackers are reset so values from the previous run do not carry
                            // over.
                            act.minValue = Double.MAX_VALUE;
                            act.accelHistory = new double[]{0.0, 0.0};
                            act.rollOffset = 0.0;
                            act.tiltHistory = new double[]{0.0, 0.0};
                            act.minValues = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
                            act.maxValues = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
                            // In record mode no LocationService is started.
                            if (!act.mode.equals(act.getString(R.string.record))) {
                                act.startForegroundService(new Intent(act.getApplication(), LocationService.class));
                            }
                            // Chart touch is disabled during a run and enabled again when it
                            // stops.
                            act.setChartInteractionEnabled(false);
                        } else {
                            act.measuringStopped = true;
                            act.stopService(new Intent(act.getApplication(), LocationService.class));
                            // Outside record and compare modes the unlock lapses at each stop and
                            // is saved as false, so the next start needs a connection or a fresh
                            // unlock.
                            if (!act.mode.equals(act.getString(R.string.record)) && !act.mode.equals(act.getString(R.string.compare))) {
                                act.unlocked = false;
                                act.settingsStore.put(act.settingsFile, "UNLOCK", String.valueOf(false));
                            }
                            act.progressBar.setVisibility(View.INVISIBLE);
                            act.actionButton.setTextColor(act.getColor(R.color.red));
                            act.actionButton.setText(act.getString(R.string.start_measuring));
                            R0.b_2 anim = act.lineData;
                            // lineData may be null; j(true) is called only when it is set.
                            if (anim != null) anim.j(true);
                            // Each non-null data set is emptied and recalculated, while the sets
                            // themselves stay in dataSetArray.
                            for (chartdata.ChartEntry xy : act.dataSetArray) {
                                if (xy != null) {
                                    xy.entries.clear();
                                    xy.recalculate();
                                }
                            }
                            act.setChartInteractionEnabled(true);
                            // If the TEMPORARY file exists, ExportTask runs on its own thread so
                            // the click handler returns at once.
                            FileStore fileStore = new FileStore(act.context);
                            if (fileStore.exists("TEMPORARY")) {
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.execute(new app.consent.ExportTask(act, fileStore));
                                // The worker thread ends once the save is done.
                                executor.shutdown();
                            }
                            // startMeasurement runs after every stop, whether or not an export was
                            // queued.
                            act.startMeasurement();
                        }
                    }
                }
                break;
            case 1:
                // Actions 1 to 3 require no active run and scanAllowed; otherwise a
                // stop_application message is shown.
                if (act.actionButton.getText().equals(act.getString(R.string.start_measuring)) && act.scanAllowed) {
                    act.showSelectionDialog(act.getString(R.string.acceleration), act.accelerationOptions, act.accelerationText, act.accelerationMode);
                } else {
                    act.showMessage(R.string.stop_application, act.messageError);
                }
                break;
            case 2:
                if (act.actionButton.getText().equals(act.getString(R.string.start_measuring)) && act.scanAllowed) {
                    act.showSelectionDialog(act.getString(R.string.pitch_roll), act.pitchOptions, act.pitchRollText, act.pitchRollMode);
                } else {
                    act.showMessage(R.string.stop_application, act.messageError);
                }
                break;
            case 3:
                if (act.actionButton.getText().equals(act.getString(R.string.start_measuring)) && act.scanAllowed) {
                    // The latest lastAccel and lastTilt become the pitch and roll offsets, saved
                    // under PITCH and ROLL with pattern_delta and shown on screen.
                    act.pitch = act.lastAccel;
                    act.roll = act.lastTilt;
                    act.settingsStore.put(act.settingsFile, "PITCH", String.format(act.getString(R.string.pattern_delta), act.pitch));
                    act.settingsStore.put(act.settingsFile, "ROLL", String.format(act.getString(R.string.pattern_delta), act.roll));
                    act.pitchValueText.setText(String.format(act.getString(R.string.pitch_value), act.pitch));
                    act.rollValueText.setText(String.format(act.getString(R.string.roll_value), act.roll));
                    act.showMessage(R.string.ack_delta, act.messageInfo);
                } else {
                    act.showMessage(R.string.stop_application, act.messageError);
                }
                break;
            default:
                // While a run is active or scanning is not allowed, this action does nothing and
                // shows no message.
                if (act.actionButton.getText().equals(act.getString(R.string.start_measuring)) && act.scanAllowed) {
                    // Already in record mode, the click requests Bluetooth permissions; otherwise
                    // it switches to record mode, saves it under MODE and updates the mode label
                    // and highlight.
                    if (act.mode.equals(act.getString(R.string.record))) {
                        act.requestBluetoothPermissions(true);
                    } else {
                        act.feedback(act.emptyState);
                        act.mode = act.getString(R.string.record);
                        act.settingsStore.put(act.settingsFile, "MODE", act.mode);
                        act.modeText.setText(act.mode);
                        act.highlightMode(act.mode);
                    }
                }
                break;
        }
    }
}
