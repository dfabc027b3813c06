package app.chartdata;

// Stand-in for MPAndroidChart's LineData (obfuscated R0.e_2): the data of a LineChart.
public class ChartDataSet extends R0.b_2 {
    public ChartDataSet() {
        super();
    }
}
