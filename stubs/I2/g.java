package I2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's MaterialShapeDrawable (obfuscated I2.g): a rounded rectangle of the
 * shape's corner size, filled with its tint and outlined with the state's stroke (v).
 */
public class g extends Drawable implements v_2 {
    public final f v = new f();
    public k_2 shape;
    public ColorStateList fillColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public g(k_2 shape) {
        this.shape = shape;
    }

    /**
     * initializeElevationOverlay: this plain drawable draws no overlay.
     */
    public final void h(Context context) {
    }

    /**
     * setElevation.
     */
    public final void i(float elevation) {
        // The elevation is ignored here, while MaterialShapeDrawable stores it and redraws its
        // shadow.
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(k_2 shape) {
        this.shape = shape;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.fillColor = tint;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        // This stub is always stateful, while MaterialShapeDrawable is stateful only when one of
        // its colour lists is.
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        float radius = this.shape == null ? 0.0f : this.shape.cornerSize;
        int[] state = getState();
        if (this.fillColor != null) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.fillColor.getColorForState(state, this.fillColor.getDefaultColor()));
            canvas.drawRoundRect(bounds, radius, radius, this.paint);
        }
        if (this.v.d != null && this.v.j > 0.0f) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.v.j);
            this.paint.setColor(this.v.d.getColorForState(state, this.v.d.getDefaultColor()));
            bounds.inset(this.v.j / 2.0f, this.v.j / 2.0f);
            canvas.drawRoundRect(bounds, radius, radius, this.paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
