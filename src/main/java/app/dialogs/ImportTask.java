/*
 * Two-step runnable: with runId 0 it only reposts a runId 1 copy to the activity's UI handler. The
 * copy collects two file names, "_AccessFile.tsv" and the activity's last saved file. It passes
 * them with the Uri from result.w to app.consent.ExportTask on a single-thread executor, then
 * greys out a menu item.
 */
package app.dialogs;

import android.content.Context;
import android.net.Uri;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImportTask implements Runnable {
    public final int runId;
    public final MainActivity4 activity;
    public final androidx.activity.result.a_2 result;

    @Override
    public final void run() {
        switch (runId) {
            case 0: {
                this.activity.uiHandler.post(new ImportTask(this.activity, this.result, 1));
                break;
            }
            default: {
                Context context = this.activity.context;
                Uri uri = this.result.w.getData();

                ArrayList<String> fileNames = new ArrayList<>();
                fileNames.add("_AccessFile.tsv");
                fileNames.add(this.activity.findLastSavedFile());

                storage.FileStore fileHelper = new storage.FileStore(context);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new app.consent.ExportTask(fileHelper, context, uri, fileNames, this.activity));
                executor.shutdown();

                // The menu item at index 5 is tinted with the disabled color and passed false
                // right away, while the background task may still be running.
                app.consent.BaseActivity.tintMenuItem(this.activity.actionMenuView.getMenu().getItem(5), this.activity.getColor(R.color.disabled), false);
                break;
            }
        }
    }

    public ImportTask(MainActivity4 activity, androidx.activity.result.a_2 result, int runId) {
        this.runId = runId;
        this.activity = activity;
        this.result = result;
    }
}
