package receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalreto.sensor.view.MainActivity4;

/**
 * Bluetooth on/off receiver for MainActivity4 (action BluetoothAdapter.ACTION_STATE_CHANGED): the
 * adapter going off is shown as the Bluetooth-off message.
 */
public final class BluetoothStateHandler extends BroadcastReceiver {
    public final MainActivity4 activity;

    public BluetoothStateHandler(MainActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
            this.activity.showMessage(com.dalreto.sensor.R.string.ble_off, this.activity.messageError);
        }
    }
}
