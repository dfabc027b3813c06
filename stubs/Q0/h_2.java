package Q0;

import android.content.Context;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;

// Stand-in for MPAndroidChart's MarkerView (obfuscated Q0.h_2): the view shown over a highlighted
// value; the stand-in charts keep it (they highlight nothing).
public class h_2 extends RelativeLayout {
    public h_2(Context context) {
        super(context);
    }

    public a1.d_2 getOffset() {
        return new a1.d_2(0.0f, 0.0f);
    }

    public void setChartView(Chart chart) {
    }
}
