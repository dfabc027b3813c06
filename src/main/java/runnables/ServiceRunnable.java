package runnables;

import android.content.Intent;

import app.consent.GeoMath;

import com.dalreto.sensor.service.LocationService;

/**
 * LocationService's tick on the main looper, every 100 ms: once the service has a source (GPS or a
 * connected device), pitch and roll from the phone's sensors (less the stored offsets) and the
 * smoothed speed go with the motion values to MainActivity4 as "SEND_MESSAGE" with VALUES.
 */
public final class ServiceRunnable implements Runnable {
    public final LocationService service;
    public final int kind;

    public ServiceRunnable(LocationService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (service.started) {
            float[] angles = service.sensorManager.gravity;
            service.pitch = GeoMath.normalizeLatitude(Math.toDegrees(angles[1])) * -1.0 - service.pitchTemp;
            service.roll = GeoMath.normalizeLatitude(Math.toDegrees(angles[2])) * -1.0 - service.rollTemp;
            // Speeds are kept in m/s and shown in km/h.
            service.speeds[0] = service.prevVelocities[0] * 3.6;
            service.filter.blendArrays(service.prevSpeeds, service.speeds);
            service.intent = new Intent();
            service.intent.setAction("SEND_MESSAGE");
            service.intent.putExtra("VALUES", new double[]{service.prevAccelerations[0], service.prevAccelerations[1], service.pitch, service.roll, service.prevSpeeds[0], service.headings[1], service.accelBuffer[0], service.accelBuffer[1], service.lastValue});
            service.bleClient.sendBroadcast(service.intent);
        }
        service.handler.postDelayed(this, 100L);
    }
}
