/*
 * Runs the main sensor screen: it builds the action menu, a line chart, a scatter plot and a
 * ring-shaped pie chart, and it loads scales, modes and flags from the settings store in onCreate.
 * onResume rebuilds per-visit state each time the screen returns. It starts a fresh SensorReader,
 * registers a local receiver for SEND_MESSAGE once, resets the statistics arrays and posts a
 * TaskRunnable on a new main-looper handler. onPause undoes the per-visit work: it dismisses the
 * selection dialog, stops the reader and removes the posted callbacks. onDestroy stops the
 * location service and unregisters the receiver. Bluetooth devices are found through
 * requestBluetoothPermissions, then onRequestPermissionsResult when permissions are missing, then
 * startBluetoothScan; request code 101 ties the three together.
 */
package com.dalreto.sensor.view;

import Q0.j_2;

import chartdata.ChartEntryBuffer;
import R0.h_2;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.A_2;
import androidx.fragment.app.E_2;

import app.bluetooth.BleManager;
import app.bluetooth.ScanResultCollector;

import com.dalreto.sensor.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.o8;
import storage.SettingsStore;
import com.dalreto.sensor.service.LocationService;

import app.consent.BaseActivity;
import app.consent.FormInfo;
import app.consent.ShowCountTracker;

import app.dialogs.ActionHandler;
import app.dialogs.MainButtonClickListener;
import app.dialogs.ChartMarkerView;
import app.dialogs.ChoiceDialogFragment;
import dialogs.InitCallback;
import app.dialogs.OptionPickerListener;
import app.dialogs.ResultHandler;
import app.dialogs.SeekBarChangeHandler;
import app.dialogs.TextDialogFragment;
import app.dialogs.UnlockCallback;

import app.eventlog.ActionDispatcher;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import receivers.BluetoothStateHandler;
import receivers.EventReceiver;

import sensor.SensorReader;

import storage.FileStore;

import task.TaskRunnable;

import timer.TimeoutRunnable;

import v1.D0_2;
import v1.r_2;

import z1.g;

/**
 * Every field is public and several static accessors return widgets and line data, so objects
 * built with this activity (listeners, dispatchers, runnables) can reach its state directly.
 */
public class MainActivity4 extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public E_2 fragmentManager;
    public int saveCount;
    public Runnable updateRunnable;
    /**
     * Mode label persisted under MODE. highlightMode compares it with the record string; both the
     * expiry path in onCreate and the dialog branch of startBluetoothScan set it to the compare
     * string.
     */
    public String mode;
    public SensorReader sensorReader;
    public TextView modeText;
    /**
     * Rebuilt by every selection dialog as a single FormInfo whose text is the tab-joined option
     * list.
     */
    public FormInfo[] parcelables;
    public EventReceiver receiver;
    /**
     * Obtained together with receiver the first time onResume runs; onDestroy reads both to
     * unregister, so they are set as a pair.
     */
    public c0.c_2 broadcastManager;
    public LineChart lineChart;
    public TextView statusText;
    public app.chartdata.ChartDataSet lineData;
    public SeekBar gScaleSeekBar;
    public ChartEntryBuffer chartLimit;
    public SeekBar tScaleSeekBar;
    public TextView gScaleText;
    public ScatterChart scatterChart;
    public TextView tScaleText;
    public long lastSignalTime;
    public FileStore fileHelper;
    public PieChart pieChart;
    public TextView accelerationText;
    public TextView pitchRollText;
    public TextView pitchValueText;
    public TextView rollValueText;
    /**
     * Last selection dialog shown; onPause dismisses it when it is non-null.
     */
    public ChoiceDialogFragment dialogFragment;
    public TextView longitudinalText;
    /**
     * Set to this in onCreate.
     */
    public MainActivity4 instance;
    public TextView lateralText;
    public TextView connectionText;
    public TextView infoText;
    public Button actionButton;
    public ProgressBar progressBar;
    public BluetoothStateHandler bluetoothStateHandler;
    /**
     * Reset to the current time on every onResume, together with the history and min/max arrays.
     */
    public long startTime;
    public double peakValue;
    public double lastRoll;
    public double lastPitch;
    public double[] angles;
    public float[] gravityValues;
    public ActionMenuView actionMenuView;
    public Context context;
    public int idleMode = 0;
    /**
     * Index into the four-entry accelerationOptions (0..3), read from ACCELERATION with default 1.
     * A value of 0 hides the settings layer in onCreate.
     */
    public int accelerationMode = 1;
    /**
     * Index into the four-entry pitchOptions (0..3), read from PITCH_ROLL with default 0. A value
     * of 0 hides the pitch/roll layer.
     */
    public int pitchRollMode = 0;
    public boolean useStand = false;
    /**
     * Read from HORIZONTAL and passed to SensorReader.start on every resume.
     */
    public boolean horizontal = false;
    /**
     * Re-read from UNLOCK on every resume, so a change saved elsewhere takes effect when the
     * screen returns.
     */
    public boolean unlocked = true;
    /**
     * Replaced by a new main-looper handler in each onResume. onPause removes updateRunnable from
     * whichever handler is current.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Four slots that start empty.
     */
    public final ChartEntryBuffer[] dataSetArray = new ChartEntryBuffer[]{null, null, null, null};
    /**
     * Ten-sample buffers; onResume swaps in fresh zero-filled arrays, so samples never carry over
     * from one visit to the next.
     */
    public float[] sampleBufferA = new float[10];
    public float[] sampleBufferB = new float[10];
    /**
     * Backing list of dataSet, which is wrapped around it in onCreate. Clearing this list on
     * resume empties the scatter data set.
     */
    public final ArrayList scatterEntries = new ArrayList();
    /**
     * Built with a null list, then added as the second data set of the scatter data in onCreate.
     * Its entries are cleared and recalculated on each resume.
     */
    public final R0.l_2 placeholderSet = new R0.l_2((ArrayList) null);
    public R0.l_2 dataSet = new R0.l_2((ArrayList) null);
    /**
     * Holds the single two-slice ring data set built in onCreate.
     */
    public final h_2 pieData = new h_2();
    /**
     * Cleared when a Bluetooth scan actually starts.
     */
    public boolean scanAllowed = true;
    /**
     * Replaced in onCreate by five colors, one per line-color resource; highlightColors likewise
     * gets five circle colors.
     */
    public int[] chartColors = new int[4];
    public int[] highlightColors = new int[4];
    /**
     * The three option arrays are replaced in onCreate by localized strings; tiltOptions gets five
     * entries there.
     */
    public String[] accelerationOptions = new String[]{"None", "Longitudinal", "Lateral", "Both"};
    public String[] pitchOptions = new String[]{"None", "Pitch", "Roll", "Both"};
    public String[] tiltOptions = new String[]{"Longitudinal", "Lateral", "Pitch", "Roll"};
    /**
     * Acceleration scale, clamped to 1..9 in onCreate. Its label shows gScale × 0.5, so 2 reads as
     * 1.0 and 9 as 4.5. The value is also copied into the chart marker.
     */
    public int gScale = 2;
    /**
     * Time scale, clamped to 1..9. Its label shows tScale × 10, so the default 9 reads as 90.
     */
    public int tScale = 9;
    /**
     * Read from PITCH and ROLL and printed into the pitch and roll value texts in onCreate.
     */
    public double pitch = 0.0D;
    public double roll = 0.0D;
    public double minValue = Double.MAX_VALUE;
    /**
     * Two-element histories; onResume resets both to zeros and sets rollOffset back to 0.
     */
    public double[] accelHistory = new double[]{0.0D, 0.0D};
    public double rollOffset = 0.0D;
    public double[] tiltHistory = new double[]{0.0D, 0.0D};
    /**
     * Five-slot extremes, replaced with their starting values on every resume so each visit
     * measures from scratch.
     */
    public double[] maxValues = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
    public double[] minValues = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 0.0D};
    /**
     * -1 means no device chosen; each call to startBluetoothScan resets it.
     */
    public int selectedIndex = -1;
    /**
     * Drives the action button's visibility on resume (0 visible, 4 invisible).
     */
    public boolean actionVisible = true;
    /**
     * Monitor choice 0..2, read from MONITOR; any stored value outside that range becomes 2, for
     * example 5 → 2. A value of 0 keeps the scatter and pie charts hidden, and 1 colors the
     * scatter point Tomato instead of DodgerBlue. The submenu item at the same position is tinted
     * red.
     */
    public int monitorMode = 2;
    /**
     * Set when onResume finds a run still showing the stop label and forces it to end.
     */
    public boolean measuringStopped = false;
    /**
     * A network is available (or offline is set): outside record and compare modes a run or a
     * device needs it unless unlocked. Set by the 100-ms loop.
     */
    public boolean connected;
    /**
     * Counts as connected without a network.
     */
    public boolean offline;
    /**
     * Watch stopped by the 100-ms loop when the network is back.
     */
    public watch.ActivityWatch pollTask;
    public android.view.View recordIndicator;
    /**
     * Alert sound (SoundPool id) played while the scatter point is off the plot.
     */
    public int alertValue;
    public final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.getDefault());
    /**
     * Fourteen digits with no separators, so names built from it sort chronologically as plain
     * text.
     */
    public final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    public final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyMMddHHmm", Locale.getDefault());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    /**
     * In SimpleDateFormat two single quotes produce one literal quote. One minute and 2.345
     * seconds therefore formats as 01'02''345.
     */
    public final SimpleDateFormat durationFormat = new SimpleDateFormat("mm''ss''''SSS", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd", Locale.getDefault());
    public final double[] angleOffsets = new double[]{0.0D, 0.0D};
    public double lastAccel = 0.0D;
    public double lastTilt = 0.0D;
    /**
     * Read from COMPLEMENT with default 5.
     */
    public int complement = 5;
    public app.purchase.BillingHelper billingHelper = new app.purchase.BillingHelper();
    public final androidx.activity.result.c_2 documentLauncher = m(new A_2(2), new ResultHandler(this, 4));

    /**
     * Static accessors return the widgets and line data of a given activity; these five and
     * getActionButton just read the fields.
     */
    public static TextView getStatusText(MainActivity4 activity) {
        return activity.statusText;
    }

    public static TextView getLongitudinalText(MainActivity4 activity) {
        return activity.longitudinalText;
    }

    public static TextView getLateralText(MainActivity4 activity) {
        return activity.lateralText;
    }

    public static TextView getInfoText(MainActivity4 activity) {
        return activity.infoText;
    }

    public static app.chartdata.ChartDataSet getLineData(MainActivity4 activity) {
        return activity.lineData;
    }

    /**
     * Rounds a value by formatting it with the round_pattern string and parsing the text back with
     * BigDecimal, then narrowing to float. Any exception from formatting or parsing is caught and
     * replaced by a fixed value chosen by decimalPlaces.
     */
    public static float parseRoundedValue(MainActivity4 activity, double value, int decimalPlaces) {
        float result;
        try {
            String pattern = activity.getString(R.string.round_pattern);
            // The value and the place count are passed as the format arguments in that order. The
            // result depends entirely on the pattern resource, and BigDecimal throws if the text
            // is not a plain number.
            String formatted = String.format(pattern, Double.valueOf(value), Integer.valueOf(decimalPlaces));
            result = new BigDecimal(formatted).floatValue();
        } catch (Exception e) {
            // Fallback mapping: 0 places gives 0.0, 1 gives 0.001, 2 gives 0.002, and any other
            // count, negative included, gives 0.003.
            result = decimalPlaces != 0
                    ? (decimalPlaces != 1
                    ? (decimalPlaces != 2 ? 0.003F : 0.002F)
                    : 0.001F)
                    : 0.0F;
        }
        return result;
    }

    public static Button getActionButton(MainActivity4 activity) {
        return activity.actionButton;
    }

    /**
     * Shows a single-choice dialog. options must have at least one element, because options[0] is
     * read unconditionally. The options are joined with tabs, so {"A","B","C"} becomes "A\tB\tC",
     * and the joined text is passed as one FormInfo under PAC. The title is used both as the TITLE
     * argument and as the fragment tag. currentValue is stored as text under POS.
     */
    public final void showSelectionDialog(String title, String[] options, TextView targetView, int currentValue) {
        String joinedOptions = options[0];
        for (int i = 1; i < options.length; ++i) {
            joinedOptions = joinedOptions + "\t" + options[i];
        }
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("POS", String.valueOf(currentValue));
        this.parcelables = new FormInfo[]{new FormInfo(0, 0, "non", joinedOptions)};
        bundle.putParcelableArray("PAC", this.parcelables);
        this.dialogFragment = new ChoiceDialogFragment();
        // The listener receives the target view, the option array and the title, so the choice can
        // be written back into that view.
        this.dialogFragment.listener = new OptionPickerListener(this, targetView, options, title);
        this.fragmentManager = this.o();
        this.dialogFragment.I(bundle);
        this.dialogFragment.L(this.fragmentManager, title);
    }

    /**
     * Looks up the most recent saved file listed in _AccessFile.tsv. Returns null when the access
     * file is missing or no row qualifies.
     */
    public final String findLastSavedFile() {
        FileStore store = new FileStore(this.context);
        String lastFile = null;
        if (store.exists("_AccessFile.tsv")) {
            for (String record : store.getLines()) {
                String[] fields = record.split("\t");
                // A row qualifies when it has at least six tab-separated fields, its second field
                // is "2" and the file named in its sixth field exists. Later rows overwrite
                // earlier ones, so the last qualifying row wins. For example,
                // "a\t2\tb\tc\td\tx.tsv" yields "x.tsv" when x.tsv exists.
                if (fields.length > 5 && fields[1].equals(String.valueOf(2)) && store.exists(fields[5])) {
                    lastFile = fields[5];
                }
            }
        }
        return lastFile;
    }

    /**
     * Collects every permission not yet granted (checkSelf returns 0 for granted). If any are
     * missing it asks for all of them at once under request code 101. If nothing is missing it
     * goes straight to startBluetoothScan.
     */
    public final void requestBluetoothPermissions(boolean showDialog) {
        ArrayList permissionsNeeded = new ArrayList();

        if (compat.Permissions.checkSelf(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            permissionsNeeded.add("android.permission.ACCESS_FINE_LOCATION");
        }

        // SDK_INT above 30 means API 31 or later; only there are the Bluetooth connect and scan
        // permissions requested.
        if (Build.VERSION.SDK_INT > 30) {
            if (compat.Permissions.checkSelf(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
                permissionsNeeded.add("android.permission.BLUETOOTH_CONNECT");
            }
            if (compat.Permissions.checkSelf(this, "android.permission.BLUETOOTH_SCAN") != 0) {
                permissionsNeeded.add("android.permission.BLUETOOTH_SCAN");
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            String[] permArray = (String[]) permissionsNeeded.toArray(new String[0]);
            // Code 101 is the only request code onRequestPermissionsResult inspects. The scan then
            // resumes from there with showDialog false.
            compat.Permissions.h(this, permArray, 101);
        } else {
            startBluetoothScan(showDialog);
        }
    }

    /**
     * With showDialog false it starts a low-power BLE scan. It needs the bluetooth_le feature and
     * an enabled adapter; otherwise it shows ble_unavailable. With showDialog true no scan runs:
     * the stored device is forgotten and the mode switches to compare.
     */
    public final void startBluetoothScan(boolean showDialog) {
        ArrayList addresses = new ArrayList();
        this.selectedIndex = -1;

        if (!showDialog) {
            if (this.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                BleManager ble = new BleManager(this.context);
                BluetoothAdapter adapter = ble.bluetoothAdapter;

                if (adapter.isEnabled()) {
                    // While scanning, menu and chart interaction are disabled and the progress bar
                    // is shown. This method does not undo that.
                    this.scanAllowed = false;
                    this.setChartInteractionEnabled(false);
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.showMessage(R.string.scanning, messageInfo);

                    ScanResultCollector collector = ble.scanCallback;
                    // The shared scan callback is reset before scanning and then receives the new
                    // results.
                    collector.reset();

                    // Scan stops after 20 seconds
                    ble.handler.postDelayed(ble.timeoutRunnable = new TimeoutRunnable(ble, 12), 20000L);

                    // The adapter is checked a second time. The timeout is already posted even if
                    // this check fails and no scan starts.
                    if (adapter.isEnabled()) {
                        ArrayList<ScanFilter> filters = new ArrayList<>();
                        ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                        // A single filter built with a null device address. Scan mode 0 is
                        // ScanSettings.SCAN_MODE_LOW_POWER.
                        filterBuilder.setDeviceAddress(null);
                        filters.add(filterBuilder.build());

                        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
                        settingsBuilder.setScanMode(0);
                        ScanSettings settings = settingsBuilder.build();

                        ble.bluetoothLeScanner.startScan(filters, settings, collector);
                    }

                    // The listener is attached after startScan is called and is given the
                    // still-empty addresses list.
                    ble.listener = new ActionDispatcher(this, 10, addresses);
                } else {
                    this.showMessage(R.string.ble_unavailable, messageError);
                }
            } else {
                this.showMessage(R.string.ble_unavailable, messageError);
            }
        } else {
            // Same reset as the expiry path in onCreate: DEVICE_MAC becomes "none", MODE is saved
            // as compare, and the mode label and menu tint are refreshed.
            settingsStore.put(this.getString(R.string.app_name) + ".properties", "DEVICE_MAC", "none");
            this.mode = this.getString(R.string.compare);
            settingsStore.put(settingsFile, "MODE", this.mode);
            this.modeText.setText(this.mode);
            this.highlightMode(this.mode);
        }
    }

    /**
     * The replay and CSV items follow TEMPORARY and the ZIP item the access file: on open, and again
     * after a run (the save step calls it once more when its files are written).
     */
    public final void startMeasurement() {
        boolean hasTemporary = this.fileHelper.exists("TEMPORARY");
        BaseActivity.tintMenuItem(this.actionMenuView.getMenu().getItem(3), this.getColor(hasTemporary ? R.color.white : R.color.disabled), hasTemporary);
        BaseActivity.tintMenuItem(this.actionMenuView.getMenu().getItem(4), this.getColor(hasTemporary ? R.color.white : R.color.disabled), hasTemporary);
        boolean hasAccessFile = this.fileHelper.exists("_AccessFile.tsv");
        BaseActivity.tintMenuItem(this.actionMenuView.getMenu().getItem(5), this.getColor(hasAccessFile ? R.color.white : R.color.disabled), hasAccessFile);
    }

    /**
     * Before the replay opens: the line chart's left axis goes back to its fixed -100..100.
     */
    public final void setAxisRange() {
        j_2 axisLeft = this.lineChart.getAxisLeft();
        axisLeft.e(-100.0F);
        axisLeft.d(100.0F);
    }

    /**
     * A document was chosen for an export: one more ad occasion, counted in AD_SHOW_COUNT.
     */
    public final void onResultReceived() {
        ShowCountTracker tracker = this.showCountTracker;
        tracker.showCount++;
        // The count is written back on every increment, so it survives a restart.
        this.settingsStore.put(this.settingsFile, "AD_SHOW_COUNT", String.valueOf(tracker.showCount));
    }

    /**
     * Toggles the menu, every chart gesture and both scale seek bars together. Scanning passes
     * false; a run forced to stop in onResume passes true.
     */
    public final void setChartInteractionEnabled(boolean enabled) {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. An invisible menu keeps its layout space.
        byte visibility = (byte) (enabled ? 0 : 4);
        this.actionMenuView.setVisibility(visibility);
        this.lineChart.setTouchEnabled(enabled);
        this.lineChart.setDragEnabled(enabled);
        this.lineChart.setScaleEnabled(enabled);
        this.lineChart.setPinchZoom(enabled);
        this.gScaleSeekBar.setEnabled(enabled);
        this.tScaleSeekBar.setEnabled(enabled);
    }

    /**
     * Menu positions 0 (record) and 1 (device) are tinted opposite to each other, so exactly one
     * is red. The record item is red when mode equals the record string; the device item is red
     * for any other mode.
     */
    public final void highlightMode(String mode) {
        BaseActivity.tintMenuItem(
            this.actionMenuView.getMenu().getItem(0),
            this.getColor(mode.equals(this.getString(R.string.record)) ? R.color.red : R.color.white),
            true
        );
        BaseActivity.tintMenuItem(
            this.actionMenuView.getMenu().getItem(1),
            this.getColor(!mode.equals(this.getString(R.string.record)) ? R.color.red : R.color.white),
            true
        );
    }

    /**
     * Builds a new marker holding copies of the current gScale and tScale. Because ints are
     * copied, a later scale change reaches the marker only if this method runs again.
     */
    public final void setupMarkerView() {
        Context context = this.context;
        int gScale = this.gScale;
        int tScale = this.tScale;
        ChartMarkerView marker = new ChartMarkerView(context);
        marker.context = context;
        marker.gScale = gScale;
        marker.tScale = tScale;
        marker.setChartView(this.lineChart);
        this.lineChart.setMarker(marker);
    }

    /**
     * Shows a text dialog titled exit_title with the message as its single FormInfo; button
     * actions go to an ActionHandler with selector 0.
     */
    public final void showDetailDialog(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", this.getString(R.string.exit_title));
        bundle.putParcelableArray("PAC", new FormInfo[]{new FormInfo(0, 0, "non", message)});

        TextDialogFragment dialog = new TextDialogFragment();
        dialog.listener = new ActionHandler(this, 0);
        dialog.I(bundle);
        dialog.L(this.o(), this.getString(R.string.exit_title));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Hides the system bars again and recreates the show-count tracker before handing the new
        // configuration to the superclass.
        this.hideSystemBars();
        showCountTracker = new ShowCountTracker(this.context, this.getString(R.string.VERSION_UPDATE));
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 34 and later set fade-in and fade-out transitions for both opening and closing.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out);
        }
        this.setContentView(R.layout.main_activity4);
        this.instance = this;
        // context is assigned to the application context inside the call, before initialize runs.
        // Everything below uses that field.
        this.initialize(this.context = this.getApplicationContext());
        // The info sound is loaded with priority 1, and its SoundPool id is kept for the off-plot
        // alert.
        this.alertValue = this.soundPool.load(this.context, com.dalreto.sensor.R.raw.info, 1);
        this.hideSystemBars();
        // -1 and 1 are SCREEN_ORIENTATION_UNSPECIFIED and SCREEN_ORIENTATION_PORTRAIT, so only
        // tablets may rotate.
        this.setRequestedOrientation(BaseActivity.isTablet(this.context) ? -1 : 1);
        this.i().a(this, new BackPressHandler(this, 1));
        // Mobile ads initialization, skipped when the intent says so
        initAds:
        if (!this.getIntent().getBooleanExtra("ADMOB", false)) {
            Context ctx = this.context;
            InitCallback callback = new InitCallback();
            D0_2 ads = D0_2.d();
            // Under lock a, the shared instance's c flag is checked first. When c is already set,
            // the callback is only queued on b and the labeled break skips the rest of the block.
            synchronized (ads.a) {
                if (ads.c) {
                    ads.b.add(callback);
                    break initAds;
                }
                // When d is set instead, the status is read under lock e. A RemoteException is
                // only logged, and the block is left.
                if (ads.d) {
                    synchronized (ads.e) {
                        boolean initialized = ads.f != null;
                        R1.A_2.k("MobileAds.initialize() must be called prior to getting initialization status.", initialized);
                        try {
                            D0_2.a(ads.f.h());
                        } catch (RemoteException e) {
                            g.f("Unable to get Initialization status.");
                        }
                    }
                    break initAds;
                }
                // Otherwise c is set and the callback queued. Setup continues outside lock a, so a
                // second caller arriving meanwhile takes the queue-only branch.
                ads.c = true;
                ads.b.add(callback);
            }
            // The null check on the context comes after c has already been set.
            if (ctx == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (ads.e) {
                try {
                    ads.c(ctx);
                    ads.f.r0(new jm(ads, 1));
                    ads.f.d2(new Ta());
                    ads.g_2.getClass();
                    ads.g_2.getClass();
                } catch (RemoteException e) {
                    g.j("MobileAdsSettingManager initialization failed", e);
                }
                P7.a(ctx);
                // Of the three paths, two hand setup to an executor when their flag and the shared
                // P7.za flag both read true; otherwise setup runs on the calling (main) thread.
                if (((Boolean) o8.a.p()).booleanValue() && ((Boolean) r_2.d.c.a(P7.za)).booleanValue()) {
                    g.d("Initializing on bg thread");
                    z1.b_2.a.execute(new v1.C0_2(ads, ctx, 0));
                } else if (((Boolean) o8.b.p()).booleanValue() && ((Boolean) r_2.d.c.a(P7.za)).booleanValue()) {
                    z1.b_2.b.execute(new v1.C0_2(ads, ctx, 1));
                } else {
                    g.d("Initializing on calling thread");
                    ads.b(ctx);
                }
            }
        }
        // USE_STAND, HORIZONTAL and COMPLEMENT come from the config file; the chart and mode
        // values come from the settings file.
        useStand = Boolean.parseBoolean(settingsStore.get(configFile, "USE_STAND", "false"));
        horizontal = Boolean.parseBoolean(settingsStore.get(configFile, "HORIZONTAL", "false"));
        complement = Integer.parseInt(settingsStore.get(configFile, "COMPLEMENT", "5"));
        accelerationMode = Integer.parseInt(settingsStore.get(settingsFile, "ACCELERATION", "1"));
        pitchRollMode = Integer.parseInt(settingsStore.get(settingsFile, "PITCH_ROLL", "0"));
        pitch = Double.parseDouble(settingsStore.get(settingsFile, "PITCH", "0.0"));
        roll = Double.parseDouble(settingsStore.get(settingsFile, "ROLL", "0.0"));
        this.gScale = Integer.parseInt(settingsStore.get(settingsFile, "G_SCALE", "2"));
        this.tScale = Integer.parseInt(settingsStore.get(settingsFile, "T_SCALE", "9"));
        this.monitorMode = Integer.parseInt(settingsStore.get(settingsFile, "MONITOR", "2"));
        this.monitorMode = this.monitorMode >= 0 && this.monitorMode < 3 ? this.monitorMode : 2;
        // EXPIRE defaults to the current time. A missing key therefore compares the same or an
        // earlier moment with a second, later reading, so it counts as expired. Only a stored time
        // still in the future counts as not expired.
        boolean notExpired = Long.parseLong(settingsStore.get(settingsFile, "EXPIRE", String.valueOf(System.currentTimeMillis()))) > System.currentTimeMillis();
        this.mode = settingsStore.get(settingsFile, "MODE", this.getString(R.string.record));
        // An expired run switches the mode to compare and forgets the device, unless the mode
        // equals the string resource named in the condition.
        if (!notExpired && !this.mode.equals(this.getString(2131820743))) {
            settingsStore.put(this.getString(R.string.app_name) + ".properties", "DEVICE_MAC", "none");
            this.mode = this.getString(R.string.compare);
            settingsStore.put(settingsFile, "MODE", this.mode);
        }
        this.fileHelper = new FileStore(this.context);
        this.actionMenuView = (ActionMenuView) this.findViewById(R.id.actionMenuView);
        // Menu positions follow insertion order: 0 record, 1 device, 2 monitor submenu, 3 replay,
        // 4 CSV, 5 ZIP, 6 extend, 7 system settings, 8 reset pitch/roll, 9 help, 10 exit. getItem
        // calls elsewhere use these positions, which differ from the item ids (ZIP has id 9 but
        // position 5).
        this.actionMenuView.getMenu().add(0, 0, 0, this.getString(R.string.record));
        this.actionMenuView.getMenu().add(0, 1, 0, this.getString(R.string.device));
        SubMenu monitorMenu = this.actionMenuView.getMenu().addSubMenu(0, 10, 0, this.getString(R.string.monitor));
        monitorMenu.clearHeader();
        monitorMenu.add(0, 11, 0, this.getString(R.string.none_selected));
        monitorMenu.add(0, 12, 0, this.getString(R.string.acceleration));
        monitorMenu.add(0, 13, 0, this.getString(R.string.pitch_roll));
        this.actionMenuView.getMenu().add(0, 2, 0, this.getString(R.string.replay));
        this.actionMenuView.getMenu().add(0, 3, 0, this.getString(R.string.export_csv));
        this.actionMenuView.getMenu().add(0, 9, 0, this.getString(R.string.export_zip));
        this.actionMenuView.getMenu().add(0, 4, 0, this.getString(R.string.extend));
        this.actionMenuView.getMenu().add(0, 5, 0, this.getString(R.string.system_settings));
        this.actionMenuView.getMenu().add(0, 6, 0, this.getString(R.string.reset_pitch_roll));
        this.actionMenuView.getMenu().add(0, 7, 0, this.getString(R.string.help));
        this.actionMenuView.getMenu().add(0, 8, 0, this.getString(R.string.exit));
        // Position 7 is the system settings item; its title gets an underline and StyleSpan 1
        // (bold) across the full length.
        MenuItem underlinedItem = this.actionMenuView.getMenu().getItem(7);
        SpannableString title = new SpannableString(underlinedItem.toString());
        title.setSpan(new UnderlineSpan(), 0, title.length(), 0);
        title.setSpan(new StyleSpan(1), 0, title.length(), 0);
        underlinedItem.setTitle(title);
        // Only the submenu item whose position equals monitorMode is red.
        BaseActivity.tintMenuItem(monitorMenu.getItem(0), this.getColor(this.monitorMode != 0 ? R.color.white : R.color.red), true);
        BaseActivity.tintMenuItem(monitorMenu.getItem(1), this.getColor(this.monitorMode != 1 ? R.color.white : R.color.red), true);
        BaseActivity.tintMenuItem(monitorMenu.getItem(2), this.getColor(this.monitorMode != 2 ? R.color.white : R.color.red), true);
        // Sets the first tint of the replay, CSV and ZIP items from the files present.
        this.startMeasurement();
        this.chartColors = new int[]{this.getColor(R.color.chart_line0), this.getColor(R.color.red), this.getColor(R.color.chart_line2), this.getColor(R.color.chart_line3), this.getColor(R.color.chart_line4)};
        this.highlightColors = new int[]{this.getColor(R.color.chart_circle0), this.getColor(R.color.chart_circle1), this.getColor(R.color.chart_circle2), this.getColor(R.color.chart_circle3), this.getColor(R.color.chart_circle4)};
        this.accelerationOptions = new String[]{this.getString(R.string.none_selected), this.getString(R.string.accel_longitudinal), this.getString(R.string.accel_lateral), this.getString(R.string.accel_both)};
        this.pitchOptions = new String[]{this.getString(R.string.none), this.getString(R.string.pitch_only), this.getString(R.string.roll_only), this.getString(R.string.pitch_and_roll)};
        this.tiltOptions = new String[]{this.getString(R.string.line_longitudinal), this.getString(R.string.line_lateral), this.getString(R.string.line_pitch), this.getString(R.string.line_roll), this.getString(R.string.line_speed)};
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        // Clamps both scales to 1..9, the same range as the seek bars; for example 0 becomes 1 and
        // 12 becomes 9.
        this.gScale = this.gScale < 1 ? 1 : Math.min(this.gScale, 9);
        this.tScale = this.tScale < 1 ? 1 : Math.min(this.tScale, 9);
        ((LinearLayout) this.findViewById(R.id.settings_layer)).setVisibility(accelerationMode == 0 ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout) this.findViewById(R.id.pitch_roll_layer)).setVisibility(pitchRollMode == 0 ? View.INVISIBLE : View.VISIBLE);
        this.accelerationText = (TextView) this.findViewById(R.id.acceleration_text);
        this.accelerationText.setOnClickListener(new MainButtonClickListener(this, 1));
        this.gScaleSeekBar = (SeekBar) this.findViewById(R.id.g_scale_seek_bar);
        this.gScaleSeekBar.setMin(1);
        this.gScaleSeekBar.setMax(9);
        this.gScaleSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 0));
        this.gScaleText = (TextView) this.findViewById(R.id.g_scale_text);
        this.gScaleText.setText(String.format(this.getString(R.string.scale_factor), this.gScale * 0.5D));
        this.pitchRollText = (TextView) this.findViewById(R.id.pitch_roll_text);
        this.pitchRollText.setOnClickListener(new MainButtonClickListener(this, 2));
        this.tScaleSeekBar = (SeekBar) this.findViewById(R.id.t_scale_seek_bar);
        this.tScaleSeekBar.setMin(1);
        this.tScaleSeekBar.setMax(9);
        this.tScaleSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 1));
        this.tScaleText = (TextView) this.findViewById(R.id.t_scale_text);
        this.tScaleText.setText(String.format(this.getString(R.string.graph_duration), this.tScale * 10));
        TextView topLabel = (TextView) this.findViewById(R.id.zero_label);
        topLabel.setOnClickListener(new MainButtonClickListener(this, 3));
        this.pitchValueText = (TextView) this.findViewById(R.id.pitch_value_text);
        this.pitchValueText.setText(String.format(this.getString(R.string.pitch_value), pitch));
        this.rollValueText = (TextView) this.findViewById(R.id.roll_value_text);
        this.rollValueText.setText(String.format(this.getString(R.string.roll_value), roll));
        this.longitudinalText = (TextView) this.findViewById(R.id.longitudinal_text);
        this.lateralText = (TextView) this.findViewById(R.id.lateral_text);
        this.modeText = (TextView) this.findViewById(R.id.mode_text);
        this.modeText.setText(this.mode);
        this.modeText.setOnClickListener(new MainButtonClickListener(this, 4));
        this.statusText = (TextView) this.findViewById(R.id.status_text);
        this.highlightMode(this.mode);
        // The extend item (position 6) is enabled only when the run has expired.
        BaseActivity.tintMenuItem(this.actionMenuView.getMenu().getItem(6), this.getColor(!notExpired ? 2131034146 : 2131034244), !notExpired);
        // Menu clicks are dispatched with selector 9 and the monitor submenu, so submenu tints can
        // be updated there.
        this.actionMenuView.setOnMenuItemClickListener(new ActionDispatcher(this, 9, monitorMenu));
        this.lineChart = (LineChart) this.findViewById(R.id.line_chart);
        this.lineChart.setOnChartGestureListener(new A0.a_2(this, 27));
        this.lineChart.setDrawGridBackground(false);
        this.lineChart.setBackgroundColor(this.getColor(R.color.chart_background));
        this.lineChart.getDescription().a = false;
        this.lineChart.getAxisRight().a = false;
        this.lineChart.setDoubleTapToZoomEnabled(false);
        this.lineChart.getLegend().g = 3;
        this.lineChart.getLegend().h = 1;
        this.lineChart.setBackgroundColor(Color.TRANSPARENT);
        this.lineChart.setDrawGridBackground(false);
        this.lineChart.getLegend().a = false;
        // Later assignments override earlier ones. The line ends up with the limit_line color, a 1
        // dp width and a 5-on, 3-off dash.
        Q0.g limitLine = new Q0.g();
        limitLine.f = 2.0F;
        limitLine.g = Color.rgb(237, 91, 91);
        Paint.Style style = Paint.Style.FILL_AND_STROKE;
        limitLine.h = null;
        limitLine.h = new DashPathEffect(new float[]{5.0F, 3.0F}, 0.0F);
        limitLine.g = this.getColor(R.color.limit_line);
        limitLine.f = chartutils.Utils.convertDpToPixel(1.0F);
        ArrayList limitLines = this.lineChart.getAxisLeft().s;
        limitLines.add(limitLine);
        // Only logs a warning beyond six limit lines; the line is still added.
        if (limitLines.size() > 6) {
            Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
        }
        Q0.i_2 xAxis = this.lineChart.getXAxis();
        xAxis.e = this.getColor(R.color.white);
        xAxis.p = true;
        xAxis.a = true;
        xAxis.C = 2;
        this.lineChart.getXAxis().f = new ElapsedTimeFormatter(this);
        j_2 axisLeft = this.lineChart.getAxisLeft();
        xAxis.e = this.getColor(R.color.white);
        axisLeft.n = 21;
        axisLeft.o = true;
        // The left axis starts fixed at -100..100, the same range setAxisRange restores later.
        axisLeft.e(-100.0F);
        axisLeft.d(100.0F);
        axisLeft.p = true;
        axisLeft.a = true;
        axisLeft.c = chartutils.Utils.convertDpToPixel(-7.0F);
        // The line chart starts with an empty data set.
        this.lineChart.setData(new app.chartdata.ChartDataSet());
        this.actionButton = (Button) this.findViewById(R.id.action_button);
        this.placeholderSet.getClass();
        // The scatter set wraps scatterEntries directly, so clearing that list in onResume empties
        // the plotted point.
        this.dataSet = new R0.l_2(this.scatterEntries);
        this.dataSet.setColor(this.context.getColor(this.monitorMode == 1 ? R.color.Tomato : R.color.DodgerBlue));
        this.dataSet.l();
        R0.l_2 scatterSet = this.dataSet;
        // Marker size is 60 times displayScale, so the scatter point keeps its physical size
        // across densities.
        scatterSet.s = displayScale * 60.0F;
        R0.k_2 scatterData = new R0.k_2(scatterSet);
        R0.l_2 placeholder = this.placeholderSet;
        // placeholderSet is final and initialized, so it is always added as the second scatter
        // data set after updating the data's bounds.
        if (placeholder != null) {
            scatterData.updateBounds(placeholder);
            scatterData.dataSets.add(placeholder);
        }

        scatterData.i();
        this.scatterChart = (ScatterChart) this.findViewById(R.id.scatter_chart);
        this.scatterChart.getDescription().a = false;
        this.scatterChart.setDrawGridBackground(false);
        this.scatterChart.getXAxis().p = false;
        this.scatterChart.getXAxis().q = false;
        this.scatterChart.getAxisLeft().p = false;
        this.scatterChart.getAxisRight().p = false;
        this.scatterChart.getAxisLeft().q = false;
        this.scatterChart.getAxisRight().q = false;
        this.scatterChart.setData(scatterData);
        this.scatterChart.getAxisLeft().r = false;
        this.scatterChart.getAxisRight().r = false;
        this.scatterChart.getXAxis().r = false;
        this.scatterChart.getLegend().a = false;
        ((R0.k_2) this.scatterChart.getData()).j(false);
        this.scatterChart.setDragEnabled(false);
        this.scatterChart.setScaleEnabled(false);
        this.scatterChart.setPinchZoom(false);
        this.scatterChart.setDoubleTapToZoomEnabled(false);
        this.scatterChart.setClickable(false);
        // The scatter chart shows only while the action button does not read start_measuring and
        // monitoring is not 0. The pie chart below uses the same rule, and onResume applies it
        // again.
        this.scatterChart.setVisibility(!this.actionButton.getText().equals(this.getString(R.string.start_measuring)) && this.monitorMode != 0 ? View.VISIBLE : View.INVISIBLE);
        // Both scatter axes are fixed at -100..100, matching the line chart's left axis.
        this.scatterChart.getXAxis().e(-100.0F);
        this.scatterChart.getXAxis().d(100.0F);
        this.scatterChart.getAxisLeft().e(-100.0F);
        this.scatterChart.getAxisLeft().d(100.0F);
        this.pieChart = (PieChart) this.findViewById(R.id.pie_chart);
        this.pieChart.getDescription().a = false;
        this.pieChart.setHoleRadius(90.0F);
        this.pieChart.setTransparentCircleRadius(93.0F);
        this.pieChart.setHoleColor(android.R.color.transparent);
        PieChart chart = this.pieChart;
        // The transparent circle radius is set equal to the hole radius, so the 93 set above is
        // replaced by 90.
        chart.setTransparentCircleRadius(chart.getHoleRadius());
        R0.i_2 pieDataSet = new R0.i_2("radar", new ArrayList());
        pieDataSet.o = 18.0F;
        pieDataSet.p = 1;
        pieDataSet.q = 1;
        pieDataSet.r = Color.BLACK;
        pieDataSet.s = 1.0F;
        pieDataSet.t = 75.0F;
        pieDataSet.u = 0.3F;
        pieDataSet.v = 0.4F;
        pieDataSet.w = true;
        // Entries 1 and 3 split the ring into one quarter in pie_part color and three quarters in
        // the second color.
        pieDataSet.addEntry(new R0.j_2(1.0F));
        pieDataSet.addEntry(new R0.j_2(3.0F));
        int[] pieColors = new int[]{this.getColor(R.color.pie_part), android.R.color.transparent};
        int templateColor = a1.a_2.a;
        ArrayList colorList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            colorList.add(Integer.valueOf(pieColors[i]));
        }
        pieDataSet.a = colorList;
        R0.b_2 chartData = this.pieData;
        ArrayList pieDataSets = chartData.dataSets;
        // The data set list is cleared first, so the ring holds exactly one data set.
        pieDataSets.clear();
        pieDataSets.add(pieDataSet);
        chartData.refresh();
        this.pieChart.setData(this.pieData);
        this.pieChart.getLegend().a = false;
        ((h_2) this.pieChart.getData()).i();
        this.pieChart.setTouchEnabled(false);
        this.pieChart.setVisibility(!this.actionButton.getText().equals(this.getString(R.string.start_measuring)) && this.monitorMode != 0 ? View.VISIBLE : View.INVISIBLE);
        this.setupMarkerView();
        this.connectionText = (TextView) this.findViewById(R.id.connection_text);
        this.infoText = (TextView) this.findViewById(R.id.info_text);
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        // Rating prompt, only while a network is available
        if (connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null) {
            // Double-checked creation of the shared instance, locked on its class.
            if (v3.a_2.f == null) {
                synchronized (v3.a_2.class) {
                    if (v3.a_2.f == null) {
                        v3.a_2.f = new v3.a_2(this);
                    }
                }
            }

            v3.a_2 appRate = v3.a_2.f;
            // Thresholds for the rating prompt: a = 1 day since install, b = 30 launches, c = 3
            // days since the stored remind value.
            appRate.a = 1;
            appRate.b = 30;
            appRate.c = 3;
            A0.a_2 dialogOptions = (A0.a_2) appRate.e;
            UnlockCallback unlockCallback = new UnlockCallback(this);
            // The callback is held weakly and read back when the dialog buttons are built.
            dialogOptions.w = new WeakReference(unlockCallback);
            Context rateContext = (Context) appRate.d;
            // The first launch stamps the install date; later launches keep that date.
            long installDate = Z1.g.C(rateContext).getLong("android_rate_install_date", 0L);
            if (installDate == 0L) {
                SharedPreferences.Editor installEditor = Z1.g.C(rateContext).edit();
                installEditor.putLong("android_rate_install_date", (new Date()).getTime());
                installEditor.apply();
            }

            // Each onCreate adds one to the stored launch count.
            int launchTimes = Z1.g.C(rateContext).getInt("android_rate_launch_times", 0);
            ++launchTimes;
            SharedPreferences.Editor launchEditor = Z1.g.C(rateContext).edit();
            launchEditor.putInt("android_rate_launch_times", launchTimes);
            launchEditor.apply();
            v3.a_2 rateCheck = v3.a_2.f;
            rateCheck.getClass();
            rateContext = (Context) rateCheck.d;
            // The dialog needs four things. The agree flag must still be true. There must be at
            // least b launches. Now minus the install date must be at least a × 86400000 ms (one
            // day). Now minus the stored remind value must be at least c × 86400000 = 259200000 ms
            // (three days). With the 30-launch threshold, the 30th creation is the first one that
            // can qualify.
            if (Z1.g.C(rateContext).getBoolean("android_rate_is_agree_show_dialog", true) && Z1.g.C(rateContext).getInt("android_rate_launch_times", 0) >= rateCheck.b && (new Date()).getTime() - rateContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) >= rateCheck.a * 86400000 && (new Date()).getTime() - rateContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_remind_interval", 0L) >= rateCheck.c * 86400000) {
                appRate = v3.a_2.f;
                appRate.getClass();
                // The dialog is skipped if the activity is already finishing.
                if (!this.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
                    dialogOptions = (A0.a_2) appRate.e;
                    builder.setMessage(this.getString(2131820854));
                    builder.setTitle(this.getString(2131820857));
                    builder.setCancelable(false);
                    Reference callbackRef = (WeakReference) dialogOptions.w;
                    UnlockCallback callback = callbackRef != null ? (UnlockCallback) callbackRef.get() : null;
                    // All three buttons receive the callback read back from the weak reference,
                    // which may be null.
                    builder.setPositiveButton(this.getString(2131820856), new v3.b_2(dialogOptions, this, callback));
                    builder.setNeutralButton(this.getString(2131820853), new v3.b_2(this, callback, 1));
                    builder.setNegativeButton(this.getString(2131820855), new v3.b_2(this, callback, 2));
                    builder.create().show();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The location service is stopped before unregistering. receiver and broadcastManager must
        // already exist, which onResume guarantees after its first run.
        this.stopService(new Intent(this, LocationService.class));
        c0.c_2 manager = this.broadcastManager;
        EventReceiver eventReceiver = this.receiver;
        // Removes the receiver's record list from map b. Each record gets its d flag set, and
        // matching records are removed from the per-action lists in map c.
        HashMap receivers = manager.b;
        // Unregisters the receiver from the local broadcast manager
        synchronized (receivers) {
            ArrayList records = (ArrayList) manager.b.remove(eventReceiver);
            if (records != null) {
                // Both loops walk backwards, so removing by index never skips an element.
                for (int i = records.size() - 1; i >= 0; i--) {
                    c0.b_2 record = (c0.b_2) records.get(i);
                    record.d = true;
                    for (int j = 0; j < record.a.countActions(); j++) {
                        String action = record.a.getAction(j);
                        ArrayList actionRecords = (ArrayList) manager.c.get(action);
                        if (actionRecords != null) {
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                c0.b_2 actionRecord = (c0.b_2) actionRecords.get(k);
                                if (actionRecord.b == eventReceiver) {
                                    actionRecord.d = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action left with no records is removed from map c entirely.
                            if (actionRecords.size() <= 0) {
                                manager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        p1.h_2 banner = this.adView;
        if (banner != null) {
            banner.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Undoes onResume's per-visit work. The dialog is dismissed, the reader stops, and the
        // update and timer callbacks are removed, so nothing posted runs while paused.
        if (this.dialogFragment != null) {
            this.dialogFragment.J(false, false);
        }

        if (this.sensorReader != null) {
            this.sensorReader.stop();
        }

        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacks(this.updateRunnable);
        }

        if (this.adView != null) {
            this.adView.c();
        }

        Handler handler = this.timerHandler;
        if (handler != null) {
            handler.removeCallbacks(this.timerRunnable);
        }

        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 101 is checked. An interrupted request (empty results) returns without
        // scanning, and any denied Bluetooth or location permission shows its message and returns
        // too. Other codes fall through to the scan.
        if (requestCode == 101) {
            if (grantResults.length == 0) {
                return;
            }
            // The two arrays are parallel; a grant result of 0 means granted. Bluetooth denials
            // are checked before the location case ends the switch.
            for (int i = 0; i < permissions.length; ++i) {
                String permission = permissions[i];
                switch (permission) {
                    case "android.permission.BLUETOOTH_SCAN":
                    case "android.permission.BLUETOOTH_CONNECT":
                        if (grantResults[i] != 0) {
                            this.showMessage(R.string.bluetooth_permission_denied, messageError);
                            return;
                        }
                        break;
                    case "android.permission.ACCESS_FINE_LOCATION":
                        if (grantResults[i] != 0) {
                            this.showMessage(R.string.location_permission_denied, messageError);
                            return;
                        }
                }
            }
        }

        this.startBluetoothScan(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore store = this.settingsStore;
        String file = this.settingsFile;
        // The default is the text "false", so a missing key leaves the screen locked.
        unlocked = Boolean.parseBoolean(store.get(file, "UNLOCK", String.valueOf(false)));
        // If the activity resumes while the button shows the running label, measuring is forced to
        // stop. The location service stops, FLAG_KEEP_SCREEN_ON is cleared, the button goes
        // back to its idle label, and chart interaction is restored.
        if (this.actionButton.getText().equals(this.getString(R.string.stop_measuring))) {
            this.measuringStopped = true;
            this.stopService(new Intent(this.getApplication(), LocationService.class));
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            this.actionButton.setTextColor(this.getColor(R.color.red));
            this.actionButton.setText(this.getString(R.string.start_measuring));
            if (this.lineData != null) {
                this.lineData.j(true);
            }

            this.setChartInteractionEnabled(true);
        }

        (this.sensorReader = new SensorReader()).start(this.context, this.horizontal);
        // accelerationMode and pitchRollMode index the four-entry option arrays, so both must be
        // 0..3. The seek bars take the already clamped scales.
        this.accelerationText.setText(this.accelerationOptions[this.accelerationMode]);
        this.gScaleSeekBar.setProgress(this.gScale);
        this.pitchRollText.setText(this.pitchOptions[this.pitchRollMode]);
        this.tScaleSeekBar.setProgress(this.tScale);
        // The line chart and logo are hidden only when both the acceleration and pitch/roll
        // selections are the "none" labels.
        this.lineChart.setVisibility(this.accelerationText.getText().equals(this.context.getString(R.string.none_selected))
                && this.pitchRollText.getText().equals(this.context.getString(R.string.none)) ? View.INVISIBLE : View.VISIBLE);
        this.findViewById(R.id.logo_image).setVisibility(this.accelerationText.getText().equals(this.context.getString(R.string.none_selected))
                && this.pitchRollText.getText().equals(this.context.getString(R.string.none)) ? View.INVISIBLE : View.VISIBLE);
        this.pieChart.setVisibility(!this.actionButton.getText().equals(this.getString(R.string.start_measuring)) && this.monitorMode != 0 ? View.VISIBLE : View.INVISIBLE);
        this.actionButton.setVisibility(this.actionVisible ? 0 : 4);
        this.actionButton.setOnClickListener(new MainButtonClickListener(this, 0));
        this.sampleBufferA = new float[10];
        this.sampleBufferB = new float[10];
        // The placeholder and scatter entries are emptied so the plots restart blank.
        chartdata.ChartEntry placeholder = this.placeholderSet;
        placeholder.entries.clear();
        placeholder.recalculate();
        this.scatterEntries.clear();
        // Registration happens once per activity instance for the SEND_MESSAGE action. Records are
        // added to map b by receiver and to map c by action, and onDestroy reverses both.
        if (this.receiver == null) {
            this.receiver = new EventReceiver(this, 7);
            this.broadcastManager = c0.c_2.a(this.getApplicationContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction("SEND_MESSAGE");
            c0.c_2 manager = this.broadcastManager;
            EventReceiver eventReceiver = this.receiver;
            HashMap receivers = manager.b;
            // Registers the receiver with the local broadcast manager
            synchronized (receivers) {
                c0.b_2 record = new c0.b_2(filter, eventReceiver);
                ArrayList records = (ArrayList) manager.b.get(eventReceiver);
                if (records == null) {
                    records = new ArrayList(1);
                    manager.b.put(eventReceiver, records);
                }
                records.add(record);
                for (int i = 0; i < filter.countActions(); i++) {
                    String action = filter.getAction(i);
                    ArrayList actionRecords = (ArrayList) manager.c.get(action);
                    if (actionRecords == null) {
                        actionRecords = new ArrayList(1);
                        manager.c.put(action, actionRecords);
                    }
                    actionRecords.add(record);
                }
            }
        }
        // Timer callbacks are removed again before the ad view is resumed and set up.
        Handler handler = this.timerHandler;
        if (handler != null) {
            handler.removeCallbacks(this.timerRunnable);
        }
        p1.h_2 banner = this.adView;
        if (banner != null) {
            banner.d();
        }
        this.setupAd(this);
        // Statistics restart on each visit: the histories go to zero, minValues to zeros,
        // maxValues to their starting constants, and startTime to now.
        this.accelHistory = new double[]{0.0D, 0.0D};
        this.rollOffset = 0.0D;
        this.tiltHistory = new double[]{0.0D, 0.0D};
        this.minValues = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 0.0D};
        this.maxValues = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        this.startTime = System.currentTimeMillis();
        (this.uiHandler = new Handler(Looper.getMainLooper())).post(this.updateRunnable = new TaskRunnable(this, 3));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.hideSystemBars();
        }
    }
}
