// Stand-in for Google Mobile Ads' banner AdView (obfuscated p1.h_2): an empty view that loads nothing;
// a() = destroy, c() = pause, d() = resume.
package p1;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    public h_2(Context context) {
        super(context);
    }

    /** destroy */
    public void a() {
    }

    /** pause */
    public void c() {
    }

    /** resume */
    public void d() {
    }
}
