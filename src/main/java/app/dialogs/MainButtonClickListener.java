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

/**
 * Shared click handler for MainActivity4 buttons. Action 0 toggles measuring, 1 and 2 open the
 * pickers, 3 stores the current offsets, and any other value switches to record mode.
 */
public final class MainButtonClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity4 activity;

    public MainButtonClickListener(MainActivity4 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (activity.scanAllowed) {
                    // Outside record and compare modes, a run can start only while connected or
                    // unlocked; otherwise only a message is shown.
                    if (!activity.mode.equals(activity.getString(R.string.record)) && !activity.mode.equals(activity.getString(R.string.compare)) && !activity.connected && !activity.unlocked) {
                        activity.showMessage(R.string.no_device_connected, activity.messageError);
                    } else {
                        activity.feedback(activity.records);
                        activity.lineChart.f(null);
                        boolean hasTemp = activity.fileHelper.exists("TEMPORARY");
                        // Menu items 3 and 4 are enabled only while TEMPORARY exists, and item 5
                        // only while _AccessFile.tsv exists. This runs before the deletes below,
                        // so it reflects files left from the previous run.
                        app.consent.BaseActivity.tintMenuItem(activity.actionMenuView.getMenu().getItem(3), activity.getColor(hasTemp ? R.color.white : R.color.disabled), hasTemp);
                        app.consent.BaseActivity.tintMenuItem(activity.actionMenuView.getMenu().getItem(4), activity.getColor(hasTemp ? R.color.white : R.color.disabled), hasTemp);
                        boolean hasAccess = activity.fileHelper.exists("_AccessFile.tsv");
                        app.consent.BaseActivity.tintMenuItem(activity.actionMenuView.getMenu().getItem(5), activity.getColor(hasAccess ? R.color.white : R.color.disabled), hasAccess);
                        // The button label is the running-state flag: the "start measuring" text
                        // means idle, so this branch begins a run.
                        if (activity.actionButton.getText().equals(activity.getString(R.string.start_measuring))) {
                            activity.measuringStopped = false;
                            activity.startTime = System.currentTimeMillis();
                            activity.actionButton.setText(activity.getString(R.string.stop_measuring));
                            activity.actionButton.setTextColor(activity.getColor(R.color.white));
                            // Files from the last run are removed before the new run starts
                            // writing.
                            activity.fileHelper.delete(activity.findLastSavedFile());
                            activity.fileHelper.delete("_AccessFile.tsv");
                            activity.fileHelper.delete("TEMPORARY");
                            LineChart chart = activity.lineChart;
                            chart.U = null;
                            chart.setLastHighlighted(null);
                            chart.invalidate();
                            activity.lineChart.setData(new app.chartdata.ChartDataSet());
                            activity.lineChart.k();
                            // MAX_VALUE makes the first sample replace this minimum.
                            activity.minValue = Double.MAX_VALUE;
                            activity.accelHistory = new double[]{0.0, 0.0};
                            activity.rollOffset = 0.0;
                            activity.tiltHistory = new double[]{0.0, 0.0};
                            activity.minValues = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
                            activity.maxValues = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
                            // The location service is started only outside record mode; stopping
                            // it below always happens, whatever the mode.
                            if (!activity.mode.equals(activity.getString(R.string.record))) {
                                activity.startForegroundService(new Intent(activity.getApplication(), LocationService.class));
                            }
                            activity.setChartInteractionEnabled(false);
                        } else {
                            activity.measuringStopped = true;
                            activity.stopService(new Intent(activity.getApplication(), LocationService.class));
                            // Outside record and compare modes, a finished run locks again and
                            // persists UNLOCK=false.
                            if (!activity.mode.equals(activity.getString(R.string.record)) && !activity.mode.equals(activity.getString(R.string.compare))) {
                                activity.unlocked = false;
                                activity.settingsStore.put(activity.settingsFile, "UNLOCK", String.valueOf(false));
                            }
                            activity.progressBar.setVisibility(View.INVISIBLE);
                            activity.actionButton.setTextColor(activity.getColor(R.color.red));
                            activity.actionButton.setText(activity.getString(R.string.start_measuring));
                            R0.b_2 anim = activity.lineData;
                            if (anim != null) anim.j(true);
                            for (chartdata.ChartEntry xy : activity.dataSetArray) {
                                if (xy != null) {
                                    xy.entries.clear();
                                    xy.recalculate();
                                }
                            }
                            activity.setChartInteractionEnabled(true);
                            FileStore fileStore = new FileStore(activity.context);
                            // Export runs on its own single-thread executor, so file work stays
                            // off the UI thread, and only when a TEMPORARY file exists.
                            if (fileStore.exists("TEMPORARY")) {
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.execute(new app.consent.ExportTask(activity, fileStore));
                                // The worker thread ends once the save is done.
                                executor.shutdown();
                            }
                            activity.startMeasurement();
                        }
                    }
                }
                break;
            case 1:
                // Pickers open only while idle and scanning is allowed; otherwise the user is told
                // to stop first.
                if (activity.actionButton.getText().equals(activity.getString(R.string.start_measuring)) && activity.scanAllowed) {
                    activity.showSelectionDialog(activity.getString(R.string.acceleration), activity.accelerationOptions, activity.accelerationText, activity.accelerationMode);
                } else {
                    activity.showMessage(R.string.stop_application, activity.messageError);
                }
                break;
            case 2:
                if (activity.actionButton.getText().equals(activity.getString(R.string.start_measuring)) && activity.scanAllowed) {
                    activity.showSelectionDialog(activity.getString(R.string.pitch_roll), activity.pitchOptions, activity.pitchRollText, activity.pitchRollMode);
                } else {
                    activity.showMessage(R.string.stop_application, activity.messageError);
                }
                break;
            case 3:
                if (activity.actionButton.getText().equals(activity.getString(R.string.start_measuring)) && activity.scanAllowed) {
                    // The latest readings become the new pitch and roll reference. They are
                    // persisted as strings formatted with pattern_delta, then shown in the labels.
                    activity.pitch = activity.lastAccel;
                    activity.roll = activity.lastTilt;
                    activity.settingsStore.put(activity.settingsFile, "PITCH", String.format(activity.getString(R.string.pattern_delta), activity.pitch));
                    activity.settingsStore.put(activity.settingsFile, "ROLL", String.format(activity.getString(R.string.pattern_delta), activity.roll));
                    activity.pitchValueText.setText(String.format(activity.getString(R.string.pitch_value), activity.pitch));
                    activity.rollValueText.setText(String.format(activity.getString(R.string.roll_value), activity.roll));
                    activity.showMessage(R.string.ack_delta, activity.messageInfo);
                } else {
                    activity.showMessage(R.string.stop_application, activity.messageError);
                }
                break;
            default:
                if (activity.actionButton.getText().equals(activity.getString(R.string.start_measuring)) && activity.scanAllowed) {
                    // If already in record mode this requests Bluetooth permissions; otherwise it
                    // switches to record mode and persists MODE. A click does nothing while a run
                    // is active.
                    if (activity.mode.equals(activity.getString(R.string.record))) {
                        activity.requestBluetoothPermissions(true);
                    } else {
                        activity.feedback(activity.emptyState);
                        activity.mode = activity.getString(R.string.record);
                        activity.settingsStore.put(activity.settingsFile, "MODE", activity.mode);
                        activity.modeText.setText(activity.mode);
                        activity.highlightMode(activity.mode);
                    }
                }
                break;
        }
    }
}
