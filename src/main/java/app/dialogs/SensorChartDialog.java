/*
 * Builds a dialog sized from the screen that shows recorded positions on a scatter chart with
 * fixed axes, plus play, seek and close controls. It loads two sounds and reads volume, navigation
 * height and monitor mode from settings. It then parses the tab-separated file named by the INFILE
 * argument into PathSample rows while tracking per-column extremes, which give the scales rotY and
 * rotX. computeScale divides the selected sample by the scale for the current mode into
 * currentPoint, and updateChart draws that point as a marker with a trail of earlier points. The
 * listeners receive this dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dalreto.sensor.R;
import com.github.mikephil.charting.charts.ScatterChart;
import storage.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SensorChartDialog extends androidx.fragment.app.DialogFragment {
    public Handler uiHandler;
    public task.TaskRunnable playbackTask;
    public ui.BaseActivity activity;

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    public ScatterChart scatterChart;
    public final R0.l_2 emptyDataSet = new R0.l_2(null);
    public R0.l_2 lineDataSet;
    public final ArrayList entries = new ArrayList<>();
    public Button playButton;
    public SeekBar seekBar;
    public TextView progressLabel;
    public TextView statusText;

    public final long[] lastTimestamps = new long[2];
    /**
     * Indices are primaryY, primaryX, secondaryY, secondaryX and elevation; the ±999 starting
     * values are replaced by the first sample inside that range.
     */
    public final double[] minValues = new double[]{999.0, 999.0, 999.0, 999.0, 999.0};
    public final double[] maxValues = new double[]{-999.0, -999.0, -999.0, -999.0, -999.0};

    /**
     * Replaced by the INTERVAL argument in the builder.
     */
    public int interval = 200;
    /**
     * Forced to 1 or 2 from the MONITOR setting; in computeScale, 1 selects the primary
     * coordinates and 2 the secondary ones.
     */
    public int monitorMode = 2;
    public SoundPool soundPool;
    public int startSoundId;
    public int stopSoundId;

    public ArrayList samples = new ArrayList<>();
    public int selectedIndex = 0;
    /**
     * Trail of ten earlier positions, newest at index 0; a slot with 0 in either array counts as
     * empty and is not drawn.
     */
    public float[] xValues = new float[10];
    public float[] yValues = new float[10];
    public final double[] currentPoint = new double[2];
    /**
     * rotY scales mode 1 and rotX mode 2. Both stay 0 until a file is loaded, which computeScale
     * turns into position 0.
     */
    public double rotY = 0.0;
    public double rotX = 0.0;

    public boolean playing = false;
    public float volume = 1.0f;

    @Override
    public final Dialog K() {
        activity = D();
        chartutils.Utils.e(activity);

        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.replay_dialog);
        boolean tablet = false;
        // A smallest width of 600dp or more takes the tablet sizing below.
        if (k().getConfiguration().smallestScreenWidthDp >= 600) tablet = true;
        DisplayMetrics metrics = k().getDisplayMetrics();
        int deviceWidth = metrics.widthPixels;
        int deviceHeight = metrics.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is applied once here and again after the tablet adjustment, this time with the
        // height.
        layoutParams.width = deviceWidth;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        AudioAttributes audioAttributes0 = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        this.soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes0).setMaxStreams(1).build();
        this.startSoundId = this.soundPool.load(activity, R.raw.click, 1);
        this.stopSoundId = this.soundPool.load(activity, R.raw.toggle, 1);

        SettingsStore settingA = new SettingsStore(activity);
        String propertiesFile = activity.getString(R.string.app_name) + ".properties";
        // A VOLUME or NAVIGATION value that is not a number makes parseFloat or parseInt throw.
        volume = Float.parseFloat(settingA.get(activity.getString(R.string.app_name) + ".properties", "VOLUME", "1.0"));
        int headerHeight = Integer.parseInt(settingA.get(propertiesFile, "NAVIGATION", "120"));
        SettingsStore settingB = new SettingsStore(activity);
        monitorMode = Integer.parseInt(settingB.get(k().getString(R.string.app_name) + ".temporary", "MONITOR", "2"));
        // Any stored mode other than 1, including 0 or 3, becomes 2.
        monitorMode = monitorMode == 1 ? 1 : 2;
        if (tablet) {
            // Tablet width is the smaller of screen width minus navigation height and screen
            // height, less 150dp: 1600x2560 at density 2 with navigation 120 gives min(1480, 2560)
            // - 300 = 1180.
            deviceWidth = Math.min(deviceWidth - headerHeight, deviceHeight) - (int) (150.0f * metrics.density);
        }
        layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = deviceWidth;
        // Height is 96dp added to the shorter side; a width of 1180 gives 192 + 1180 = 1372 at
        // density 2.
        layoutParams.height = (int) (96.0f * metrics.density + Math.min(deviceWidth, deviceHeight));
        dialog.getWindow().setAttributes(layoutParams);
        RelativeLayout layout = dialog.findViewById(R.id.replay_root);
        ViewGroup.LayoutParams l1 = layout.getLayoutParams();
        l1.width = deviceWidth;
        l1.height = (int) (96.0f * metrics.density + Math.min(deviceWidth, deviceHeight));
        layout.setLayoutParams(l1);
        scatterChart = dialog.findViewById(R.id.replay_chart);
        l1 = scatterChart.getLayoutParams();
        l1.width = deviceWidth;
        // The chart is square at the dialog width, matching its equal X and Y ranges.
        l1.height = deviceWidth;
        scatterChart.setLayoutParams(l1);

        String inFile = E().getString("INFILE");
        String intervalValue = E().getString("INTERVAL");
        Objects.requireNonNull(intervalValue);
        // A missing INTERVAL throws in requireNonNull, and a non-numeric one throws in parseInt.
        interval = Integer.parseInt(intervalValue);

        final TextView tv1 = dialog.findViewById(R.id.mode_text);
        SwitchCompat sc1 = dialog.findViewById(R.id.monitor_switch);
        sc1.setOnCheckedChangeListener(new CheckedChangeListener(this, tv1));
        sc1.setChecked(this.monitorMode == 2);
        playButton = dialog.findViewById(R.id.play_button);
        // playButton must be assigned first because setPlaying sets its background.
        setPlaying(false);
        playButton.setOnClickListener(new PlaybackClickListener(this, 0));
        seekBar = dialog.findViewById(R.id.replay_seek_bar);
        progressLabel = dialog.findViewById(R.id.progress_label);
        seekBar.setMin(0);
        seekBar.setMax(100);
        // The seek bar range is fixed at 0 to 100 whatever the number of samples.
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 2));
        statusText = dialog.findViewById(R.id.status_text);
        dialog.findViewById(R.id.close_button).setOnClickListener(new PlaybackClickListener(this, 1));

        lineDataSet = new R0.l_2(entries);
        // The trail color follows the mode: Tomato for 1, DodgerBlue otherwise.
        lineDataSet.setColor(activity.getColor(this.monitorMode == 1 ? R.color.Tomato : R.color.DodgerBlue));
        lineDataSet.l();
        lineDataSet.s = metrics.density * 60.0f;

        R0.b_2 lineData = new R0.k_2(new R0.l_2[]{lineDataSet});
        // emptyDataSet, which updateChart fills with the single current-position marker, is added
        // as a second set beside the trail.
        lineData.updateBounds(emptyDataSet);
        lineData.dataSets.add(emptyDataSet);
        lineData.i();

        scatterChart.getDescription().a = false;
        scatterChart.setDrawGridBackground(false);
        scatterChart.getXAxis().p = false;
        scatterChart.getXAxis().q = false;
        scatterChart.getAxisLeft().p = false;
        scatterChart.getAxisRight().p = false;
        scatterChart.getAxisLeft().q = false;
        scatterChart.getAxisRight().q = false;
        scatterChart.getAxisLeft().r = false;
        scatterChart.getAxisRight().r = false;
        scatterChart.getXAxis().r = false;
        scatterChart.getLegend().a = false;
        scatterChart.setDragEnabled(false);
        scatterChart.setScaleEnabled(false);
        scatterChart.setPinchZoom(false);
        scatterChart.setDoubleTapToZoomEnabled(false);
        scatterChart.setClickable(false);

        scatterChart.setData(lineData);
        ((R0.k_2) scatterChart.getData()).j(false);
        // The fixed ±1.5 ranges leave a margin around the scaled positions, which lie within -1 to
        // 1 because each scale is at least the largest absolute value.
        scatterChart.getXAxis().e(-1.5f);
        scatterChart.getXAxis().d(1.5f);
        scatterChart.getAxisLeft().e(-1.5f);
        scatterChart.getAxisLeft().d(1.5f);
        ScatterChart clockView = scatterChart;
        clockView.setVisibility(monitorMode > 0 && monitorMode < 4 ? View.VISIBLE : View.INVISIBLE);

        storage.FileStore fileStore = new storage.FileStore(activity);
        if (fileStore.exists(inFile)) {
            ArrayList data1 = fileStore.getLines();
            samples = new ArrayList<>();
            for (int i = 0; i < data1.size(); ++i) {
                // Columns used: 0 as a long, 4 as elevation, 6 and 7 as primary X and Y, 8 and 9
                // as secondary Y and X; rows with fewer than ten fields are ignored.
                String[] split = ((String) data1.get(i)).split("\t");
                if (split.length > 9) {
                    int slot;
                    try {
                        Double.parseDouble(split[7]);
                        Double.parseDouble(split[6]);
                        Double.parseDouble(split[8]);
                        Double.parseDouble(split[9]);
                        // slot is 0 only for the file's first line, so a skipped first line leaves
                        // lastTimestamps[0] at 0.
                        slot = i == 0 ? 0 : 1;
                    } catch (Exception ex) {
                        // rows with non-numeric coordinates are skipped
                        continue;
                    }
                    lastTimestamps[slot] = Long.parseLong(split[0]);
                    Long.parseLong(split[0]);
                    double primaryY = Double.parseDouble(split[7]);
                    double primaryX = Double.parseDouble(split[6]);
                    double secondaryY = Double.parseDouble(split[8]);
                    double secondaryX = Double.parseDouble(split[9]);
                    float elevation = Float.parseFloat(split[4]);
                    PathSample sample = new PathSample();
                    sample.primaryY = primaryY;
                    sample.primaryX = primaryX;
                    sample.secondaryY = secondaryY;
                    sample.secondaryX = secondaryX;
                    sample.elevation = elevation;
                    samples.add(sample);
                    // Each kept sample widens the running minimum and maximum of its five values.
                    if (minValues[0] > ((PathSample) samples.get(samples.size() - 1)).primaryY) {
                        minValues[0] = ((PathSample) samples.get(samples.size() - 1)).primaryY;
                    }
                    if (minValues[1] > ((PathSample) samples.get(samples.size() - 1)).primaryX) {
                        minValues[1] = ((PathSample) samples.get(samples.size() - 1)).primaryX;
                    }
                    if (minValues[2] > ((PathSample) samples.get(samples.size() - 1)).secondaryY) {
                        minValues[2] = ((PathSample) samples.get(samples.size() - 1)).secondaryY;
                    }
                    if (minValues[3] > ((PathSample) samples.get(samples.size() - 1)).secondaryX) {
                        minValues[3] = ((PathSample) samples.get(samples.size() - 1)).secondaryX;
                    }
                    if (minValues[4] > ((PathSample) samples.get(samples.size() - 1)).elevation) {
                        minValues[4] = ((PathSample) samples.get(samples.size() - 1)).elevation;
                    }
                    if (maxValues[0] < ((PathSample) samples.get(samples.size() - 1)).primaryY) {
                        maxValues[0] = ((PathSample) samples.get(samples.size() - 1)).primaryY;
                    }
                    if (maxValues[1] < ((PathSample) samples.get(samples.size() - 1)).primaryX) {
                        maxValues[1] = ((PathSample) samples.get(samples.size() - 1)).primaryX;
                    }
                    if (maxValues[2] < ((PathSample) samples.get(samples.size() - 1)).secondaryY) {
                        maxValues[2] = ((PathSample) samples.get(samples.size() - 1)).secondaryY;
                    }
                    if (maxValues[3] < ((PathSample) samples.get(samples.size() - 1)).secondaryX) {
                        maxValues[3] = ((PathSample) samples.get(samples.size() - 1)).secondaryX;
                    }
                    if (maxValues[4] < ((PathSample) samples.get(samples.size() - 1)).elevation) {
                        maxValues[4] = ((PathSample) samples.get(samples.size() - 1)).elevation;
                    }
                }
            }

            // Each scale is the largest absolute value over both coordinates of its pair, at least
            // 1 for primary and 10 for secondary; primaryY in -3..2 with primaryX in -0.5..0.4
            // gives rotY 3.
            this.rotY = Math.max(1.0, Math.max(Math.abs(minValues[1]), Math.abs(maxValues[1])));
            double rotZ = Math.max(Math.abs(minValues[0]), Math.abs(maxValues[0]));
            this.rotX = Math.max(10.0, Math.max(Math.abs(minValues[2]), Math.abs(maxValues[2])));
            double rotW = Math.max(Math.abs(minValues[3]), Math.abs(maxValues[3]));
            this.rotY = Math.max(this.rotY, rotZ);
            this.rotX = Math.max(this.rotX, rotW);
        }

        // This must run after the scales are set, otherwise positions divide by 0.0 and stay at
        // zero. A file without parsable rows opens without points.
        if (!this.samples.isEmpty()) {
            this.computeScale(this.monitorMode, this.selectedIndex);
            // Opening shows the first sample because selectedIndex starts at 0; the trail arrays
            // are still all zero here, so no trail is drawn.
            this.updateChart(new double[]{this.currentPoint[0], this.currentPoint[1]}, ((PathSample) this.samples.get(selectedIndex)).elevation);
        }

        return dialog;
    }

    public final void updateChart(double[] pos, float elevation) {
        // Both data sets are rebuilt on every call, so the marker set holds only the newest
        // position.
        emptyDataSet.entries.clear();
        emptyDataSet.recalculate();
        entries.clear();

        int drawable = monitorMode == 1 ? R.drawable.ic_p1 : R.drawable.ic_p2;
        // The marker icon follows the mode and is given pos[1] then pos[0].
        emptyDataSet.addEntry(new chartdata.ChartPoint(compat.ResourceCompat.getDrawable(activity, drawable), (float) pos[1], (float) pos[0]));

        // The trail drawn here comes from earlier calls. The new position is pushed into the
        // arrays only after entries are filled, so it shows as the marker now and joins the trail
        // on the next call.
        for (int i = 0; i < 10; ++i) {
            float y = yValues[i];
            if (y != 0.0f) {
                float x = xValues[i];
                if (x != 0.0f) {
                    entries.add(new chartdata.ChartPoint(y, x));
                }
            }
        }

        entries.sort(new sorting.EntryComparator(1));

        // shift the trail back by one slot to make room for the newest point
        for (int i = 10; i > 1; --i) {
            // Slot 9 is overwritten, so the oldest of ten positions is dropped.
            yValues[i - 1] = yValues[i - 2];
            xValues[i - 1] = xValues[i - 2];
        }

        yValues[0] = (float) pos[1];
        xValues[0] = (float) pos[0];
        scatterChart.invalidate();

        // Elevation text appears only when some loaded sample had a positive elevation; with no
        // samples maxValues[4] stays -999 and the text is blank.
        statusText.setText(maxValues[4] > 0.0 ? String.format(activity.getString(R.string.elevation_format), elevation) : "");
    }

    /**
     * Only updates the flag and the button icon; nothing else in this method starts or stops
     * playback.
     */
    public final void setPlaying(boolean playing) {
        this.playing = playing;
        Drawable icon = activity.getDrawable(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        playButton.setBackground(icon);
    }

    /**
     * Modes other than 1 and 2 leave currentPoint unchanged, and add must be a valid index into
     * samples. With rotY 3, primaryY 2 and primaryX -0.3 give currentPoint {0.667, -0.1}.
     */
    public final void computeScale(int scale, int add) {
        switch (scale) {
            case 1: {
                this.currentPoint[0] = this.rotY == 0.0 ? 0.0 : ((PathSample) this.samples.get(add)).primaryY / this.rotY;
                this.currentPoint[1] = this.rotY == 0.0 ? 0.0 : ((PathSample) this.samples.get(add)).primaryX / this.rotY;
                return;
            }
            case 2: {
                this.currentPoint[0] = this.rotX == 0.0 ? 0.0 : ((PathSample) this.samples.get(add)).secondaryY / this.rotX;
                this.currentPoint[1] = this.rotX == 0.0 ? 0.0 : ((PathSample) this.samples.get(add)).secondaryX / this.rotX;
                return;
            }
        }
    }
}
