package l0;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Stand-in for AndroidX's RecyclerView.ViewHolder (obfuscated b0_2): a = itemView,
 * b() = the adapter position (the row's place in the list).
 */
public class b0_2 {
    public final View a;

    public b0_2(View itemView) {
        this.a = itemView;
    }

    public final int b() {
        ViewParent parent = this.a.getParent();
        return parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(this.a) : -1;
    }
}
