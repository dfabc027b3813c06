/*
 * Two-step runnable that hands a list of records to a background writer. Started with runId 0 on a
 * worker thread, it posts a copy of itself with runId 1 to the activity's UI handler. That copy
 * builds the output name and submits app.consent.ExportTask to a fresh single-thread executor.
 */
package app.dialogs;

import android.net.Uri;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExportTask implements Runnable {
    public final int runId;
    public final MainActivity4 activity;
    public final ArrayList records;
    public final androidx.activity.result.a_2 result;

    @Override
    public final void run() {
        androidx.activity.result.a_2 result = this.result;
        switch (runId) {
            case 0: {
                // The copy keeps the same activity, records and result, so only the runId differs.
                this.activity.uiHandler.post(new ExportTask(this.activity, this.records, result, 1));
                break;
            }
            default: {
                int sel = MainActivity4.DEFAULT_INDEX;
                Uri data = result.w.getData();
                String fileName = activity.getString(R.string.app_name) + ".csv";
                storage.FileStore fileStore = new storage.FileStore(activity.context);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new app.consent.ExportTask(activity, fileStore, fileName, records, data));
                // shutdown lets the submitted task finish and then releases the thread.
                executor.shutdown();
                break;
            }
        }
    }

    public ExportTask(MainActivity4 activity, ArrayList records, androidx.activity.result.a_2 result, int runId) {
        this.runId = runId;
        this.activity = activity;
        this.records = records;
        this.result = result;
    }
}
