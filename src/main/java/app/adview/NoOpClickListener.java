/*
 * Click listener whose empty body ignores every click.
 */
package app.adview;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
	}
}
