// Stand-in for Remote Config's realtime client (ConfigRealtimeHttpClient): instead of a server stream,
// a scheduled fetch reads the settings file and, when values changed, tells the registered listeners
// on the main thread.
package configupdates;

import android.os.Handler;
import android.os.Looper;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import remoteconfig.ConfigUpdateListener;
import remoteconfig.RealtimeHandler;
import remoteconfig.RemoteSettings;

public final class RealtimeClient {
    private final RemoteSettings remoteConfig;
    private final RealtimeHandler registry;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RealtimeClient(RemoteSettings remoteConfig, RealtimeHandler registry) {
        this.remoteConfig = remoteConfig;
        this.registry = registry;
    }

    public void scheduleFetch(long delayMillis) {
        handler.postDelayed(this::fetch, delayMillis);
    }

    private void fetch() {
        Set<String> updatedKeys;
        try {
            updatedKeys = remoteConfig.fetchValues();
        } catch (IOException e) {
            // No readable settings file: nothing changed, so nobody is told.
            return;
        }
        if (updatedKeys.isEmpty()) {
            return;
        }
        List<ConfigUpdateListener> listeners;
        synchronized (registry) {
            listeners = new ArrayList<>(registry.listeners);
        }
        for (ConfigUpdateListener listener : listeners) {
            listener.onUpdate(updatedKeys);
        }
    }
}
