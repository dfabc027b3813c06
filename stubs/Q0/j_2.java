package Q0;

// Stand-in for MPAndroidChart's YAxis (obfuscated Q0.j_2).
public class j_2 extends a_2 {
}
