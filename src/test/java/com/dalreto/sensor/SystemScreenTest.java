/*
 * Tests SystemActivity4, which is reached only through the intent that MainActivity4 starts for
 * menu item 5. open writes the user's settings as a properties file in the app's files directory
 * before building both screens. stored reads that same file back, so assertions check what reached
 * disk rather than what is shown. rows reads the labels of the list's current child rows. keyboard
 * simulates a soft keyboard by shrinking the display, and drag sends a quick horizontal touch
 * sequence. The tests cover the menu, links and back navigation, editing a row through its dialog
 * (button4 saves and closes, button3 closes without saving), how values are normalised, clearing a
 * row by swipe, and resetting all settings.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalreto.sensor.view.MainActivity4;
import com.dalreto.sensor.view.SystemActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The system screen (SystemActivity4), opened from the main screen's menu (id 5).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemScreenTest {
    /** Stores the given lines as the user's device settings, then opens main and system screens. */
    private SystemActivity4 open(String settings) throws Exception {
        // With null nothing is written; in a fresh test environment no settings file exists, which
        // is why the first test sees an empty list.
        if (settings != null) {
            // FileWriter replaces the whole file, so earlier keys do not survive.
            try (FileWriter out = new FileWriter(settingsFile())) {
                out.write(settings);
            }
        }
        MainActivity4 main = Robolectric.buildActivity(MainActivity4.class).setup().get();
        main.actionMenuView.getMenu().performIdentifierAction(5, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        SystemActivity4 system = Robolectric.buildActivity(SystemActivity4.class, next).setup().get();
        // Idling lets work the screen posts to the main looper, such as filling its list, run
        // before assertions.
        ShadowLooper.idleMainLooper();
        return system;
    }

    private static File settingsFile() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The file is named after the app_name string plus ".properties", the same file the screen
        // reads and writes.
        return new File(context.getFilesDir(), context.getString(R.string.app_name) + ".properties");
    }

    private static String stored(String key) throws Exception {
        // Properties loads "KEY=" as an empty string and returns null for a key that is absent.
        Properties properties = new Properties();
        try (java.io.FileInputStream in = new java.io.FileInputStream(settingsFile())) {
            properties.load(in);
        }
        return properties.getProperty(key);
    }

    private static List<String> rows(SystemActivity4 system) {
        // Only the list's current child views are read, so the result reflects rows that have been
        // laid out.
        ViewGroup list = system.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.list_name)).getText().toString());
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The started activity is the main screen, told to show its ad, and this screen is closing. */
    private static void assertBackToMain(SystemActivity4 system) {
        // This takes the next queued started activity, so each call checks a different launch.
        Intent back = shadowOf(system).getNextStartedActivity();
        assertEquals(MainActivity4.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("ADMOB", false));
        assertTrue(system.isFinishing());
    }

    private static void assertOpens(SystemActivity4 system, String url) {
        Intent view = shadowOf(system).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    private static Dialog clickRow(SystemActivity4 system, int index) {
        ((ViewGroup) system.findViewById(R.id.list_view)).getChildAt(index).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The soft keyboard takes dp off the window's visible frame (0: hidden); the screen lays out. */
    private static void keyboard(SystemActivity4 system, int dp) {
        View root = system.getWindow().getDecorView();
        // The display height becomes the root's height minus dp converted to pixels. At a density
        // of 1.0, 300 dp removes 300 px; at 2.0 it removes 600 px.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() - (int) (dp * system.getResources().getDisplayMetrics().density));
        // A layout pass is requested and then run by idling, so the screen sees the new height
        // before the next click.
        root.requestLayout();
        ShadowLooper.idleMainLooper();
    }

    /** A quick horizontal drag across view at height y, as a finger does. */
    private static void drag(View view, float fromX, float toX, float y) {
        // Pending layout runs first, so the row positions used for y are current.
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            // The drag moves in five equal steps. For example, from 20 to 1070 the moves land at
            // 230, 440, 650, 860 and 1070.
            float x = fromX + (toX - fromX) * i / 5;
            // Moves come 10 ms apart and the release at 60 ms, a short enough gesture to register
            // as fast.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void opensWithMenuLinksVersionAndBack() throws Exception {
        SystemActivity4 system = open(null);
        Menu menu = ((android.widget.ActionMenuView) system.findViewById(R.id.actionMenuView)).getMenu();
        // Menu positions run 0 to 3 while their ids are 0, 3, 1 and 2, so position and id differ;
        // performIdentifierAction in other tests goes by id.
        int[] ids = {0, 3, 1, 2};
        String[] titles = {"Reset", "Updates", "More apps", "Back"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
        View root = system.getWindow().getDecorView();
        assertEquals(system.getString(R.string.expired), text(root, R.id.expire_view));
        assertEquals("6.0.146", text(root, R.id.info_tv));
        assertEquals("Mail", text(root, R.id.mail_view));
        assertEquals("Video", text(root, R.id.youtube_view));
        assertEquals("Social", text(root, R.id.facebook_view));
        // Without a settings file the list has no rows.
        assertTrue(rows(system).isEmpty());

        system.onBackPressed();
        assertBackToMain(system);
    }

    @Test
    public void editsARowThroughTheInputDialog() throws Exception {
        SystemActivity4 system = open("VOLUME=0.5\nHORIZONTAL=false\nDEVICE_MAC=none\n");
        // The file lists VOLUME, HORIZONTAL and DEVICE_MAC in that order, but the rows come out
        // sorted by key.
        assertEquals(List.of("DEVICE_MAC=none", "HORIZONTAL=false", "VOLUME=0.5"), rows(system));

        // After sorting, row 1 is HORIZONTAL.
        Dialog dialog = clickRow(system, 1);
        assertTrue(dialog instanceof app.dialogs.SettingsDialog);
        assertEquals("HORIZONTAL", text(dialog.getWindow().getDecorView(), R.id.title));
        TextView field = dialog.findViewById(R.id.editText1);
        assertEquals("false", field.getText().toString());
        field.setText("true");
        dialog.findViewById(R.id.button4).performClick();
        assertFalse(dialog.isShowing());
        // The new value is on disk as soon as the dialog closes, and the row label updates with
        // it.
        assertEquals("true", stored("HORIZONTAL"));
        assertEquals("HORIZONTAL=true", rows(system).get(1));

        dialog = clickRow(system, 0);
        ((TextView) dialog.findViewById(R.id.editText1)).setText("AA:BB");
        // button3 closes the dialog and leaves both the file and the row unchanged.
        dialog.findViewById(R.id.button3).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("none", stored("DEVICE_MAC"));
        assertEquals("DEVICE_MAC=none", rows(system).get(0));
    }

    /** Only "true" stays true; an unreadable VOLUME keeps the last; a covering keyboard is hidden first. */
    @Test
    public void saveNormalisesBooleansKeepsAValidVolumeAndWaitsForTheKeyboard() throws Exception {
        SystemActivity4 system = open("USE_LEFT=false\nUSE_STAND=true\nVOLUME=0.5\n");

        Dialog dialog = clickRow(system, 0);
        ((TextView) dialog.findViewById(R.id.editText1)).setText("yes");
        dialog.findViewById(R.id.button4).performClick();
        assertEquals("false", stored("USE_LEFT"));

        dialog = clickRow(system, 2);
        ((TextView) dialog.findViewById(R.id.editText1)).setText("loud");
        dialog.findViewById(R.id.button4).performClick();
        assertEquals("0.5", stored("VOLUME"));
        assertEquals(0.5f, system.volume, 0f);
        assertEquals("VOLUME=0.5", rows(system).get(2));

        dialog = clickRow(system, 2);
        ((TextView) dialog.findViewById(R.id.editText1)).setText("0.25");
        dialog.findViewById(R.id.button4).performClick();
        assertEquals(0.25f, system.volume, 0f);
        assertEquals("VOLUME=0.25", rows(system).get(2));

        // After sorting, row 1 is USE_STAND, which currently holds "true".
        dialog = clickRow(system, 1);
        TextView field = dialog.findViewById(R.id.editText1);
        field.setText("false");
        android.view.inputmethod.InputMethodManager ime = system.getSystemService(android.view.inputmethod.InputMethodManager.class);
        ime.showSoftInput(field, 0);
        // The keyboard now covers 300 dp of the window. While it does, neither button closes the
        // dialog or saves; the keyboard ends up hidden and the stored value stays "true".
        keyboard(system, 300);
        dialog.findViewById(R.id.button4).performClick();
        dialog.findViewById(R.id.button3).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(ime).isSoftInputVisible());
        assertEquals("true", stored("USE_STAND"));
        keyboard(system, 0);
        // With the display height restored, button4 saves "false" and closes the dialog.
        dialog.findViewById(R.id.button4).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("false", stored("USE_STAND"));
    }

    @Test
    public void swipedRowIsClearedOnlyWhenConfirmed() throws Exception {
        SystemActivity4 system = open("LPF=0.8\nVOLUME=0.5\n");
        View list = system.findViewById(R.id.list_view);
        View row = ((ViewGroup) list).getChildAt(0);
        // y is the middle of the first row in the list's own coordinates, which is what the list's
        // touch events use.
        float y = row.getTop() + row.getHeight() / 2f;

        // A rightward drag over row 0 opens a confirmation dialog titled with that row's key.
        drag(list, 20, list.getWidth() - 10, y);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("LPF", text(dialog.getWindow().getDecorView(), R.id.title));
        // button2 dismisses the dialog without clearing the value.
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("0.8", stored("LPF"));
        assertEquals(List.of("LPF=0.8", "VOLUME=0.5"), rows(system));

        drag(list, 20, list.getWidth() - 10, y);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button4).performClick();
        // Confirming with button4 stores an empty value; the key stays in the file and in the list
        // as "LPF=".
        assertEquals("", stored("LPF"));
        assertEquals(List.of("LPF=", "VOLUME=0.5"), rows(system));
    }

    @Test
    public void menuResetsSettingsOpensStorePagesAndGoesBack() throws Exception {
        SystemActivity4 system = open("VOLUME=0.5\n");
        Menu menu = ((android.widget.ActionMenuView) system.findViewById(R.id.actionMenuView)).getMenu();

        // Ids 3 and 1 each start a view intent for a web page and leave this screen open.
        menu.performIdentifierAction(3, 0);
        assertOpens(system, "https://play.google.com/store/apps/details?id=com.example.sensor");
        menu.performIdentifierAction(1, 0);
        assertOpens(system, "https://play.google.com/store/search?q=pub:Dev-Studio&c=apps");

        // Id 0 opens a dialog; confirming it deletes the settings file, empties the list and
        // returns to the main screen.
        menu.performIdentifierAction(0, 0);
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.button4).performClick();
        assertFalse(settingsFile().exists());
        assertTrue(rows(system).isEmpty());
        assertBackToMain(system);

        // The previous screen is finishing, so a new one is opened to test id 2, which only goes
        // back.
        system = open(null);
        ((android.widget.ActionMenuView) system.findViewById(R.id.actionMenuView)).getMenu().performIdentifierAction(2, 0);
        assertBackToMain(system);
    }

    @Test
    public void linksOpenPagesAndLogoOrLeftFlingGoBack() throws Exception {
        SystemActivity4 system = open(null);
        system.findViewById(R.id.mail_view).performClick();
        assertOpens(system, "https://github.com/PhilJay/MPAndroidChart");
        system.findViewById(R.id.youtube_view).performClick();
        assertOpens(system, "https://github.com/hotchemi/Android-Rate");
        system.findViewById(R.id.facebook_view).performClick();
        assertOpens(system, "https://www.devstudio.example/privacy_policy/?utm_source=app&utm_medium=sensor&utm_campaign=system");

        system.findViewById(R.id.logo_image).performClick();
        assertBackToMain(system);

        system = open(null);
        View expire = system.findViewById(R.id.expire_view);
        int[] at = new int[2];
        // getLocationInWindow gives window coordinates, which match those of touch events sent to
        // the decor view.
        expire.getLocationInWindow(at);
        // The drag runs leftwards from 5 px inside the right edge of the expiry view to 5 px
        // inside its left edge, at its vertical middle. It is sent to the decor view so that the
        // window's own gesture handling receives it.
        drag(system.getWindow().getDecorView(), at[0] + expire.getWidth() - 5, at[0] + 5, at[1] + expire.getHeight() / 2f);
        assertBackToMain(system);
    }
}
