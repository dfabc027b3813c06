/*
 * Consumes every long click by returning true, so no default long-press handling runs.
 */
package app.adview;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
	@Override
	public final boolean onLongClick(View view) {
		return true;
	}
}
