package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalreto.sensor.view.MainActivity4;

/**
 * Receives LocationService's "SEND_MESSAGE" broadcasts for MainActivity4: MESSAGE (a string id as
 * text, STATUS "1" connected, "0" failed) is shown, and VALUES (the service tick) become the
 * values the 100-ms loop shows and logs while a run is on.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final MainActivity4 activity;
    public final int kind;

    public EventReceiver(MainActivity4 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("MESSAGE");
        if (message != null) {
            activity.showMessage(Integer.parseInt(message), "1".equals(intent.getStringExtra("STATUS")) ? activity.messageInfo : activity.messageError);
        }
        // {longitudinal g, lateral g, pitch, roll, speed km/h, heading, latitude, longitude, altitude}
        double[] values = intent.getDoubleArrayExtra("VALUES");
        if (values != null) {
            activity.accelHistory = new double[]{values[0], values[1]};
            activity.tiltHistory = new double[]{values[2], values[3]};
            activity.rollOffset = values[4];
            activity.lastRoll = values[5];
            activity.angleOffsets[0] = values[6];
            activity.angleOffsets[1] = values[7];
            activity.lastPitch = values[8];
            activity.lastSignalTime = System.currentTimeMillis();
        }
    }
}
