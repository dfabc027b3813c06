package app.consent;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Toast;

import com.dalreto.sensor.R;

import storage.SettingsStore;

import java.util.Locale;

/**
 * Base of the app's screens (MainActivity4, SystemActivity4): the settings store and the names of
 * its two files, short messages, the click sound, full-screen mode, menu tints and the ads.
 */
public class BaseActivity extends ui.BaseActivity {
    /**
     * State of the i-mobile ad, read by its failure callback.
     */
    public static int adState;
    /**
     * An ad load is in flight; cleared when the i-mobile ad fails.
     */
    public boolean adLoading;
    public Context adContext;
    /**
     * One store for both files; the file is an argument of each call.
     */
    public SettingsStore settingsStore;
    /**
     * "<app_name>.properties": device settings (DEVICE_MAC, CONVERSION, HORIZONTAL, VOLUME, ...).
     */
    public String configFile;
    /**
     * "<app_name>.temporary": screen state (MODE, ACCELERATION, G_SCALE, EXPIRE, UNLOCK, ...).
     */
    public String settingsFile;
    public SoundPool soundPool;
    public float volume = 1.0f;
    /**
     * Click sounds (SoundPool sound ids), by what the click does.
     */
    public int records;
    public int emptyState;
    public int settingsButton;
    public int saveButton;
    public int backButton;
    public int linkButton;
    public float displayScale;
    /**
     * Message styles for showMessage: the text colour of an info and of an error message.
     */
    public int messageInfo;
    public int messageError;
    public p1.h_2 adView;
    public ShowCountTracker showCountTracker;
    public Handler timerHandler;
    public Runnable timerRunnable;

    /**
     * Called from onCreate with the application context, after setContentView.
     */
    public final void initialize(Context context) {
        this.adContext = context;
        this.settingsStore = new SettingsStore(context);
        this.configFile = context.getString(R.string.app_name) + ".properties";
        this.settingsFile = context.getString(R.string.app_name) + ".temporary";
        this.volume = Float.parseFloat(this.settingsStore.get(this.configFile, "VOLUME", "1.0"));
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        this.soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(1).build();
        int startSound = this.soundPool.load(context, R.raw.click, 1);
        int clickSound = this.soundPool.load(context, R.raw.toggle, 1);
        this.records = startSound;
        this.saveButton = startSound;
        this.emptyState = clickSound;
        this.settingsButton = clickSound;
        this.backButton = clickSound;
        this.linkButton = clickSound;
        this.displayScale = context.getResources().getDisplayMetrics().density;
        this.messageInfo = context.getColor(R.color.white);
        this.messageError = context.getColor(R.color.red);
        this.showCountTracker = new ShowCountTracker(context, context.getString(R.string.VERSION_UPDATE));
    }

    /**
     * Shows the string briefly, its text in the colour of the style.
     */
    public final void showMessage(int resId, int style) {
        SpannableString text = new SpannableString(this.getString(resId));
        text.setSpan(new ForegroundColorSpan(style), 0, text.length(), 0);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public final void showNotice(int resId) {
        this.showMessage(resId, this.messageInfo);
    }

    /**
     * Plays a click sound at the set volume.
     */
    public final void feedback(int soundId) {
        this.soundPool.play(soundId, this.volume, this.volume, 0, 0, 1.0f);
    }

    /**
     * Full screen: status and navigation bars hidden until swiped in.
     */
    public final void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = this.getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * A smallest width of 600dp or more counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Colours the item's title and enables or disables it.
     */
    public static void tintMenuItem(MenuItem item, int color, boolean enabled) {
        SpannableString title = new SpannableString(item.getTitle());
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        item.setTitle(title);
        item.setEnabled(enabled);
    }

    /**
     * Text of the longitudinal and lateral labels (degrees, one decimal).
     */
    public static String formatValue(double value) {
        return String.format(Locale.getDefault(), "%.1f°", value);
    }

    /**
     * Sets up the banner at the end of onResume; it is kept across resumes.
     */
    public final void setupAd(Activity activity) {
        if (this.adView == null) {
            this.adView = new p1.h_2(activity);
        }
    }
}
