// Stand-in for Remote Config's realtime handler (ConfigRealtimeHandler), under the name R8 gave it in
// this package: s holds the config update listeners, t is the dispatcher that fetches and tells them.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.Set;

import configupdates.ReviewDispatcher;
import remoteconfig.ConfigUpdateListener;
import remoteconfig.RemoteSettings;

public final class pq {
    public final Set<ConfigUpdateListener> s = new LinkedHashSet<>();
    public final ReviewDispatcher t;

    public pq(RemoteSettings remoteConfig) {
        t = new ReviewDispatcher(remoteConfig, this);
    }
}
