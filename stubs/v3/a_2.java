// Stand-in for android-rate's AppRate (obfuscated v3.a_2): the singleton with its thresholds
// (a install days, b launch times, c remind interval days), context and dialog options.
package v3;

import android.content.Context;

public class a_2 {
    public static volatile a_2 f;

    public int a = 10;
    public int b = 10;
    public int c = 1;
    public Object d;
    public Object e;

    public a_2(Context context) {
        this.d = context.getApplicationContext();
        this.e = new A0.a_2(null, 0);
    }
}
