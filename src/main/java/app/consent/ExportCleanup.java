package app.consent;

import android.content.Context;

import com.dalreto.sensor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Completion of the ZIP export (kind 2), posted to the UI thread by ExportTask: the exported files
 * are removed from the app's files dir and the export message is shown. ExportTask hands it the
 * list as "fileToDelete", and ImportTask disables the ZIP item, which the menu enables only while
 * _AccessFile.tsv exists.
 */
public final class ExportCleanup implements Runnable {
    public final Context context;
    public final ArrayList files;
    public final BaseActivity activity;
    public final int kind;

    public ExportCleanup(Context context, ArrayList files, BaseActivity activity, int kind) {
        this.context = context;
        this.files = files;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (Object name : this.files) {
            // The last saved run is null when there is none.
            if (name != null) {
                new File(this.context.getFilesDir(), (String) name).delete();
            }
        }
        this.activity.showMessage(R.string.export_done, this.activity.messageInfo);
    }
}
