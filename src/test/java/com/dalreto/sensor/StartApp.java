/*
 * Launches the app under Robolectric with native graphics so its screens can be drawn, and records
 * what a user would see. Three fake sensors are registered before MainActivity4 is built. A short
 * run is then fed with synthetic gravity and accelerometer readings and stopped, and
 * SystemActivity4 is opened from the intent that menu item 5 starts. For each screen, show lays
 * out the window at a fixed size, writes it as a PNG and calls printTexts. printTexts walks the
 * view tree depth-first, printing menu titles and visible non-empty texts.
 */
package com.dalreto.sensor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalreto.sensor.view.MainActivity4;
import com.dalreto.sensor.view.SystemActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): opens the app in Robolectric as a user does, MainActivity4 as the
 * launcher through onResume, a short run from its action button, then SystemActivity4 from its
 * menu (item id 5). Saves a PNG of each screen under target/screens/ and prints the texts shown. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The phone's sensors, as a phone has them.
        ShadowSensorManager sensors = Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        sensors.addSensor(accelerometer);
        sensors.addSensor(gravity);
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<MainActivity4> main = Robolectric.buildActivity(MainActivity4.class).setup();
        // One second of looper time lets startup work posted by the activity run before the first
        // screenshot.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(main.get(), "main");
        // A short run in the first mode, the phone tilting and braking, then stopped.
        main.get().actionButton.performClick();
        // The sleep is real time, because the run loop waits on the wall clock for its first
        // reading.
        Thread.sleep(1100L);
        for (int i = 0; i < 30; ++i) {
            // tilt is sin(i/5) for i from 0 to 29, reaching 5.8 rad, just under one full cycle.
            // For example, i = 5 gives about 0.84, so gravity x is about 1.68.
            float tilt = (float) Math.sin(i / 5.0);
            // Gravity gets even timestamps and the accelerometer odd ones (2i and 2i+1), so each
            // accelerometer reading follows its gravity reading. The two differ only in y, by
            // 3·tilt: about 2.52 at i = 5.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[]{2.0F * tilt, 1.5F, 9.5F}).setTimestamp(2L * i).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{2.0F * tilt, 1.5F + 3.0F * tilt, 9.5F}).setTimestamp(2L * i + 1).build());
            // Each step advances the looper 100 ms, so the 30 readings span three seconds of
            // looper time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        show(main.get(), "main-run");
        main.get().actionButton.performClick();
        // The stopped run gets a second of looper time before the menu is used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.get().actionMenuView.getMenu().performIdentifierAction(5, 0);
        Intent next = Shadows.shadowOf(main.get()).getNextStartedActivity();
        // Building the next activity from the captured intent gives it the extras the main screen
        // put there.
        ActivityController<SystemActivity4> system = Robolectric.buildActivity(SystemActivity4.class, next).setup();
        ShadowLooper.idleMainLooper();
        show(system.get(), "system");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 pixel measure and layout makes the drawn view match the bitmap's
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false if the directory already exists; the result is not needed.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (target/screens/" + name + ".png)");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Every menu item is printed with its enabled state, since the action menu's own children
        // may not show all titles as text views.
        if (view instanceof android.widget.ActionMenuView) {
            android.view.Menu menu = ((android.widget.ActionMenuView) view).getMenu();
            for (int i = 0; i < menu.size(); ++i) {
                System.out.println("  menu: " + menu.getItem(i).getTitle() + (menu.getItem(i).isEnabled() ? "" : " (disabled)"));
            }
        }
        // Only text views that are shown and non-empty are printed; buttons count too, being text
        // views.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // Children are visited in index order, so output follows the layout's drawing order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
