/*
 * A RecyclerView that starts with a vertical LinearLayoutManager and keeps one
 * SettingsItemListener matched with its adapter. Whichever of setAdapter or setOnItemClickListener
 * runs second, a SettingsAdapter ends up holding the stored listener, and other adapter types are
 * left alone.
 */
package com.dalreto.sensor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l0.D_2;

import app.dialogs.SettingsItemListener;
import app.dialogs.SettingsAdapter;

public class VerticalListView extends RecyclerView {

    public SettingsItemListener itemClickListener;

    public VerticalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.Z0(1);
        setLayoutManager(layoutManager);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Detaching clears the listener, adapter and layout manager, so a reattached view needs
        // all three set again. Nulling the listener first also clears it from the current
        // SettingsAdapter.
        setOnItemClickListener(null);
        setAdapter(null);
        setLayoutManager(null);
    }

    @Override
    public void setAdapter(D_2 adapter) {

        super.setAdapter(adapter);

        if (adapter instanceof SettingsAdapter) ((SettingsAdapter)adapter).listener = itemClickListener;
    }

    public void setOnItemClickListener(SettingsItemListener listener) {

        itemClickListener = listener;

        D_2 adapter = getAdapter();

        if (adapter instanceof SettingsAdapter) ((SettingsAdapter)adapter).listener = itemClickListener;
    }
}
