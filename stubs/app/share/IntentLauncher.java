// Stand-in for an ads SDK intent launcher (R8-renamed app.share.IntentLauncher): starts an activity, in a new
// task when the context is not an activity.
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IntentLauncher {
    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
