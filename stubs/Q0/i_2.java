package Q0;

// Stand-in for MPAndroidChart's XAxis (obfuscated Q0.i_2).
public class i_2 extends a_2 {
    /** Label position. */
    public int C = 1;
}
