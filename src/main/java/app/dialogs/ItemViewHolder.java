/*
 * A plain b0_2 subclass wrapping one inflated row; SettingsAdapter creates one per list_item.
 */
package app.dialogs;

import android.view.View;

import l0.b0_2;

public final class ItemViewHolder extends b0_2 {
	public ItemViewHolder(View view) {
        super(view);
	}
}
