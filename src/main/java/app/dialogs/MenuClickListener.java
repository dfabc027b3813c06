/*
 * Handles the activity's options menu by item id. Id 0 shows a reset-settings message dialog whose
 * confirm goes to ActionHandler with code 1. Ids 1 and 3 open store pages with ACTION_VIEW
 * intents, and any other id clicks logoImage. It is also the listener type ItemClickListener
 * expects, which reads its activity field.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.SystemActivity4;
import app.consent.FormInfo;

public final class MenuClickListener implements SettingsItemListener, app.menu.ChartController {
    public final SystemActivity4 activity;

    public MenuClickListener(SystemActivity4 systemActivity4) {
        this.activity = systemActivity4;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String promoUrl;
        int i = SystemActivity4.DEFAULT_MODE;
        int itemId = item.getItemId();
        if (itemId == 0) {
            String title = activity.getString(R.string.reset_settings_title);
            String message = activity.getString(R.string.reset_settings_message);
            Bundle aboutArgs = new Bundle();
            aboutArgs.putString("TITLE", title);
            // The one-entry array is also kept in activity.items, holding the message under the
            // "non" key for the dialog's "PAC" argument.
            FormInfo[] aboutData = new FormInfo[1];
            activity.items = aboutData;
            aboutData[0] = new FormInfo(0, 0, "non", message);
            aboutArgs.putParcelableArray("PAC", aboutData);
            MessageDialogFragment aboutDialog = new MessageDialogFragment();
            aboutDialog.listener = new ActionHandler(activity, 1);
            aboutDialog.I(aboutArgs);
            aboutDialog.L(activity.o(), title);
        } else if (itemId != 1) {
            if (itemId != 3) {
                // Ids other than 0, 1 and 3 reach the same logoImage click that SwipeListener
                // triggers.
                activity.logoImage.performClick();
            } else {
                promoUrl = "https://play.google.com/store/apps/details?id=com.example.sensor";
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(promoUrl));
                activity.startActivity(marketIntent);
                if (Build.VERSION.SDK_INT < 34) {
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        } else {
            promoUrl = "https://play.google.com/store/search?q=pub:Dev-Studio&c=apps";
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(promoUrl));
            activity.startActivity(marketIntent);
            if (Build.VERSION.SDK_INT < 34) {
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
        // Returns false for every id, including those it handled.
        return false;
    }
}
