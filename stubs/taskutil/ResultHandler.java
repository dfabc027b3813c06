// Stand-in for Google Play services' Continuation used by removeLocationUpdates: Task<Boolean> to Void.
package taskutil;

public class ResultHandler {
    public static final ResultHandler DEFAULT = new ResultHandler();

    public Object then(ResultTask task) {
        return null;
    }
}
