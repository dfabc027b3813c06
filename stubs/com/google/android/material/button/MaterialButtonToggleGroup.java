package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's MaterialButtonToggleGroup: a LinearLayout holding MaterialButtons.
 */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
