package com.google.android.gms.internal.ads;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Platform call outline (SDK 29+): LocationService goes foreground as a location service.
 */
public final class JF {

    public static void o(Service service, Notification notification) {
        service.startForeground(301, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }
}
