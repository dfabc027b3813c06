/*
 * Sets up the system screen once in onCreate and rebuilds its settings list on every onResume.
 * onCreate fills a four-item action menu, gives the logo and three link views LinkClickListener
 * instances with distinct indexes, shows an expiry date read from the stored EXPIRE value, and
 * creates the gesture detector that onTouchEvent feeds. onResume reloads configFile into
 * settingsStore, sorts its items in place, wraps them in a new SettingsAdapter on listView and
 * attaches a newly built swipe helper. refresh repeats only the reload, sort and adapter steps.
 * The inherited adView and timerHandler are used in onPause, onResume and onDestroy, each behind a
 * null check.
 */
package com.dalreto.sensor.view;

import sorting.EntryComparator;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalreto.sensor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import l0.b0_2;
import l0.p_2;
import l0.q_2;
import l0.r_2;
import l0.s_2;
import l0.t_2;

import n3.c_2;

import app.consent.BaseActivity;
import app.consent.FormInfo;
import app.consent.ShowCountTracker;

import app.dialogs.InputDialogFragment;
import app.dialogs.LinkClickListener;
import app.dialogs.MenuClickListener;
import app.dialogs.SettingsAdapter;
import app.dialogs.SwipeListener;
import app.dialogs.SystemCallback;

/**
 * The system screen: a menu bar, a list that is rebuilt and re-sorted on every resume, an expiry
 * line and several link views.
 */
public class SystemActivity4 extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * Pads month and day to two digits under the device's default locale. SimpleDateFormat is not
     * thread-safe, so this instance belongs on the main thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    /**
     * Found in onCreate. onResume and refresh dereference it without a null check, so they depend
     * on onCreate having run first.
     */
    public VerticalListView listView;
    public FormInfo[] items;
    /**
     * Never assigned in this class, hence the null check in onPause before it is used.
     */
    public InputDialogFragment dialogFragment;
    public GestureDetector gestureDetector;
    public ImageView logoImage;
    /**
     * After onResume or refresh this is the same list object as settingsStore.items, not a copy,
     * so a change to one shows in the other.
     */
    public ArrayList sortedItems;
    public SettingsAdapter adapter;
    /**
     * Set in onCreate to the application context rather than the activity; isTablet and the
     * rebuilt ShowCountTracker receive it.
     */
    public Context context;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {

        hideSystemBars();

        // A tracker is rebuilt only when one already exists, so a null tracker stays null across
        // configuration changes.
        if (showCountTracker != null)
            showCountTracker = new ShowCountTracker(context, getString(R.string.VERSION_UPDATE));

        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // overrideActivityTransition exists from API 34 on; older releases keep their default open
        // and close animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.system_activity4);

        // The field holds the application context, not this activity. It must be set before
        // hideSystemBars and isTablet below read it.
        initialize(context = getApplicationContext());

        hideSystemBars();

        // Portrait is forced unless isTablet reports a large screen, in which case the
        // orientation is left unspecified.
        setRequestedOrientation(isTablet(context) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        i().a(this, new BackPressHandler(this, 2));

        ActionMenuView menuView = findViewById(R.id.actionMenuView);
        // The second argument is the item id, so the items show in the order tools, updates,
        // tutorial, setting while their ids run 0, 3, 1, 2. A handler reading getItemId sees 3 for
        // the second item shown.
        menuView.getMenu().add(Menu.NONE,0,Menu.NONE,getString(R.string.toolsActivity));
        menuView.getMenu().add(Menu.NONE,3,Menu.NONE,getString(R.string.updates));
        menuView.getMenu().add(Menu.NONE,1,Menu.NONE,getString(R.string.tutorial));
        menuView.getMenu().add(Menu.NONE,2,Menu.NONE,getString(R.string.setting));
        menuView.setOnMenuItemClickListener(new MenuClickListener(this));

        listView = findViewById(R.id.list_view);

        (logoImage = findViewById(R.id.logo_image)).setOnClickListener(new LinkClickListener(this,0));

        // A missing EXPIRE entry defaults to the current time as a string. Because currentTime is
        // read just after it, that default normally counts as expired. A stored value that is not
        // a decimal long makes Long.parseLong throw NumberFormatException, which aborts onCreate.
        String lastTime = settingsStore.get(settingsFile,"EXPIRE",String.valueOf(System.currentTimeMillis()));
        long currentTime = System.currentTimeMillis();
        long dateTime = Long.parseLong(lastTime);

        // Equal counts as expired. For example, a stored 1000 against a current time of 1000 gives
        // true, and the text keeps whatever the layout set. Only a strictly later stored time is
        // formatted and shown.
        boolean isExpire = dateTime <= currentTime;
        TextView textView = findViewById(R.id.expire_view);

        if (!isExpire)
            textView.setText(String.format(context.getString(R.string.expire_date),dateFormat.format(dateTime)));

        textView = findViewById(R.id.mail_view);
        // The three link views take indexes 1 to 3 after the logo's 0, and the index is what tells
        // the four LinkClickListener instances apart.
        textView.setOnClickListener(new LinkClickListener(this,1));

        textView = findViewById(R.id.youtube_view);
        textView.setOnClickListener(new LinkClickListener(this,2));

        textView = findViewById(R.id.facebook_view);
        textView.setOnClickListener(new LinkClickListener(this,3));

        ((TextView)findViewById(R.id.info_tv)).setText("6.0.146");

        gestureDetector = new GestureDetector(this, new SwipeListener(SystemActivity4.this));
    }

    @Override
    public final void onDestroy() {

        if (adView != null)
            adView.a();

        super.onDestroy();
    }

    @Override
    public final void onPause() {

        if (dialogFragment != null)
            dialogFragment.J(false,false);

        if (adView != null)
            adView.c();

        // The pending task is dropped so it cannot run while paused. onResume removes it again
        // before resuming the banner.
        if (timerHandler != null)
            timerHandler.removeCallbacks(timerRunnable);

        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Reloaded on each resume, so the list shows what configFile holds at that moment.
        settingsStore.reload(configFile);

        // A cast does not copy, so sorting reorders settingsStore.items itself. Anything other than
        // an ArrayList there throws ClassCastException.
        sortedItems = (ArrayList) settingsStore.items;
        // Uses the same comparator argument as refresh, so both paths produce the same order.
        sortedItems.sort(new EntryComparator(6));

        // A new adapter is built on every resume instead of the old one being updated.
        adapter = new SettingsAdapter(SystemActivity4.this, sortedItems);

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.Z0(1);
        // Replaces the layout manager that the VerticalListView constructor installed.
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // VerticalListView stores this listener and pushes it into the SettingsAdapter just set.
        // Since setAdapter also copies the stored listener, these two calls work in either order.
        listView.setOnItemClickListener(new MenuClickListener(SystemActivity4.this));

        // A new swipe helper is built on every resume, bound through SystemCallback to this
        // activity.
        t_2 touchHelper = new t_2(new SystemCallback(SystemActivity4.this));

        // Attach the swipe helper to the list, first detaching it from any list it was attached to
        RecyclerView attachedView = touchHelper.r;
        if (attachedView != listView) {
            p_2 touchListener = touchHelper.z;
            if (attachedView != null) {
                attachedView.W(touchHelper);
                RecyclerView previousView = touchHelper.r;
                previousView.I.remove(touchListener);
                if (previousView.J == touchListener) {
                    previousView.J = null;
                }
                ArrayList attachListeners = touchHelper.r.T;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                ArrayList recoverAnimations = touchHelper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    b0_2 viewHolder = ((q_2) recoverAnimations.get(0)).e;
                    r_2.a(viewHolder);
                }
                recoverAnimations.clear();
                touchHelper.w = null;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                s_2 gestureListener = touchHelper.y;
                if (gestureListener != null) {
                    gestureListener.v = false;
                    touchHelper.y = null;
                }
                if (touchHelper.x != null) {
                    touchHelper.x = null;
                }
            }
            touchHelper.r = listView;
            if (listView != null) {
                Resources resources = listView.getResources();
                // getDimension returns these velocities already converted to pixels for this
                // display.
                touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                // The scaled touch slop is the distance, in pixels for this device, that a finger
                // must travel before movement counts as a drag.
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.g(touchHelper);
                touchHelper.r.I.add(touchListener);
                RecyclerView currentView = touchHelper.r;
                // The listener list is created on first use, before the helper is added to it.
                if (currentView.T == null) {
                    currentView.T = new ArrayList<>();
                }
                currentView.T.add(touchHelper);
                touchHelper.y = new s_2(touchHelper);
                touchHelper.x = new c_2(touchHelper.r.getContext(), touchHelper.y);
            }
        }

        if (timerHandler != null)
            timerHandler.removeCallbacks(timerRunnable);

        if (adView != null)
            adView.d();

        // Runs last, after the list and the banner are in place.
        setupAd(this);
    }

    /**
     * Rebuilds the settings list from the file, e.g. after it was deleted or a row was swiped.
     */
    public final void refresh() {
        // Unlike onResume, this keeps the existing layout manager, item listener and swipe helper.
        // VerticalListView.setAdapter copies the stored item listener into the new adapter.
        settingsStore.reload(configFile);
        sortedItems = (ArrayList) settingsStore.items;
        sortedItems.sort(new EntryComparator(6));
        adapter = new SettingsAdapter(SystemActivity4.this, sortedItems);
        listView.setAdapter(adapter);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method, and the detector's result
        // becomes its return value.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are hidden again each time focus returns, while losing focus does nothing.
        if (hasFocus) hideSystemBars();
    }
}
