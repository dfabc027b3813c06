/*
 * Applies a choice from an option dialog to MainActivity4 and shows the picked string in the
 * label. When key names acceleration or pitch/roll, the index is stored as that mode, saved to
 * settings and used to show or hide that mode's settings layer. It then adjusts the left axis and
 * hides the chart and logo when both selections are empty.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.consent.FormInfo;
import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

import java.util.Objects;

public final class OptionPickerListener implements OnItemSelectedListener {

    public final MainActivity4 activity;
    public final TextView label;
    public final String[] options;
    public final String key;

    public OptionPickerListener(MainActivity4 activity, TextView label, String[] options, String key) {
        this.activity = activity;
        this.label = label;
        this.options = options;
        this.key = key;
    }

    @Override
    public final void onItemSelected(int index) {
        MainActivity4 act = activity;
        act.feedback(act.emptyState);
        // The dialog's arguments must hold a PAC parcelable array; requireNonNull throws if the
        // bundle is absent.
        Bundle args = act.dialogFragment.A_3;
        Objects.requireNonNull(args);
        act.parcelables = (FormInfo[]) args.getParcelableArray("PAC");
        String chosen = options[index];
        label.setText(chosen);
        if (key.equals(act.getString(R.string.acceleration))) {
            act.accelerationMode = index;
            act.settingsStore.put(act.settingsFile, "ACCELERATION", String.valueOf(index));
            LinearLayout settingsLayer = act.findViewById(R.id.settings_layer);
            // Index 0 hides the layer; any other index shows it.
            settingsLayer.setVisibility(act.accelerationMode == 0 ? View.INVISIBLE : View.VISIBLE);
        } else if (key.equals(act.getString(R.string.pitch_roll))) {
            act.pitchRollMode = index;
            act.settingsStore.put(act.settingsFile, "PITCH_ROLL", String.valueOf(index));
            LinearLayout pitchRollLayer = act.findViewById(R.id.pitch_roll_layer);
            pitchRollLayer.setVisibility(act.pitchRollMode == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        Q0.a_2 leftAxis = act.lineChart.getAxisLeft();
        leftAxis.e(-100.0f);
        leftAxis.d(100.0f);
        // Chart and logo are hidden only when acceleration shows none_selected and pitch/roll
        // shows none; any other combination shows both.
        boolean hideChart = act.accelerationText.getText().equals(activity.context.getString(R.string.none_selected)) && act.pitchRollText.getText().equals(activity.context.getString(R.string.none));
        act.lineChart.setVisibility(hideChart ? View.INVISIBLE : View.VISIBLE);
        View logo = act.findViewById(R.id.logo_image);
        logo.setVisibility(hideChart ? View.INVISIBLE : View.VISIBLE);
    }
}
