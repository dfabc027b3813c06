package app.menu;

import android.view.MenuItem;

/**
 * Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (also called k.n_2): the
 * listener androidx.appcompat.widget.ActionMenuView reports item clicks to.
 */
public interface ChartController {
    boolean onMenuItemClick(MenuItem item);
}
