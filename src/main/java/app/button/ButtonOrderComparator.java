/*
 * Gives a MaterialButtonToggleGroup a total order over its buttons. false sorts before true for
 * both flags, so buttons without J come first, and unpressed before pressed. Ties fall back to
 * child position in the group. Arguments that are not MaterialButton throw ClassCastException on
 * the casts.
 */
package app.button;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/** Orders buttons by their J flag, then pressed state, then child index. */
public final class ButtonOrderComparator implements Comparator {
    public final MaterialButtonToggleGroup toggleGroup;

    public ButtonOrderComparator(MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        MaterialButton button1 = (MaterialButton) o1;
        MaterialButton button2 = (MaterialButton) o2;
        
        int res = Boolean.valueOf(button1.J).compareTo(Boolean.valueOf(button2.J));
        if (res != 0) {
            return res;
        }
        
        // Compare pressed state
        res = Boolean.valueOf(button1.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
        if (res != 0) {
            return res;
        }
        
        // Compare index in layout
        ViewGroup parent = this.toggleGroup;
        // indexOfChild returns -1 for a view that is not a child, so such a button sorts before
        // every child.
        int index1 = parent.indexOfChild(button1);
        int index2 = parent.indexOfChild(button2);
        
        return Integer.valueOf(index1).compareTo(Integer.valueOf(index2));
    }
}
