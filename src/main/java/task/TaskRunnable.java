/*
 * Bundles many unrelated tasks behind one Runnable: kind selects which private method or inline
 * block run() executes, and target holds the single object that step reads and writes, cast to the
 * type that kind expects. Kinds 1, 2 and 3 drive a sensor-measuring screen and a playback dialog
 * by reposting this same instance on a Handler, every 100 ms or at the dialog's interval, until a
 * stop condition is met. Other kinds load a native ad image, read the advertising ID, build ad
 * containers, start a content hash thread or report load failures to remote callbacks. A kind
 * paired with a target of the wrong type fails with ClassCastException only when run() reaches the
 * cast. Values other than 0 to 13 fall to the default branch, which treats target as a Worker.
 */
package task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import androidx.work.Worker;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.internal.ads.c6;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.j8;
import com.google.android.gms.internal.ads.kd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import adid.AdvertisingIdProvider;
import adid.AdvertisingInfo;

import log.AdLog;

import adremote.BannerHolder;
import adremote.FailCallback;
import adremote.InterstitialHolder;
import adremote.RewardHolder;

import app.adview.AdConfig;
import app.adview.AdContainer;
import app.adview.AdException;
import app.adview.AdSpot;
import app.adview.AdUtils;
import app.adview.SpotListener;

import chartdata.ChartEntry;
import chartdata.ChartEntryBuffer;
import chartdata.ChartPoint;

import chartjobs.JobBase;
import chartjobs.ViewJob;

import chartutils.Utils;
import chartutils.ViewPortHandler;

import app.consent.BaseActivity;
import app.consent.GeoMath;

import compat.ResourceCompat;

import core.AdHolder;
import sensor.SensorReader;

import app.dialogs.SensorChartDialog;

import hashing.ContentHashState;


import jobs.AsyncJob;

import logging.Logger;

import app.dialogs.PathSample;

import services.AdvertisingException;

import sheet.SheetHolder;

import sorting.EntryComparator;

import transform.Transformer;

import ui.ViewRefresher;

import watch.ActivityWatch;

/**
 * Both fields are final, so a self-reposting kind keeps running against the same target until it
 * stops posting itself.
 */
public final class TaskRunnable implements Runnable{
    /**
     * Selects the branch of run(); 0 to 13 map to the named steps, and any other value, negatives
     * included, goes to the Worker branch.
     */
    public final int kind;
    /**
     * The object the selected step acts on; each branch casts it to its own type, so it must match
     * kind.
     */
    public final Object target;

    /**
     * Pairs any target with any kind without checking that they fit; a mismatch only shows when
     * run() casts target.
     */
    public TaskRunnable(Object target,int i){
        kind=i;
        this.target=target;
    }
    /**
     * Always builds a kind 10 task, so running it reads the advertising ID for this context and
     * stores it in AdUtils.instance.
     */
    public  TaskRunnable(Context context){
        kind=10;
        AdUtils adUtils=AdUtils.instance;
        this.target=context;
    }
    /**
     * Downloads the image at the holder's URL on the thread running this task and, when a bitmap
     * decodes and a listener is set, calls onShow on it. The listener is then cleared, so a second
     * run for the same holder logs instead of calling onShow again.
     */
    private void loadNativeAdImage(){
        // url is cast to String, so the holder must carry a String there; the URL constructor
        // throws MalformedURLException for text without a known protocol.
        AdHolder adHolder = (AdHolder) target;
        // The stream is closed once decoded, whether or not a bitmap came out of it.
        try (InputStream stream = new URL((String) adHolder.url).openStream()) {
            // decodeStream returns null rather than throwing when the bytes are not an image,
            // which lands in the else branch below.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (adHolder.listener != null && bitmap != null) {
                ((SpotListener) adHolder.listener).onShow();
            } else {
                AdLog.log("NativeData.", "NativeAdImage get Faild(Image is null).");
            }
        } catch (MalformedURLException e) {
            e.getMessage();
            AdLog.log("NativeData.", "NativeAdImage get Faild(URL).");
        } catch (IOException e) {
            e.getMessage();
            AdLog.log("NativeData.", "NativeAdImage get Faild(IO).");
        }
        // Reached after the success path and both caught failures, so the listener is dropped once
        // this attempt ends; only an unchecked exception skips this line.
        adHolder.listener = null;
    }

    /**
     * Reads the advertising info for the target context and stores the ID on the shared AdUtils
     * instance. When limit ad tracking is on it returns before touching advertisingId, so any
     * earlier value stays. IOException and AdvertisingException are only logged;
     * IllegalStateException is logged and rethrown to whoever called run().
     */
    private void fetchAdvertisingId()
    {
        AdUtils adUtils=AdUtils.instance;

        try
        {
            // Blocking call; target must be a Context, as set by the kind 10 constructor.
            AdvertisingInfo adInfo = AdvertisingIdProvider.fetchInfo((Context) this.target);
            boolean limitAdTrackingEnabled = adInfo.limitAdTracking;

            if (limitAdTrackingEnabled)
            {
                AdLog.debug(null);
                return;
            }
            String advertisingId = adInfo.advertisingId;
            adUtils.advertisingId = advertisingId;
            // An ID equal to this constant is replaced by null, so callers see the same null as
            // when no ID was returned.
            if (advertisingId != null && advertisingId.equals("00000000-0000-0000-0000-000000000000"))
                adUtils.advertisingId = null;
            AdLog.debug(null);
        }
        catch (IOException e)
        {
            AdLog.debug(e);
        }
        catch (AdvertisingException e)
        {
            AdLog.debug(e);
        }
        catch (IllegalStateException e)
        {
            AdLog.debug(e);
            // Rethrown after logging, so it ends run() and reaches whatever executes this task,
            // unlike the two exceptions above.
            throw e;
        }
    }
    /**
     * target here is the app.worker.TaskRunnable type, a different class with the same simple
     * name; its extra field is the AdSpot being filled and its owner field the AdSpot each new
     * container is built for and attached to. One AdContainer is tried per unit of the spot's
     * priority and appended to its containers, and the spot's state is set to 3 afterwards in
     * every case.
     */
    private  void  dispatchPendingRequests(){
        app.worker.TaskRunnable pair = (app.worker.TaskRunnable) target;
        // priority is used as a count: 0 or a negative value skips the loop and only the state
        // change below happens. Example: priority 3 makes three attempts, so up to three
        // containers are added.
        if (((AdSpot) pair.extra).priority > 0) {
            int index = 0;
            while (index < ((AdSpot) pair.extra).priority) {
                AdSpot spot = (AdSpot) pair.extra;
                try {
                    String spotId = spot.spotId;
                    AdLog.debug(null);
                    // Each container gets the owner spot, the shared AdConfig settings and the
                    // extra spot's callback.
                    AdContainer container = new AdContainer((AdSpot) pair.owner, AdConfig.instance.settings, ((AdSpot) pair.extra).callback, true);
                    container.attach((AdSpot) pair.owner);
                    ((AdSpot) pair.extra).containers.add(container);
                } catch (AdException e) {
                    ((AdSpot) pair.extra).callback.onError(e.errorCode);
                }
                // A failing container is reported through callback.onError with its error code and
                // skipped; index still advances, so one failure does not stop the remaining
                // attempts.
                index++;
            }
        }
        // The lock is taken on this runnable object, not on the spot, so it only excludes other
        // code that synchronizes on this same task.
        synchronized (this) {
            ((AdSpot) pair.extra).setState(3);
        }


    }
    /**
     * Starts the thread held in hashState.hashThread at most once. It exits early when the state
     * is disabled, when content and hash are both ready, when the value read from j8.b.p() is
     * false, or when there is no main looper.
     */
    private void  startContentHashThread()
    {
        ContentHashState hashState = (ContentHashState) target;
        // && binds tighter than ||, so this reads as not enabled, or content and hash both ready.
        // Example: enabled with content ready but hash not ready goes on.
        if (!hashState.enabled || hashState.isContentReady()  && hashState.isHashReady())
        {
            return;
        }
        // The Boolean is unboxed by the check below, so a null result would throw
        // NullPointerException.
        Boolean isEnabled = (Boolean) j8.b.p();

        // Return if disabled
        if (!isEnabled)
        {
            return;
        }

        // Holding hashState.lock keeps two callers from both seeing a null hashThread and each
        // creating one.
        synchronized (hashState.lock)
        {
            if (Looper.getMainLooper() == null)
            {
                return;
            }
            // Created lazily and then reused, so later calls check the same object's v flag
            // instead of making a new one.
            if (hashState.hashThread == null)
            {
                hashState.hashThread =  new c6();
            }
            // This method will start a new content or hash retrieval thread only if
            // another thread isn't already running.
            c6 thread = hashState.hashThread;
            // v is read and set inside the x lock, so of two racing callers only the one that sees
            // false sets it and keeps its reference; the other nulls its local and never calls
            // start().
            synchronized (thread.x)
            {
                if (thread.v)
                {
                    Logger.debug("Content hash thread already started, quitting...");
                    thread=null;
                }else thread.v=true;
            }
            // start() runs outside the x lock but still inside hashState.lock.
            if (thread!=null){
                thread. start();
            }
            // Logged on every path that gets this far, including when the thread had already been
            // started.
            Logger.info("start fetching content...");

        }
    }
    /**
     * Watchdog reposted every 100 ms while measuring: it ends measuring when the screen stops
     * receiving values, by resetting the button to its idle label and stopping updateRunnable.
     */
    private void checkSignalTimeout(){
        ActivityWatch watch = (ActivityWatch) this.target;
        // While the button shows the idle label, this removes updateRunnable and does not repost
        // itself.
        if (((MainActivity4) watch.activity).actionButton.getText().equals(((MainActivity4) watch.activity).getString(R.string.start_measuring))) {
            ((MainActivity4) watch.activity).recordIndicator.setVisibility(View.INVISIBLE);
            MainActivity4 activity = (MainActivity4) watch.activity;
            activity.uiHandler.removeCallbacks(activity.updateRunnable);
        } else {
            // The difference is elapsed time only if lastSignalTime uses the same clock. Example:
            // lastSignalTime 10000 and now 13500 gives 3500, over 3000, so measuring stops; at
            // 12900 it keeps going.
            long currentTimeMillis = System.currentTimeMillis();
            MainActivity4 activity = (MainActivity4) watch.activity;
            // Stop when no new value arrived for three seconds
            if (currentTimeMillis - activity.lastSignalTime > 3000L) {
                activity.recordIndicator.setVisibility(View.INVISIBLE);
                MainActivity4 stoppedActivity = (MainActivity4) watch.activity;
                stoppedActivity.actionButton.setTextColor(stoppedActivity.getColor(R.color.red));
                stoppedActivity = (MainActivity4) watch.activity;
                // This branch still reposts at the end, so one more tick runs; because the label
                // is now idle, that tick takes the first branch and ends the loop.
                stoppedActivity.actionButton.setText(stoppedActivity.getString(R.string.start_measuring));
                ((MainActivity4) watch.activity).measuringStopped = true;
                stoppedActivity = (MainActivity4) watch.activity;
                stoppedActivity.uiHandler.removeCallbacks(stoppedActivity.updateRunnable);
            }
            ((MainActivity4) watch.activity).uiHandler.postDelayed(this, 100L);
        }
    }
    /**
     * Main 100 ms tick of the measuring screen. While minValue is below Double.MAX_VALUE it fills
     * maxValues with current readings, smooths them into minValues, and either refreshes texts,
     * scatter, pie and line charts while the button shows the running label, or fades the texts
     * when it does not. While minValue is still Double.MAX_VALUE it waits for the sensor. Every
     * call then rechecks connectivity and reposts itself, so it repeats until its callback is
     * removed from uiHandler.
     */
    private   void updateUi(){
        final MainActivity4 mainActivity4 = (MainActivity4) this.target;
        // Double.MAX_VALUE in minValue means no reading yet; the waiting branch at the end sets it
        // to 0 after a second, which lets later ticks in here.
        if (mainActivity4.minValue < Double.MAX_VALUE) {
            // While running outside record mode the raw values come from the stored histories and
            // offsets; otherwise they are read live from the sensor reader below.
            if(mainActivity4.actionButton.getText().equals(mainActivity4.getString(R.string.stop_measuring)) && !mainActivity4.mode.equals(mainActivity4.getString(R.string.record))) {
                mainActivity4.maxValues[0] = mainActivity4.accelHistory[0];
                mainActivity4.maxValues[1] = mainActivity4.accelHistory[1];
                mainActivity4.maxValues[2] = mainActivity4.tiltHistory[0];
                mainActivity4.maxValues[3] = mainActivity4.tiltHistory[1];
                mainActivity4.maxValues[4] = mainActivity4.rollOffset;
                // minValue now holds lastRoll and drives the pie rotation further down, so it no
                // longer carries the MAX_VALUE marker.
                mainActivity4.minValue = mainActivity4.lastRoll;
            } else {
                // gravityValues is pointed at the reader's gravity array, not copied, so later
                // reads in this tick see that array. Elements 1 and 2 go from radians to degrees,
                // through normalizeLatitude, and are negated.
                mainActivity4.lastAccel = GeoMath.normalizeLatitude(Math.toDegrees((mainActivity4.gravityValues = mainActivity4.sensorReader.gravity)[1])) * -1.0;
                mainActivity4.lastTilt = GeoMath.normalizeLatitude(Math.toDegrees(mainActivity4.gravityValues[2])) * -1.0;
                mainActivity4.angles = mainActivity4.sensorReader.angleValues;
                // Orientation picks the inputs: horizontal uses angles 0 and 2 with lastTilt,
                // otherwise angles 1 and 2 with lastAccel; useStand swaps the first two arguments.
                mainActivity4.maxValues[0] = mainActivity4.horizontal ? (mainActivity4.useStand ? GeoMath.rotateCoordinate(mainActivity4.angles[2], mainActivity4.angles[0], mainActivity4.lastTilt) : GeoMath.rotateCoordinate(mainActivity4.angles[0], mainActivity4.angles[2], mainActivity4.lastTilt)) : (mainActivity4.useStand ? GeoMath.rotateCoordinate(mainActivity4.angles[2], mainActivity4.angles[1], mainActivity4.lastAccel) : GeoMath.rotateCoordinate(mainActivity4.angles[1], mainActivity4.angles[2], mainActivity4.lastAccel));
                mainActivity4.maxValues[1] = mainActivity4.horizontal ? mainActivity4.angles[1] : mainActivity4.angles[0];
                // Slots 2 and 3 hold the angles relative to the stored pitch and roll; slot 4 is
                // zeroed in this branch.
                mainActivity4.maxValues[2] = mainActivity4.lastAccel - mainActivity4.pitch;
                mainActivity4.maxValues[3] = mainActivity4.lastTilt - mainActivity4.roll;
                mainActivity4.maxValues[4] = 0.0;
                mainActivity4.minValue = Math.toDegrees(mainActivity4.gravityValues[0]);
                // Negative angles get 360 added once: -90 becomes 270 while 45 stays 45.
                mainActivity4.minValue = mainActivity4.minValue < 0.0 ? (mainActivity4.minValue + 360.0) : mainActivity4.minValue;
            }
            // Exponential smoothing; Double.MIN_VALUE marks a slot without a value yet
            for (int i = 0; i < mainActivity4.minValues.length; i++) {
                if (mainActivity4.minValues[i] == Double.MIN_VALUE) {
                    mainActivity4.minValues[i] = mainActivity4.maxValues[i];
                } else {
                    // Each slot moves 20 percent of the way to the new reading: old 10 and new 20
                    // give 10 * 0.8 + 20 * 0.2 = 12.
                    mainActivity4.minValues[i] = mainActivity4.minValues[i] * 0.8f + mainActivity4.maxValues[i] * 0.19999998807907104;
                }
            }
            // Magnitude of the first two raw readings, not the smoothed ones: 3 and 4 give 5.
            mainActivity4.peakValue = Math.sqrt((mainActivity4.maxValues[0] * mainActivity4.maxValues[0]) + (mainActivity4.maxValues[1] * mainActivity4.maxValues[1]));
            // Both charts show only while the button is off its idle label and monitorMode is
            // non-zero.
            mainActivity4.scatterChart.setVisibility(!mainActivity4.actionButton.getText().equals(mainActivity4.getString(R.string.start_measuring)) && mainActivity4.monitorMode != 0 ? View.VISIBLE : View.INVISIBLE);
            mainActivity4.pieChart.setVisibility(!mainActivity4.actionButton.getText().equals(mainActivity4.getString(R.string.start_measuring)) && mainActivity4.monitorMode != 0 ? View.VISIBLE : View.INVISIBLE);
            // The running label means live updates; otherwise the texts fade out.
            if(mainActivity4.actionButton.getText().equals(mainActivity4.getString(R.string.stop_measuring))) {
                long currentTimeMillis = System.currentTimeMillis();
                // Alpha rises by 0.1 per tick only from 0.8 or below, so it tops out near 0.9 and
                // starts from wherever the fade-out left it.
                if (mainActivity4.statusText.getAlpha() <= 0.8f) {
                    mainActivity4.statusText.setAlpha(0.1f + mainActivity4.statusText.getAlpha());
                }
                if (mainActivity4.longitudinalText.getAlpha() <= 0.8f) {
                    mainActivity4.longitudinalText.setAlpha(0.1f + mainActivity4.longitudinalText.getAlpha());
                }
                if (mainActivity4.lateralText.getAlpha() <= 0.8f) {
                    mainActivity4.lateralText.setAlpha(0.1f + mainActivity4.lateralText.getAlpha());
                }
                // In record mode the status text is blanked; otherwise it shows smoothed slot 4.
                mainActivity4.statusText.setText(!mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? String.format(mainActivity4.getString(R.string.format_status_text), Double.valueOf(mainActivity4.minValues[4])) : "");
                mainActivity4.longitudinalText.setText(BaseActivity.formatValue(mainActivity4.minValues[2]));
                mainActivity4.lateralText.setText(BaseActivity.formatValue(mainActivity4.minValues[3]));
                // A row is logged in record mode or when both offsets are non-zero.
                if(mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) || mainActivity4.angleOffsets[0] != 0.0 && mainActivity4.angleOffsets[1] != 0.0) {
                    // Ten tab-separated fields per row: time in ms, both offsets to seven
                    // decimals, then seven values to two decimals. Record mode writes the raw
                    // slots 1 and 0, other modes the smoothed ones; Locale.getDefault() decides
                    // the decimal separator.
                    mainActivity4.fileHelper.writeLine(String.format(Locale.getDefault(), "%d\t%.7f\t%.7f\t%.2f\t%.2f\t%.2f\t%.2f\t%.2f\t%.2f\t%.2f\n", new Object[]{Long.valueOf(currentTimeMillis), Double.valueOf(mainActivity4.angleOffsets[0]), Double.valueOf(mainActivity4.angleOffsets[1]), Double.valueOf(mainActivity4.lastPitch), Double.valueOf(mainActivity4.minValues[4]), Double.valueOf(mainActivity4.minValue), Double.valueOf(mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[1] : mainActivity4.minValues[1]), Double.valueOf(mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[0] : mainActivity4.minValues[0]), Double.valueOf(mainActivity4.minValues[2]), Double.valueOf(mainActivity4.minValues[3])
                    }));
                }
                // Shifts slots 5..8 of both trails up by one into 6..9, walking downwards so each
                // value moves before it is overwritten; slots 0..5 are rebuilt below. Both arrays
                // need at least 10 elements.
                for (int i = 8; i > 4; i--) {
                    mainActivity4.sampleBufferA[i + 1] = mainActivity4.sampleBufferA[i];
                    mainActivity4.sampleBufferB[i + 1] = mainActivity4.sampleBufferB[i];
                }
                // Mode 2 plots slots 2 and 3 scaled by 10/tScale without further smoothing;
                // feedback fires when either axis reaches 75. Example: slot 2 at 15 with tScale 2
                // gives 75, which triggers it.
                if (mainActivity4.monitorMode == 2) {
                    mainActivity4.sampleBufferB[0] = (float) ((mainActivity4.minValues[2] * 10.0) / mainActivity4.tScale);
                    mainActivity4.sampleBufferA[0] = (float) ((mainActivity4.minValues[3] * 10.0) / mainActivity4.tScale);
                    if(Math.abs(mainActivity4.sampleBufferB[0]) >= 75.0f || Math.abs(mainActivity4.sampleBufferA[0]) >= 75.0f) {
                        mainActivity4.feedback(mainActivity4.alertValue);
                    }
                } else {
                    // The previous head of each trail is the start value; Double.MIN_VALUE there
                    // stands for no earlier point.
                    double[] smoothed = {mainActivity4.sampleBufferB[0], mainActivity4.sampleBufferA[0]};
                    // Values are scaled by 200/gScale, from raw slots in record mode and smoothed
                    // ones otherwise. Example: 30 with gScale 80 gives 75, enough to trigger
                    // feedback.
                    double[] scaled = {((mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[0] : mainActivity4.minValues[0]) * 200.0) / mainActivity4.gScale, ((mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[1] : mainActivity4.minValues[1]) * 200.0) / mainActivity4.gScale};
                    if(Math.abs(scaled[0]) >= 75.0d || Math.abs(scaled[1]) >= 75.0d) {
                        mainActivity4.feedback(mainActivity4.alertValue);
                    }
                    for(int i = 0; i < 2; i++) {
                        if(smoothed[i] == Double.MIN_VALUE) {
                            smoothed[i] = scaled[i];
                        } else {
                            // Second smoothing step, 70/30: previous 10 and scaled 20 give 13.
                            smoothed[i] = (smoothed[i] * 0.7f) + (scaled[i] * 0.30000001192092896d);
                        }
                    }
                    mainActivity4.sampleBufferB[0] = (float) smoothed[0];
                    mainActivity4.sampleBufferA[0] = (float) smoothed[1];
                }
                // Interpolate the trail between the newest point and the sixth one
                for(int i = 5; i > 0; i--) {
                    // Rebuilds slots 1..5 from slot 6 toward the new head: with slot 6 at 10 and
                    // slot 0 at 0, slot 5 is 8, slot 4 is 7.5, slot 3 about 6.67, slot 2 is 5 and
                    // slot 1 equals slot 0. Slot 6 already holds the shifted old slot 5.
                    mainActivity4.sampleBufferA[i] = mainActivity4.sampleBufferA[6] - ((mainActivity4.sampleBufferA[6] - mainActivity4.sampleBufferA[0]) / i);
                    mainActivity4.sampleBufferB[i] = mainActivity4.sampleBufferB[6] - ((mainActivity4.sampleBufferB[6] - mainActivity4.sampleBufferB[0]) / i);
                }
                mainActivity4.scatterEntries.clear();
                // Mode 2 plots slots 1..9, other modes slots 1..7; slot 0 goes only to the
                // placeholder set below.
                for(int i = 1; i < (mainActivity4.monitorMode == 2 ? 10 : 8); i++) {
                    mainActivity4.scatterEntries.add(new ChartPoint(mainActivity4.sampleBufferA[i], mainActivity4.sampleBufferB[i]));
                }
                // Entries are sorted with EntryComparator(1) before the chart draws them.
                mainActivity4.scatterEntries.sort(new EntryComparator(1));
                // Emptied and recalculated so the placeholder set holds exactly one point, the
                // current head, drawn with the icon chosen by monitorMode.
                mainActivity4.placeholderSet.entries.clear();
                mainActivity4.placeholderSet.recalculate();
                mainActivity4.placeholderSet.addEntry(new ChartPoint(ResourceCompat.getDrawable(mainActivity4.context, mainActivity4.monitorMode == 1 ? R.drawable.ic_p1 : R.drawable.ic_p2), mainActivity4.sampleBufferA[0], mainActivity4.sampleBufferB[0]));
                mainActivity4.scatterChart.invalidate();
                if(mainActivity4.infoText.getAlpha() <= 0.8f) {
                    mainActivity4.infoText.setAlpha(0.1f + mainActivity4.infoText.getAlpha());
                }
                mainActivity4.infoText.setText(String.format(mainActivity4.getString(R.string.format_info_text), Double.valueOf(mainActivity4.peakValue)));
                // The pie is turned by a shifted, negated angle: 90 gives (90 - 315) * -1 = 225,
                // while -60 takes the other branch and gives (-60 + 45) * -1 = 15.
                mainActivity4.pieChart.setRotation((float) ((mainActivity4.minValue <= -45.0d ? mainActivity4.minValue + 45.0d : mainActivity4.minValue - 315.0d) * -1.0));
                mainActivity4.pieChart.invalidate();
                mainActivity4.lineData = mainActivity4.lineChart.getLineData();
                // Seconds since startTime; this is the x value of every new line point.
                float elapsed = ((float) (currentTimeMillis - mainActivity4.startTime)) / 1000.0f;
                // idleMode counts ticks between chart updates: 0 redraws and resets it to 3, other
                // values count down, so the line chart changes on every fourth call, about every
                // 400 ms at the 100 ms repost.
                if (mainActivity4.idleMode == 0) {
                    if (mainActivity4.lineData != null) {
                        // Marker sets are emptied on each redraw, so each keeps only the point
                        // added in this pass.
                        for(ChartEntry dataSet : mainActivity4.dataSetArray) {
                            if(dataSet != null) {
                                dataSet.entries.clear();
                                dataSet.recalculate();
                            }
                        }
                        ChartPoint[] points = new ChartPoint[4];
                        int seriesCount = 0;
                        for(int line = 0; line < 4; line++) {
                            // Only the lines enabled by the acceleration and pitch/roll modes are drawn
                            if((line == 0 && (mainActivity4.accelerationMode == 1 || mainActivity4.accelerationMode == 3)) || (line == 1 && (mainActivity4.accelerationMode == 2 || mainActivity4.accelerationMode == 3)) || (line == 2 && (mainActivity4.pitchRollMode == 1 || mainActivity4.pitchRollMode == 3)) || (line == 3 && (mainActivity4.pitchRollMode == 2 || mainActivity4.pitchRollMode == 3))) {
                                int dataIndex = seriesCount * 2;
                                ChartEntryBuffer lineDataSet = (ChartEntryBuffer) mainActivity4.lineData.getDataSet(dataIndex);
                                ChartEntryBuffer lineDataSet2 = (ChartEntryBuffer) mainActivity4.lineData.getDataSet(dataIndex + 1);
                                // A missing trace set is created with the line's label and colour,
                                // 1.25 dp wide, without highlights, values or circles, and
                                // appended to lineData so the checks below find it.
                                if(lineDataSet == null) {
                                    mainActivity4.chartLimit = new ChartEntryBuffer(mainActivity4.tiltOptions[line]);
                                    mainActivity4.chartLimit.lineWidth = Utils.convertDpToPixel(1.25f);
                                    mainActivity4.chartLimit.setColor(mainActivity4.chartColors[line]);
                                    mainActivity4.chartLimit.highlightEnabled = false;
                                    mainActivity4.chartLimit.drawValues = false;
                                    mainActivity4.chartLimit.drawVerticalHighlight = false;
                                    mainActivity4.chartLimit.drawHorizontalHighlight = false;
                                    mainActivity4.chartLimit.drawCircles = false;
                                    mainActivity4.chartLimit.mode = 3;
                                    mainActivity4.lineData.updateBounds(mainActivity4.chartLimit);
                                    mainActivity4.lineData.dataSets.add(mainActivity4.chartLimit);
                                }
                                if(lineDataSet2 == null) {
                                    // A missing marker set has no label and draws a 12 dp circle
                                    // in the line's highlight colour; the same object is kept in
                                    // dataSetArray[line] so the clearing loop above and the marker
                                    // add below reach it.
                                    mainActivity4.dataSetArray[line] = new ChartEntryBuffer( null);
                                    mainActivity4.dataSetArray[line].setColor(mainActivity4.chartColors[line]);
                                    mainActivity4.dataSetArray[line].drawCircles = true;
                                    if (mainActivity4.dataSetArray[line].circleColors == null) {
                                        mainActivity4.dataSetArray[line].circleColors = new ArrayList<>();
                                    }
                                    mainActivity4.dataSetArray[line].circleColors.clear();
                                    mainActivity4.dataSetArray[line].circleColors.add(Integer.valueOf(mainActivity4.highlightColors[line]));
                                    mainActivity4.dataSetArray[line].circleRadius = Utils.convertDpToPixel(12.0f);
                                    mainActivity4.dataSetArray[line].circleHoleColor = mainActivity4.chartColors[line];
                                    mainActivity4.dataSetArray[line].drawValues = false;
                                    mainActivity4.dataSetArray[line].drawVerticalHighlight = false;
                                    mainActivity4.dataSetArray[line].drawHorizontalHighlight = false;
                                    mainActivity4.lineData.updateBounds(mainActivity4.dataSetArray[line]);
                                    mainActivity4.lineData.dataSets.add(mainActivity4.dataSetArray[line]);
                                }
                                if (line != 0) {
                                    if (line != 1) {
                                        if (line != 2) {
                                            if (line == 3) {
                                                if (((ChartEntryBuffer) mainActivity4.lineData.getDataSet(dataIndex)).entries.size() > 0) {
                                                    float value = MainActivity4.parseRoundedValue(mainActivity4,(mainActivity4.minValues[3] * 10.0) / mainActivity4.tScale, line);
                                                    points[line] = new ChartPoint(elapsed, value);
                                                    mainActivity4.lineData.addEntry(points[line], dataIndex);
                                                } else {
                                                    // Backfills from 9 seconds before now in 0.1 s
                                                    // steps, about 90 points, so a new trace spans the
                                                    // whole visible window at once.
                                                    for (float x = elapsed - 9.0f; x < elapsed; x += 0.1f) {
                                                        mainActivity4.lineData.addEntry(new ChartPoint(x, MainActivity4.parseRoundedValue(mainActivity4,(mainActivity4.minValues[3] * 10.0) / mainActivity4.tScale, line)), dataIndex);
                                                    }
                                                }
                                            }
                                        } else if (((ChartEntryBuffer) mainActivity4.lineData.getDataSet(dataIndex)).entries.size() > 0) {
                                            float value = MainActivity4.parseRoundedValue(mainActivity4, (mainActivity4.minValues[2] * 10.0) / mainActivity4.tScale, line);
                                            points[line] = new ChartPoint(elapsed, value);
                                            mainActivity4.lineData.addEntry(points[line], dataIndex);
                                        } else {
                                            for (float x = elapsed - 9.0f; x < elapsed; x += 0.1f) {
                                                mainActivity4.lineData.addEntry(new ChartPoint(x, MainActivity4.parseRoundedValue(mainActivity4, (mainActivity4.minValues[2] * 10.0d) / mainActivity4.tScale, line)), dataIndex);
                                            }
                                        }
                                    } else if (((ChartEntryBuffer) mainActivity4.lineData.getDataSet(dataIndex)).entries.size() > 0) {
                                        float value = MainActivity4.parseRoundedValue(mainActivity4, ((mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[1] : mainActivity4.minValues[1]) * 200.0d) / mainActivity4.gScale, line);
                                        points[line] = new ChartPoint(elapsed, value);
                                        mainActivity4.lineData.addEntry(points[line], dataIndex);
                                    } else {
                                        for (float x = elapsed - 9.0f; x < elapsed; x += 0.1f) {
                                            mainActivity4.lineData.addEntry(new ChartPoint(x, MainActivity4.parseRoundedValue(mainActivity4, ((mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[1] : mainActivity4.minValues[1]) * 200.0d) / mainActivity4.gScale, line)), dataIndex);
                                        }
                                    }
                                } else if (((ChartEntryBuffer) mainActivity4.lineData.getDataSet(dataIndex)).entries.size() > 0) {
                                    float value = MainActivity4.parseRoundedValue(mainActivity4, ((mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[0] : mainActivity4.minValues[0]) * 200.0d) / mainActivity4.gScale, line);
                                    points[line] = new ChartPoint(elapsed, value);
                                    mainActivity4.lineData.addEntry(points[line], dataIndex);
                                } else {
                                    for (float x = elapsed - 9.0f; x < elapsed; x += 0.1f) {
                                        mainActivity4.lineData.addEntry(new ChartPoint(x, MainActivity4.parseRoundedValue(mainActivity4, ((mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? mainActivity4.maxValues[0] : mainActivity4.minValues[0]) * 200.0d) / mainActivity4.gScale, line)), dataIndex);
                                    }
                                }
                                if (mainActivity4.monitorMode != 1) {
                                    if (mainActivity4.monitorMode == 2 && (line == 2 || line == 3)) {
                                        mainActivity4.dataSetArray[line].addEntry(points[line]);
                                    }
                                } else if (line == 0 || line == 1) {
                                    mainActivity4.dataSetArray[line].addEntry(points[line]);
                                }
                                MainActivity4.getLineData(mainActivity4).refresh();
                                // Counts only enabled lines, so a disabled line leaves no gap in
                                // the data set indices.
                                seriesCount++;
                            }
                        }
                    }
                    LineChart mainActivity4LineChart = mainActivity4.lineChart;
                    mainActivity4LineChart.h();
                    // At most 8 units of x, that is 8 seconds, are visible, one less than the 9
                    // seconds backfilled.
                    mainActivity4.lineChart.setVisibleXRangeMaximum(9f - 1.0f);

                    // Move the visible range to the newest value
                    if (MainActivity4.getLineData(mainActivity4) != null) {
                        LineChart left = mainActivity4.lineChart;
                        // The target x is the largest x in the data, so the view follows the
                        // newest sample.
                        float xValue = MainActivity4.getLineData(mainActivity4).getMaxX();
                        LineChart mainActivity4LineChart2 = mainActivity4.lineChart;
                        Transformer transformer = mainActivity4LineChart2.x0;
                        ViewPortHandler h = mainActivity4LineChart2.getViewPortHandler();
                        // The y target is derived from the left axis limits and the values at the
                        // content rectangle's top-left and bottom-left corners, plus an offset
                        // from t0 divided by the view port's scaleY.
                        float min = Math.min(mainActivity4LineChart2.getAxisLeft().y, (float) transformer.getValuesByTouchPoint(h.contentRect.left, h.contentRect.top).x);
                        float abs = min - Math.abs(min - Math.max(mainActivity4LineChart2.getAxisLeft().z, (float) transformer.getValuesByTouchPoint(h.contentRect.left, h.contentRect.bottom).x)) / 2.0f;
                        float yValue = abs + ((left.t0.A / left.N.scaleY) / 2.0f);
                        Transformer lChart = left.x0;
                        ViewPortHandler h2 = left.N;
                        // The job is taken from ViewJob.pool rather than allocated on every
                        // redraw.
                        JobBase moveJob = (ViewJob) ViewJob.pool.obtain();
                        moveJob.viewPortHandler = h2;
                        moveJob.xValue = xValue;
                        moveJob.yValue = yValue;
                        moveJob.transformer = lChart;
                        moveJob.view = left;
                        // Posted only once the view port has a non-zero size; before that it is
                        // added to b0 instead.
                        if (h2.chartHeight > 0.0f && h2.chartWidth > 0.0f) {
                            left.post(moveJob);
                        } else {
                            left.b0.add(moveJob);
                        }
                    }
                    mainActivity4.idleMode = 3;
                } else {
                    mainActivity4.idleMode--;
                }
            } else {
                // Idle label: each text fades by 0.025 per tick while at 0.2 or more, so alpha
                // settles just under 0.2, and the texts show fixed or unsmoothed values.
                if (MainActivity4.getStatusText(mainActivity4).getAlpha() >= 0.2f) {
                    MainActivity4.getStatusText(mainActivity4).setAlpha(MainActivity4.getStatusText(mainActivity4).getAlpha() - 0.025f);
                }
                if (MainActivity4.getInfoText(mainActivity4).getAlpha() >= 0.2f) {
                    MainActivity4.getInfoText(mainActivity4).setAlpha(MainActivity4.getInfoText(mainActivity4).getAlpha() - 0.025f);
                }
                if (MainActivity4.getLongitudinalText(mainActivity4).getAlpha() >= 0.2f) {
                    MainActivity4.getLongitudinalText(mainActivity4).setAlpha(MainActivity4.getLongitudinalText(mainActivity4).getAlpha() - 0.025f);
                }
                if (MainActivity4.getLateralText(mainActivity4).getAlpha() >= 0.2f) {
                    MainActivity4.getLateralText(mainActivity4).setAlpha(MainActivity4.getLateralText(mainActivity4).getAlpha() - 0.025f);
                }
                // Status reads 0 outside record mode; longitudinal and lateral use lastAccel and
                // lastTilt minus the stored pitch and roll directly, without smoothing.
                MainActivity4.getStatusText(mainActivity4).setText(!mainActivity4.mode.equals(mainActivity4.getString(R.string.record)) ? String.format(mainActivity4.getString(R.string.format_status_text), Float.valueOf(0.0f)) : "");
                MainActivity4.getInfoText(mainActivity4).setText(String.format(mainActivity4.getString(R.string.format_info_text), Double.valueOf(mainActivity4.peakValue)));
                MainActivity4.getLongitudinalText(mainActivity4).setText(BaseActivity.formatValue(mainActivity4.lastAccel - mainActivity4.pitch));
                MainActivity4.getLateralText(mainActivity4).setText(BaseActivity.formatValue(mainActivity4.lastTilt - mainActivity4.roll));
            }
        } else {
            // Dereferences sensorReader, so a null reader throws here before the static flag is
            // read.
            mainActivity4.sensorReader.getClass();
            // Waiting branch, minValue still the MAX_VALUE marker: once a second has passed since
            // startTime it is set to 0, so the next tick enters the measuring branch.
            if (SensorReader.active) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - mainActivity4.startTime > 1000) {
                    // All three raw acceleration values at exactly 0 after a second count as no
                    // sensor data: the message shows if pitchRollMode is positive, and startTime
                    // moves 9 s past now, so elapsed on the line chart starts out negative.
                    if (mainActivity4.sensorReader.rawAccel[0] == 0.0f && mainActivity4.sensorReader.rawAccel[1] == 0.0f && mainActivity4.sensorReader.rawAccel[2] == 0.0f) {
                        if (mainActivity4.pitchRollMode > 0) {
                            mainActivity4.showMessage(R.string.info_on, mainActivity4.messageError);
                        }
                        mainActivity4.startTime = System.currentTimeMillis() + 9000;
                    }
                    mainActivity4.minValue = 0.0;
                }
            } else if (System.currentTimeMillis() - mainActivity4.startTime > 1000) {
                mainActivity4.minValue = 0.0;
            }
        }
        ConnectivityManager connectivityManager;
        boolean isConnected;
        // Short-circuit: with no adView, getSystemService is not called. The result is false when
        // there is no adView or the active network has no capabilities, unless offline is set,
        // which forces true.
        if((mainActivity4.adView == null || (connectivityManager = (ConnectivityManager) mainActivity4.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCapabilities(connectivityManager.getActiveNetwork()) == null) && !mainActivity4.offline) {
            isConnected = false;
        } else {
            isConnected = true;
        }
        mainActivity4.connected = isConnected;
        // Any pending retry and poll task are stopped before the banner is set up again, so they do not run
        // alongside the new attempt.
        if(mainActivity4.connectionText.getVisibility() == View.VISIBLE && (mainActivity4.connected || mainActivity4.adView == null)) {
            // The banner is rebuilt only while the offline notice is showing and the connection is
            // back, or when there is no adView; timerHandler and pollTask are null-checked because
            // either may be null.
            if(mainActivity4.timerHandler != null) {
                mainActivity4.timerHandler.removeCallbacks(mainActivity4.timerRunnable);
            }
            if(mainActivity4.pollTask != null) {
                mainActivity4.pollTask.stop();
            }
            mainActivity4.setupAd(mainActivity4);
        }
        // The notice shows only when not connected with an adView present; the action button hides
        // whenever connected is false.
        mainActivity4.connectionText.setVisibility(!mainActivity4.connected && mainActivity4.adView != null ? View.VISIBLE : View.INVISIBLE);
        MainActivity4.getActionButton(mainActivity4).setVisibility(mainActivity4.connected ? View.VISIBLE : View.INVISIBLE);
        // The menu shows only when connected and the button is on its idle label.
        mainActivity4.actionMenuView.setVisibility(mainActivity4.connected && MainActivity4.getActionButton(mainActivity4).getText().equals(mainActivity4.getString(R.string.start_measuring)) ? View.VISIBLE : View.INVISIBLE);
        // Reposted on every call, after 100 ms.
        mainActivity4.uiHandler.postDelayed( this, 100);
    }

    /**
     * Playback tick of the chart dialog: it moves the seek bar and time label, redraws the chart
     * for sample selectedIndex, then advances the index and reposts itself after interval ms. It
     * runs ten ticks past the last sample, redrawing that sample, before stopping itself.
     */
    private void updateChart(){
        SensorChartDialog sensorChartDialog = (SensorChartDialog) this.target;
        // Stops when playing is false or selectedIndex is 10 past the end; example: 50 samples
        // stop at index 60.
        if(sensorChartDialog.selectedIndex >= sensorChartDialog.samples.size() + 10 || !sensorChartDialog.playing) {
            sensorChartDialog.uiHandler.removeCallbacks(sensorChartDialog.playbackTask);
            sensorChartDialog.setPlaying(false);
            // Stopped playback is not reposted, or it keeps ticking and steps along with the next play.
            return;
        } else {
            // Fraction of playback done, capped at 1: index 25 of 50 gives 0.5 and a seek bar of
            // 50, index 55 gives 1.0 and 100.
            float min = ((float) Math.min(sensorChartDialog.selectedIndex, sensorChartDialog.samples.size())) / ((float) sensorChartDialog.samples.size());
            long[] timestamps = sensorChartDialog.lastTimestamps;
            // Computed from the seek bar's progress before the next line sets the new position, so
            // the label trails the bar by one tick. Example: timestamps 0 and 20000 at progress 50
            // give 10000.
            float progress = (float) (timestamps[1] - timestamps[0]) * sensorChartDialog.seekBar.getProgress() / 100.0f;
            sensorChartDialog.seekBar.setProgress((int) (min * 100.0f));
            sensorChartDialog.progressLabel.setText(sensorChartDialog.timeFormat.format(Float.valueOf(progress)));
            int i = sensorChartDialog.selectedIndex;
            double[] point = sensorChartDialog.currentPoint;
            if(i < sensorChartDialog.samples.size()) {
                sensorChartDialog.computeScale(sensorChartDialog.monitorMode, sensorChartDialog.selectedIndex);
                // A copy of the first two entries of currentPoint is passed, so updateChart cannot
                // change that array through this argument.
                double[] pointCopy = {point[0], point[1]};
                ArrayList samples = sensorChartDialog.samples;
                sensorChartDialog.updateChart(pointCopy, ((PathSample) samples.get(sensorChartDialog.selectedIndex)).elevation);
            } else {
                // Past the end the last sample is reused, so the chart holds still during the ten
                // trailing ticks.
                sensorChartDialog.computeScale(sensorChartDialog.monitorMode, sensorChartDialog.samples.size() - 1);
                double[] pointCopy = {point[0], point[1]};
                ArrayList samples = sensorChartDialog.samples;
                sensorChartDialog.updateChart(pointCopy, ((PathSample) samples.get(samples.size() - 1)).elevation);
            }
            // Advanced after drawing, so the next tick shows the following sample.
            sensorChartDialog.selectedIndex++;
        }
        sensorChartDialog.uiHandler.postDelayed( this, sensorChartDialog.interval);
    }
    /**
     * Ends a drag on the bottom sheet and steers it toward targetState: settleTo when the object
     * in M_3 reports it is still settling, or targetState passed to the behavior's C method when
     * L_3 equals STATE_SETTLING; otherwise only the dragging flag changes.
     */
    private void collapseBottomSheet(){
        SheetHolder sheetHolder = (SheetHolder) this.target;
        // Cleared before either branch, so it is false even when no settle call follows.
        sheetHolder.dragging = false;
        BottomSheetBehavior<View> behavior = (BottomSheetBehavior<View>) sheetHolder.sheet;
        if(behavior.M_3 != null && behavior.M_3.isSettling()) {
            sheetHolder.settleTo(sheetHolder.targetState);
        } else if(behavior.L_3 == BottomSheetBehavior.STATE_SETTLING) {
            behavior.C(sheetHolder.targetState);
        }
    }

    @Override
    public void run() {
        // Each case casts target to the type it needs, runs on the caller's thread and catches
        // only the exceptions listed in that branch.
        switch (this.kind){
            case 0:  collapseBottomSheet();break;
            case 1: updateChart();break;
            case 2: checkSignalTimeout();break;
            case 3:updateUi();break;
            case 4: {
                // Kinds 4 and 5 report a failed load with code 1 to the holder's FailCallback when
                // one is set; a RemoteException is logged, not rethrown.
                FailCallback callback= ((BannerHolder) target).inner.callback;
                if(callback != null) {
                    try {
                        callback.notifyFailed(1);
                    } catch (RemoteException e) {
                        Logger.error("Could not notify onAdFailedToLoad event.", e);
                    }

                }
                break;
            }

            case 5: {
                FailCallback callback= ((InterstitialHolder) target).callback;
                if(callback != null) {
                    try {
                        callback.notifyFailed(1);
                    } catch (RemoteException e) {
                        Logger.error("Could not notify onAdFailedToLoad event.", e);
                    }

                }
                break;
            }

            case 6: {
                // Kind 6 passes an empty list to N1 on the reward holder's listener, if it has
                // one.
                fa listener=((RewardHolder) target).listener;
                if(listener != null) {
                    try {
                        listener.N1(Collections.emptyList());
                    } catch (RemoteException e) {
                        Logger.error("Could not notify onComplete event.", e);
                    }

                }
                break;
            }
            case 7: {
                // Kind 7's target is the callback itself; a null target passes the cast and skips
                // the call.
                kd callback2=(kd)target;
                if (callback2 != null) {

                    try {
                        callback2.D(1);
                    } catch (RemoteException e) {
                        Logger.warn("#007 Could not call remote method.", e);
                    }

                }


                break;
            }
            case 8:
                ((ViewRefresher) target).refresh();
                break;
                // Kind 9 opens a network connection, so it blocks until the image is read or
                // fails.
                case 9:loadNativeAdImage();
                break;
            case 10:
                fetchAdvertisingId();
                break;
            case 11:
                dispatchPendingRequests();
                break;
            case 12:
                // Kind 12 runs the AsyncJob's execute() on the thread running this task.
                Thread.currentThread();
                ((AsyncJob) target).execute();
                break;
                case 13:startContentHashThread();break;
            // Any other kind runs doWork() on the Worker target and passes its result to k on A;
            // any Throwable, errors included, goes to l on A instead, so nothing escapes run()
            // from this branch.
            default: {
                Worker worker = (Worker) this.target;
                try {
                    worker.A.k( worker.doWork());
                } catch (Throwable th) {
                    worker.A.l(th);
                }
            }
        }
    }
}
