package storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The rows of the settings screen: every key of one properties file in the app's files dir as
 * "KEY=VALUE".
 */
public final class SettingsRepository {
    public final File dir;
    public ArrayList items = new ArrayList();

    public SettingsRepository(Context context) {
        this.dir = context.getFilesDir();
    }

    /**
     * Reads the file anew into a new items list; a missing file gives no rows.
     */
    public final void reload(String fileName) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new File(this.dir, fileName))) {
            properties.load(in);
        } catch (IOException e) {
            // a missing file holds no keys
        }
        ArrayList rows = new ArrayList();
        for (String key : properties.stringPropertyNames()) {
            rows.add(key + "=" + properties.getProperty(key));
        }
        this.items = rows;
    }
}
