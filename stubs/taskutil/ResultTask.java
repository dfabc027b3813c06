// Stand-in for Google Play services' Task: an already completed result.
package taskutil;

import java.util.concurrent.Executor;

public class ResultTask {
    public ResultTask(Object result) {
    }

    /** continueWith: the continuation maps this result on the executor into a new task. */
    public ResultTask handleResult(Executor executor, ResultHandler continuation) {
        ResultTask[] next = new ResultTask[1];
        executor.execute(() -> next[0] = new ResultTask(continuation.then(this)));
        return next[0];
    }
}
