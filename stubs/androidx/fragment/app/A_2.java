package androidx.fragment.app;

/**
 * Stand-in for AndroidX's ActivityResultContract (obfuscated A_2); kind 2 is
 * StartActivityForResult: the Intent is started as given and the result is an ActivityResult.
 */
public final class A_2 {
    public A_2(int kind) {
    }
}
