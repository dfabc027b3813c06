/*
 * Reacts to seek bar moves for three uses picked by kind. Kinds 0 and 1 store MainActivity4's G or
 * T scale, save it to settings, update its caption and call setupMarkerView. Any other kind scrubs
 * a SensorChartDialog to the sample matching the bar position. Touch start and stop are ignored.
 */
package app.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final Object target;

    public SeekBarChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                MainActivity4 main = (MainActivity4) target;
                main.gScale = progress;
                main.settingsStore.put(main.settingsFile, "G_SCALE", String.valueOf(progress));
                TextView gTextView = main.gScaleText;
                String gStr = main.getString(R.string.scale_factor);
                Object[] gArgs = new Object[1];
                // The caption shows half the progress, so progress 3 reads 1.5.
                gArgs[0] = main.gScale * 0.5;
                gTextView.setText(String.format(gStr, gArgs));
                main.setupMarkerView();
                break;
            case 1:
                MainActivity4 main2 = (MainActivity4) target;
                main2.tScale = progress;
                main2.settingsStore.put(main2.settingsFile, "T_SCALE", String.valueOf(progress));
                TextView tTextView = main2.tScaleText;
                String tStr = main2.getString(R.string.graph_duration);
                Object[] tArgs = new Object[1];
                // The caption shows ten times the progress, so progress 3 reads 30.
                tArgs[0] = main2.tScale * 10;
                tTextView.setText(String.format(tStr, tArgs));
                main2.setupMarkerView();
                break;
            default:
                SensorChartDialog dialog = (SensorChartDialog) target;
                // Scrubbing is ignored while the dialog is playing.
                if (!dialog.playing) {
                    // Progress maps to a sample index capped at the last one: with 7 samples,
                    // progress 50 gives 3.5, truncated to 3, and progress 100 gives 7, capped to
                    // 6. At least one sample is needed.
                    dialog.selectedIndex = Math.min((int) ((progress / 100.0f) * dialog.samples.size()), dialog.samples.size() - 1);
                    // Fresh 10-element x and y buffers are set before computeScale runs for the
                    // chosen index.
                    float[] yBuffer = new float[10];
                    dialog.yValues = yBuffer;
                    dialog.xValues = new float[10];
                    dialog.computeScale(dialog.monitorMode, dialog.selectedIndex);
                    double[] pt = dialog.currentPoint;
                    dialog.updateChart(new double[]{pt[0], pt[1]}, ((PathSample) dialog.samples.get(dialog.selectedIndex)).elevation);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
