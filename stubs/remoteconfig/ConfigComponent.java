// Stand-in for Firebase's RemoteConfigComponent: it makes and keeps the default Remote Config
// instance.
package remoteconfig;

import components.ComponentContainer;

public final class ConfigComponent {
    private final RemoteSettings remoteConfig;

    public ConfigComponent(ComponentContainer app) {
        remoteConfig = new RemoteSettings(app);
    }

    public RemoteSettings getDefault() {
        return remoteConfig;
    }
}
