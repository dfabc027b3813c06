package s;

/**
 * Stand-in for AndroidX ConstraintLayout's ConstraintWidget (obfuscated s.d_2).
 */
public class d_2 {
}
