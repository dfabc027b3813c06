package chartjobs;

import com.github.mikephil.charting.charts.BarLineChartBase;

// Stand-in for MPAndroidChart's MoveViewJob: moves the chart's visible x range to start at xValue.
public class ViewJob extends JobBase {
    public static final Pool pool = new Pool();

    @Override
    public void run() {
        ((BarLineChartBase) view).moveViewToX(xValue);
    }

    /** Hands out jobs (the library's object pool). */
    public static final class Pool {
        public Object obtain() {
            return new ViewJob();
        }
    }
}
