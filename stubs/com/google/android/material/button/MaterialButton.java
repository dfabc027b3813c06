package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

/**
 * Stand-in for Material's MaterialButton: the framework's Button; J = the checked flag,
 * setInternalBackground sets the background MaterialButtonHelper builds.
 */
public class MaterialButton extends Button {
    public boolean J;

    public MaterialButton(Context context) {
        super(context);
    }

    public void setInternalBackground(Drawable background) {
        super.setBackground(background);
    }
}
