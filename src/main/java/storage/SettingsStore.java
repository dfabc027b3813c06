package storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The app's settings store: properties files (e.g. "<app_name>.properties" and
 * "<app_name>.temporary") in the app's files dir. The file name is an argument of each call, so one
 * store serves both files.
 *
 * The measurement evaluator (app.worker.TaskRunnable) also keeps its event state here: x is the
 * current (possibly edited) event, w the original event and y the list of created events. For the
 * settings store w is the files dir.
 */
public final class SettingsStore {
    public Object w;
    public Object x;
    public Object y;
    /**
     * The entries of the file last reloaded, as "KEY=VALUE" rows (the settings screen's list).
     */
    public Object items;

    public SettingsStore(Context context) {
        this.w = context.getFilesDir();
    }

    /**
     * Reads the file; a missing or unreadable file gives no entries.
     */
    private Properties load(String file) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new File((File) this.w, file))) {
            properties.load(in);
        } catch (IOException e) {
            // a missing file holds no keys
        }
        return properties;
    }

    /**
     * Value of key, or def when the key is absent.
     */
    public final String get(String file, String key, String def) {
        return load(file).getProperty(key, def);
    }

    /**
     * Value of key, or null when the key is absent.
     */
    public final String get(String file, String key) {
        return load(file).getProperty(key);
    }

    /**
     * Reads the file anew into items; a missing file gives no rows.
     */
    public final void reload(String file) {
        Properties properties = load(file);
        ArrayList rows = new ArrayList();
        for (String key : properties.stringPropertyNames()) {
            rows.add(key + "=" + properties.getProperty(key));
        }
        this.items = rows;
    }

    /**
     * Stores key=value in the file, keeping its other keys.
     */
    public final void put(String file, String key, String value) {
        Properties properties = load(file);
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(new File((File) this.w, file))) {
            properties.store(out, null);
        } catch (IOException e) {
            // the value is kept only when the file can be written
        }
    }
}
