/*
 * Builds and maintains the layered background of a MaterialButton. updateInternalBackground stacks
 * two g layers in a LayerDrawable, wraps that in an InsetDrawable using the four inset fields, and
 * sets a RippleDrawable with maskDrawable as its mask as the button's internal background.
 * getDrawableLayer and getBorderDrawable dig back into that ripple to reach single layers, so
 * updateShapeAppearance and updateTint act only on the background built last. Before the first
 * build those two change nothing beyond the stored model. Fields such as cornerRadius,
 * strokeColor, tints, insets and useThemeColor are read only at build or update time, so set them
 * before calling.
 */
package app.button;

import I2.f;
import I2.g;
import I2.k_2;
import I2.v_2;

import L.P_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.dalreto.sensor.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class ButtonHelper {
    public final MaterialButton button;
    public k_2 shapeAppearance;
    /**
     * The insets are applied around the layer stack by the InsetDrawable. updatePadding keeps
     * insetTop and insetBottom in step with the button's top and bottom padding.
     */
    public int insetTop;
    public int strokeWidthOffset;
    public int insetLeft;
    public int insetBottom;
    public int insetRight;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public g maskDrawable;
    public boolean toggled;
    public int cornerRadius;
    public int elevation;
    public RippleDrawable rippleDrawable;

    public boolean useThemeColor = false;
    /**
     * When false, updatePadding rebuilds the whole background so new top and bottom insets take
     * effect at once. When true, the insets are only stored until the next rebuild.
     */
    public boolean isLoaded = false;
    public boolean pendingUpdate = false;
    public boolean visible = true;

    public ButtonHelper(MaterialButton button, k_2 shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * When updateInternalBackground built the ripple, layer 0 is the inset content and layer 1 is
     * the mask passed to the RippleDrawable constructor, so this reaches layer 1. It returns layer
     * 2 only for a ripple with more than two layers. It returns null with no ripple or a single
     * layer.
     */
    public final v_2 getBorderDrawable() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                return (v_2) this.rippleDrawable.getDrawable(2);
            }
            return (v_2) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Unwraps ripple layer 0, the InsetDrawable, to the LayerDrawable built in
     * updateInternalBackground. There index 0 is drawable2, which gets the surface color or 0, and
     * index 1 is drawable, which gets strokeColor. It returns null until a background exists. The
     * casts assume the ripple was built here.
     */
    public final g getDrawableLayer(boolean returnMaskLayer) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            InsetDrawable maskInsetDrawable = (InsetDrawable) this.rippleDrawable.getDrawable(0);
            LayerDrawable maskLayerDrawable = (LayerDrawable) maskInsetDrawable.getDrawable();
            // If returnMaskLayer is false, get layer 1; else get layer 0.
            return (g) maskLayerDrawable.getDrawable(!returnMaskLayer ? 1 : 0);
        }
        return null;
    }

    /**
     * The null checks let this run before any background exists. In that case only the field
     * changes, and the next rebuild uses it.
     */
    public final void updateShapeAppearance(k_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;

        if (getDrawableLayer(false) != null) {
            getDrawableLayer(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getDrawableLayer(true) != null) {
            getDrawableLayer(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getBorderDrawable() != null) {
            getBorderDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updatePadding(int burst, int height) {
        WeakHashMap weakHashMap = P_2.a;
        
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();

        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;

        // The new insets are stored before the rebuild so the InsetDrawable created there uses
        // them.
        this.insetBottom = height;
        this.insetTop = burst;

        if (!this.isLoaded) {
            updateInternalBackground();
        }

        // Padding shifts by the inset change so content keeps its offset from the inset
        // background. Example: padding top 20, old insetTop 6, new value 10 gives 20 + 10 - 6 =
        // 24. Start and end padding pass through unchanged.
        int newPaddingTop = paddingTop + burst - oldTop;
        int newPaddingBottom = paddingBottom + height - oldBottom;
        
        button.setPaddingRelative(paddingStart, newPaddingTop, paddingEnd, newPaddingBottom);
    }

    /**
     * Rebuilds every layer from the current fields and replaces the previous ripple. Layers
     * fetched from the old ripple no longer belong to the button.
     */
    public final void updateInternalBackground() {
        g drawable = new g(this.shapeAppearance);
        drawable.h(button.getContext());

        D.a_2.h(drawable, this.backgroundTint);

        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            D.a_2.i(drawable, mode);
        }

        // cornerRadius and strokeColor go into the layer's v state. onStateChange runs only when
        // the stored ColorStateList is a different object, since != compares references.
        float f = this.cornerRadius;
        ColorStateList colorStateList = this.strokeColor;
        f drawableState = drawable.v;
        drawableState.j = f;
        drawable.invalidateSelf();
        if (drawableState.d != colorStateList) {
            drawableState.d = colorStateList;
            drawable.onStateChange(drawable.getState());
        }

        g drawable2 = new g(this.shapeAppearance);
        drawable2.setTint(0);
        float f2 = this.cornerRadius;
        
        // drawable2 gets the theme's colorSurface only when useThemeColor is set; otherwise it
        // gets 0, like its tint.
        int color = this.useThemeColor ? X1.a_2.s(button, R.attr.colorSurface) : 0;
        f drawable2State = drawable2.v;
        drawable2State.j = f2;
        drawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(color);
        if (drawable2State.d != valueOf) {
            drawable2State.d = valueOf;
            drawable2.onStateChange(drawable2.getState());
        }

        this.maskDrawable = new g(this.shapeAppearance);
        g maskDrawable = this.maskDrawable;
        int i = -1;
        D.a_2.g(maskDrawable, i);

        ColorStateList rippleColorStateList = G2.a_2.a(this.rippleColor);

        // Construct layer list
        Drawable[] layers = new Drawable[] {drawable2, drawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // Wrap in InsetDrawable
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, 
                this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);

        this.rippleDrawable = new RippleDrawable(rippleColorStateList, insetDrawable, this.maskDrawable);

        button.setInternalBackground(this.rippleDrawable);

        // The new main layer gets elevation through i and the button's current drawable state. It
        // then matches the button's state right away instead of starting from its default state.
        g layer = getDrawableLayer(false);
        if (layer != null) {
            layer.i(this.elevation);
            layer.setState(button.getDrawableState());
        }
    }

    /**
     * Re-applies cornerRadius, strokeColor and the surface-or-0 color to the existing layers
     * without rebuilding, mirroring updateInternalBackground. The under layer is touched only when
     * the main layer exists.
     */
    public final void updateTint() {
        g drawableLayer = getDrawableLayer(false);
        g drawableLayer2 = getDrawableLayer(true);

        if (drawableLayer != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.strokeColor;
            drawableLayer.v.j = f;
            drawableLayer.invalidateSelf();
            f layerState = drawableLayer.v;
            if (layerState.d != colorStateList) {
                layerState.d = colorStateList;
                drawableLayer.onStateChange(drawableLayer.getState());
            }

            if (drawableLayer2 != null) {
                float f2 = this.cornerRadius;
                
                int color = 0;
                if (this.useThemeColor) {
                    color = X1.a_2.s(this.button, R.attr.colorSurface);
                }
                
                drawableLayer2.v.j = f2;
                drawableLayer2.invalidateSelf();
                
                ColorStateList valueOf = ColorStateList.valueOf(color);
                f layer2State = drawableLayer2.v;
                if (layer2State.d != valueOf) {
                    layer2State.d = valueOf;
                    drawableLayer2.onStateChange(drawableLayer2.getState());
                }
            }
        }
    }
}
