/*
 * Opens an edit dialog for a tapped settings row. The row's "key=value" text is split at the first
 * "=", and a one-entry FormInfo array is put into the dialog arguments and activity.items. A
 * ConfirmListener for the key lets the save button write the edited value back under that key.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import com.dalreto.sensor.view.SystemActivity4;

import l0.b0_2;
import app.consent.FormInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final View view;
    public final b0_2 holder;

    public ItemClickListener(SettingsAdapter adapter, View view, b0_2 holder) {
        this.adapter = adapter;
        this.view = view;
        this.holder = holder;
    }

	@Override
	public final void onClick(View view) {
        SettingsItemListener listener = adapter.listener;
        if (listener != null) {
            // holder.b() indexes activity.sortedItems, so that list must follow the adapter's row
            // order.
            int position = this.holder.b();
            // Only a MenuClickListener may be set as the adapter's listener; any other
            // SettingsItemListener throws ClassCastException here.
            MenuClickListener menuListener = (MenuClickListener) listener;

            int mode = SystemActivity4.DEFAULT_MODE;
            SystemActivity4 activity = menuListener.activity;
            activity.feedback(activity.backButton);

            String fullItem = (String) activity.sortedItems.get(position);
            // Example: "VOLUME=0.8" gives key "VOLUME" and value "0.8". A value containing "="
            // keeps everything after the first one. A row without "=" makes substring throw.
            String key = fullItem.substring(0, fullItem.indexOf("="));
            String value = fullItem.substring(fullItem.indexOf("=") + 1);

            Bundle args = new Bundle();
            args.putString("TITLE", key);
            activity.items = new FormInfo[1];
            activity.items[0] = new FormInfo(0x10001, 50, key, value);
            args.putParcelableArray("PAC", activity.items);

            activity.dialogFragment = new InputDialogFragment();
            activity.dialogFragment.listener = new ConfirmListener(activity, key);
            activity.dialogFragment.I(args);
            activity.dialogFragment.L(activity.o(), key);
        }
	}
}
