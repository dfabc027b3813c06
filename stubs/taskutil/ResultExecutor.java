// Stand-in for Google Play services' direct executor used by removeLocationUpdates.
package taskutil;

import java.util.concurrent.Executor;

public class ResultExecutor implements Executor {
    public static final ResultExecutor DEFAULT = new ResultExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
