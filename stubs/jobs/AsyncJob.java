// Stand-in for an ads SDK background job (R8-renamed jobs.AsyncJob) that task.TaskRunnable kind 12 runs.
package jobs;

public interface AsyncJob {
    void execute();
}
