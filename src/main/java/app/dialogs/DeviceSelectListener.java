/*
 * Handles a pick from the device list. It stores the chosen device's address and a unit conversion
 * in the app's properties, then sets, saves and shows the activity mode. Position 0 means no
 * device, and each later position maps to a "Name (address)" string. When the activity is neither
 * connected nor unlocked, a real pick shows an error and is handled like position 0.
 */
package app.dialogs;

import android.os.Bundle;

import app.consent.FormInfo;
import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

import java.util.ArrayList;
import java.util.Objects;

public final class DeviceSelectListener implements OnItemSelectedListener {
    public final MainActivity4 activity;
    public final ArrayList items;

	public DeviceSelectListener(MainActivity4 activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
	}

	@Override
	public final void onItemSelected(int position) {
        String macAddress;
        activity.feedback(activity.settingsButton);
        // requireNonNull throws if the A_3 bundle is null. The "PAC" array is read into
        // activity.parcelables before any branch runs.
        Bundle bundle = activity.dialogFragment.A_3;
        Objects.requireNonNull(bundle);
        activity.parcelables = (FormInfo[]) bundle.getParcelableArray("PAC");

        if (position > 0) {
            if (activity.connected || activity.unlocked) {
                // The index shifts by one because position 0 is the no-device entry.
                int index = position - 1;
                String rawMac = ((String) items.get(index));

                // Extract MAC: "Name (MAC)" -> "MAC"
                int startPos = rawMac.indexOf(" (") + 2;
                int endPos = rawMac.indexOf(")");

                macAddress = rawMac.substring(Math.max(startPos, 0), Math.max(endPos, 0));

                activity.settingsStore.put(activity.getString(R.string.app_name) + ".properties", "DEVICE_MAC", macAddress);

                // Extract Model Name: "Name (MAC)" -> "Name"
                String rawName = (String) items.get(index);
                int parenPos = rawName.indexOf("(");
                // mode keeps the text before "(", including the trailing space, so "Meter (AA:BB)"
                // gives "Meter ". With no "(", Math.max turns -1 into 0 and mode is empty.
                activity.mode = rawName.substring(0, Math.max(parenPos, 0));

                // Only names longer than two characters are checked. The first two letters choose
                // CONVERSION, and other prefixes leave the stored value as it was.
                if (activity.mode.length() > 2) {
                    String prefix = activity.mode.substring(0, 2);
                    switch (prefix) {
                        case "DS":
                            activity.settingsStore.put(activity.getString(R.string.app_name) + ".properties", "CONVERSION", "1.0");
                            break;
                        case "GL":
                            // Inside this prefix, one specific model uses 1.0 and every other
                            // model uses 3.6.
                            String conversion = activity.mode.startsWith("GL770M") ? "1.0" : "3.6";
                            activity.settingsStore.put(activity.getString(R.string.app_name) + ".properties", "CONVERSION", conversion);
                            break;
                    }
                }
            } else {
                activity.showMessage(R.string.no_device_connected, activity.messageError);
                activity.settingsStore.put(activity.getString(R.string.app_name) + ".properties", "DEVICE_MAC", "none");
                activity.mode = activity.getString(R.string.compare);
            }
        } else {
            activity.settingsStore.put(activity.getString(R.string.app_name) + ".properties", "DEVICE_MAC", "none");
            activity.mode = activity.getString(R.string.compare);
        }

        // MODE is written under settingsFile rather than the app-name properties path used above.
        activity.settingsStore.put(activity.settingsFile, "MODE", activity.mode);
        activity.modeText.setText(activity.mode);
        activity.highlightMode(activity.mode);
	}
}
