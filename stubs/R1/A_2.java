// Stand-in for play-services-basement's Preconditions (obfuscated R1.A_2): k = checkState.
package R1;

public final class A_2 {
    public static void k(String msg, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(msg);
        }
    }
}
