package R0;

// Stand-in for MPAndroidChart's PieData (obfuscated R0.h_2): the data of a PieChart.
public class h_2 extends b_2 {
    public h_2() {
        super();
    }
}
