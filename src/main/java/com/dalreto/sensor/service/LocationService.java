/*
 * Runs as a foreground Android service: onCreate loads saved settings, calibration values and
 * sounds, and onStartCommand then starts a sensor reader, posts a notification, and either
 * connects to a stored Bluetooth device or falls back to GPS updates. A ServiceRunnable is also
 * posted on the main looper. computeMotion turns the paired current/previous speed, heading and
 * timestamp slots into longitudinal and lateral acceleration in g. onDestroy undoes this work and
 * releases the sound pool, so onCreate must have run before it.
 */
package com.dalreto.sensor.service;

import runnables.ServiceRunnable;

import listeners.ListenerTag;

import checks.Checks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import api.ApiClient;
import app.sensor.ble.NotificationHandler;
import app.bluetooth.BleManager;
import app.consent.GeoMath;
import location.LocationClient;
import taskutil.ResultExecutor;
import taskutil.ResultHandler;

import app.bluetooth.ConnectAttempt;
import storage.SettingsStore;
import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

import java.util.ArrayList;
import java.util.UUID;

import sensor.SensorReader;
import tracking.GpsListener;

import compat.Permissions;

public class LocationService extends Service
{
  /**
   * The string "none" means no stored device; onStartCommand then takes the GPS path.
   */
  public static String deviceMac = "none";
  public static float conversionFactor = 3.6f;
  public static boolean horizontal = false;
  
  /**
   * These are 16-bit Bluetooth IDs (0x1819 and 0x2A67) expanded on the Bluetooth base UUID.
   */
  public final UUID locationServiceUuid = UUID.fromString("00001819-0000-1000-8000-00805f9b34fb");
  public final UUID speedCharacteristicUuid = UUID.fromString("00002a67-0000-1000-8000-00805f9b34fb");
  public Handler handler;
  public GpsListener locationListener;
  public c0.c_2 bleClient;
  public BleManager gattManager;
  public SettingsStore settingsStore;
  public Toast toast;
  public ServiceRunnable pendingTask;
  public Context context;
  
  public String tempFileName;
  public int futureUse = 1;
  public SoundPool soundPool;
  public float volume = 1.0F;
  public SensorReader sensorManager;
  public Intent intent = new Intent();
  public int startSoundId;
  public int beepSoundId;
  
  public final double[]  accelBuffer = new double[4];
  /**
   * Index 0 holds the current time in milliseconds and index 1 the previous one; computeMotion
   * divides their difference by 1000 to get seconds.
   */
  public final long[] timestamps = new long[] {0L, 0L};
  /**
   * Headings in degrees: index 0 is current and index 1 is the value saved at the end of the
   * previous computeMotion call.
   */
  public final double[] headings = new double[] {0D, 0D};
  /**
   * Index 1 is the speed saved by the previous computeMotion call, which becomes the baseline for
   * the next speed change.
   */
  public final double[] velocities = new double[]{0D, 0D};
  public final double[] prevVelocities = new double[] {Double.MIN_VALUE, Double.MIN_VALUE};
  public float[] floatBuffer;
  public final double[] pitchBuffer = new double[1];
  public final double[] rollBuffer = new double[]{Double.MIN_VALUE};
  public double pitch = 0.0D;
  public double roll = 0.0D;
  /**
   * Index 0 is longitudinal and index 1 is lateral acceleration, both in g, as written by
   * computeMotion.
   */
  public final double[] accelerations = new double[] {0D, 0D};
  public final double[] prevAccelerations = new double[]{Double.MIN_VALUE, Double.MIN_VALUE};
  public String mode;
  public final double[] speeds = new double[] {0D, 0D};
  public final double[] prevSpeeds = new double[] {Double.MIN_VALUE, Double.MIN_VALUE};
  public float lastValue;
  public boolean started = false;
  public double pitchTemp = 0.0D;
  public double rollTemp = 0.0D;
  public final ArrayList readings = new ArrayList();
  public final GeoMath filter = new GeoMath();
  public boolean calibrated = false;
  public int counter = 0;

  public LocationService()
  {
    // The 0.8 default matches the "LPF" default that onCreate reads later.
    filter.blendFactor = 0.8F;
  }

  // Little-endian bytes to int; the top bit is treated as a sign unless unsigned is set.
  public static int bytesToInt(byte[] bytes, boolean unsigned)
  {
    // Arrays longer than four bytes return 0 instead of overflowing the int.
    if (bytes.length > 4) return 0;

    long returnValue = 0;
    long multiplier = 1;
    int byteVal;
    
    for(byte val : bytes)
    {
      // The multiplier is raised before the add, so dividing by 256 gives each byte its weight of
      // 1, 256, 65536 and so on. After the loop it equals 256^n, the modulus used below.
      multiplier *= 256;
      byteVal = Byte.toUnsignedInt(val);
      returnValue += (byteVal * multiplier / 256);
    }

    if(unsigned == false)
    {
      byte topByte = bytes[bytes.length - 1];
      // For example, {0xFF, 0xFF} sums to 65535; the top byte has its high bit set, so 65536 is
      // subtracted, giving -1. For {0x34, 0x12} the result is 52 + 4608 = 4660 and is left
      // unchanged.
      if( (topByte & -128) == -128 ) returnValue -= multiplier;
    }

    return (int) returnValue;
  }
   
  // Derives longitudinal and lateral acceleration (in g) from the changes in speed and heading.
  public final void computeMotion(boolean velCopy)
  {
    double azimuth;
    double bearing;
    double accel;
    double angVel;
    double posDiff;
    double radius;
	 
    azimuth = headings[0];
    // A negative heading is shifted once into the 0 to 360 range.
    if (azimuth < 0.0D) azimuth += 360.0D;
	headings[0] = azimuth;
    filter.blendArrays(prevVelocities, velocities);
    accel = 0;
    // The change in speed is measured from the speed stored at the end of the last call; an
    // unchanged speed leaves it at 0.
    if(prevVelocities[0] != velocities[1] ) accel = prevVelocities[0] - velocities[1];
    float time = 0;
    // Equal timestamps give time 0, which forces both accelerations below to 0.
    if (timestamps[0] != timestamps[1]) time = (timestamps[0] - timestamps[1]) / 1000F;
	        
	bearing = headings[0];
	radius = headings[1];
	// This produces the signed heading change wrapped into ±180. For example, going from 350 to 10
	// gives 340, which becomes -20 and is negated to +20, the same size as the turn from 10 to 350
	// but with the opposite sign.
	if (bearing > radius)
	{
      bearing -= radius;
	  if (bearing > 180.0D) bearing -= 360.0D;
		} else {
	      bearing = radius - bearing;
	   	  if (bearing > 180.0D) bearing -= 360.0D;	  
	      bearing = -1.0D * bearing;
	    }
	// Float.MAX_VALUE stands for driving straight or being stopped, and it later makes the lateral
	// acceleration 0.
	posDiff = Float.MAX_VALUE;
	if (velocities[0] != 0.0D && bearing != 0.0D)
	  posDiff = velocities[0] * time * 180.0D / (bearing * 3.141592653589793D);
	
	float centripetalAccel = (float) posDiff;
	// The radius magnitude is clamped to at least 1, which limits lateral acceleration to v²/9.81.
	if(Math.abs(centripetalAccel) < 1.0F)
	{
      if(centripetalAccel >=0) centripetalAccel = 1.0F;
      else if (centripetalAccel < 0) centripetalAccel = -1.0F;
	}
	if (accel != 0.0D && time != 0F) accel = accel / time / 9.81D;
	else accel = 0.0D;
	accelerations[0] = accel;
	angVel = 0.0D;
	// Lateral acceleration is v²/r in g. With the numbers above it is 100/28.65/9.81, about 0.36.
	if(centripetalAccel != Float.MAX_VALUE) angVel = velocities[0] * velocities[0] / centripetalAccel / 9.81D;
	accelerations[1] = angVel;
	filter.blendArrays(prevAccelerations, accelerations);
	// The current values are shifted into the previous slots so the next call measures against
	// them. velCopy chooses whether the stored speed is the value after blendArrays or the raw
	// one.
	timestamps[1] = timestamps[0];
	accel = velocities[0];
	if(velCopy) accel = prevVelocities[0];
	velocities[1] = accel;
	headings[1] = headings[0];
  }

  public final void showAlert(int message, int sound)
  {
    if(soundPool != null)
	{
      float volume = this.volume;
      soundPool.play(sound, volume, volume, 0, 0, 1.0F);
	}

    // The previous toast is cancelled so that only the newest message is shown.
    if (toast != null) toast.cancel();
	toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
    toast.show();
  }

  @Override
  public final IBinder onBind(Intent intent)
  {
    return null;
  }
  
  @Override
  public final void onCreate()
  {
    super.onCreate();
	context = getApplicationContext();
	bleClient = c0.c_2.a(context);
    settingsStore = new SettingsStore(context);
	tempFileName = context.getString(R.string.app_name) + ".properties";
	// The ".properties" store holds user settings. A value that does not parse makes the parse
	// calls throw.
	deviceMac = settingsStore.get(tempFileName, "DEVICE_MAC", "none");
	String conv = settingsStore.get(tempFileName, "CONVERSION", "3.6");
	conversionFactor = Float.parseFloat(conv);
	conv = settingsStore.get(tempFileName, "HORIZONTAL", "false");
    horizontal = Boolean.parseBoolean(conv);
	String vol = settingsStore.get(tempFileName, "VOLUME", "1.0");
	volume = Float.parseFloat(vol);
	vol = settingsStore.get(tempFileName, "RESERVED_FOR_FUTURE_USE", "1");
	futureUse = Integer.parseInt(vol);
    float alpha = Float.parseFloat(settingsStore.get(tempFileName, "LPF", "0.8"));
    // keep the low-pass factor below 1
    if (alpha < 0.0F) alpha = 0.001F;
    else if (!(alpha < 1.0F)) alpha = 0.999F;
    filter.blendFactor = alpha;
    // Calibration pitch, roll and mode come from a separate ".temporary" store.
    tempFileName = context.getString(R.string.app_name) + ".temporary";
	settingsStore = new SettingsStore(context);
	String val = settingsStore.get(tempFileName, "PITCH", "0.0");
	pitchTemp = Double.parseDouble(val);
	val = settingsStore.get(tempFileName, "ROLL", "0.0");
    rollTemp = Double.parseDouble(val);
	mode = settingsStore.get(tempFileName, "MODE");
	AudioAttributes audioAttribute = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();    
	// Two streams allow the start and beep sounds to overlap.
	soundPool = new SoundPool.Builder().setAudioAttributes(audioAttribute).setMaxStreams(2).build();
	startSoundId = soundPool.load(this, R.raw.ding, 1);
	beepSoundId = soundPool.load(this, R.raw.info, 1);
  }

  @Override
  public final void onDestroy()
  {
    // The ServiceRunnable is removed first so it stops rerunning during teardown.
    if (handler != null) handler.removeCallbacks(pendingTask);
    // stop location updates while the permission is still granted
    if (locationListener != null && Permissions.checkSelf(locationListener.context, "android.permission.ACCESS_FINE_LOCATION") == 0)
	{
      ApiClient client = locationListener.locationClient;
      String simpleName = GpsListener.class.getSimpleName();
      Checks.requireNotEmpty(simpleName, "Listener type must not be empty");
      client.unregisterListener(new ListenerTag(locationListener, simpleName), 2418).handleResult(ResultExecutor.DEFAULT, ResultHandler.DEFAULT);
    }
    if (sensorManager != null) sensorManager.stop();
    // retrySink is set only when the device path started, with Bluetooth on; Bluetooth turned on
    // later finds no connection or scan to end.
    if (gattManager != null && gattManager.retrySink != null && gattManager.bluetoothAdapter.isEnabled())
	{
      // gatt is checked both before and after retrySink.onConnectionResult(0), so any gatt present
      // after that callback is also closed and nulled.
      if (gattManager.gatt != null)
	  {
        gattManager.gatt.close();
        gattManager.gatt = null;
      }
      gattManager.retrySink.onConnectionResult(0);
      if (gattManager.gatt != null)
	  {
        gattManager.gatt.close();
        gattManager.gatt = null;
      }
	  gattManager.handler.removeCallbacks(gattManager.timeoutRunnable);
      if (gattManager.bluetoothAdapter.isEnabled()) gattManager.bluetoothLeScanner.stopScan(gattManager.scanCallback);
      gattManager.scanCallback.reset();
	}
    // This is unconditional because onCreate always builds soundPool.
    soundPool.release();
    super.onDestroy();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId)
  {
    // A new SensorReader is started on each start command, using the horizontal setting.
    sensorManager = new SensorReader();
    sensorManager.start(context, horizontal);
    // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
    // A tap on the notification brings the main screen back to the front.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity4.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    String channelId = "LocationService";
    int importance = NotificationManager.IMPORTANCE_DEFAULT;
    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, importance);
    notificationChannel.setDescription("Silent Notification");
    notificationChannel.setSound(null, null);
    notificationChannel.enableLights(false);
    notificationChannel.setLightColor(R.color.notification_light);
    notificationChannel.enableVibration(false);
    // Without a NotificationManager the channel is never created and startForeground is not
    // called.
    if (notificationManager != null)
    {
      notificationManager.createNotificationChannel(notificationChannel);
      Notification.Builder builder = new Notification.Builder(context, channelId);
      builder.setContentTitle(context.getString(R.string.app_name)).setSmallIcon(R.drawable.ic_check_white_24dp).setContentText(channelId)
              .setAutoCancel(true).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis());
      Notification notification = builder.build();
	  if (Build.VERSION.SDK_INT >= 29)
	  {
        // From API 29 the location foreground-service type is declared along with the
        // notification.
        startForeground(301, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
      } else {
          startForeground(301, notification);
      }
    }
    // The Bluetooth path is taken only when a stored MAC address passes BleManager's validation;
    // otherwise GPS is used directly.
    if(!deviceMac.equals("none") && BleManager.isValidMacAddress(deviceMac))
	{
      gattManager = new BleManager(context);
      if(gattManager.bluetoothAdapter.isEnabled())
	  {
        gattManager.retrySink = new NotificationHandler(this);
        long startTime = System.currentTimeMillis();
        gattManager.handler = new Handler(Looper.getMainLooper());
        // The ConnectAttempt is stored as timeoutRunnable so onDestroy can remove it from the same
        // handler.
        gattManager.handler.post(gattManager.timeoutRunnable = new ConnectAttempt(gattManager, deviceMac, context, startTime, 2));
      } else {
          // With Bluetooth off, the user is warned and the service falls back to GPS.
          showAlert(R.string.ble_off, beepSoundId);
          locationListener = new GpsListener(context, this);
		  if(locationListener.isSignalWeak()) showAlert(R.string.weak_gps, beepSoundId);
          locationListener.startUpdates();
          // started is set only on the GPS paths, not when a Bluetooth connection is attempted.
          started = true;
        }
    } else {
        locationListener = new GpsListener(context, this);
		if(locationListener.isSignalWeak()) showAlert(R.string.weak_gps, beepSoundId);
        locationListener.startUpdates();
        started = true;
      }
    handler = new Handler(Looper.getMainLooper());
	handler.post(pendingTask = new ServiceRunnable(this, 29));
	// START_NOT_STICKY means the system does not recreate the service after killing it.
	return START_NOT_STICKY;
  }
}
