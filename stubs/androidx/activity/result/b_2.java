package androidx.activity.result;

/**
 * Stand-in for AndroidX's ActivityResultCallback (obfuscated b_2): g = onActivityResult, given an
 * a_2 (ActivityResult).
 */
public interface b_2 {
    void g(Object result);
}
