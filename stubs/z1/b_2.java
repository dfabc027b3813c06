// Stand-in for Google Mobile Ads' shared executors (obfuscated z1.b_2): a and b run tasks in the background.
package z1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
