// Stand-in for Remote Config's realtime handler (ConfigRealtimeHandler): listeners holds the config
// update listeners, dispatcher fetches and tells them.
package remoteconfig;

import java.util.LinkedHashSet;
import java.util.Set;

import configupdates.RealtimeClient;

public final class RealtimeHandler {
    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    public final RealtimeClient dispatcher;

    public RealtimeHandler(RemoteSettings remoteConfig) {
        dispatcher = new RealtimeClient(remoteConfig, this);
    }
}
