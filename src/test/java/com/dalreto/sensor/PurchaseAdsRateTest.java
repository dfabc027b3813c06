/*
 * Exercises purchase, banner and interstitial ads, and the rating prompt, starting from
 * MainActivity4. setUp resolves the temporary settings file name and opens the rating library's
 * preference file. tearDown clears the StoreClient test purchase. The purchase and rating tests
 * set stored timestamps and launch counts just around their thresholds and read back what the
 * screen stored. start and click wrap starting a screen and pressing a rating-dialog button.
 */
package com.dalreto.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adview.AdAttachCallback;
import app.adview.AdContainer;
import app.adview.AdWebView;
import app.adview.InterstitialPresenter;

import app.billing.StoreClient;

import com.dalreto.sensor.view.MainActivity4;
import com.dalreto.sensor.view.SystemActivity4;
import storage.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Purchase, ads and the rating prompt, from MainActivity4 started as the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAdsRateTest {
    /**
     * One day in milliseconds, used for install dates, remind intervals and the 30-day expiry.
     */
    private static final long DAY = 86400000L;
    private Application app;
    private SettingsStore store;
    private String temporary;
    private SharedPreferences rate;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = new SettingsStore(app);
        temporary = app.getString(2131820587) + ".temporary";
        // Mode 0 is private; the keys used below are the rating library's launch count, install
        // date and remind interval.
        rate = app.getSharedPreferences("android_rate_pref_file", 0);
        // android-rate's singleton keeps the context of the first screen that created it.
        v3.a_2.f = null;
    }

    @After
    public void tearDown() {
        // The test purchase is static, so clearing it keeps one test's token from reaching the
        // next.
        StoreClient.setTestPurchase(null);
    }

    /** Menu 4 while expired, OK: unpaid gives the billing message; a reported purchase moves EXPIRE 30 days (the system screen shows the date). */
    @Test
    public void purchase() throws Exception {
        MainActivity4 main = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // With no EXPIRE stored, the purchase item is enabled.
        assertTrue(main.actionMenuView.getMenu().findItem(4).isEnabled());

        confirmPurchaseDialog(main);
        // Without a test purchase, confirming ends in the billing message and EXPIRE stays unset,
        // which the "none" default proves.
        assertEquals(app.getString(2131820881), ShadowToast.getTextOfLatestToast().toString());
        assertEquals("none", store.get(temporary, "EXPIRE", "none"));

        StoreClient.setTestPurchase("token-1");
        long before = System.currentTimeMillis();
        confirmPurchaseDialog(main);
        long expire = Long.parseLong(store.get(temporary, "EXPIRE", "0"));
        // The bounds bracket the call: the expiry is 30 days (2,592,000,000 ms) after some moment
        // between before and this check.
        assertTrue(expire >= before + 30 * DAY && expire <= System.currentTimeMillis() + 30 * DAY);
        assertFalse(new StoreClient().b());
        // The success message appears asynchronously, so this polls for up to about ten seconds,
        // draining the looper every 10 ms.
        for (int i = 0; i < 1000 && !app.getString(2131820885).equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(2131820885), ShadowToast.getTextOfLatestToast().toString());
        assertTrue(main.isFinishing());
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity4.class.getName(), next.getComponent().getClassName());
        // Building a new screen from the restart intent shows the stored expiry at work: the
        // purchase item is now disabled.
        MainActivity4 restarted = Robolectric.buildActivity(MainActivity4.class, next).setup().get();
        assertFalse(restarted.actionMenuView.getMenu().findItem(4).isEnabled());
        // The system screen now shows the expiry date.
        restarted.actionMenuView.getMenu().performIdentifierAction(5, 0);
        SystemActivity4 system = Robolectric.buildActivity(SystemActivity4.class, Shadows.shadowOf(restarted).getNextStartedActivity()).setup().get();
        String date = new java.text.SimpleDateFormat("yyyy/MM/dd").format(expire);
        assertEquals("Valid until " + date, ((TextView) system.findViewById(R.id.expire_view)).getText().toString());
    }

    /**
     * Opens the purchase dialog, checks its message, confirms with button4 and drains the looper
     * so the confirm's result is in place on return.
     */
    private void confirmPurchaseDialog(MainActivity4 main) {
        main.actionMenuView.getMenu().performIdentifierAction(4, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CharSequence text = ((TextView) dialog.findViewById(R.id.message1)).getText();
        assertTrue(text.toString().contains(app.getString(2131820888)));
        dialog.findViewById(R.id.button4).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Banner set up on resume and kept through pause/resume/destroy; the interstitial tracker reads AD_SHOW_COUNT; no fill leaves both screens working. */
    @Test
    public void ads() {
        // Seeded before start so both screens' show-count trackers read 4 when they are created.
        store.put(temporary, "AD_SHOW_COUNT", "4");
        ActivityController<MainActivity4> controller = Robolectric.buildActivity(MainActivity4.class).setup();
        MainActivity4 main = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(4, main.showCountTracker.showCount);
        assertNull(main.showCountTracker.names);
        p1.h_2 banner = main.adView;
        assertNotNull(banner);
        // The same instance after pause and resume shows the banner is built only once.
        controller.pause().resume();
        assertSame(banner, main.adView);
        main.actionMenuView.getMenu().performIdentifierAction(5, 0);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // The system screen is started from the intent captured before this teardown.
        controller.pause().stop().destroy();

        ActivityController<SystemActivity4> system = Robolectric.buildActivity(SystemActivity4.class, next).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(4, system.get().showCountTracker.showCount);
        assertNotNull(system.get().adView);
        system.pause().resume().pause().stop().destroy();
    }

    /** Rules: an ad shown without a container loads into a fresh web view and is removed on close; a failed image load clears its holder. */
    @Test
    public void adShownWithoutContainerIsRemovedOnClose() {
        MainActivity4 main = Robolectric.buildActivity(MainActivity4.class).setup().get();
        InterstitialPresenter presenter = new InterstitialPresenter();
        // The null passed in place of a parent view is the case under test, and the web view gets
        // focus before show.
        presenter.priority = 1;
        AdContainer ad = new AdContainer(presenter, null, presenter.callback, false);
        ad.webView = new AdWebView(main);
        ad.layout = new RelativeLayout(main);
        AdAttachCallback shown = new AdAttachCallback(presenter, null, ad.layout, ad, main);
        ad.webView.onWindowFocusChanged(true);
        shown.show();
        assertEquals(7, ad.state);
        // show gives the layout a parent; close removes it again, and detaching the web view marks
        // it destroyed.
        assertNotNull(ad.layout.getParent());
        shown.close();
        assertNull(ad.layout.getParent());
        ad.webView.onDetachedFromWindow();
        assertTrue(ad.webView.destroyed);

        core.AdHolder holder = new core.AdHolder();
        // A holder whose url cannot load, run as task kind 9, ends with its listener cleared.
        holder.url = "no url";
        new task.TaskRunnable(holder, 9).run();
        assertNull(holder.listener);
    }

    /** The 30th networked start, 2 days after install, shows the prompt; its positive button unlocks. */
    @Test
    public void ratingPromptUnlocks() {
        network(true);
        // 29 stored launches make this start the 30th, and an install two days back clears the
        // one-day wait.
        rate.edit().putInt("android_rate_launch_times", 29).putLong("android_rate_install_date", System.currentTimeMillis() - 2 * DAY).commit();
        ActivityController<MainActivity4> controller = Robolectric.buildActivity(MainActivity4.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(2131820854), Shadows.shadowOf(dialog).getMessage().toString());
        assertFalse(controller.get().unlocked);
        // The positive button stores UNLOCK "true" and sets the screen's unlocked flag.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("true", store.get(temporary, "UNLOCK", "none"));
        assertTrue(controller.get().unlocked);
    }

    /** Rules: not yet 1 day or 30 launches, no network (not counted), neutral reminds for 3 days, negative stops. */
    @Test
    public void ratingPromptRules() {
        network(true);
        // Launch count 40 with no install date: the start records the install time as now, so the
        // one-day rule holds the prompt back.
        rate.edit().putInt("android_rate_launch_times", 40).commit();
        assertNull(start());
        assertTrue(System.currentTimeMillis() - rate.getLong("android_rate_install_date", 0L) < DAY);

        // 28 becomes 29 on this start, one short of 30; offline, the next start leaves the count
        // at 29.
        rate.edit().putInt("android_rate_launch_times", 28).putLong("android_rate_install_date", System.currentTimeMillis() - 2 * DAY).commit();
        assertNull(start());
        network(false);
        assertNull(start());
        assertEquals(29, rate.getInt("android_rate_launch_times", 0));

        network(true);
        // The 30th start prompts; after neutral, the 31st start does not, because the reminder
        // delay has not passed.
        click(start(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(start());
        assertEquals(31, rate.getInt("android_rate_launch_times", 0));
        // A remind time four days back is past the three-day delay, so the prompt comes again;
        // after negative, even a zero remind time brings no prompt, and UNLOCK is never stored.
        rate.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 4 * DAY).commit();
        click(start(), DialogInterface.BUTTON_NEGATIVE);
        rate.edit().putLong("android_rate_remind_interval", 0L).commit();
        assertNull(start());
        assertEquals("none", store.get(temporary, "UNLOCK", "none"));
    }

    /** Starts MainActivity4 and returns the rating dialog it showed, or null. */
    private AlertDialog start() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(MainActivity4.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Comparing with the dialog from before the start tells a new prompt from an old one.
        return dialog == before ? null : dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    private void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService("connectivity");
        // Null capabilities make the active network read as offline to the rating check.
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), on ? ShadowNetworkCapabilities.newInstance() : null);
    }
}
