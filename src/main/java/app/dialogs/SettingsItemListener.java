package app.dialogs;

import java.util.EventListener;

/**
 * Row-tap listener of the settings list (SettingsAdapter.listener, VerticalListView). Rows hand
 * the tap to it through ItemClickListener, which works with its MenuClickListener directly.
 */
public interface SettingsItemListener extends EventListener {
}
