// Stand-in for the callable behind FirebaseRemoteConfig.setConfigSettingsAsync: kind 0 (the only one
// the app uses) stores the settings on the Remote Config instance.
package remoteconfig;


import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable<Void> {
    public final RemoteSettings remoteConfig;
    public final int kind;
    public final ConfigSettings settings;

    public ConfigFetchTask(RemoteSettings remoteConfig, int kind, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.configSettings = settings;
        return null;
    }
}
