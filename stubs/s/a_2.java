package s;

/**
 * Stand-in for AndroidX ConstraintLayout's Barrier widget (obfuscated s.a_2): s0 = barrier type,
 * t0 = allows gone widgets, u0 = margin.
 */
public class a_2 extends d_2 {
    public int s0;
    public boolean t0 = true;
    public int u0;
}
