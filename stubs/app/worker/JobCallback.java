// Stand-in for Firebase Analytics' job-service callback (app-measurement's AppMeasurementJobService role).
package app.worker;

import android.app.job.JobParameters;

public interface JobCallback {
    void jobFinished(JobParameters params);
}
