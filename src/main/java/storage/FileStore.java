package storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipOutputStream;

/**
 * The app's text files in its files dir: the run being recorded ("TEMPORARY"), saved runs, the
 * access list ("_AccessFile.tsv") and the CSV being exported. Also the state of the export tasks
 * (copy buffer, ZIP stream, current file and input, and the main-thread handler they post to).
 */
public final class FileStore {
    public final File dir;
    public final byte[] buffer = new byte[4096];
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ZipOutputStream zipStream;
    public File currentFile;
    public InputStream currentInput;

    public FileStore(Context context) {
        this.dir = context.getFilesDir();
    }

    /**
     * Selects the file for getLines and tells whether it exists.
     */
    public final boolean exists(String name) {
        this.currentFile = new File(this.dir, name);
        return this.currentFile.exists();
    }

    /**
     * Lines of the file last selected by exists; empty when it cannot be read.
     */
    public final ArrayList<String> getLines() {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.currentFile), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // nothing to read
        }
        return lines;
    }

    /**
     * Deletes the file; a null name deletes nothing.
     */
    public final void delete(String name) {
        if (name != null) {
            new File(this.dir, name).delete();
        }
    }

    /**
     * Appends one row (the text ends it) to the run being recorded.
     */
    public final void writeLine(String line) {
        append(new File(this.dir, "TEMPORARY"), line);
    }

    /**
     * Starts the export file anew; false when it cannot be written.
     */
    public final boolean canExport(String name) {
        this.currentFile = new File(this.dir, name);
        try {
            new FileOutputStream(this.currentFile).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Appends one line (the text ends it) to the export file started by canExport.
     */
    public final void record(String line) {
        append(this.currentFile, line);
    }

    private static void append(File file, String text) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            // the row is lost when the file cannot be written
        }
    }
}
