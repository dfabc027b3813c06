package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX's LinearLayoutManager: keeps the orientation (1 = vertical) the
 * RecyclerView lays its rows out in.
 */
public class LinearLayoutManager {
    public int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /**
     * setOrientation.
     */
    public final void Z0(int orientation) {
        this.orientation = orientation;
    }
}
