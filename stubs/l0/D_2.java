package l0;

import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's RecyclerView.Adapter (obfuscated D_2): a = getItemCount,
 * c = onBindViewHolder, d = onCreateViewHolder, e = onDetachedFromRecyclerView.
 */
public abstract class D_2 {
    public abstract int a();

    public abstract void c(b0_2 holder, int position);

    public abstract b0_2 d(ViewGroup parent);

    public void e() {
    }
}
