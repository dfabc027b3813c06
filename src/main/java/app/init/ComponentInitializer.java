/*
 * Builds components named in a metadata Bundle in dependency order and keeps one instance of each.
 * getInstance gives one shared initializer through double-checked locking on LOCK.
 * discoverComponents collects every key whose value equals a marker string from resources and
 * whose class implements Component, then calls initComponent for each. initComponent builds
 * dependencies first, detects cycles through the set of classes currently being built, and caches
 * each result in instances so later requests reuse it.
 */
package app.init;

import errors.WrappedException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.dalreto.sensor.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.AdLog;

public final class ComponentInitializer {
    public static final Object LOCK = new Object();

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    public static volatile ComponentInitializer instance;
    public final Context appContext;
    public final HashSet pendingClasses;
    public final HashMap instances;

    public ComponentInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingClasses = new HashSet();
        this.instances = new HashMap();
    }

    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle metadata) {
        String componentMarker = this.appContext.getString(R.string.loadResourcesFromWeb);
        // A null bundle returns without discovering or building anything.
        if (metadata == null) {
            return;
        }
        try {
            // Shared by every initComponent call in this pass as the set of classes still under
            // construction.
            HashSet visiting = new HashSet();
            Iterator it = metadata.keySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    String key = (String) it.next();
                    if (componentMarker.equals(metadata.getString(key, null))) {
                        // A key matching the marker but naming no loadable class aborts the scan
                        // with WrappedException; loaded classes not implementing Component are
                        // skipped.
                        Class componentClass = Class.forName(key);
                        if (Component.class.isAssignableFrom(componentClass)) {
                            this.pendingClasses.add(componentClass);
                        }
                    }
                } else {
                    Iterator pendingIterator = this.pendingClasses.iterator();
                    while (true) {
                        if (pendingIterator.hasNext()) {
                            Class clazz = (Class) pendingIterator.next();
                            initComponent(clazz, visiting);
                        } else {
                            return;
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            throw new WrappedException(e);
        }
    }

    public final Object initComponent(Class clazz, HashSet hashSet) {
        try {
            if (AdLog.isTracingEnabled()) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // Example: A depends on B and B on A. A enters the set, B enters, B then asks for A,
            // which is still in the set, so this throws; B's catch and then A's catch each wrap it
            // in WrappedException.
            if (hashSet.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            if (this.instances.containsKey(clazz)) {
                return this.instances.get(clazz);
            }
            Object obj = null;
            hashSet.add(clazz);
            try {
                Component component = (Component) clazz.getDeclaredConstructor(null).newInstance(null);
                List dependencies = component.getDependencies();
                if (!dependencies.isEmpty()) {
                    for (Class cls : (List<Class>) dependencies) {
                        if (!this.instances.containsKey(cls)) {
                            initComponent(cls, hashSet);
                        }
                    }
                }
                obj = component.create(this.appContext);
                // Must leave the set before caching: the cycle check runs ahead of the cache
                // lookup, so a class left here would be reported as a cycle by the next component
                // depending on it.
                hashSet.remove(clazz);
                this.instances.put(clazz, obj);
                return obj;
            } catch (Throwable throwable) {
                throw new WrappedException(throwable);
            }
        } finally {
            Trace.endSection();
        }
    }
}
