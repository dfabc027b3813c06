package L;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX core's ViewCompat (obfuscated L.P_2): a = its per-view WeakHashMap, read
 * only to load the class before the inlined padding calls.
 */
public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
