package app.dialogs;

import com.dalreto.sensor.view.SystemActivity4;

public final class SystemCallback extends l0.r_2 {
    public final SystemActivity4 activity;

	public SystemCallback(SystemActivity4 activity) {
        super();
        this.activity = activity;
        // Sets the inherited field a to -1 at construction.
        this.a = -1;
	}

	/**
	 * A swiped row asks before its key is cleared (DialogCallback); the list is rebuilt at once,
	 * so a cancelled swipe leaves the row in place.
	 */
	@Override
	public final void onSwiped(l0.b0_2 viewHolder, int direction) {
        String item = (String) activity.sortedItems.get(viewHolder.b());
        String key = item.substring(0, item.indexOf("="));
        android.os.Bundle args = new android.os.Bundle();
        args.putString("TITLE", key);
        args.putParcelableArray("PAC", new app.consent.FormInfo[]{new app.consent.FormInfo(0, 0, "non", item)});
        TextDialogFragment dialog = new TextDialogFragment();
        dialog.listener = new DialogCallback(activity, key);
        dialog.I(args);
        dialog.L(activity.o(), key);
        activity.refresh();
	}
}
