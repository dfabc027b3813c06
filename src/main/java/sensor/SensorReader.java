package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the phone's sensors for the live display and the location service: the accelerometer,
 * gravity and magnetic field. Values stay in device axes; the callers pick the axes by their
 * horizontal setting.
 */
public final class SensorReader implements SensorEventListener {
    /**
     * True while a reader has the accelerometer registered.
     */
    public static boolean active;
    /**
     * Orientation in radians: [0] azimuth (SensorManager.getOrientation), [1] pitch, positive with
     * the top edge raised, [2] roll, positive with the right edge raised.
     */
    public final float[] gravity = new float[3];
    /**
     * Acceleration without gravity along the device axes, in G.
     */
    public final double[] angleValues = new double[3];
    /**
     * Last accelerometer values in m/s² (all 0 until the first event).
     */
    public final float[] rawAccel = new float[3];
    public final float[] gravityVector = new float[3];
    public final float[] magneticField = new float[3];
    public boolean hasGravitySensor;
    public SensorManager sensorManager;

    /**
     * Registers the listeners. horizontal is the mounting the callers read the axes by; the values
     * here do not depend on it.
     */
    public void start(Context context, boolean horizontal) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        this.hasGravitySensor = gravitySensor != null && this.sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
        Sensor magnetic = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetic != null) {
            this.sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME);
        }
        Sensor accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        active = accelerometer != null && this.sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
        active = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, this.rawAccel, 0, 3);
                for (int i = 0; i < 3; i++) {
                    // Without a gravity sensor, gravity is the low-pass filtered acceleration.
                    if (!this.hasGravitySensor) {
                        this.gravityVector[i] = 0.8f * this.gravityVector[i] + 0.2f * this.rawAccel[i];
                    }
                    this.angleValues[i] = (this.rawAccel[i] - this.gravityVector[i]) / SensorManager.GRAVITY_EARTH;
                }
                break;
            case Sensor.TYPE_GRAVITY:
                System.arraycopy(event.values, 0, this.gravityVector, 0, 3);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, this.magneticField, 0, 3);
                break;
        }
        updateOrientation();
    }

    /**
     * Pitch and roll come from gravity alone, with getOrientation's signs reversed as the callers'
     * projection needs them; the azimuth needs the magnetic field as well.
     */
    private void updateOrientation() {
        float[] g = this.gravityVector;
        double norm = Math.sqrt(g[0] * g[0] + g[1] * g[1] + g[2] * g[2]);
        if (norm == 0.0) {
            return;
        }
        this.gravity[1] = (float) Math.asin(g[1] / norm);
        this.gravity[2] = (float) Math.atan2(g[0], g[2]);
        float[] rotation = new float[9];
        if (SensorManager.getRotationMatrix(rotation, null, g, this.magneticField)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            this.gravity[0] = orientation[0];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
