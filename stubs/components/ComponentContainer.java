// Stand-in for FirebaseApp, the Firebase component container (the app also names it
// firebase.AppInstance and firebase.HostApp): one per app, holding the Crashlytics and Remote Config
// components.
package components;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crash.CrashReporter;
import remoteconfig.ConfigComponent;

public final class ComponentContainer {
    private static ComponentContainer instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentContainer() {
        components.put(CrashReporter.class, new CrashReporter());
        components.put(ConfigComponent.class, new ConfigComponent(this));
    }

    public static synchronized ComponentContainer getInstance() {
        if (instance == null) {
            instance = new ComponentContainer();
        }
        return instance;
    }

    /** The registered component of the given type, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }

    /** FirebaseApp fails here once deleted; this one is never deleted. */
    public void checkState() {
    }

    /**
     * Firebase is handed the application context at process start by its own content provider.
     * The stand-in has no provider, so it asks the process for its application.
     */
    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
