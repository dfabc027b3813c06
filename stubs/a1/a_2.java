package a1;

// Stand-in for MPAndroidChart's ColorTemplate (obfuscated a1.a_2).
public class a_2 {
    /** "No colour" marker. */
    public static int a = 0x00112233;
}
