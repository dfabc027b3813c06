package chartjobs;

import android.view.View;

import chartutils.ViewPortHandler;
import transform.Transformer;

// Stand-in for MPAndroidChart's ViewPortJob: a view-port change to run once the chart has a size.
public abstract class JobBase implements Runnable {
    public ViewPortHandler viewPortHandler;
    public float xValue;
    public float yValue;
    public Transformer transformer;
    public View view;
}
