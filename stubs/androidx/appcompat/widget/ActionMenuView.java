package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.menu.ChartController;

/**
 * Stand-in for AppCompat's ActionMenuView: the framework's ActionMenuView, which shows the menu the
 * code fills, reporting item clicks to a ChartController (OnMenuItemClickListener).
 */
public class ActionMenuView extends android.widget.ActionMenuView {
    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(ChartController listener) {
        super.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }
}
