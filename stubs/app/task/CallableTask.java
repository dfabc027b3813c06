// Stand-in for the i-mobile SDK's spot-data request (R8-renamed app.task.CallableTask): no ad is delivered, so
// the fetch fails with NOT_DELIVERY_AD (8), which app.worker.TaskRunnable reports to the spot.
package app.task;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.adview.AdException;
import app.adview.AdSpot;

public final class CallableTask implements Callable<JSONObject> {
    public CallableTask(AdSpot spot, int kind) {
    }

    @Override
    public JSONObject call() throws AdException {
        throw new AdException(8);
    }
}
