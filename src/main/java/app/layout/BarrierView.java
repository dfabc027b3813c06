/*
 * Holds barrier settings for an a_2 object. The margin and gone-widget flag are stored directly in
 * params, while the type is kept here. The type is resolved against layout direction in h, which
 * writes the result into the widget when it is an a_2.
 */
package app.layout;

import android.content.Context;

import s.a_2;
import s.d_2;
import app.layout.c_2;

public final class BarrierView extends c_2 {

    public int type;

    public int resolvedType;

    public a_2 params;

    public boolean getAllowsGoneWidget() {
        return params.t0;
    }

    public int getMargin() {
        return params.u0;
    }

    public int getType() {
        return type;
    }

    @Override
    public final void h(d_2 widget, boolean isRtl) {
        // Types 5 and 6 resolve to 0 or 1 depending on the layout direction.
        int direction = this.type;
        // Other types pass through unchanged. Left to right, 5 becomes 0 and 6 becomes 1; right to
        // left, the reverse.
        this.resolvedType = direction;
        if (isRtl) {
            if (direction == 5) {
                this.resolvedType = 1;
            } else if (direction == 6) {
                this.resolvedType = 0;
            }
        } else if (direction == 5) {
            this.resolvedType = 0;
        } else if (direction == 6) {
            this.resolvedType = 1;
        }
        if (widget instanceof a_2) {
            ((a_2) widget).s0 = resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        params.t0 = allowsGoneWidget;
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels by adding 0.5 before truncating: 8 dp at density 2.0 gives 16.5,
        // stored as 16.
        this.params.u0 = (int) ((margin * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setMargin(int margin) {
        params.u0 = margin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BarrierView(Context context) {
        super(context);
        params = new a_2();
    }
}
