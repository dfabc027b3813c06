package compat;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * Stand-in for AndroidX core's ContextCompat.checkSelfPermission / ActivityCompat.requestPermissions
 * (also called z.e_2): checks and requests through the framework.
 */
public final class Permissions {
    /**
     * ContextCompat.checkSelfPermission: 0 granted, -1 denied.
     */
    public static int checkSelf(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /**
     * ActivityCompat.requestPermissions: the answer arrives in the activity's
     * onRequestPermissionsResult.
     */
    public static void h(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
