package R0;

// Stand-in for MPAndroidChart's ScatterData (obfuscated R0.k_2): the data of a ScatterChart.
public class k_2 extends b_2 {
    public k_2(l_2... sets) {
        super(sets);
    }
}
