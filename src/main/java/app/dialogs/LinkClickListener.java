/*
 * Handles clicks on the activity's navigation and link controls, with the branch fixed by the
 * action code. Action 0 starts MainActivity4 with the "ADMOB" extra set to true and finishes this
 * activity. Actions 1, 2 and any other value give feedback on linkButton and open a fixed web
 * address with an ACTION_VIEW intent. Every branch requests a fade transition only below API 34;
 * on 34 and later none is requested.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.dalreto.sensor.view.MainActivity4;
import com.dalreto.sensor.view.SystemActivity4;

public final class LinkClickListener implements View.OnClickListener {
    public final int action;
    public final SystemActivity4 activity;

    public LinkClickListener(SystemActivity4 systemActivity4, int i) {
        this.action = i;
        this.activity = systemActivity4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String url;
        int i = this.action;
        switch (i) {
            case 0: {
                int mode = SystemActivity4.DEFAULT_MODE;
                Intent intent = new Intent(activity.context, MainActivity4.class);
                intent.putExtra("ADMOB", true);
                // Finishing right after startActivity removes this activity from the back stack,
                // so back from the main screen does not return here.
                activity.startActivity(intent);
                activity.finish();
                if (Build.VERSION.SDK_INT < 34) {
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
            }
            case 1: {
                url = "https://github.com/PhilJay/MPAndroidChart";
                int mode = SystemActivity4.DEFAULT_MODE;
                activity.feedback(activity.linkButton);
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // view intent, and this branch does not catch it.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                if (Build.VERSION.SDK_INT < 34) {
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
            }
            case 2: {
                url = "https://github.com/hotchemi/Android-Rate";
                int mode = SystemActivity4.DEFAULT_MODE;
                activity.feedback(activity.linkButton);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                if (Build.VERSION.SDK_INT < 34) {
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
            }
            default: {
                url = "https://www.devstudio.example/privacy_policy/?utm_source=app&utm_medium=sensor&utm_campaign=system";
                int mode = SystemActivity4.DEFAULT_MODE;
                activity.feedback(activity.linkButton);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                if (Build.VERSION.SDK_INT < 34) {
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
            }
        }
    }
}
